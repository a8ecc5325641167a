/*
 * Supplies ScheduleDateAdapter from the ListModule given at construction; get() and the static
 * method share one path, so direct calls and factory calls behave the same.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.data.adapters.ScheduleDateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListModule_ProvideScheduleDateAdapterFactory implements Factory<ScheduleDateAdapter> {
  private final ListModule module;

  public ListModule_ProvideScheduleDateAdapterFactory(ListModule module) {
    this.module = module;
  }

  @Override
  public ScheduleDateAdapter get() {
    return provideScheduleDateAdapter(module);
  }

  public static ListModule_ProvideScheduleDateAdapterFactory create(ListModule module) {
    return new ListModule_ProvideScheduleDateAdapterFactory(module);
  }

  public static ScheduleDateAdapter provideScheduleDateAdapter(ListModule instance) {
    // Throws NullPointerException when the module's provider returns null; nothing is kept between
    // calls.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleDateAdapter());
  }
}
