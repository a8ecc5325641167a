/*
 * Copies nine dependencies into a GridItem's fields. The constructor (or create) only stores the
 * providers, and injectMembers later takes one value from each provider and hands it to the
 * matching static setter. Each static inject method writes one field directly, so it can also be
 * called on its own. The three SimpleDateFormat providers share one type and are told apart only
 * by their position in the constructor. The setters write GridItem's fields directly, so those
 * fields must stay visible from this package.
 */
package com.caltara.sar.utilities;

import android.graphics.Typeface;

import com.google.firebase.database.FirebaseDatabase;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.UserSession;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import java.text.SimpleDateFormat;

import javax.inject.Named;
import javax.inject.Provider;

public final class GridItem_MembersInjector implements MembersInjector<GridItem> {
  private final Provider<MyDragListener> myDragListenerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * This provider feeds simpleDateFormat, the "HoursAndMinutes" setter. Because all three format
   * providers have the same type, swapping two constructor arguments would compile and silently
   * put the wrong format into a field.
   */
  private final Provider<SimpleDateFormat> simpleDateFormatProvider;

  private final Provider<SimpleDateFormat> simpleDateFormatAmPmProvider;

  private final Provider<SimpleDateFormat> simpleDateFormatFullProvider;

  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Typeface> typefaceProvider;

  /**
   * No provider is called here. Values are fetched only when injectMembers runs, so each injection
   * gets whatever the provider returns at that moment.
   */
  public GridItem_MembersInjector(Provider<MyDragListener> myDragListenerProvider,
      Provider<UserSession> userSessionProvider, Provider<DataManager> dataManagerProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<SimpleDateFormat> simpleDateFormatAmPmProvider,
      Provider<SimpleDateFormat> simpleDateFormatFullProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider, Provider<Bus> busProvider,
      Provider<Typeface> typefaceProvider) {
    this.myDragListenerProvider = myDragListenerProvider;
    this.userSessionProvider = userSessionProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.simpleDateFormatProvider = simpleDateFormatProvider;
    this.simpleDateFormatAmPmProvider = simpleDateFormatAmPmProvider;
    this.simpleDateFormatFullProvider = simpleDateFormatFullProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
    this.busProvider = busProvider;
    this.typefaceProvider = typefaceProvider;
  }

  /**
   * Static factory that is equivalent to calling the constructor with the same nine providers in
   * the same order.
   */
  public static MembersInjector<GridItem> create(Provider<MyDragListener> myDragListenerProvider,
      Provider<UserSession> userSessionProvider, Provider<DataManager> dataManagerProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<SimpleDateFormat> simpleDateFormatAmPmProvider,
      Provider<SimpleDateFormat> simpleDateFormatFullProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider, Provider<Bus> busProvider,
      Provider<Typeface> typefaceProvider) {
    return new GridItem_MembersInjector(myDragListenerProvider, userSessionProvider, dataManagerProvider, simpleDateFormatProvider, simpleDateFormatAmPmProvider, simpleDateFormatFullProvider, firebaseDatabaseProvider, busProvider, typefaceProvider);
  }

  @Override
  public void injectMembers(GridItem instance) {
    // Every provider's get() is called exactly once per injectMembers call. Injecting two
    // GridItems therefore calls each provider twice.
    injectMyDragListener(instance, myDragListenerProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectSimpleDateFormat(instance, simpleDateFormatProvider.get());
    injectSimpleDateFormatAmPm(instance, simpleDateFormatAmPmProvider.get());
    injectSimpleDateFormatFull(instance, simpleDateFormatFullProvider.get());
    injectFirebaseDatabase(instance, firebaseDatabaseProvider.get());
    injectBus(instance, busProvider.get());
    injectTypeface(instance, typefaceProvider.get());
  }

  public static void injectMyDragListener(GridItem instance, MyDragListener myDragListener) {
    instance.myDragListener = myDragListener;
  }

  public static void injectUserSession(GridItem instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectDataManager(GridItem instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  /**
   * The qualifier records which named format this setter expects: the "HoursAndMinutes" format
   * goes into simpleDateFormat.
   */
  @Named("HoursAndMinutes")
  public static void injectSimpleDateFormat(GridItem instance,
      SimpleDateFormat simpleDateFormat) {
    instance.simpleDateFormat = simpleDateFormat;
  }

  /**
   * The "ToMinutesAmPm" format goes into simpleDateFormatAmPm.
   */
  @Named("ToMinutesAmPm")
  public static void injectSimpleDateFormatAmPm(GridItem instance,
      SimpleDateFormat simpleDateFormatAmPm) {
    instance.simpleDateFormatAmPm = simpleDateFormatAmPm;
  }

  /**
   * The "Full" format goes into simpleDateFormatFull.
   */
  @Named("Full")
  public static void injectSimpleDateFormatFull(GridItem instance,
      SimpleDateFormat simpleDateFormatFull) {
    instance.simpleDateFormatFull = simpleDateFormatFull;
  }

  public static void injectFirebaseDatabase(GridItem instance,
      FirebaseDatabase firebaseDatabase) {
    instance.firebaseDatabase = firebaseDatabase;
  }

  public static void injectBus(GridItem instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectTypeface(GridItem instance, Typeface typeface) {
    instance.typeface = typeface;
  }
}
