/*
 * Supplies LeaveOfAbsenceSummaryAdapter instances by delegating to
 * ActivityModule.provideLeaveOfAbsenceSummaryAdapter, the same pattern used for the presenters
 * even though this type is an adapter.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.data.adapters.LeaveOfAbsenceSummaryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideLeaveOfAbsenceSummaryAdapterFactory implements Factory<LeaveOfAbsenceSummaryAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideLeaveOfAbsenceSummaryAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * Each call constructs a separate adapter, so callers of get() directly do not share its state;
   * sharing comes only from a scoped holder.
   */
  @Override
  public LeaveOfAbsenceSummaryAdapter get() {
    return provideLeaveOfAbsenceSummaryAdapter(module);
  }

  public static ActivityModule_ProvideLeaveOfAbsenceSummaryAdapterFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvideLeaveOfAbsenceSummaryAdapterFactory(module);
  }

  /**
   * Throws through checkNotNullFromProvides when the module hands back null.
   */
  public static LeaveOfAbsenceSummaryAdapter provideLeaveOfAbsenceSummaryAdapter(
      ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLeaveOfAbsenceSummaryAdapter());
  }
}
