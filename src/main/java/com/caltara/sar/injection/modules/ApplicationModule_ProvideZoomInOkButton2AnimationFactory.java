/*
 * Wraps ApplicationModule.provideZoomInOkButton2Animation as a Factory of Animation; it differs
 * from the other Animation factories here only in which module method it calls.
 */
package com.caltara.sar.injection.modules;

import android.view.animation.Animation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideZoomInOkButton2AnimationFactory implements Factory<Animation> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideZoomInOkButton2AnimationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Animation get() {
    return provideZoomInOkButton2Animation(module);
  }

  public static ApplicationModule_ProvideZoomInOkButton2AnimationFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideZoomInOkButton2AnimationFactory(module);
  }

  /**
   * Each call reaches the module again, and a null return throws NullPointerException, so two
   * injections get the same Animation only if the module method or outer scoping returns it.
   */
  public static Animation provideZoomInOkButton2Animation(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideZoomInOkButton2Animation());
  }
}
