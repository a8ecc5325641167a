/*
 * Supplies LeaveOfAbsenceDayOffAdapter from ListModule: get() passes the held module to the static
 * provide method, which calls the module's provider on every request and throws if it returns
 * null.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.data.adapters.LeaveOfAbsenceDayOffAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListModule_ProvideLeaveOfAbsenceDayOffAdapterFactory implements Factory<LeaveOfAbsenceDayOffAdapter> {
  private final ListModule module;

  public ListModule_ProvideLeaveOfAbsenceDayOffAdapterFactory(ListModule module) {
    this.module = module;
  }

  @Override
  public LeaveOfAbsenceDayOffAdapter get() {
    return provideLeaveOfAbsenceDayOffAdapter(module);
  }

  public static ListModule_ProvideLeaveOfAbsenceDayOffAdapterFactory create(ListModule module) {
    return new ListModule_ProvideLeaveOfAbsenceDayOffAdapterFactory(module);
  }

  /**
   * Static so a component can call it directly with its module instead of going through a factory
   * instance.
   */
  public static LeaveOfAbsenceDayOffAdapter provideLeaveOfAbsenceDayOffAdapter(ListModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLeaveOfAbsenceDayOffAdapter());
  }
}
