/*
 * Fills the typeface field of a ScheduleDateAdapter for Dagger. injectMembers takes a Typeface
 * from the provider on each call and stores it through injectTypeface, which can also set the
 * field directly.
 */
package com.caltara.sar.data.adapters;

import android.graphics.Typeface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleDateAdapter_MembersInjector implements MembersInjector<ScheduleDateAdapter> {
  private final Provider<Typeface> typefaceProvider;

  public ScheduleDateAdapter_MembersInjector(Provider<Typeface> typefaceProvider) {
    this.typefaceProvider = typefaceProvider;
  }

  public static MembersInjector<ScheduleDateAdapter> create(Provider<Typeface> typefaceProvider) {
    return new ScheduleDateAdapter_MembersInjector(typefaceProvider);
  }

  @Override
  public void injectMembers(ScheduleDateAdapter instance) {
    injectTypeface(instance, typefaceProvider.get());
  }

  public static void injectTypeface(ScheduleDateAdapter instance, Typeface typeface) {
    instance.typeface = typeface;
  }
}
