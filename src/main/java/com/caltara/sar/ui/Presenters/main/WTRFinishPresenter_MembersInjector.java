/*
 * Fills the three injected fields of a WTRFinishPresenter: a data manager, a user session and a
 * Firebase database handle. The providers are kept from construction. Each injectMembers call asks
 * each provider for a value, in that order, and writes it straight into the presenter through the
 * static inject methods. Those methods can also be called on their own to set one field.
 */
package com.caltara.sar.ui.Presenters.main;

import com.google.firebase.database.FirebaseDatabase;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WTRFinishPresenter_MembersInjector implements MembersInjector<WTRFinishPresenter> {
  /**
   * Held for the life of this injector; nothing is cached, so every injection asks the provider
   * again.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  public WTRFinishPresenter_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
  }

  /**
   * The provider decides whether get returns a shared object or a new one; if a get call throws,
   * the fields after it stay unset.
   */
  @Override
  public void injectMembers(WTRFinishPresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectFirebaseDatabase(instance, firebaseDatabaseProvider.get());
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<WTRFinishPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    return new WTRFinishPresenter_MembersInjector(
        dataManagerProvider, userSessionProvider, firebaseDatabaseProvider);
  }

  /**
   * Assigns the package-visible field directly, so it only works for classes in this package, and
   * it performs no null check.
   */
  public static void injectDataManager(WTRFinishPresenter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectUserSession(WTRFinishPresenter instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectFirebaseDatabase(WTRFinishPresenter instance, FirebaseDatabase firebaseDatabase) {
    instance.firebaseDatabase = firebaseDatabase;
  }
}
