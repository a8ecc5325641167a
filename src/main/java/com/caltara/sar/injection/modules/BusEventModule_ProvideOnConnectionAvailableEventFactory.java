/*
 * Supplies OnConnectionAvailableEvent to Dagger by calling
 * BusEventModule.provideOnConnectionAvailableEvent, which constructs a new event on every call.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.data.events.OnConnectionAvailableEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusEventModule_ProvideOnConnectionAvailableEventFactory implements Factory<OnConnectionAvailableEvent> {
  private final BusEventModule module;

  public BusEventModule_ProvideOnConnectionAvailableEventFactory(BusEventModule module) {
    this.module = module;
  }

  @Override
  public OnConnectionAvailableEvent get() {
    return provideOnConnectionAvailableEvent(module);
  }

  public static BusEventModule_ProvideOnConnectionAvailableEventFactory create(
      BusEventModule module) {
    return new BusEventModule_ProvideOnConnectionAvailableEventFactory(module);
  }

  public static OnConnectionAvailableEvent provideOnConnectionAvailableEvent(
      BusEventModule instance) {
    // The module method cannot return null as shown, so this NullPointerException check never
    // fires for it.
    return Preconditions.checkNotNullFromProvides(instance.provideOnConnectionAvailableEvent());
  }
}
