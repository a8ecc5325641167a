/*
 * Sets the three injected fields of a PeoplePresenter from providers kept since construction. Each
 * injectMembers call asks every provider for one value, in the order data manager, user session,
 * database, and stores each through the matching static method. Those methods can also set a
 * single field on its own. The fields are assigned directly, so PeoplePresenter must keep them
 * non-private within this package.
 */
package com.caltara.sar.ui.Presenters.main;

import com.google.firebase.database.FirebaseDatabase;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeoplePresenter_MembersInjector implements MembersInjector<PeoplePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  public PeoplePresenter_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<PeoplePresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    return new PeoplePresenter_MembersInjector(
        dataManagerProvider, userSessionProvider, firebaseDatabaseProvider);
  }

  @Override
  public void injectMembers(PeoplePresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectFirebaseDatabase(instance, firebaseDatabaseProvider.get());
  }

  public static void injectDataManager(PeoplePresenter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectUserSession(PeoplePresenter instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectFirebaseDatabase(PeoplePresenter instance, FirebaseDatabase firebaseDatabase) {
    instance.firebaseDatabase = firebaseDatabase;
  }
}
