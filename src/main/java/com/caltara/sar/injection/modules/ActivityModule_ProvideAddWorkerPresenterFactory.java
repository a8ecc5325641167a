/*
 * Supplies AddWorkerPresenter instances by delegating to ActivityModule.provideAddWorkerPresenter,
 * either via the instance get() or the static helper.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.ui.Presenters.main.AddWorkerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideAddWorkerPresenterFactory implements Factory<AddWorkerPresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideAddWorkerPresenterFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * No caching here; a new AddWorkerPresenter is built per call, and any per-scope sharing has to
   * come from whatever holds this factory.
   */
  @Override
  public AddWorkerPresenter get() {
    return provideAddWorkerPresenter(module);
  }

  public static ActivityModule_ProvideAddWorkerPresenterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideAddWorkerPresenterFactory(module);
  }

  /**
   * Rejects a null result from the module with an exception from checkNotNullFromProvides.
   */
  public static AddWorkerPresenter provideAddWorkerPresenter(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddWorkerPresenter());
  }
}
