/*
 * Exposes the SimpleDateFormat from ApplicationModule.provideToMinutesAmPmSimpleDateFormat as a
 * Dagger Factory; create() wraps a module and get() forwards to the static provide method.
 */
package com.caltara.sar.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

public final class ApplicationModule_ProvideToMinutesAmPmSimpleDateFormatFactory implements Factory<SimpleDateFormat> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideToMinutesAmPmSimpleDateFormatFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SimpleDateFormat get() {
    return provideToMinutesAmPmSimpleDateFormat(module);
  }

  public static ApplicationModule_ProvideToMinutesAmPmSimpleDateFormatFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideToMinutesAmPmSimpleDateFormatFactory(module);
  }

  /**
   * Tied to one module method, so it always yields that method's format and never one from the
   * other SimpleDateFormat providers; a null return raises NullPointerException.
   */
  public static SimpleDateFormat provideToMinutesAmPmSimpleDateFormat(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideToMinutesAmPmSimpleDateFormat());
  }
}
