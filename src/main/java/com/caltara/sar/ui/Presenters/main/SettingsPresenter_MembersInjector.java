/*
 * Assigns the DataManager, FirebaseDatabase and UserSession fields of a SettingsPresenter. The
 * constructor, or create, stores one provider for each dependency. injectMembers pulls a value
 * from each provider and writes it through the matching static inject method.
 */
package com.caltara.sar.ui.Presenters.main;

import com.google.firebase.database.FirebaseDatabase;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  private final Provider<UserSession> userSessionProvider;

  public SettingsPresenter_MembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider,
      Provider<UserSession> userSessionProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<SettingsPresenter> create(Provider<DataManager> dataManagerProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider,
      Provider<UserSession> userSessionProvider) {
    return new SettingsPresenter_MembersInjector(
        dataManagerProvider, firebaseDatabaseProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    // Order of lookup is data manager, database, session. Whether each get returns a new or a
    // shared instance depends on the provider's binding.
    injectDataManager(instance, dataManagerProvider.get());
    injectFirebaseDatabase(instance, firebaseDatabaseProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  /**
   * Writes the field directly, so the field has to stay visible to this package.
   */
  public static void injectDataManager(SettingsPresenter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectFirebaseDatabase(SettingsPresenter instance,
      FirebaseDatabase firebaseDatabase) {
    instance.firebaseDatabase = firebaseDatabase;
  }

  public static void injectUserSession(SettingsPresenter instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
