/*
 * Feeds OnAarmCallEvent into Dagger by calling BusEventModule.provideOnAarmCallEvent, which
 * returns a new object each time.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.data.events.OnAarmCallEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusEventModule_ProvideOnAarmCallEventFactory implements Factory<OnAarmCallEvent> {
  private final BusEventModule module;

  public BusEventModule_ProvideOnAarmCallEventFactory(BusEventModule module) {
    this.module = module;
  }

  @Override
  public OnAarmCallEvent get() {
    return provideOnAarmCallEvent(module);
  }

  public static BusEventModule_ProvideOnAarmCallEventFactory create(BusEventModule module) {
    return new BusEventModule_ProvideOnAarmCallEventFactory(module);
  }

  /**
   * The module always returns a new object, so this null check passes on every call.
   */
  public static OnAarmCallEvent provideOnAarmCallEvent(BusEventModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnAarmCallEvent());
  }
}
