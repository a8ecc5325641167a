/*
 * Hands out WTRFinishPresenter objects by calling ActivityModule's provider through a static
 * helper. The factory holds the module and nothing else, so it does no caching of its own.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.ui.Presenters.main.WTRFinishPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideWTRFinishPresenterFactory implements Factory<WTRFinishPresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideWTRFinishPresenterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public WTRFinishPresenter get() {
    return provideWTRFinishPresenter(module);
  }

  public static ActivityModule_ProvideWTRFinishPresenterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideWTRFinishPresenterFactory(module);
  }

  public static WTRFinishPresenter provideWTRFinishPresenter(ActivityModule instance) {
    // The module's result must be non-null. The check throws on null rather than letting the
    // injected field stay empty.
    return Preconditions.checkNotNullFromProvides(instance.provideWTRFinishPresenter());
  }
}
