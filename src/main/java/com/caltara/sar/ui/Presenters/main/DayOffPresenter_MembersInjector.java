/*
 * Dagger members injector that fills DayOffPresenter's three @Inject fields, data manager,
 * Firebase database and user session, from providers. injectMembers takes one value from each
 * provider per call, in that order, and passes it to a static helper that assigns the
 * package-visible field. DayOffPresenter triggers injection from its own constructor, so the
 * fields are ready before any addDayOff or editDayOff call.
 */
package com.caltara.sar.ui.Presenters.main;

import com.google.firebase.database.FirebaseDatabase;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DayOffPresenter_MembersInjector implements MembersInjector<DayOffPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  private final Provider<UserSession> userSessionProvider;

  public DayOffPresenter_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider,
      Provider<UserSession> userSessionProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
    this.userSessionProvider = userSessionProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor with the same providers.
   */
  public static MembersInjector<DayOffPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider,
      Provider<UserSession> userSessionProvider) {
    return new DayOffPresenter_MembersInjector(
        dataManagerProvider, firebaseDatabaseProvider, userSessionProvider);
  }

  /**
   * Each call asks the providers again; whether instances are shared depends on the scoping of
   * their bindings.
   */
  @Override
  public void injectMembers(DayOffPresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectFirebaseDatabase(instance, firebaseDatabaseProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  /**
   * Writes the field directly, so it must remain non-private and in this package.
   */
  public static void injectDataManager(DayOffPresenter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectFirebaseDatabase(
      DayOffPresenter instance, FirebaseDatabase firebaseDatabase) {
    instance.firebaseDatabase = firebaseDatabase;
  }

  public static void injectUserSession(DayOffPresenter instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
