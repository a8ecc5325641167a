/*
 * Fills the injected fields of a MyDragListener from eight Dagger Providers. create and the
 * constructor only store the providers. Each injectMembers call asks every provider for a value
 * once, in a fixed order, and passes it to a static setter that writes the matching field
 * directly. The static setters can also be called on their own to set a single field, for example
 * in a test.
 */
package com.caltara.sar.utilities;

import android.graphics.Typeface;

import com.google.firebase.database.FirebaseDatabase;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.events.OnDragShiftOrDayOffEvent;
import com.caltara.sar.data.model.UserSession;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import java.text.SimpleDateFormat;

import javax.inject.Named;
import javax.inject.Provider;

public final class MyDragListener_MembersInjector implements MembersInjector<MyDragListener> {
  private final Provider<SimpleDateFormat> simpleDateFormatProvider;

  private final Provider<SimpleDateFormat> simpleDateFormatAmPmProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<Typeface> typefaceProvider;

  private final Provider<Bus> busProvider;

  private final Provider<OnDragShiftOrDayOffEvent> onDragShiftOrDayOffEventProvider;

  /**
   * The parameter order must match the field each provider is stored in. Nothing checks it except
   * the types, and the two SimpleDateFormat parameters have the same type.
   */
  public MyDragListener_MembersInjector(Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<SimpleDateFormat> simpleDateFormatAmPmProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider, Provider<UserSession> userSessionProvider,
      Provider<Typeface> typefaceProvider, Provider<Bus> busProvider,
      Provider<OnDragShiftOrDayOffEvent> onDragShiftOrDayOffEventProvider) {
    this.simpleDateFormatProvider = simpleDateFormatProvider;
    this.simpleDateFormatAmPmProvider = simpleDateFormatAmPmProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
    this.userSessionProvider = userSessionProvider;
    this.typefaceProvider = typefaceProvider;
    this.busProvider = busProvider;
    this.onDragShiftOrDayOffEventProvider = onDragShiftOrDayOffEventProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor, so the same order rules apply.
   */
  public static MembersInjector<MyDragListener> create(
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<SimpleDateFormat> simpleDateFormatAmPmProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider, Provider<UserSession> userSessionProvider,
      Provider<Typeface> typefaceProvider, Provider<Bus> busProvider,
      Provider<OnDragShiftOrDayOffEvent> onDragShiftOrDayOffEventProvider) {
    return new MyDragListener_MembersInjector(simpleDateFormatProvider, simpleDateFormatAmPmProvider, dataManagerProvider, firebaseDatabaseProvider, userSessionProvider, typefaceProvider, busProvider, onDragShiftOrDayOffEventProvider);
  }

  /**
   * Whether get() returns a shared instance or a new one depends on the provider's binding scope.
   * The injector just writes whatever it returns, and a null value ends up in the field as null.
   */
  @Override
  public void injectMembers(MyDragListener instance) {
    // The setters run in declaration order. No setter reads another field, so the order does not
    // change the result.
    injectSimpleDateFormat(instance, simpleDateFormatProvider.get());
    injectSimpleDateFormatAmPm(instance, simpleDateFormatAmPmProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectFirebaseDatabase(instance, firebaseDatabaseProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectTypeface(instance, typefaceProvider.get());
    injectBus(instance, busProvider.get());
    injectOnDragShiftOrDayOffEvent(instance, onDragShiftOrDayOffEventProvider.get());
  }

  /**
   * The qualifier here records which SimpleDateFormat binding this field takes. The same name must
   * be used where the format is bound.
   */
  @Named("HoursAndMinutes")
  public static void injectSimpleDateFormat(MyDragListener instance,
      SimpleDateFormat simpleDateFormat) {
    // Writes the field directly from outside MyDragListener, so that field cannot be private. It
    // must stay visible within the package.
    instance.simpleDateFormat = simpleDateFormat;
  }

  @Named("ToMinutesAmPm")
  public static void injectSimpleDateFormatAmPm(MyDragListener instance,
      SimpleDateFormat simpleDateFormatAmPm) {
    instance.simpleDateFormatAmPm = simpleDateFormatAmPm;
  }

  public static void injectDataManager(MyDragListener instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectFirebaseDatabase(MyDragListener instance,
      FirebaseDatabase firebaseDatabase) {
    instance.firebaseDatabase = firebaseDatabase;
  }

  public static void injectUserSession(MyDragListener instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectTypeface(MyDragListener instance, Typeface typeface) {
    instance.typeface = typeface;
  }

  public static void injectBus(MyDragListener instance, Bus bus) {
    instance.bus = bus;
  }

  /**
   * The event object comes from the provider like every other dependency. It is not built by the
   * listener itself.
   */
  public static void injectOnDragShiftOrDayOffEvent(MyDragListener instance,
      OnDragShiftOrDayOffEvent onDragShiftOrDayOffEvent) {
    instance.onDragShiftOrDayOffEvent = onDragShiftOrDayOffEvent;
  }
}
