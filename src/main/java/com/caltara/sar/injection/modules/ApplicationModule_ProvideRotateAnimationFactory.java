/*
 * Hands the Animation from ApplicationModule.provideRotateAnimation to Dagger, with a null check
 * on the result.
 */
package com.caltara.sar.injection.modules;

import android.view.animation.Animation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRotateAnimationFactory implements Factory<Animation> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRotateAnimationFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * get() keeps no copy and every call goes back to the module, so whether callers share one
   * Animation depends on the module method or on scoping applied around this factory.
   */
  @Override
  public Animation get() {
    return provideRotateAnimation(module);
  }

  public static ApplicationModule_ProvideRotateAnimationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRotateAnimationFactory(module);
  }

  public static Animation provideRotateAnimation(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRotateAnimation());
  }
}
