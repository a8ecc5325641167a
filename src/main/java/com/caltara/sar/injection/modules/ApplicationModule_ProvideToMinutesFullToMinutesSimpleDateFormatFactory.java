/*
 * Forwards requests for a SimpleDateFormat to
 * ApplicationModule.provideToMinutesFullToMinutesSimpleDateFormat through get() or the static
 * provide method, and both end in the same null-checked call.
 */
package com.caltara.sar.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

public final class ApplicationModule_ProvideToMinutesFullToMinutesSimpleDateFormatFactory implements Factory<SimpleDateFormat> {
  /**
   * Fixed at construction, so one factory always reads from the same ApplicationModule instance.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvideToMinutesFullToMinutesSimpleDateFormatFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SimpleDateFormat get() {
    return provideToMinutesFullToMinutesSimpleDateFormat(module);
  }

  public static ApplicationModule_ProvideToMinutesFullToMinutesSimpleDateFormatFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideToMinutesFullToMinutesSimpleDateFormatFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException rather than an injected null.
   */
  public static SimpleDateFormat provideToMinutesFullToMinutesSimpleDateFormat(
      ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideToMinutesFullToMinutesSimpleDateFormat());
  }
}
