/*
 * Builds the BriteDatabase binding from ApplicationModule and a DbOpenHelper provider. The helper
 * is resolved first, and the module then wraps it, so this factory depends on the DbOpenHelper
 * binding being available.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.data.local.DbOpenHelper;
import com.squareup.sqlbrite.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBriteDatabaseFactory implements Factory<BriteDatabase> {
  private final ApplicationModule module;

  /**
   * Looked up on each get() call, not at construction, so the helper is obtained only when a
   * database is requested.
   */
  private final Provider<DbOpenHelper> dbOpenHelperProvider;

  public ApplicationModule_ProvideBriteDatabaseFactory(ApplicationModule module,
      Provider<DbOpenHelper> dbOpenHelperProvider) {
    this.module = module;
    this.dbOpenHelperProvider = dbOpenHelperProvider;
  }

  @Override
  public BriteDatabase get() {
    // Gets the helper from its provider, then passes it to the static helper that calls the
    // module.
    return provideBriteDatabase(module, dbOpenHelperProvider.get());
  }

  public static ApplicationModule_ProvideBriteDatabaseFactory create(ApplicationModule module,
      Provider<DbOpenHelper> dbOpenHelperProvider) {
    return new ApplicationModule_ProvideBriteDatabaseFactory(module, dbOpenHelperProvider);
  }

  public static BriteDatabase provideBriteDatabase(ApplicationModule instance,
      DbOpenHelper dbOpenHelper) {
    // Static entry point taking an already resolved helper. The null check throws if wrapping
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBriteDatabase(dbOpenHelper));
  }
}
