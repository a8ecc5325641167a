/*
 * Fills the @Inject fields of RecordingWorkingTimeFragment for Dagger. It keeps one Provider per
 * field, and injectMembers takes a value from each and writes it straight into the fragment's
 * package-visible field. The static inject methods each set one field, so they can also be called
 * on their own. Injection must happen before the fragment touches any of these fields, which is
 * why its onCreate calls inject first.
 */
package com.caltara.sar.ui.fragments;

import android.graphics.Typeface;

import com.caltara.sar.data.adapters.WTRDateAdapter;
import com.caltara.sar.data.adapters.WTRSummaryAdapter;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.main.RecordingWorkingTimePresenter;

import dagger.MembersInjector;

import java.text.SimpleDateFormat;

import javax.inject.Named;
import javax.inject.Provider;

public final class RecordingWorkingTimeFragment_MembersInjector implements MembersInjector<RecordingWorkingTimeFragment> {
  /**
   * Provider for the "Date" format. It has the same type as simpleDateFormatProvider, so only
   * their position in the constructor tells them apart.
   */
  private final Provider<SimpleDateFormat> simpleDateFormatDateProvider;

  private final Provider<RecordingWorkingTimePresenter> recordingWorkingTimePresenterProvider;

  private final Provider<WTRSummaryAdapter> wtrSummaryAdapterProvider;

  private final Provider<Typeface> typefaceProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<SimpleDateFormat> simpleDateFormatProvider;

  private final Provider<WTRDateAdapter> wtrDateAdapterProvider;

  /**
   * Arguments must arrive in this order; swapping the two SimpleDateFormat providers would still
   * compile but give each field the other format.
   */
  public RecordingWorkingTimeFragment_MembersInjector(Provider<SimpleDateFormat> simpleDateFormatDateProvider,
      Provider<RecordingWorkingTimePresenter> recordingWorkingTimePresenterProvider,
      Provider<WTRSummaryAdapter> wtrSummaryAdapterProvider,
      Provider<Typeface> typefaceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<WTRDateAdapter> wtrDateAdapterProvider) {
    this.simpleDateFormatDateProvider = simpleDateFormatDateProvider;
    this.recordingWorkingTimePresenterProvider = recordingWorkingTimePresenterProvider;
    this.wtrSummaryAdapterProvider = wtrSummaryAdapterProvider;
    this.typefaceProvider = typefaceProvider;
    this.userSessionProvider = userSessionProvider;
    this.simpleDateFormatProvider = simpleDateFormatProvider;
    this.wtrDateAdapterProvider = wtrDateAdapterProvider;
  }

  /**
   * Static factory that only forwards its arguments, in the same order, to the constructor.
   */
  public static MembersInjector<RecordingWorkingTimeFragment> create(Provider<SimpleDateFormat> simpleDateFormatDateProvider,
      Provider<RecordingWorkingTimePresenter> recordingWorkingTimePresenterProvider,
      Provider<WTRSummaryAdapter> wtrSummaryAdapterProvider,
      Provider<Typeface> typefaceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<WTRDateAdapter> wtrDateAdapterProvider) {
    return new RecordingWorkingTimeFragment_MembersInjector(simpleDateFormatDateProvider, recordingWorkingTimePresenterProvider, wtrSummaryAdapterProvider, typefaceProvider, userSessionProvider, simpleDateFormatProvider, wtrDateAdapterProvider);
  }

  @Override
  public void injectMembers(RecordingWorkingTimeFragment instance) {
    // get() is called on every injection, so whether the fragment receives a shared or a new
    // instance depends on how each binding is scoped.
    injectSimpleDateFormatDate(instance, simpleDateFormatDateProvider.get());
    injectRecordingWorkingTimePresenter(instance, recordingWorkingTimePresenterProvider.get());
    injectWtrSummaryAdapter(instance, wtrSummaryAdapterProvider.get());
    injectTypeface(instance, typefaceProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectSimpleDateFormat(instance, simpleDateFormatProvider.get());
    injectWtrDateAdapter(instance, wtrDateAdapterProvider.get());
  }

  /**
   * The qualifier matches the one on the field and marks which of the two formats this method
   * writes.
   */
  @Named("Date")
  public static void injectSimpleDateFormatDate(RecordingWorkingTimeFragment instance, SimpleDateFormat simpleDateFormatDate) {
    // The field is assigned directly, so it must not be private in the fragment.
    instance.simpleDateFormatDate = simpleDateFormatDate;
  }

  public static void injectRecordingWorkingTimePresenter(RecordingWorkingTimeFragment instance, RecordingWorkingTimePresenter recordingWorkingTimePresenter) {
    instance.recordingWorkingTimePresenter = recordingWorkingTimePresenter;
  }

  public static void injectWtrSummaryAdapter(RecordingWorkingTimeFragment instance, WTRSummaryAdapter wtrSummaryAdapter) {
    instance.wtrSummaryAdapter = wtrSummaryAdapter;
  }

  public static void injectTypeface(RecordingWorkingTimeFragment instance, Typeface typeface) {
    instance.typeface = typeface;
  }

  public static void injectUserSession(RecordingWorkingTimeFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  /**
   * Writes the "Full" format, the one setSpinnerData uses to parse the company creation time.
   */
  @Named("Full")
  public static void injectSimpleDateFormat(RecordingWorkingTimeFragment instance, SimpleDateFormat simpleDateFormat) {
    instance.simpleDateFormat = simpleDateFormat;
  }

  public static void injectWtrDateAdapter(RecordingWorkingTimeFragment instance, WTRDateAdapter wtrDateAdapter) {
    instance.wtrDateAdapter = wtrDateAdapter;
  }
}
