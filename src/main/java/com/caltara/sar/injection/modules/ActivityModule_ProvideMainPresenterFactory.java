/*
 * Supplies MainPresenter instances by calling ActivityModule.provideMainPresenter on the stored
 * module.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.ui.Presenters.main.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideMainPresenterFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * Produces a fresh MainPresenter each time; this factory keeps no instance between calls.
   */
  @Override
  public MainPresenter get() {
    return provideMainPresenter(module);
  }

  public static ActivityModule_ProvideMainPresenterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideMainPresenterFactory(module);
  }

  /**
   * checkNotNullFromProvides rejects a null module result with an exception.
   */
  public static MainPresenter provideMainPresenter(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainPresenter());
  }
}
