/*
 * Supplies SchedulePresenter instances by calling ActivityModule.provideSchedulePresenter on the
 * module captured at construction.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.ui.Presenters.main.SchedulePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideSchedulePresenterFactory implements Factory<SchedulePresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideSchedulePresenterFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * Builds a new SchedulePresenter per call; any sharing within a scope must come from whatever
   * holds this factory.
   */
  @Override
  public SchedulePresenter get() {
    return provideSchedulePresenter(module);
  }

  public static ActivityModule_ProvideSchedulePresenterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideSchedulePresenterFactory(module);
  }

  /**
   * Throws via checkNotNullFromProvides if the module method returns null, so callers never
   * receive a null presenter.
   */
  public static SchedulePresenter provideSchedulePresenter(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulePresenter());
  }
}
