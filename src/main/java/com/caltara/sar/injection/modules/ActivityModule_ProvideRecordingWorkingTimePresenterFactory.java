/*
 * Supplies RecordingWorkingTimePresenter instances by delegating to
 * ActivityModule.provideRecordingWorkingTimePresenter, either via the instance get() or the static
 * helper that needs only a module.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.ui.Presenters.main.RecordingWorkingTimePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideRecordingWorkingTimePresenterFactory implements Factory<RecordingWorkingTimePresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideRecordingWorkingTimePresenterFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * Each call constructs a separate presenter, so state is not shared between results of direct
   * get() calls.
   */
  @Override
  public RecordingWorkingTimePresenter get() {
    return provideRecordingWorkingTimePresenter(module);
  }

  public static ActivityModule_ProvideRecordingWorkingTimePresenterFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvideRecordingWorkingTimePresenterFactory(module);
  }

  /**
   * Guards against a null module result with checkNotNullFromProvides, which throws in that case.
   */
  public static RecordingWorkingTimePresenter provideRecordingWorkingTimePresenter(
      ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecordingWorkingTimePresenter());
  }
}
