/*
 * Provides the Typeface from ApplicationModule.provideTypeface to Dagger; get() and the static
 * method share one path.
 */
package com.caltara.sar.injection.modules;

import android.graphics.Typeface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideTypefaceFactory implements Factory<Typeface> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTypefaceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Typeface get() {
    return provideTypeface(module);
  }

  public static ApplicationModule_ProvideTypefaceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideTypefaceFactory(module);
  }

  /**
   * Rejects a null Typeface from the module with NullPointerException, so injection sites never
   * receive null.
   */
  public static Typeface provideTypeface(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTypeface());
  }
}
