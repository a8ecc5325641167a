/*
 * Fills the three injected fields of PeopleListPresenter from Dagger providers. create wraps the
 * providers in an injector; injectMembers takes one value from each provider and hands it to the
 * matching static method, which writes the presenter's package-level field directly. The static
 * methods can also set a single field on their own.
 */
package com.caltara.sar.ui.Presenters.main;

import com.google.firebase.database.FirebaseDatabase;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeopleListPresenter_MembersInjector
    implements MembersInjector<PeopleListPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  public PeopleListPresenter_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
  }

  public static MembersInjector<PeopleListPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    return new PeopleListPresenter_MembersInjector(
        dataManagerProvider, userSessionProvider, firebaseDatabaseProvider);
  }

  @Override
  public void injectMembers(PeopleListPresenter instance) {
    // Each call asks the providers again, so whether instances are shared depends on how they are
    // bound.
    injectDataManager(instance, dataManagerProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectFirebaseDatabase(instance, firebaseDatabaseProvider.get());
  }

  public static void injectDataManager(
      PeopleListPresenter instance, DataManager dataManager) {
    // Direct field access works because the field has package access and both classes share a
    // package.
    instance.dataManager = dataManager;
  }

  public static void injectUserSession(
      PeopleListPresenter instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectFirebaseDatabase(
      PeopleListPresenter instance, FirebaseDatabase firebaseDatabase) {
    instance.firebaseDatabase = firebaseDatabase;
  }
}
