/*
 * Supplies WTRDateExcelAdapter from ListModule: create() wraps a module, get() forwards to the
 * static provide method, and that method calls the module's provider once per request.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.data.adapters.WTRDateExcelAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListModule_ProvideWTRDateExcelAdapterFactory implements Factory<WTRDateExcelAdapter> {
  private final ListModule module;

  public ListModule_ProvideWTRDateExcelAdapterFactory(ListModule module) {
    this.module = module;
  }

  @Override
  public WTRDateExcelAdapter get() {
    return provideWTRDateExcelAdapter(module);
  }

  public static ListModule_ProvideWTRDateExcelAdapterFactory create(ListModule module) {
    return new ListModule_ProvideWTRDateExcelAdapterFactory(module);
  }

  public static WTRDateExcelAdapter provideWTRDateExcelAdapter(ListModule instance) {
    // A null from the provider throws NullPointerException here instead of being handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideWTRDateExcelAdapter());
  }
}
