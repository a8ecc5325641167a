/*
 * Fills the five injected fields of ShiftDragListener from providers. injectMembers takes one
 * instance from each provider, in a fixed order, and assigns it straight to the matching field.
 * Those fields are package-visible, which is why direct assignment from this class in the same
 * package works. The static per-field methods let one field be set without building an injector,
 * and create is a factory equivalent to calling the constructor.
 */
package com.caltara.sar.utilities;

import android.graphics.Typeface;

import com.google.firebase.database.FirebaseDatabase;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.UserSession;

import dagger.MembersInjector;

import java.text.SimpleDateFormat;

import javax.inject.Named;
import javax.inject.Provider;

public final class ShiftDragListener_MembersInjector implements MembersInjector<ShiftDragListener> {
  private final Provider<SimpleDateFormat> simpleDateFormatProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<Typeface> typefaceProvider;

  public ShiftDragListener_MembersInjector(Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider, Provider<UserSession> userSessionProvider,
      Provider<Typeface> typefaceProvider) {
    this.simpleDateFormatProvider = simpleDateFormatProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
    this.userSessionProvider = userSessionProvider;
    this.typefaceProvider = typefaceProvider;
  }

  public static MembersInjector<ShiftDragListener> create(
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider, Provider<UserSession> userSessionProvider,
      Provider<Typeface> typefaceProvider) {
    return new ShiftDragListener_MembersInjector(simpleDateFormatProvider, dataManagerProvider, firebaseDatabaseProvider, userSessionProvider, typefaceProvider);
  }

  /**
   * Calls each provider's get once per call, so the instances received depend on how each provider
   * is scoped.
   */
  @Override
  public void injectMembers(ShiftDragListener instance) {
    injectSimpleDateFormat(instance, simpleDateFormatProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectFirebaseDatabase(instance, firebaseDatabaseProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectTypeface(instance, typefaceProvider.get());
  }

  /**
   * Carries the same HoursAndMinutes qualifier as the field, so the format bound under that name
   * is the one assigned.
   */
  @Named("HoursAndMinutes")
  public static void injectSimpleDateFormat(ShiftDragListener instance,
      SimpleDateFormat simpleDateFormat) {
    instance.simpleDateFormat = simpleDateFormat;
  }

  public static void injectDataManager(ShiftDragListener instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectFirebaseDatabase(ShiftDragListener instance,
      FirebaseDatabase firebaseDatabase) {
    instance.firebaseDatabase = firebaseDatabase;
  }

  public static void injectUserSession(ShiftDragListener instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectTypeface(ShiftDragListener instance, Typeface typeface) {
    instance.typeface = typeface;
  }
}
