/*
 * Dagger members injector that fills CrashPresenter's three @Inject fields, data manager, Firebase
 * database and user session, from providers. injectMembers pulls one value from each provider per
 * call, in that order, and passes it to a static helper that writes the package-visible field
 * directly. CrashPresenter calls its activity component's inject from its own constructor, so
 * these fields are set before the constructor returns.
 */
package com.caltara.sar.ui.Presenters.main;

import com.google.firebase.database.FirebaseDatabase;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrashPresenter_MembersInjector implements MembersInjector<CrashPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  private final Provider<UserSession> userSessionProvider;

  public CrashPresenter_MembersInjector(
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
  public static MembersInjector<CrashPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider,
      Provider<UserSession> userSessionProvider) {
    return new CrashPresenter_MembersInjector(
        dataManagerProvider, firebaseDatabaseProvider, userSessionProvider);
  }

  /**
   * Each call asks the providers again; whether instances are shared depends on the scoping of
   * their bindings.
   */
  @Override
  public void injectMembers(CrashPresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectFirebaseDatabase(instance, firebaseDatabaseProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  /**
   * Writes the field directly, so it must remain non-private and in this package.
   */
  public static void injectDataManager(CrashPresenter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectFirebaseDatabase(
      CrashPresenter instance, FirebaseDatabase firebaseDatabase) {
    instance.firebaseDatabase = firebaseDatabase;
  }

  public static void injectUserSession(CrashPresenter instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
