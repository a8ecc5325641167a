/*
 * Wraps ApplicationModule.provideBus for injection. get and the static provideBus both call the
 * module and pass the result through Preconditions.checkNotNullFromProvides, which throws a
 * NullPointerException when the module returns null.
 */
package com.caltara.sar.injection.modules;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Bus from ApplicationModule. This class keeps no instance, so every get() calls the
 * module method again.
 */
public final class ApplicationModule_ProvideBusFactory implements Factory<Bus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    return provideBus(module);
  }

  public static ApplicationModule_ProvideBusFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBusFactory(module);
  }

  /**
   * Static, so a caller holding the module can get a Bus without creating a factory.
   */
  public static Bus provideBus(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBus());
  }
}
