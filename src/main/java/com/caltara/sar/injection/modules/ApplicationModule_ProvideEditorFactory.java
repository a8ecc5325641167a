/*
 * Supplies SharedPreferences.Editor by taking a SharedPreferences provider and passing its result
 * to the module. The editor therefore always belongs to whichever preferences file that binding
 * opens.
 */
package com.caltara.sar.injection.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideEditorFactory implements Factory<SharedPreferences.Editor> {
  private final ApplicationModule module;

  /**
   * Resolved lazily on each get() call, just before the editor is requested.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApplicationModule_ProvideEditorFactory(ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferences.Editor get() {
    // Gets the preferences first, because the module builds the editor from them.
    return provideEditor(module, sharedPreferencesProvider.get());
  }

  public static ApplicationModule_ProvideEditorFactory create(ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApplicationModule_ProvideEditorFactory(module, sharedPreferencesProvider);
  }

  public static SharedPreferences.Editor provideEditor(ApplicationModule instance,
      SharedPreferences sharedPreferences) {
    // The module calls edit() on the given preferences. A null result throws rather than injecting
    // a missing editor.
    return Preconditions.checkNotNullFromProvides(instance.provideEditor(sharedPreferences));
  }
}
