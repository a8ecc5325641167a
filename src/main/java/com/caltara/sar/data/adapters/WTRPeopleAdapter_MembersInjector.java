/*
 * Sets the typeface field of a WTRPeopleAdapter. injectMembers asks the provider for a Typeface on
 * every call and passes it to injectTypeface. injectTypeface writes the package-private field
 * directly, so the field must stay non-private.
 */
package com.caltara.sar.data.adapters;

import android.graphics.Typeface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WTRPeopleAdapter_MembersInjector implements MembersInjector<WTRPeopleAdapter> {
  private final Provider<Typeface> typefaceProvider;

  public WTRPeopleAdapter_MembersInjector(Provider<Typeface> typefaceProvider) {
    this.typefaceProvider = typefaceProvider;
  }

  public static MembersInjector<WTRPeopleAdapter> create(Provider<Typeface> typefaceProvider) {
    return new WTRPeopleAdapter_MembersInjector(typefaceProvider);
  }

  @Override
  public void injectMembers(WTRPeopleAdapter instance) {
    injectTypeface(instance, typefaceProvider.get());
  }

  public static void injectTypeface(WTRPeopleAdapter instance, Typeface typeface) {
    instance.typeface = typeface;
  }
}
