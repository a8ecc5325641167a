/*
 * Supplies PeopleListPresenter instances by forwarding to
 * ActivityModule.providePeopleListPresenter on the module it was built with.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.ui.Presenters.main.PeopleListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvidePeopleListPresenterFactory implements Factory<PeopleListPresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvidePeopleListPresenterFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * Every call builds a separate PeopleListPresenter, since the result is not stored here.
   */
  @Override
  public PeopleListPresenter get() {
    return providePeopleListPresenter(module);
  }

  public static ActivityModule_ProvidePeopleListPresenterFactory create(ActivityModule module) {
    return new ActivityModule_ProvidePeopleListPresenterFactory(module);
  }

  /**
   * Callable without a factory object. It throws via checkNotNullFromProvides if the module method
   * returns null.
   */
  public static PeopleListPresenter providePeopleListPresenter(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePeopleListPresenter());
  }
}
