/*
 * Supplies the PreferencesHelper binding to Dagger by forwarding each request to
 * ApplicationModule.providePreferencesHelper. The factory holds only the module and caches
 * nothing, so every get() runs the module method again.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.data.local.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePreferencesHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PreferencesHelper get() {
    return providePreferencesHelper(module);
  }

  public static ApplicationModule_ProvidePreferencesHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePreferencesHelperFactory(module);
  }

  /**
   * Public and static so it can run without a factory instance; a null from the module throws
   * NullPointerException instead of entering the graph.
   */
  public static PreferencesHelper providePreferencesHelper(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesHelper());
  }
}
