/*
 * Supplies PeopleAdapter by sending each get() through the static helper below to
 * ListModule.providePeopleAdapter; no instance is cached here.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.data.adapters.PeopleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListModule_ProvidePeopleAdapterFactory implements Factory<PeopleAdapter> {
  private final ListModule module;

  public ListModule_ProvidePeopleAdapterFactory(ListModule module) {
    this.module = module;
  }

  @Override
  public PeopleAdapter get() {
    return providePeopleAdapter(module);
  }

  public static ListModule_ProvidePeopleAdapterFactory create(ListModule module) {
    return new ListModule_ProvidePeopleAdapterFactory(module);
  }

  public static PeopleAdapter providePeopleAdapter(ListModule instance) {
    // A null from the module becomes a NullPointerException here rather than reaching the class
    // that receives the adapter.
    return Preconditions.checkNotNullFromProvides(instance.providePeopleAdapter());
  }
}
