/*
 * Supplies DayScheduleSummaryAdapter to Dagger by calling
 * ListModule.provideDayScheduleSummaryAdapter, which creates a new adapter from the module's
 * Activity every time.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.data.adapters.DayScheduleSummaryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListModule_ProvideDayScheduleSummaryAdapterFactory implements Factory<DayScheduleSummaryAdapter> {
  private final ListModule module;

  public ListModule_ProvideDayScheduleSummaryAdapterFactory(ListModule module) {
    this.module = module;
  }

  @Override
  public DayScheduleSummaryAdapter get() {
    return provideDayScheduleSummaryAdapter(module);
  }

  public static ListModule_ProvideDayScheduleSummaryAdapterFactory create(ListModule module) {
    return new ListModule_ProvideDayScheduleSummaryAdapterFactory(module);
  }

  /**
   * The module constructs the adapter directly, so the result is never null and this check always
   * passes.
   */
  public static DayScheduleSummaryAdapter provideDayScheduleSummaryAdapter(ListModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDayScheduleSummaryAdapter());
  }
}
