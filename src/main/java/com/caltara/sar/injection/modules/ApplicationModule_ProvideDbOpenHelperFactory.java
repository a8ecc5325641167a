/*
 * Produces the DbOpenHelper binding by calling the module. The BriteDatabase factory takes this
 * binding through its provider.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.data.local.DbOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDbOpenHelperFactory implements Factory<DbOpenHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDbOpenHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DbOpenHelper get() {
    return provideDbOpenHelper(module);
  }

  public static ApplicationModule_ProvideDbOpenHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDbOpenHelperFactory(module);
  }

  public static DbOpenHelper provideDbOpenHelper(ApplicationModule instance) {
    // The helper must be non-null, because the BriteDatabase binding wraps it. A null return
    // throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideDbOpenHelper());
  }
}
