/*
 * Fills ScheduleFragment's eleven injected fields, including an event Bus, a presenter, two
 * adapters, a drag listener and four date formats, from Providers stored at construction. create
 * is the factory for the injector. injectMembers calls get() once for each field in a fixed order
 * and passes each value to a static setter that assigns the field directly. Because the four
 * SimpleDateFormat providers share one type, only their position in create and the Named
 * qualifiers Full, Date, HoursAndMinutes and ToMinutesAmPm decide which format ends up in which
 * field.
 */
package com.caltara.sar.ui.fragments;

import android.graphics.Typeface;

import com.caltara.sar.data.adapters.ScheduleDateAdapter;
import com.caltara.sar.data.adapters.ShiftOrDayOffAdapter;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.main.SchedulePresenter;
import com.caltara.sar.utilities.ShiftDragListener;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import java.text.SimpleDateFormat;

import javax.inject.Named;
import javax.inject.Provider;

public final class ScheduleFragment_MembersInjector implements MembersInjector<ScheduleFragment> {
  /**
   * Assigned first in injectMembers. No subscription happens here, because this class only sets
   * the field.
   */
  private final Provider<Bus> busProvider;

  private final Provider<SchedulePresenter> schedulePresenterProvider;

  private final Provider<ScheduleDateAdapter> scheduleDateAdapterProvider;

  /**
   * This provider and the next three all have the type Provider of SimpleDateFormat. Their
   * argument order in create must match the qualifier that each setter below expects.
   */
  private final Provider<SimpleDateFormat> simpleDateFormatProvider;

  private final Provider<SimpleDateFormat> simpleDateFormatDateProvider;

  /**
   * Holds the format bound as "HoursAndMinutes". ShiftFragment uses this binding for its 24-hour
   * times.
   */
  private final Provider<SimpleDateFormat> simpleDateFormat24hProvider;

  /**
   * Holds the format bound as "ToMinutesAmPm". ShiftFragment shows this one when the time
   * preference is AMPM.
   */
  private final Provider<SimpleDateFormat> simpleDateFormatAmPmProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<Typeface> typefaceProvider;

  private final Provider<ShiftOrDayOffAdapter> shiftOrDayOffAdapterProvider;

  private final Provider<ShiftDragListener> shiftDragListenerProvider;

