/*
 * Fills DbHelper's injected BriteDatabase field. injectMembers takes one instance from the
 * provider on each call and assigns it through injectBriteDatabase. The class shares DbHelper's
 * package because the field is package-private.
 */
package com.caltara.sar.data.local;

import com.squareup.sqlbrite.BriteDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DbHelper_MembersInjector implements MembersInjector<DbHelper> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public DbHelper_MembersInjector(Provider<BriteDatabase> briteDatabaseProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  public static MembersInjector<DbHelper> create(Provider<BriteDatabase> briteDatabaseProvider) {
    return new DbHelper_MembersInjector(briteDatabaseProvider);
  }

  @Override
  public void injectMembers(DbHelper instance) {
    injectBriteDatabase(instance, briteDatabaseProvider.get());
  }

  public static void injectBriteDatabase(
      DbHelper instance, BriteDatabase briteDatabase) {
    instance.briteDatabase = briteDatabase;
  }
}
