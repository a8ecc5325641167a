/*
 * Supplies the time-only 24-hour formatter, which ApplicationModule registers as
 * "HoursAndMinutes", for example "14:05". The factory itself holds no qualifier; it only calls the
 * matching module method.
 */
package com.caltara.sar.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

public final class ApplicationModule_ProvideHoursAndMinutesSimpleDateFormatFactory implements Factory<SimpleDateFormat> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideHoursAndMinutesSimpleDateFormatFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SimpleDateFormat get() {
    return provideHoursAndMinutesSimpleDateFormat(module);
  }

  public static ApplicationModule_ProvideHoursAndMinutesSimpleDateFormatFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideHoursAndMinutesSimpleDateFormatFactory(module);
  }

  public static SimpleDateFormat provideHoursAndMinutesSimpleDateFormat(ApplicationModule instance) {
    // A fresh formatter is created per module call and rejected if null.
    return Preconditions.checkNotNullFromProvides(instance.provideHoursAndMinutesSimpleDateFormat());
  }
}
