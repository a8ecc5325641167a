/*
 * Supplies the millisecond-precision SimpleDateFormat, which ApplicationModule registers under the
 * "Full" qualifier. This class stores the module and calls it on each request.
 */
package com.caltara.sar.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

public final class ApplicationModule_ProvideFullSimpleDateFormatFactory implements Factory<SimpleDateFormat> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFullSimpleDateFormatFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SimpleDateFormat get() {
    return provideFullSimpleDateFormat(module);
  }

  public static ApplicationModule_ProvideFullSimpleDateFormatFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideFullSimpleDateFormatFactory(module);
  }

  public static SimpleDateFormat provideFullSimpleDateFormat(ApplicationModule instance) {
    // The module builds a new formatter on every call, which is then checked for null before it is
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideFullSimpleDateFormat());
  }
}
