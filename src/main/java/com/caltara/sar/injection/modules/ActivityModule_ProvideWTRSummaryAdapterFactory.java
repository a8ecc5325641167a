/*
 * Adapts ActivityModule's WTRSummaryAdapter provider to the Factory interface. Both get() and the
 * static helper call the module on every request, and they store no instance between calls.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.data.adapters.WTRSummaryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideWTRSummaryAdapterFactory implements Factory<WTRSummaryAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideWTRSummaryAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public WTRSummaryAdapter get() {
    return provideWTRSummaryAdapter(module);
  }

  public static ActivityModule_ProvideWTRSummaryAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideWTRSummaryAdapterFactory(module);
  }

  public static WTRSummaryAdapter provideWTRSummaryAdapter(ActivityModule instance) {
    // The adapter from the module goes through a null check, so a null return fails at injection
    // time.
    return Preconditions.checkNotNullFromProvides(instance.provideWTRSummaryAdapter());
  }
}