  /**
   * Stores the providers without calling any of them, so building the injector creates none of its
   * dependencies.
   */
  public ScheduleFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<SchedulePresenter> schedulePresenterProvider,
      Provider<ScheduleDateAdapter> scheduleDateAdapterProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<SimpleDateFormat> simpleDateFormatDateProvider,
      Provider<SimpleDateFormat> simpleDateFormat24hProvider,
      Provider<SimpleDateFormat> simpleDateFormatAmPmProvider,
      Provider<UserSession> userSessionProvider,
      Provider<Typeface> typefaceProvider,
      Provider<ShiftOrDayOffAdapter> shiftOrDayOffAdapterProvider,
      Provider<ShiftDragListener> shiftDragListenerProvider) {
    this.busProvider = busProvider;
    this.schedulePresenterProvider = schedulePresenterProvider;
    this.scheduleDateAdapterProvider = scheduleDateAdapterProvider;
    this.simpleDateFormatProvider = simpleDateFormatProvider;
    this.simpleDateFormatDateProvider = simpleDateFormatDateProvider;
    this.simpleDateFormat24hProvider = simpleDateFormat24hProvider;
    this.simpleDateFormatAmPmProvider = simpleDateFormatAmPmProvider;
    this.userSessionProvider = userSessionProvider;
    this.typefaceProvider = typefaceProvider;
    this.shiftOrDayOffAdapterProvider = shiftOrDayOffAdapterProvider;
    this.shiftDragListenerProvider = shiftDragListenerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor. It returns a new injector each
   * time it is called.
   */
  public static MembersInjector<ScheduleFragment> create(Provider<Bus> busProvider,
      Provider<SchedulePresenter> schedulePresenterProvider,
      Provider<ScheduleDateAdapter> scheduleDateAdapterProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<SimpleDateFormat> simpleDateFormatDateProvider,
      Provider<SimpleDateFormat> simpleDateFormat24hProvider,
      Provider<SimpleDateFormat> simpleDateFormatAmPmProvider,
      Provider<UserSession> userSessionProvider,
      Provider<Typeface> typefaceProvider,
      Provider<ShiftOrDayOffAdapter> shiftOrDayOffAdapterProvider,
      Provider<ShiftDragListener> shiftDragListenerProvider) {
    return new ScheduleFragment_MembersInjector(busProvider, schedulePresenterProvider, scheduleDateAdapterProvider, simpleDateFormatProvider, simpleDateFormatDateProvider, simpleDateFormat24hProvider, simpleDateFormatAmPmProvider, userSessionProvider, typefaceProvider, shiftOrDayOffAdapterProvider, shiftDragListenerProvider);
  }

  @Override
  public void injectMembers(ScheduleFragment instance) {
    // If one provider throws, the fields before it are already filled and the fields after it keep
    // their old values.
    injectBus(instance, busProvider.get());
    injectSchedulePresenter(instance, schedulePresenterProvider.get());
    injectScheduleDateAdapter(instance, scheduleDateAdapterProvider.get());
    injectSimpleDateFormat(instance, simpleDateFormatProvider.get());
    injectSimpleDateFormatDate(instance, simpleDateFormatDateProvider.get());
    injectSimpleDateFormat24h(instance, simpleDateFormat24hProvider.get());
    injectSimpleDateFormatAmPm(instance, simpleDateFormatAmPmProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectTypeface(instance, typefaceProvider.get());
    injectShiftOrDayOffAdapter(instance, shiftOrDayOffAdapterProvider.get());
    injectShiftDragListener(instance, shiftDragListenerProvider.get());
  }

  /**
   * Writes the package-visible field directly. A null argument is stored as given.
   */
  public static void injectBus(ScheduleFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectSchedulePresenter(ScheduleFragment instance, SchedulePresenter schedulePresenter) {
    instance.schedulePresenter = schedulePresenter;
  }

  public static void injectScheduleDateAdapter(ScheduleFragment instance, ScheduleDateAdapter scheduleDateAdapter) {
    instance.scheduleDateAdapter = scheduleDateAdapter;
  }

  /**
   * "Full" marks the general-purpose format, which is stored in the field simply named
   * simpleDateFormat.
   */
  @Named("Full")
  public static void injectSimpleDateFormat(ScheduleFragment instance, SimpleDateFormat simpleDateFormat) {
    instance.simpleDateFormat = simpleDateFormat;
  }

  /**
   * The format bound as "Date". RequestLeaveOfAbsenceFragment's simpleDateFormat field is filled
   * from the same binding.
   */
  @Named("Date")
  public static void injectSimpleDateFormatDate(ScheduleFragment instance, SimpleDateFormat simpleDateFormatDate) {
    instance.simpleDateFormatDate = simpleDateFormatDate;
  }

  /**
   * The HoursAndMinutes format is stored in the field named simpleDateFormat24h.
   */
  @Named("HoursAndMinutes")
  public static void injectSimpleDateFormat24h(ScheduleFragment instance, SimpleDateFormat simpleDateFormat24h) {
    instance.simpleDateFormat24h = simpleDateFormat24h;
  }

  /**
   * The ToMinutesAmPm format is stored in the field named simpleDateFormatAmPm.
   */
  @Named("ToMinutesAmPm")
  public static void injectSimpleDateFormatAmPm(ScheduleFragment instance, SimpleDateFormat simpleDateFormatAmPm) {
    instance.simpleDateFormatAmPm = simpleDateFormatAmPm;
  }

  public static void injectUserSession(ScheduleFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectTypeface(ScheduleFragment instance, Typeface typeface) {
    instance.typeface = typeface;
  }

  public static void injectShiftOrDayOffAdapter(ScheduleFragment instance, ShiftOrDayOffAdapter shiftOrDayOffAdapter) {
    instance.shiftOrDayOffAdapter = shiftOrDayOffAdapter;
  }

  /**
   * Assigned last. Nothing in this class attaches the listener to a view.
   */
  public static void injectShiftDragListener(ScheduleFragment instance, ShiftDragListener shiftDragListener) {
    instance.shiftDragListener = shiftDragListener;
  }
}
