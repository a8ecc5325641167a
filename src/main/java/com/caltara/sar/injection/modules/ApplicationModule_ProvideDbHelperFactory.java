/*
 * Wraps ApplicationModule.provideDbHelper for injection. get and the static provideDbHelper both
 * call the module and pass the result through Preconditions.checkNotNullFromProvides, which throws
 * a NullPointerException when the module returns null.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.data.local.DbHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the DbHelper from ApplicationModule. This class keeps no instance, so every get() calls the
 * module method again.
 */
public final class ApplicationModule_ProvideDbHelperFactory implements Factory<DbHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDbHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DbHelper get() {
    return provideDbHelper(module);
  }

  public static ApplicationModule_ProvideDbHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDbHelperFactory(module);
  }

  /**
   * Static, so a caller holding the module can get the helper without creating a factory.
   */
  public static DbHelper provideDbHelper(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDbHelper());
  }
}
