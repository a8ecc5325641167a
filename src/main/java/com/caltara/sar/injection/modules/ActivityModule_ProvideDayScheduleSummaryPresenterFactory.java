/*
 * Supplies DayScheduleSummaryPresenter instances by forwarding to
 * ActivityModule.provideDayScheduleSummaryPresenter, either through an instance get() or through a
 * static method that takes the module directly.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.ui.Presenters.main.DayScheduleSummaryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideDayScheduleSummaryPresenterFactory implements Factory<DayScheduleSummaryPresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideDayScheduleSummaryPresenterFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * Stores nothing between calls, so each get() produces a separate presenter built from the
   * module's Activity.
   */
  @Override
  public DayScheduleSummaryPresenter get() {
    return provideDayScheduleSummaryPresenter(module);
  }

  public static ActivityModule_ProvideDayScheduleSummaryPresenterFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvideDayScheduleSummaryPresenterFactory(module);
  }

  /**
   * Usable without a factory instance. It throws via checkNotNullFromProvides if the module method
   * returns null.
   */
  public static DayScheduleSummaryPresenter provideDayScheduleSummaryPresenter(
      ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDayScheduleSummaryPresenter());
  }
}
