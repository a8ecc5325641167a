/*
 * Fills LoginPresenter's injected fields dataManager, userSession, firebaseDatabase and
 * simpleDateFormat by calling each Provider once per injectMembers call and assigning the result
 * directly to the field. The date format comes from the binding qualified as "Full", so a
 * SimpleDateFormat bound under another qualifier does not reach this field. The direct assignments
 * require all four fields to be non-private and in this package.
 */
package com.caltara.sar.ui.Presenters.main;

import com.google.firebase.database.FirebaseDatabase;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.UserSession;

import dagger.MembersInjector;

import java.text.SimpleDateFormat;

import javax.inject.Named;
import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  /**
   * Supplies the SimpleDateFormat bound under the "Full" name, kept apart from any unqualified
   * SimpleDateFormat binding.
   */
  private final Provider<SimpleDateFormat> simpleDateFormatProvider;

  public LoginPresenter_MembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.userSessionProvider = userSessionProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
    this.simpleDateFormatProvider = simpleDateFormatProvider;
  }

  public static MembersInjector<LoginPresenter> create(Provider<DataManager> dataManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider) {
    return new LoginPresenter_MembersInjector(
        dataManagerProvider,
        userSessionProvider,
        firebaseDatabaseProvider,
        simpleDateFormatProvider);
  }

  /**
   * Each get() runs here, not at construction, so every new injection asks the Providers again;
   * all four fields must be set before LoginPresenter uses them.
   */
  @Override
  public void injectMembers(LoginPresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectFirebaseDatabase(instance, firebaseDatabaseProvider.get());
    injectSimpleDateFormat(instance, simpleDateFormatProvider.get());
  }

  public static void injectDataManager(LoginPresenter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectUserSession(LoginPresenter instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectFirebaseDatabase(LoginPresenter instance,
      FirebaseDatabase firebaseDatabase) {
    instance.firebaseDatabase = firebaseDatabase;
  }

  /**
   * The qualifier selects which SimpleDateFormat binding feeds this field; changing it points the
   * field at a different format.
   */
  @Named("Full")
  public static void injectSimpleDateFormat(LoginPresenter instance,
      SimpleDateFormat simpleDateFormat) {
    instance.simpleDateFormat = simpleDateFormat;
  }
}
