/*
 * Fills the three injected fields of a RequestLeaveOfAbsencePresenter from providers. The
 * constructor, or create, keeps one provider per dependency. injectMembers asks each provider for
 * a value and passes it to the matching static inject method, which assigns the field directly.
 */
package com.caltara.sar.ui.Presenters.main;

import com.google.firebase.database.FirebaseDatabase;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestLeaveOfAbsencePresenter_MembersInjector implements MembersInjector<RequestLeaveOfAbsencePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  private final Provider<UserSession> userSessionProvider;

  public RequestLeaveOfAbsencePresenter_MembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider,
      Provider<UserSession> userSessionProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<RequestLeaveOfAbsencePresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider,
      Provider<UserSession> userSessionProvider) {
    return new RequestLeaveOfAbsencePresenter_MembersInjector(
        dataManagerProvider, firebaseDatabaseProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(RequestLeaveOfAbsencePresenter instance) {
    // Each get may return a fresh or a shared instance, depending on how the provider is bound.
    // The order of these calls only fixes the order in which the providers are asked.
    injectDataManager(instance, dataManagerProvider.get());
    injectFirebaseDatabase(instance, firebaseDatabaseProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  /**
   * The field is assigned directly, so it must be visible from this package. Callers can also use
   * this on its own to set just this one field.
   */
  public static void injectDataManager(RequestLeaveOfAbsencePresenter instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectFirebaseDatabase(RequestLeaveOfAbsencePresenter instance,
      FirebaseDatabase firebaseDatabase) {
    instance.firebaseDatabase = firebaseDatabase;
  }

  public static void injectUserSession(RequestLeaveOfAbsencePresenter instance,
      UserSession userSession) {
    instance.userSession = userSession;
  }
}
