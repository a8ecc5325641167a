/*
 * Serves the SimpleDateFormat that ApplicationModule provides for the date-only pattern, such as
 * year-month-day with no time. The "Date" qualifier lives on the module method, and this factory
 * only calls it.
 */
package com.caltara.sar.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

public final class ApplicationModule_ProvideDateSimpleDateFormatFactory implements Factory<SimpleDateFormat> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDateSimpleDateFormatFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SimpleDateFormat get() {
    return provideDateSimpleDateFormat(module);
  }

  public static ApplicationModule_ProvideDateSimpleDateFormatFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideDateSimpleDateFormatFactory(module);
  }

  public static SimpleDateFormat provideDateSimpleDateFormat(ApplicationModule instance) {
    // Each call reaches the module, and each module call builds a new formatter. A null return is
    // rejected with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideDateSimpleDateFormat());
  }
}
