/*
 * Fills the four injected fields of a RecordingWorkingTimePresenter: data manager, database, user
 * session and a date formatter. injectMembers draws one value from each provider per call, in that
 * order, and assigns it through the matching static method. Each of those methods can also set one
 * field alone. The formatter provider must supply the SimpleDateFormat bound under the "Date"
 * qualifier, the same qualifier the presenter's field declares.
 */
package com.caltara.sar.ui.Presenters.main;

import com.google.firebase.database.FirebaseDatabase;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.UserSession;

import dagger.MembersInjector;

import java.text.SimpleDateFormat;

import javax.inject.Named;
import javax.inject.Provider;

public final class RecordingWorkingTimePresenter_MembersInjector implements MembersInjector<RecordingWorkingTimePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<SimpleDateFormat> simpleDateFormatDateProvider;

  public RecordingWorkingTimePresenter_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider,
      Provider<UserSession> userSessionProvider,
      Provider<SimpleDateFormat> simpleDateFormatDateProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
    this.userSessionProvider = userSessionProvider;
    this.simpleDateFormatDateProvider = simpleDateFormatDateProvider;
  }

  /**
   * Static factory equivalent to the constructor; the arguments follow the same order.
   */
  public static MembersInjector<RecordingWorkingTimePresenter> create(
      Provider<DataManager> dataManagerProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider,
      Provider<UserSession> userSessionProvider,
      Provider<SimpleDateFormat> simpleDateFormatDateProvider) {
    return new RecordingWorkingTimePresenter_MembersInjector(
        dataManagerProvider,
        firebaseDatabaseProvider,
        userSessionProvider,
        simpleDateFormatDateProvider);
  }

  @Override
  public void injectMembers(RecordingWorkingTimePresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectFirebaseDatabase(instance, firebaseDatabaseProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectSimpleDateFormatDate(instance, simpleDateFormatDateProvider.get());
  }

  public static void injectDataManager(RecordingWorkingTimePresenter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectFirebaseDatabase(RecordingWorkingTimePresenter instance, FirebaseDatabase firebaseDatabase) {
    instance.firebaseDatabase = firebaseDatabase;
  }

  public static void injectUserSession(RecordingWorkingTimePresenter instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  /**
   * The qualifier records which SimpleDateFormat binding this field takes; the method itself only
   * assigns the value.
   */
  @Named("Date")
  public static void injectSimpleDateFormatDate(RecordingWorkingTimePresenter instance, SimpleDateFormat simpleDateFormatDate) {
    instance.simpleDateFormatDate = simpleDateFormatDate;
  }
}
