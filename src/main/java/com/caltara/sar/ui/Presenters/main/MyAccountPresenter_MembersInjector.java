/*
 * Fills MyAccountPresenter's three @Inject fields from Dagger providers. create builds the
 * injector around the providers. injectMembers takes one instance from each provider and assigns
 * it directly to the presenter's fields. This direct assignment is why those fields are
 * package-private and in the same package. The static inject methods let a single field be set
 * alone.
 */
package com.caltara.sar.ui.Presenters.main;

import com.google.firebase.database.FirebaseDatabase;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountPresenter_MembersInjector implements MembersInjector<MyAccountPresenter> {
  /**
   * A provider may return a new or a shared instance on each get, depending on its binding.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  public MyAccountPresenter_MembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
  }

  public static MembersInjector<MyAccountPresenter> create(
      Provider<DataManager> dataManagerProvider, Provider<UserSession> userSessionProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    return new MyAccountPresenter_MembersInjector(dataManagerProvider, userSessionProvider, firebaseDatabaseProvider);
  }

  /**
   * Called from the presenter's constructor through the activity component, so the fields are set
   * before any presenter method runs.
   */
  @Override
  public void injectMembers(MyAccountPresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectFirebaseDatabase(instance, firebaseDatabaseProvider.get());
  }

  /**
   * Assigns the field directly, with no null check.
   */
  public static void injectDataManager(MyAccountPresenter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectUserSession(MyAccountPresenter instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectFirebaseDatabase(MyAccountPresenter instance,
      FirebaseDatabase firebaseDatabase) {
    instance.firebaseDatabase = firebaseDatabase;
  }
}
