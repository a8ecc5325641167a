/*
 * Hands the Animation from ApplicationModule.provideZoomOutOkButtonAnimation to Dagger; get()
 * delegates straight to the static provide method.
 */
package com.caltara.sar.injection.modules;

import android.view.animation.Animation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideZoomOutOkButtonAnimationFactory implements Factory<Animation> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideZoomOutOkButtonAnimationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Animation get() {
    return provideZoomOutOkButtonAnimation(module);
  }

  public static ApplicationModule_ProvideZoomOutOkButtonAnimationFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideZoomOutOkButtonAnimationFactory(module);
  }

  /**
   * Calls the module afresh on each request; a null from the module throws NullPointerException,
   * and any sharing of the Animation comes from the module or from scoping around this factory.
   */
  public static Animation provideZoomOutOkButtonAnimation(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideZoomOutOkButtonAnimation());
  }
}
