/*
 * Supplies RequestLeaveOfAbsencePresenter instances by forwarding to
 * ActivityModule.provideRequestLeaveOfAbsencePresenter, reachable through get() or through the
 * static method taking the module as a parameter.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.ui.Presenters.main.RequestLeaveOfAbsencePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideRequestLeaveOfAbsencePresenterFactory implements Factory<RequestLeaveOfAbsencePresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideRequestLeaveOfAbsencePresenterFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * Does no caching, so every call yields a freshly constructed presenter bound to the module's
   * Activity.
   */
  @Override
  public RequestLeaveOfAbsencePresenter get() {
    return provideRequestLeaveOfAbsencePresenter(module);
  }

  public static ActivityModule_ProvideRequestLeaveOfAbsencePresenterFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvideRequestLeaveOfAbsencePresenterFactory(module);
  }

  /**
   * checkNotNullFromProvides makes a null return from the module fail here with an exception
   * rather than later at its point of use.
   */
  public static RequestLeaveOfAbsencePresenter provideRequestLeaveOfAbsencePresenter(
      ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRequestLeaveOfAbsencePresenter());
  }
}
