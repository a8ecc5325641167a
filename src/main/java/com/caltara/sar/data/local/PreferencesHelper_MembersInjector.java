/*
 * Fills PreferencesHelper's two injected fields from their providers. On each call, injectMembers
 * fetches the SharedPreferences first and then the Editor, calling get once per provider. It
 * assigns the results through the two static inject methods. These methods are static, so a field
 * can also be set on an existing PreferencesHelper without building an injector.
 */
package com.caltara.sar.data.local;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreferencesHelper_MembersInjector implements MembersInjector<PreferencesHelper> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SharedPreferences.Editor> editorProvider;

  public PreferencesHelper_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.editorProvider = editorProvider;
  }

  public static MembersInjector<PreferencesHelper> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    return new PreferencesHelper_MembersInjector(sharedPreferencesProvider, editorProvider);
  }

  @Override
  public void injectMembers(PreferencesHelper instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectEditor(instance, editorProvider.get());
  }

  /**
   * Assigns the package-private field directly, which is why this class shares PreferencesHelper's
   * package.
   */
  public static void injectSharedPreferences(
      PreferencesHelper instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * The field is package-private, so this injector must stay in com.caltara.sar.data.local.
   */
  public static void injectEditor(
      PreferencesHelper instance, SharedPreferences.Editor editor) {
    instance.editor = editor;
  }
}
