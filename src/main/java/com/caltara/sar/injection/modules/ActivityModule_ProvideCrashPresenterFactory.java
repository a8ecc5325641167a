/*
 * Supplies CrashPresenter instances by forwarding to ActivityModule.provideCrashPresenter on the
 * stored module.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.ui.Presenters.main.CrashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideCrashPresenterFactory implements Factory<CrashPresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideCrashPresenterFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * Builds a new CrashPresenter on every call, since neither this factory nor the module method
   * keeps the result.
   */
  @Override
  public CrashPresenter get() {
    return provideCrashPresenter(module);
  }

  public static ActivityModule_ProvideCrashPresenterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideCrashPresenterFactory(module);
  }

  /**
   * If the module method ever returned null, checkNotNullFromProvides would throw rather than pass
   * it on.
   */
  public static CrashPresenter provideCrashPresenter(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCrashPresenter());
  }
}
