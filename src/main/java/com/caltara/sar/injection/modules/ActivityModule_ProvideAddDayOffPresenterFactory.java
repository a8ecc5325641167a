/*
 * Supplies DayOffPresenter instances by delegating to ActivityModule.provideAddDayOffPresenter,
 * either through get() on a factory object or through the static method without one.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.ui.Presenters.main.DayOffPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideAddDayOffPresenterFactory implements Factory<DayOffPresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideAddDayOffPresenterFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * Keeps no cache of its own: each call runs the module method, which constructs a new
   * DayOffPresenter.
   */
  @Override
  public DayOffPresenter get() {
    return provideAddDayOffPresenter(module);
  }

  public static ActivityModule_ProvideAddDayOffPresenterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideAddDayOffPresenterFactory(module);
  }

  /**
   * A null return from the module method makes checkNotNullFromProvides throw instead of handing
   * null onward.
   */
  public static DayOffPresenter provideAddDayOffPresenter(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddDayOffPresenter());
  }
}
