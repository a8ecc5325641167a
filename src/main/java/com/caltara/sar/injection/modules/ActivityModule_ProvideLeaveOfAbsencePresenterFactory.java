/*
 * Supplies LeaveOfAbsencePresenter instances by calling
 * ActivityModule.provideLeaveOfAbsencePresenter, reachable through get() or the static helper that
 * needs only a module.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.ui.Presenters.main.LeaveOfAbsencePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideLeaveOfAbsencePresenterFactory implements Factory<LeaveOfAbsencePresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideLeaveOfAbsencePresenterFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * No result is kept, so every call yields a new LeaveOfAbsencePresenter tied to the module's
   * Activity.
   */
  @Override
  public LeaveOfAbsencePresenter get() {
    return provideLeaveOfAbsencePresenter(module);
  }

  public static ActivityModule_ProvideLeaveOfAbsencePresenterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideLeaveOfAbsencePresenterFactory(module);
  }

  /**
   * Guards the module's return value with checkNotNullFromProvides, throwing if it is null.
   */
  public static LeaveOfAbsencePresenter provideLeaveOfAbsencePresenter(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLeaveOfAbsencePresenter());
  }
}
