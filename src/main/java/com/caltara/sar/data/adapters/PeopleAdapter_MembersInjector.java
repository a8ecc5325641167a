/*
 * Fills the typeface field of a PeopleAdapter for Dagger. injectMembers takes one Typeface from
 * the provider per call and stores it through injectTypeface, which can also be called directly to
 * set the field.
 */
package com.caltara.sar.data.adapters;

import android.graphics.Typeface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeopleAdapter_MembersInjector implements MembersInjector<PeopleAdapter> {
  private final Provider<Typeface> typefaceProvider;

  public PeopleAdapter_MembersInjector(Provider<Typeface> typefaceProvider) {
    this.typefaceProvider = typefaceProvider;
  }

  public static MembersInjector<PeopleAdapter> create(Provider<Typeface> typefaceProvider) {
    return new PeopleAdapter_MembersInjector(typefaceProvider);
  }

  @Override
  public void injectMembers(PeopleAdapter instance) {
    injectTypeface(instance, typefaceProvider.get());
  }

  public static void injectTypeface(PeopleAdapter instance, Typeface typeface) {
    instance.typeface = typeface;
  }
}
