/*
 * Exposes ApplicationModule.provideZoomOutOkButton3Animation as a Factory of Animation, keeping
 * only the module passed to the constructor or to create().
 */
package com.caltara.sar.injection.modules;

import android.view.animation.Animation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideZoomOutOkButton3AnimationFactory implements Factory<Animation> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideZoomOutOkButton3AnimationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Animation get() {
    return provideZoomOutOkButton3Animation(module);
  }

  public static ApplicationModule_ProvideZoomOutOkButton3AnimationFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideZoomOutOkButton3AnimationFactory(module);
  }

  /**
   * Runs the module method on every call and rejects null with NullPointerException, so the
   * injected Animation is never null and is reused only if the module returns the same object.
   */
  public static Animation provideZoomOutOkButton3Animation(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideZoomOutOkButton3Animation());
  }
}
