/*
 * Fills TimeTable's injected typeface and data manager fields from two providers. injectMembers
 * takes one instance from each provider and assigns it directly to the field, which is possible
 * because the fields are visible within the package. The static per-field methods allow setting a
 * single field, and create is a factory equivalent to calling the constructor.
 */
package com.caltara.sar.utilities;

import android.graphics.Typeface;

import com.caltara.sar.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeTable_MembersInjector implements MembersInjector<TimeTable> {
  private final Provider<Typeface> typefaceProvider;

  private final Provider<DataManager> dataManagerProvider;

  public TimeTable_MembersInjector(Provider<Typeface> typefaceProvider,
      Provider<DataManager> dataManagerProvider) {
    this.typefaceProvider = typefaceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<TimeTable> create(Provider<Typeface> typefaceProvider,
      Provider<DataManager> dataManagerProvider) {
    return new TimeTable_MembersInjector(typefaceProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(TimeTable instance) {
    injectTypeface(instance, typefaceProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectTypeface(TimeTable instance, Typeface typeface) {
    instance.typeface = typeface;
  }

  public static void injectDataManager(TimeTable instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
