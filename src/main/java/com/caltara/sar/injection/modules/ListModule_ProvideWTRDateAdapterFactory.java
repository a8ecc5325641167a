/*
 * Supplies WTRDateAdapter by forwarding each get() to ListModule.provideWTRDateAdapter and
 * null-checking the result; the factory holds only the module.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.data.adapters.WTRDateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListModule_ProvideWTRDateAdapterFactory implements Factory<WTRDateAdapter> {
  private final ListModule module;

  public ListModule_ProvideWTRDateAdapterFactory(ListModule module) {
    this.module = module;
  }

  @Override
  public WTRDateAdapter get() {
    return provideWTRDateAdapter(module);
  }

  public static ListModule_ProvideWTRDateAdapterFactory create(ListModule module) {
    return new ListModule_ProvideWTRDateAdapterFactory(module);
  }

  /**
   * Usable without a factory object when a caller already holds the module; a null result throws
   * here.
   */
  public static WTRDateAdapter provideWTRDateAdapter(ListModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWTRDateAdapter());
  }
}
