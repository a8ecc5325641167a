/*
 * Dagger members injector that fills the three @Inject fields of AddWorkerPresenter (data manager,
 * user session, Firebase database) from providers. injectMembers asks each provider for a value
 * once per call, in that order, and hands it to a static helper that writes the package-visible
 * field directly. The helpers can also be called on their own to set a single field.
 */
package com.caltara.sar.ui.Presenters.main;

import com.google.firebase.database.FirebaseDatabase;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddWorkerPresenter_MembersInjector implements MembersInjector<AddWorkerPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  public AddWorkerPresenter_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor with the same three providers.
   */
  public static MembersInjector<AddWorkerPresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    return new AddWorkerPresenter_MembersInjector(
        dataManagerProvider, userSessionProvider, firebaseDatabaseProvider);
  }

  /**
   * Each call pulls values from the providers again; whether the same instances come back depends
   * on how each binding is scoped in the component.
   */
  @Override
  public void injectMembers(AddWorkerPresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectFirebaseDatabase(instance, firebaseDatabaseProvider.get());
  }

  /**
   * Assigns the field directly, so the presenter's field must stay non-private and in this
   * package.
   */
  public static void injectDataManager(AddWorkerPresenter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectUserSession(AddWorkerPresenter instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectFirebaseDatabase(
      AddWorkerPresenter instance, FirebaseDatabase firebaseDatabase) {
    instance.firebaseDatabase = firebaseDatabase;
  }
}
