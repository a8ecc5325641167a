/*
 * Supplies CurrencyAdapter to Dagger by calling ListModule.provideCurrencyAdapter, which builds a
 * new adapter around the module's Activity on each call.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.data.adapters.CurrencyAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListModule_ProvideCurrencyAdapterFactory implements Factory<CurrencyAdapter> {
  private final ListModule module;

  public ListModule_ProvideCurrencyAdapterFactory(ListModule module) {
    this.module = module;
  }

  @Override
  public CurrencyAdapter get() {
    return provideCurrencyAdapter(module);
  }

  public static ListModule_ProvideCurrencyAdapterFactory create(ListModule module) {
    return new ListModule_ProvideCurrencyAdapterFactory(module);
  }

  /**
   * ListModule always returns a new object, so the null check never fires for it.
   */
  public static CurrencyAdapter provideCurrencyAdapter(ListModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurrencyAdapter());
  }
}
