/*
 * Supplies UserSession by asking ApplicationModule.provideUserSession on each get(), with no
 * caching in this class.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.data.model.UserSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideUserSessionFactory implements Factory<UserSession> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideUserSessionFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public UserSession get() {
    return provideUserSession(module);
  }

  public static ApplicationModule_ProvideUserSessionFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideUserSessionFactory(module);
  }

  /**
   * Whether the app sees a single session object is decided by the module method or by scoping
   * around this factory; here a null result throws NullPointerException.
   */
  public static UserSession provideUserSession(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserSession());
  }
}
