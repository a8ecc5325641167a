/*
 * Supplies the "MainThread" Handler by delegating to ApplicationModule. Every handler the module
 * builds is bound to the main looper, so posted work runs on the UI thread.
 */
package com.caltara.sar.injection.modules;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideMainThreadHandlerFactory implements Factory<Handler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMainThreadHandlerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideMainThreadHandler(module);
  }

  public static ApplicationModule_ProvideMainThreadHandlerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMainThreadHandlerFactory(module);
  }

  public static Handler provideMainThreadHandler(ApplicationModule instance) {
    // A null return from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideMainThreadHandler());
  }
}
