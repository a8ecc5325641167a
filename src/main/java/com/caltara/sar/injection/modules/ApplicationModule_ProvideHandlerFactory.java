/*
 * Calls ApplicationModule's provideHandler for each request. Each module call starts another
 * HandlerThread before it returns a Handler bound to that thread.
 */
package com.caltara.sar.injection.modules;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the "BackgroundThread" Handler, which is bound to the looper of its own thread.
 */
public final class ApplicationModule_ProvideHandlerFactory implements Factory<Handler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideHandlerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideHandler(module);
  }

  public static ApplicationModule_ProvideHandlerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideHandlerFactory(module);
  }

  public static Handler provideHandler(ApplicationModule instance) {
    // The module starts its thread before it builds the handler. A null result fails here with an
    // exception.
    return Preconditions.checkNotNullFromProvides(instance.provideHandler());
  }
}
