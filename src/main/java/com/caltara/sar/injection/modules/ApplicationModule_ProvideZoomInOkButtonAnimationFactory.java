/*
 * Feeds the Animation from ApplicationModule.provideZoomInOkButtonAnimation into Dagger; the
 * factory keeps the module reference and nothing else.
 */
package com.caltara.sar.injection.modules;

import android.view.animation.Animation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideZoomInOkButtonAnimationFactory implements Factory<Animation> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideZoomInOkButtonAnimationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Animation get() {
    return provideZoomInOkButtonAnimation(module);
  }

  public static ApplicationModule_ProvideZoomInOkButtonAnimationFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideZoomInOkButtonAnimationFactory(module);
  }

  /**
   * Static entry point used by get(); every call runs the module method again, and a null result
   * is turned into a NullPointerException rather than injected.
   */
  public static Animation provideZoomInOkButtonAnimation(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideZoomInOkButtonAnimation());
  }
}
