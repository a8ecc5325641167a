/*
 * Turns ActivityModule's ShiftDragListener provider into a Factory the injector can call. get()
 * and the static helper share one path, so callers holding no factory instance get the same null
 * check.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.utilities.ShiftDragListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideShiftDragListenerFactory implements Factory<ShiftDragListener> {
  private final ActivityModule module;

  public ActivityModule_ProvideShiftDragListenerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ShiftDragListener get() {
    return provideShiftDragListener(module);
  }

  public static ActivityModule_ProvideShiftDragListenerFactory create(ActivityModule module) {
    return new ActivityModule_ProvideShiftDragListenerFactory(module);
  }

  public static ShiftDragListener provideShiftDragListener(ActivityModule instance) {
    // A null listener from the module stops injection here with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideShiftDragListener());
  }
}
