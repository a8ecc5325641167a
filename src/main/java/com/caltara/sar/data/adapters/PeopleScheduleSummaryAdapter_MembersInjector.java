/*
 * Sets the bus, typeface and dataManager fields of a PeopleScheduleSummaryAdapter for Dagger.
 * injectMembers asks each of the three providers for a value in turn (bus, then typeface, then
 * dataManager) and stores it through the matching static inject method. Each of those methods can
 * also be called on its own to set a single field.
 */
package com.caltara.sar.data.adapters;

import android.graphics.Typeface;

import com.caltara.sar.data.DataManager;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeopleScheduleSummaryAdapter_MembersInjector implements MembersInjector<PeopleScheduleSummaryAdapter> {
  private final Provider<Bus> busProvider;

  private final Provider<Typeface> typefaceProvider;

  private final Provider<DataManager> dataManagerProvider;

  public PeopleScheduleSummaryAdapter_MembersInjector(Provider<Bus> busProvider,
      Provider<Typeface> typefaceProvider, Provider<DataManager> dataManagerProvider) {
    this.busProvider = busProvider;
    this.typefaceProvider = typefaceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Factory with the same effect as the constructor, returning the injector as a MembersInjector.
   */
  public static MembersInjector<PeopleScheduleSummaryAdapter> create(Provider<Bus> busProvider,
      Provider<Typeface> typefaceProvider, Provider<DataManager> dataManagerProvider) {
    return new PeopleScheduleSummaryAdapter_MembersInjector(busProvider, typefaceProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(PeopleScheduleSummaryAdapter instance) {
    // A get call is made on every injection, so whether adapters share instances depends on how
    // each provider is scoped.
    injectBus(instance, busProvider.get());
    injectTypeface(instance, typefaceProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectBus(PeopleScheduleSummaryAdapter instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectTypeface(PeopleScheduleSummaryAdapter instance, Typeface typeface) {
    instance.typeface = typeface;
  }

  public static void injectDataManager(PeopleScheduleSummaryAdapter instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
