/*
 * Binds PeoplePresenter, the declared return type, and obtains it from ActivityModule's
 * provideWorkersPresenter. Each get() calls that module method once through the static helper.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.ui.Presenters.main.PeoplePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideWorkersPresenterFactory implements Factory<PeoplePresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideWorkersPresenterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public PeoplePresenter get() {
    return provideWorkersPresenter(module);
  }

  public static ActivityModule_ProvideWorkersPresenterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideWorkersPresenterFactory(module);
  }

  public static PeoplePresenter provideWorkersPresenter(ActivityModule instance) {
    // The binding's type comes from PeoplePresenter, not from the method name. A null result
    // throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkersPresenter());
  }
}
