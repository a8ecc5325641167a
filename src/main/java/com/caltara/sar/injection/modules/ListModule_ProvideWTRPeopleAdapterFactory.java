/*
 * Supplies WTRPeopleAdapter to the injection graph by forwarding each get() to the ListModule it
 * was built with, checking that the provider did not return null.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.data.adapters.WTRPeopleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListModule_ProvideWTRPeopleAdapterFactory implements Factory<WTRPeopleAdapter> {
  private final ListModule module;

  public ListModule_ProvideWTRPeopleAdapterFactory(ListModule module) {
    this.module = module;
  }

  @Override
  public WTRPeopleAdapter get() {
    // No caching here: each get() call reaches the module's provider again.
    return provideWTRPeopleAdapter(module);
  }

  public static ListModule_ProvideWTRPeopleAdapterFactory create(ListModule module) {
    return new ListModule_ProvideWTRPeopleAdapterFactory(module);
  }

  public static WTRPeopleAdapter provideWTRPeopleAdapter(ListModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWTRPeopleAdapter());
  }
}
