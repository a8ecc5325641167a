/*
 * Fills LeaveOfAbsenceSummaryAdapter's typeface and simpleDateFormat fields from two Providers.
 * injectMembers asks each provider for a value on every call, typeface first. It assigns them
 * through the static inject methods, which write the fields directly and can also be called on
 * their own.
 */
package com.caltara.sar.data.adapters;

import android.graphics.Typeface;

import dagger.MembersInjector;

import java.text.SimpleDateFormat;

import javax.inject.Named;
import javax.inject.Provider;

public final class LeaveOfAbsenceSummaryAdapter_MembersInjector implements MembersInjector<LeaveOfAbsenceSummaryAdapter> {
  private final Provider<Typeface> typefaceProvider;

  private final Provider<SimpleDateFormat> simpleDateFormatProvider;

  public LeaveOfAbsenceSummaryAdapter_MembersInjector(Provider<Typeface> typefaceProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider) {
    this.typefaceProvider = typefaceProvider;
    this.simpleDateFormatProvider = simpleDateFormatProvider;
  }

  public static MembersInjector<LeaveOfAbsenceSummaryAdapter> create(
      Provider<Typeface> typefaceProvider, Provider<SimpleDateFormat> simpleDateFormatProvider) {
    return new LeaveOfAbsenceSummaryAdapter_MembersInjector(typefaceProvider, simpleDateFormatProvider);
  }

  @Override
  public void injectMembers(LeaveOfAbsenceSummaryAdapter instance) {
    injectTypeface(instance, typefaceProvider.get());
    injectSimpleDateFormat(instance, simpleDateFormatProvider.get());
  }

  public static void injectTypeface(LeaveOfAbsenceSummaryAdapter instance, Typeface typeface) {
    instance.typeface = typeface;
  }

  /**
   * The "Date" qualifier matches the one on the adapter's field and names which SimpleDateFormat
   * binding this setter takes.
   */
  @Named("Date")
  public static void injectSimpleDateFormat(LeaveOfAbsenceSummaryAdapter instance,
      SimpleDateFormat simpleDateFormat) {
    instance.simpleDateFormat = simpleDateFormat;
  }
}
