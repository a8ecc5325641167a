/*
 * Supplies MyAccountPresenter instances by delegating to ActivityModule.provideMyAccountPresenter,
 * through either get() or the static helper.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.ui.Presenters.main.MyAccountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideMyAccountPresenterFactory implements Factory<MyAccountPresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideMyAccountPresenterFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * No caching: each call runs the module method, which constructs a new MyAccountPresenter.
   */
  @Override
  public MyAccountPresenter get() {
    return provideMyAccountPresenter(module);
  }

  public static ActivityModule_ProvideMyAccountPresenterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideMyAccountPresenterFactory(module);
  }

  /**
   * Passes the module's result through checkNotNullFromProvides, so null never escapes this
   * method.
   */
  public static MyAccountPresenter provideMyAccountPresenter(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyAccountPresenter());
  }
}
