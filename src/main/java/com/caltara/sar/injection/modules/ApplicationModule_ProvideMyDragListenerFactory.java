/*
 * Exposes ApplicationModule's MyDragListener provider as a Factory. The listener is built with the
 * application as its Context, and each get() repeats the module call.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.utilities.MyDragListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideMyDragListenerFactory implements Factory<MyDragListener> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMyDragListenerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MyDragListener get() {
    return provideMyDragListener(module);
  }

  public static ApplicationModule_ProvideMyDragListenerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMyDragListenerFactory(module);
  }

  public static MyDragListener provideMyDragListener(ApplicationModule instance) {
    // Injection fails with an exception if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideMyDragListener());
  }
}
