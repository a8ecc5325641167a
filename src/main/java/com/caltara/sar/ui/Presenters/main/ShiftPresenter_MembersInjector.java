/*
 * Supplies a ShiftPresenter with its DataManager, FirebaseDatabase and UserSession. The
 * constructor, or create, keeps a provider for each. injectMembers gets one value from every
 * provider and assigns it through the static inject methods.
 */
package com.caltara.sar.ui.Presenters.main;

import com.google.firebase.database.FirebaseDatabase;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShiftPresenter_MembersInjector implements MembersInjector<ShiftPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  private final Provider<UserSession> userSessionProvider;

  public ShiftPresenter_MembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider,
      Provider<UserSession> userSessionProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<ShiftPresenter> create(Provider<DataManager> dataManagerProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider,
      Provider<UserSession> userSessionProvider) {
    return new ShiftPresenter_MembersInjector(
        dataManagerProvider, firebaseDatabaseProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(ShiftPresenter instance) {
    // Lookup order is data manager, database, session. Each get returns whatever its binding
    // supplies, either a new object or a shared one.
    injectDataManager(instance, dataManagerProvider.get());
    injectFirebaseDatabase(instance, firebaseDatabaseProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  /**
   * Direct field assignment, which works only while the field is visible from this package.
   */
  public static void injectDataManager(ShiftPresenter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectFirebaseDatabase(ShiftPresenter instance,
      FirebaseDatabase firebaseDatabase) {
    instance.firebaseDatabase = firebaseDatabase;
  }

  public static void injectUserSession(ShiftPresenter instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
