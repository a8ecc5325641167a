/*
 * Supplies HelpPresenter instances by delegating to ActivityModule.provideHelpPresenter on the
 * module captured at construction.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.ui.Presenters.main.HelpPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideHelpPresenterFactory implements Factory<HelpPresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideHelpPresenterFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * Returns a newly constructed HelpPresenter on every call; this class does no caching.
   */
  @Override
  public HelpPresenter get() {
    return provideHelpPresenter(module);
  }

  public static ActivityModule_ProvideHelpPresenterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideHelpPresenterFactory(module);
  }

  /**
   * checkNotNullFromProvides turns a null module result into an immediate exception.
   */
  public static HelpPresenter provideHelpPresenter(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHelpPresenter());
  }
}
