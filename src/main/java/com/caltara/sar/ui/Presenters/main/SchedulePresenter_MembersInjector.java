/*
 * Fills the DataManager, UserSession and FirebaseDatabase fields of a SchedulePresenter. The
 * constructor, or create, holds one provider per dependency. injectMembers fetches a value from
 * each provider and assigns it through the static inject methods.
 */
package com.caltara.sar.ui.Presenters.main;

import com.google.firebase.database.FirebaseDatabase;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedulePresenter_MembersInjector implements MembersInjector<SchedulePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  public SchedulePresenter_MembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
  }

  public static MembersInjector<SchedulePresenter> create(Provider<DataManager> dataManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    return new SchedulePresenter_MembersInjector(
        dataManagerProvider, userSessionProvider, firebaseDatabaseProvider);
  }

  @Override
  public void injectMembers(SchedulePresenter instance) {
    // Providers are asked in the order data manager, session, database. Each get can yield a new
    // or a shared object, depending on its binding.
    injectDataManager(instance, dataManagerProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectFirebaseDatabase(instance, firebaseDatabaseProvider.get());
  }

  /**
   * A plain field write, which relies on the field being reachable from this package.
   */
  public static void injectDataManager(SchedulePresenter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectUserSession(SchedulePresenter instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectFirebaseDatabase(SchedulePresenter instance,
      FirebaseDatabase firebaseDatabase) {
    instance.firebaseDatabase = firebaseDatabase;
  }
}
