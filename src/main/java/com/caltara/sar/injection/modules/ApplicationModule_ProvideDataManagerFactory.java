/*
 * Exposes ApplicationModule's DataManager provider as a Factory. get() calls the module through
 * the static helper, and this class does not cache the result.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDataManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DataManager get() {
    return provideDataManager(module);
  }

  public static ApplicationModule_ProvideDataManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDataManagerFactory(module);
  }

  public static DataManager provideDataManager(ApplicationModule instance) {
    // The DataManager built from the application must not be null. A null return throws at
    // injection.
    return Preconditions.checkNotNullFromProvides(instance.provideDataManager());
  }
}
