/*
 * Provides OnDragShiftOrDayOffEvent by delegating to
 * BusEventModule.provideOnDragShiftOrDayOffEvent, which builds a fresh event on each call.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.data.events.OnDragShiftOrDayOffEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusEventModule_ProvideOnDragShiftOrDayOffEventFactory implements Factory<OnDragShiftOrDayOffEvent> {
  private final BusEventModule module;

  public BusEventModule_ProvideOnDragShiftOrDayOffEventFactory(BusEventModule module) {
    this.module = module;
  }

  @Override
  public OnDragShiftOrDayOffEvent get() {
    return provideOnDragShiftOrDayOffEvent(module);
  }

  public static BusEventModule_ProvideOnDragShiftOrDayOffEventFactory create(BusEventModule module) {
    return new BusEventModule_ProvideOnDragShiftOrDayOffEventFactory(module);
  }

  /**
   * The module's constructor call never yields null, so the null check always passes here.
   */
  public static OnDragShiftOrDayOffEvent provideOnDragShiftOrDayOffEvent(BusEventModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnDragShiftOrDayOffEvent());
  }
}
