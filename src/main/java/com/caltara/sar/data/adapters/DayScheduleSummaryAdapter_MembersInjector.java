/*
 * Fills DayScheduleSummaryAdapter's bus, typeface and dataManager fields from three Providers.
 * injectMembers asks each provider for a value on every call and assigns them in the order bus,
 * typeface, dataManager. It does this through the static inject methods, which write the fields
 * directly and can also be used on their own.
 */
package com.caltara.sar.data.adapters;

import android.graphics.Typeface;

import com.caltara.sar.data.DataManager;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DayScheduleSummaryAdapter_MembersInjector implements MembersInjector<DayScheduleSummaryAdapter> {
  private final Provider<Bus> busProvider;

  private final Provider<Typeface> typefaceProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public DayScheduleSummaryAdapter_MembersInjector(Provider<Bus> busProvider,
      Provider<Typeface> typefaceProvider, Provider<DataManager> dataManagerProvider) {
    this.busProvider = busProvider;
    this.typefaceProvider = typefaceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Takes its arguments in the order bus, typeface, dataManager, which differs from the order the
   * adapter declares those fields.
   */
  public static MembersInjector<DayScheduleSummaryAdapter> create(Provider<Bus> busProvider,
      Provider<Typeface> typefaceProvider, Provider<DataManager> dataManagerProvider) {
    return new DayScheduleSummaryAdapter_MembersInjector(busProvider, typefaceProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(DayScheduleSummaryAdapter instance) {
    injectBus(instance, busProvider.get());
    injectTypeface(instance, typefaceProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectBus(DayScheduleSummaryAdapter instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectTypeface(DayScheduleSummaryAdapter instance, Typeface typeface) {
    instance.typeface = typeface;
  }

  public static void injectDataManager(DayScheduleSummaryAdapter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
