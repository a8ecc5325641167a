/*
 * Supplies PremiumPresenter instances by calling ActivityModule.providePremiumPresenter on the
 * stored module.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.ui.Presenters.main.PremiumPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvidePremiumPresenterFactory implements Factory<PremiumPresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvidePremiumPresenterFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * Returns a new PremiumPresenter on each call because this factory caches nothing.
   */
  @Override
  public PremiumPresenter get() {
    return providePremiumPresenter(module);
  }

  public static ActivityModule_ProvidePremiumPresenterFactory create(ActivityModule module) {
    return new ActivityModule_ProvidePremiumPresenterFactory(module);
  }

  /**
   * If the module method yields null, checkNotNullFromProvides throws instead of returning it.
   */
  public static PremiumPresenter providePremiumPresenter(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePremiumPresenter());
  }
}
