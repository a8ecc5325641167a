/*
 * Sets CurrencyAdapter's typeface field from a Provider. injectMembers asks the provider for a
 * Typeface on each call and passes it to the static injectTypeface, which assigns the field and
 * can also be called on its own.
 */
package com.caltara.sar.data.adapters;

import android.graphics.Typeface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrencyAdapter_MembersInjector implements MembersInjector<CurrencyAdapter> {
  private final Provider<Typeface> typefaceProvider;

  public CurrencyAdapter_MembersInjector(Provider<Typeface> typefaceProvider) {
    this.typefaceProvider = typefaceProvider;
  }

  public static MembersInjector<CurrencyAdapter> create(Provider<Typeface> typefaceProvider) {
    return new CurrencyAdapter_MembersInjector(typefaceProvider);
  }

  @Override
  public void injectMembers(CurrencyAdapter instance) {
    injectTypeface(instance, typefaceProvider.get());
  }

  public static void injectTypeface(CurrencyAdapter instance, Typeface typeface) {
    instance.typeface = typeface;
  }
}
