/*
 * Turns ApplicationModule.provideToMinutesSimpleDateFormat into a Dagger Factory: the constructor
 * or create() stores the module, and each get() asks it for a SimpleDateFormat again.
 */
package com.caltara.sar.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

public final class ApplicationModule_ProvideToMinutesSimpleDateFormatFactory implements Factory<SimpleDateFormat> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideToMinutesSimpleDateFormatFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SimpleDateFormat get() {
    return provideToMinutesSimpleDateFormat(module);
  }

  public static ApplicationModule_ProvideToMinutesSimpleDateFormatFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideToMinutesSimpleDateFormatFactory(module);
  }

  /**
   * SimpleDateFormat objects carry mutable state, so whether callers share one depends on the
   * module method; this code passes the result through unchanged after the null check.
   */
  public static SimpleDateFormat provideToMinutesSimpleDateFormat(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideToMinutesSimpleDateFormat());
  }
}
