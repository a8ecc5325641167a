/*
 * Supplies the SimpleDateFormat returned by
 * ApplicationModule.provideToMinutesFullAmPmSimpleDateFormat; it is one of several
 * SimpleDateFormat factories in this package, each bound to its own module method.
 */
package com.caltara.sar.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

public final class ApplicationModule_ProvideToMinutesFullAmPmSimpleDateFormatFactory implements Factory<SimpleDateFormat> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideToMinutesFullAmPmSimpleDateFormatFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SimpleDateFormat get() {
    return provideToMinutesFullAmPmSimpleDateFormat(module);
  }

  /**
   * create() only stores the module; nothing runs until get(), which calls the module method
   * afresh each time and keeps no instance.
   */
  public static ApplicationModule_ProvideToMinutesFullAmPmSimpleDateFormatFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideToMinutesFullAmPmSimpleDateFormatFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static SimpleDateFormat provideToMinutesFullAmPmSimpleDateFormat(
      ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideToMinutesFullAmPmSimpleDateFormat());
  }
}
