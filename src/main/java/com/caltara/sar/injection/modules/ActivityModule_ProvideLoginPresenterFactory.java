/*
 * Supplies LoginPresenter instances by forwarding to ActivityModule.provideLoginPresenter on the
 * module given at creation.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.ui.Presenters.main.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideLoginPresenterFactory implements Factory<LoginPresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideLoginPresenterFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * Creates a new LoginPresenter per call because nothing is cached in this class.
   */
  @Override
  public LoginPresenter get() {
    return provideLoginPresenter(module);
  }

  public static ActivityModule_ProvideLoginPresenterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideLoginPresenterFactory(module);
  }

  /**
   * A null from the module method causes checkNotNullFromProvides to throw.
   */
  public static LoginPresenter provideLoginPresenter(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginPresenter());
  }
}
