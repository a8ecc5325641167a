/*
 * Supplies SettingsPresenter objects to the injector by delegating to the presenter provider on
 * ActivityModule. This class keeps only the module reference, so each get() call asks the module
 * again.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.ui.Presenters.main.SettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideSettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideSettingsPresenterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public SettingsPresenter get() {
    return provideSettingsPresenter(module);
  }

  public static ActivityModule_ProvideSettingsPresenterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideSettingsPresenterFactory(module);
  }

  public static SettingsPresenter provideSettingsPresenter(ActivityModule instance) {
    // If the module returns null, the check throws here instead of passing an empty dependency on
    // to the class being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsPresenter());
  }
}
