/*
 * Fills the six @Inject fields of LeaveOfAbsenceFragment for Dagger. Each field has its own
 * Provider, held from construction. On each call, injectMembers asks every provider for one value
 * and writes it straight into the fragment's package-visible field through the matching static
 * method. The static methods can also set a single field on its own.
 */
package com.caltara.sar.ui.fragments;

import android.graphics.Typeface;

import com.caltara.sar.data.adapters.LeaveOfAbsenceDayOffAdapter;
import com.caltara.sar.data.adapters.LeaveOfAbsenceSummaryAdapter;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.main.LeaveOfAbsencePresenter;

import dagger.MembersInjector;

import java.text.SimpleDateFormat;

import javax.inject.Named;
import javax.inject.Provider;

public final class LeaveOfAbsenceFragment_MembersInjector implements MembersInjector<LeaveOfAbsenceFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call gets whatever the provider
   * supplies at that moment.
   */
  private final Provider<LeaveOfAbsencePresenter> leaveOfAbsencePresenterProvider;

  private final Provider<Typeface> typefaceProvider;

  private final Provider<SimpleDateFormat> simpleDateFormatProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<LeaveOfAbsenceSummaryAdapter> leaveOfAbsenceSummaryAdapterProvider;

  private final Provider<LeaveOfAbsenceDayOffAdapter> leaveOfAbsenceDayOffAdapterProvider;

  public LeaveOfAbsenceFragment_MembersInjector(
      Provider<LeaveOfAbsencePresenter> leaveOfAbsencePresenterProvider,
      Provider<Typeface> typefaceProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<UserSession> userSessionProvider,
      Provider<LeaveOfAbsenceSummaryAdapter> leaveOfAbsenceSummaryAdapterProvider,
      Provider<LeaveOfAbsenceDayOffAdapter> leaveOfAbsenceDayOffAdapterProvider) {
    this.leaveOfAbsencePresenterProvider = leaveOfAbsencePresenterProvider;
    this.typefaceProvider = typefaceProvider;
    this.simpleDateFormatProvider = simpleDateFormatProvider;
    this.userSessionProvider = userSessionProvider;
    this.leaveOfAbsenceSummaryAdapterProvider = leaveOfAbsenceSummaryAdapterProvider;
    this.leaveOfAbsenceDayOffAdapterProvider = leaveOfAbsenceDayOffAdapterProvider;
  }

  /**
   * Static factory that is the same as the constructor; the argument order must match the
   * constructor's.
   */
  public static MembersInjector<LeaveOfAbsenceFragment> create(
      Provider<LeaveOfAbsencePresenter> leaveOfAbsencePresenterProvider,
      Provider<Typeface> typefaceProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<UserSession> userSessionProvider,
      Provider<LeaveOfAbsenceSummaryAdapter> leaveOfAbsenceSummaryAdapterProvider,
      Provider<LeaveOfAbsenceDayOffAdapter> leaveOfAbsenceDayOffAdapterProvider) {
    return new LeaveOfAbsenceFragment_MembersInjector(leaveOfAbsencePresenterProvider, typefaceProvider, simpleDateFormatProvider, userSessionProvider, leaveOfAbsenceSummaryAdapterProvider, leaveOfAbsenceDayOffAdapterProvider);
  }

  /**
   * Sets the fields in a fixed order; if a provider throws, the fields after it stay unset on the
   * instance.
   */
  @Override
  public void injectMembers(LeaveOfAbsenceFragment instance) {
    injectLeaveOfAbsencePresenter(instance, leaveOfAbsencePresenterProvider.get());
    injectTypeface(instance, typefaceProvider.get());
    injectSimpleDateFormat(instance, simpleDateFormatProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectLeaveOfAbsenceSummaryAdapter(instance, leaveOfAbsenceSummaryAdapterProvider.get());
    injectLeaveOfAbsenceDayOffAdapter(instance, leaveOfAbsenceDayOffAdapterProvider.get());
  }

  /**
   * These setters assign without a null check, so a null argument leaves the fragment's field
   * null.
   */
  public static void injectLeaveOfAbsencePresenter(LeaveOfAbsenceFragment instance,
      LeaveOfAbsencePresenter leaveOfAbsencePresenter) {
    instance.leaveOfAbsencePresenter = leaveOfAbsencePresenter;
  }

  public static void injectTypeface(LeaveOfAbsenceFragment instance, Typeface typeface) {
    instance.typeface = typeface;
  }

  /**
   * The qualifier marks that this field takes the SimpleDateFormat bound under the name "Full",
   * which the fragment uses to parse the company creation time.
   */
  @Named("Full")
  public static void injectSimpleDateFormat(LeaveOfAbsenceFragment instance,
      SimpleDateFormat simpleDateFormat) {
    instance.simpleDateFormat = simpleDateFormat;
  }

  public static void injectUserSession(LeaveOfAbsenceFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectLeaveOfAbsenceSummaryAdapter(LeaveOfAbsenceFragment instance,
      LeaveOfAbsenceSummaryAdapter leaveOfAbsenceSummaryAdapter) {
    instance.leaveOfAbsenceSummaryAdapter = leaveOfAbsenceSummaryAdapter;
  }

  public static void injectLeaveOfAbsenceDayOffAdapter(LeaveOfAbsenceFragment instance,
      LeaveOfAbsenceDayOffAdapter leaveOfAbsenceDayOffAdapter) {
    instance.leaveOfAbsenceDayOffAdapter = leaveOfAbsenceDayOffAdapter;
  }
}
