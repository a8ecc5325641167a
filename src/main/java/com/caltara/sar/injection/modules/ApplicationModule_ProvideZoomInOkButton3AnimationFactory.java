/*
 * Wraps ApplicationModule.provideZoomInOkButton3Animation as a Factory of Animation, with get()
 * and the static method both ending in one null-checked module call.
 */
package com.caltara.sar.injection.modules;

import android.view.animation.Animation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideZoomInOkButton3AnimationFactory implements Factory<Animation> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideZoomInOkButton3AnimationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Animation get() {
    return provideZoomInOkButton3Animation(module);
  }

  public static ApplicationModule_ProvideZoomInOkButton3AnimationFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideZoomInOkButton3AnimationFactory(module);
  }

  /**
   * Nothing is stored between calls, so sharing of the Animation object is left to the module
   * method or to scoping outside this class; null throws NullPointerException.
   */
  public static Animation provideZoomInOkButton3Animation(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideZoomInOkButton3Animation());
  }
}
