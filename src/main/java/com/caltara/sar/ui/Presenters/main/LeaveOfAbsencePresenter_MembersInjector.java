/*
 * Fills LeaveOfAbsencePresenter's three injected fields, dataManager, userSession and
 * firebaseDatabase, from one Provider each, calling get() on every injectMembers call. The static
 * inject methods assign the fields directly, which requires them to stay non-private and in this
 * package.
 */
package com.caltara.sar.ui.Presenters.main;

import com.google.firebase.database.FirebaseDatabase;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaveOfAbsencePresenter_MembersInjector implements MembersInjector<LeaveOfAbsencePresenter> {
  /**
   * Providers are kept rather than their values, so each injection asks again.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  public LeaveOfAbsencePresenter_MembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
  }

  public static MembersInjector<LeaveOfAbsencePresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    return new LeaveOfAbsencePresenter_MembersInjector(
        dataManagerProvider, userSessionProvider, firebaseDatabaseProvider);
  }

  /**
   * All three fields must be set before any server method runs, since those methods dereference
   * userSession and firebaseDatabase; a Provider that returned null would show up there as a
   * NullPointerException.
   */
  @Override
  public void injectMembers(LeaveOfAbsencePresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectFirebaseDatabase(instance, firebaseDatabaseProvider.get());
  }

  public static void injectDataManager(LeaveOfAbsencePresenter instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectUserSession(LeaveOfAbsencePresenter instance,
      UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectFirebaseDatabase(LeaveOfAbsencePresenter instance,
      FirebaseDatabase firebaseDatabase) {
    instance.firebaseDatabase = firebaseDatabase;
  }
}
