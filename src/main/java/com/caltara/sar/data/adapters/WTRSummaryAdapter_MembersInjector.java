/*
 * Fills the five injectable fields of a WTRSummaryAdapter from the providers it is given.
 * injectMembers asks each provider for a value once per call and hands it to a static setter. The
 * setters can also be called on their own to set a single field. The two SimpleDateFormat
 * providers have the same type, so only their position in the argument list tells them apart.
 */
package com.caltara.sar.data.adapters;

import android.graphics.Typeface;

import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.UserSession;

import dagger.MembersInjector;

import java.text.SimpleDateFormat;

import javax.inject.Named;
import javax.inject.Provider;

public final class WTRSummaryAdapter_MembersInjector implements MembersInjector<WTRSummaryAdapter> {
  private final Provider<Typeface> typefaceProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Must receive the "HoursAndMinutes" format. Swapping it with the next provider would still
   * compile but would put each format in the other's field.
   */
  private final Provider<SimpleDateFormat> simpleDateFormatProvider;

  private final Provider<SimpleDateFormat> simpleDateFormatAmPmProvider;

  public WTRSummaryAdapter_MembersInjector(Provider<Typeface> typefaceProvider,
      Provider<UserSession> userSessionProvider, Provider<DataManager> dataManagerProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<SimpleDateFormat> simpleDateFormatAmPmProvider) {
    this.typefaceProvider = typefaceProvider;
    this.userSessionProvider = userSessionProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.simpleDateFormatProvider = simpleDateFormatProvider;
    this.simpleDateFormatAmPmProvider = simpleDateFormatAmPmProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor. Callers must keep the two
   * date-format providers in this order.
   */
  public static MembersInjector<WTRSummaryAdapter> create(Provider<Typeface> typefaceProvider,
      Provider<UserSession> userSessionProvider, Provider<DataManager> dataManagerProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<SimpleDateFormat> simpleDateFormatAmPmProvider) {
    return new WTRSummaryAdapter_MembersInjector(
        typefaceProvider,
        userSessionProvider,
        dataManagerProvider,
        simpleDateFormatProvider,
        simpleDateFormatAmPmProvider);
  }

  @Override
  public void injectMembers(WTRSummaryAdapter instance) {
    // A provider that returns new objects is asked again on every injection, so two injections can
    // leave the adapter holding different instances.
    injectTypeface(instance, typefaceProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectSimpleDateFormat(instance, simpleDateFormatProvider.get());
    injectSimpleDateFormatAmPm(instance, simpleDateFormatAmPmProvider.get());
  }

  public static void injectTypeface(WTRSummaryAdapter instance, Typeface typeface) {
    // Writes the field directly, so the adapter's fields must not be private.
    instance.typeface = typeface;
  }

  public static void injectUserSession(WTRSummaryAdapter instance,
      UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectDataManager(WTRSummaryAdapter instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  /**
   * The qualifier ties the argument to the "HoursAndMinutes" binding.
   */
  @Named("HoursAndMinutes")
  public static void injectSimpleDateFormat(WTRSummaryAdapter instance,
      SimpleDateFormat simpleDateFormat) {
    instance.simpleDateFormat = simpleDateFormat;
  }

  /**
   * The qualifier ties the argument to the "ToMinutesAmPm" binding.
   */
  @Named("ToMinutesAmPm")
  public static void injectSimpleDateFormatAmPm(WTRSummaryAdapter instance,
      SimpleDateFormat simpleDateFormatAmPm) {
    instance.simpleDateFormatAmPm = simpleDateFormatAmPm;
  }
}
