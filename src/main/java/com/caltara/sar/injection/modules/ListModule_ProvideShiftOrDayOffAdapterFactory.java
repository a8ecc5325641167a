/*
 * Hands out ShiftOrDayOffAdapter instances on request by calling ListModule's provider through a
 * static helper that also rejects null results.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.data.adapters.ShiftOrDayOffAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListModule_ProvideShiftOrDayOffAdapterFactory implements Factory<ShiftOrDayOffAdapter> {
  /**
   * Fixed at construction; every get() reads this same module, so all adapters come from one
   * ListModule instance.
   */
  private final ListModule module;

  public ListModule_ProvideShiftOrDayOffAdapterFactory(ListModule module) {
    this.module = module;
  }

  @Override
  public ShiftOrDayOffAdapter get() {
    return provideShiftOrDayOffAdapter(module);
  }

  public static ListModule_ProvideShiftOrDayOffAdapterFactory create(ListModule module) {
    return new ListModule_ProvideShiftOrDayOffAdapterFactory(module);
  }

  public static ShiftOrDayOffAdapter provideShiftOrDayOffAdapter(ListModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideShiftOrDayOffAdapter());
  }
}
