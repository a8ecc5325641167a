/*
 * Supplies ShiftPresenter instances by calling ActivityModule.provideAddShiftPresenter on the
 * module it was created with.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.ui.Presenters.main.ShiftPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideAddShiftPresenterFactory implements Factory<ShiftPresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideAddShiftPresenterFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * Each call builds a fresh ShiftPresenter, because the module method uses new and this factory
   * stores no result.
   */
  @Override
  public ShiftPresenter get() {
    return provideAddShiftPresenter(module);
  }

  public static ActivityModule_ProvideAddShiftPresenterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideAddShiftPresenterFactory(module);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, so a null presenter fails here with an
   * exception rather than later at its use.
   */
  public static ShiftPresenter provideAddShiftPresenter(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddShiftPresenter());
  }
}
