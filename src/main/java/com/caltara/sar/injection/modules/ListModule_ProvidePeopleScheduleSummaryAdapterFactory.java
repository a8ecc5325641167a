/*
 * Connects ListModule's PeopleScheduleSummaryAdapter provider to the injection graph: create()
 * builds the factory around one module, and each get() asks that module again for an adapter.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.data.adapters.PeopleScheduleSummaryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListModule_ProvidePeopleScheduleSummaryAdapterFactory implements Factory<PeopleScheduleSummaryAdapter> {
  private final ListModule module;

  public ListModule_ProvidePeopleScheduleSummaryAdapterFactory(ListModule module) {
    this.module = module;
  }

  @Override
  public PeopleScheduleSummaryAdapter get() {
    return providePeopleScheduleSummaryAdapter(module);
  }

  public static ListModule_ProvidePeopleScheduleSummaryAdapterFactory create(ListModule module) {
    return new ListModule_ProvidePeopleScheduleSummaryAdapterFactory(module);
  }

  public static PeopleScheduleSummaryAdapter providePeopleScheduleSummaryAdapter(
      ListModule instance) {
    // checkNotNullFromProvides throws on a null adapter, so a provider that returns nothing fails
    // when the adapter is requested.
    return Preconditions.checkNotNullFromProvides(instance.providePeopleScheduleSummaryAdapter());
  }
}
