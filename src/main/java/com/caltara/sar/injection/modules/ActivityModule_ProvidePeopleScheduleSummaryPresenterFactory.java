/*
 * Supplies PeopleScheduleSummaryPresenter instances by delegating to
 * ActivityModule.providePeopleScheduleSummaryPresenter, either through get() on this factory or
 * through the static method taking the module directly.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.ui.Presenters.main.PeopleScheduleSummaryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvidePeopleScheduleSummaryPresenterFactory implements Factory<PeopleScheduleSummaryPresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvidePeopleScheduleSummaryPresenterFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * Keeps no reference to earlier results, so each call yields a new presenter constructed with
   * the module's Activity.
   */
  @Override
  public PeopleScheduleSummaryPresenter get() {
    return providePeopleScheduleSummaryPresenter(module);
  }

  public static ActivityModule_ProvidePeopleScheduleSummaryPresenterFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvidePeopleScheduleSummaryPresenterFactory(module);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, turning a null result into an immediate
   * exception.
   */
  public static PeopleScheduleSummaryPresenter providePeopleScheduleSummaryPresenter(
      ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePeopleScheduleSummaryPresenter());
  }
}
