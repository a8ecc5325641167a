/*
 * Supplies the Animation from ApplicationModule.provideZoomOutOkButton2Animation to Dagger; it
 * matches the sibling Animation factories except for the module method it names.
 */
package com.caltara.sar.injection.modules;

import android.view.animation.Animation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideZoomOutOkButton2AnimationFactory implements Factory<Animation> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideZoomOutOkButton2AnimationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Animation get() {
    return provideZoomOutOkButton2Animation(module);
  }

  public static ApplicationModule_ProvideZoomOutOkButton2AnimationFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideZoomOutOkButton2AnimationFactory(module);
  }

  /**
   * No instance is cached here, so whether views share one Animation depends on the module method
   * or on scoping outside; a null return throws NullPointerException.
   */
  public static Animation provideZoomOutOkButton2Animation(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideZoomOutOkButton2Animation());
  }
}
