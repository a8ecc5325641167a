/*
 * Fills DayScheduleSummaryFragment's four @Inject fields: the presenter, the date format used for
 * the dialog title, the typeface and the list adapter. The constructor and create() only keep the
 * providers. injectMembers takes one value from each provider and assigns it through a static
 * setter, which writes the field directly and so needs it to be non-private. The fragment's
 * onCreate reads these fields right after its inject call, so they must all be set by then.
 */
package com.caltara.sar.ui.fragments;

import android.graphics.Typeface;

import com.caltara.sar.data.adapters.DayScheduleSummaryAdapter;
import com.caltara.sar.ui.Presenters.main.DayScheduleSummaryPresenter;

import dagger.MembersInjector;

import java.text.SimpleDateFormat;

import javax.inject.Named;
import javax.inject.Provider;

public final class DayScheduleSummaryFragment_MembersInjector implements MembersInjector<DayScheduleSummaryFragment> {
  private final Provider<DayScheduleSummaryPresenter> dayScheduleSummaryPresenterProvider;

  private final Provider<SimpleDateFormat> simpleDateFormatProvider;

  private final Provider<Typeface> typefaceProvider;

  private final Provider<DayScheduleSummaryAdapter> dayScheduleSummaryAdapterProvider;

  public DayScheduleSummaryFragment_MembersInjector(Provider<DayScheduleSummaryPresenter> dayScheduleSummaryPresenterProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<Typeface> typefaceProvider,
      Provider<DayScheduleSummaryAdapter> dayScheduleSummaryAdapterProvider) {
    this.dayScheduleSummaryPresenterProvider = dayScheduleSummaryPresenterProvider;
    this.simpleDateFormatProvider = simpleDateFormatProvider;
    this.typefaceProvider = typefaceProvider;
    this.dayScheduleSummaryAdapterProvider = dayScheduleSummaryAdapterProvider;
  }

  public static MembersInjector<DayScheduleSummaryFragment> create(Provider<DayScheduleSummaryPresenter> dayScheduleSummaryPresenterProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<Typeface> typefaceProvider,
      Provider<DayScheduleSummaryAdapter> dayScheduleSummaryAdapterProvider) {
    return new DayScheduleSummaryFragment_MembersInjector(dayScheduleSummaryPresenterProvider, simpleDateFormatProvider, typefaceProvider, dayScheduleSummaryAdapterProvider);
  }

  @Override
  public void injectMembers(DayScheduleSummaryFragment instance) {
    // The presenter must be set before onCreate calls onAttachView on it. All four fields are
    // assigned in one pass, so their order does not matter.
    injectDayScheduleSummaryPresenter(instance, dayScheduleSummaryPresenterProvider.get());
    injectSimpleDateFormat(instance, simpleDateFormatProvider.get());
    injectTypeface(instance, typefaceProvider.get());
    injectDayScheduleSummaryAdapter(instance, dayScheduleSummaryAdapterProvider.get());
  }

  public static void injectDayScheduleSummaryPresenter(DayScheduleSummaryFragment instance, DayScheduleSummaryPresenter dayScheduleSummaryPresenter) {
    instance.dayScheduleSummaryPresenter = dayScheduleSummaryPresenter;
  }

  /**
   * The "Date" qualifier matches the one on the field, so this setter receives the date format
   * bound under that name rather than any other SimpleDateFormat.
   */
  @Named("Date")
  public static void injectSimpleDateFormat(DayScheduleSummaryFragment instance, SimpleDateFormat simpleDateFormat) {
    instance.simpleDateFormat = simpleDateFormat;
  }

  public static void injectTypeface(DayScheduleSummaryFragment instance, Typeface typeface) {
    instance.typeface = typeface;
  }

  /**
   * This adapter is the instance that onCreateView attaches to the RecyclerView and showDaySummary
   * fills.
   */
  public static void injectDayScheduleSummaryAdapter(DayScheduleSummaryFragment instance, DayScheduleSummaryAdapter dayScheduleSummaryAdapter) {
    instance.dayScheduleSummaryAdapter = dayScheduleSummaryAdapter;
  }
}
