/*
 * Sets a MyAppFragment's font field from a typeface provider; injectMembers calls get() once per
 * fragment and assigns the result directly, so the field must be visible from this package.
 */
package com.caltara.sar.ui.fragments;

import android.graphics.Typeface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAppFragment_MembersInjector implements MembersInjector<MyAppFragment> {
  private final Provider<Typeface> fontProvider;

  public MyAppFragment_MembersInjector(Provider<Typeface> fontProvider) {
    this.fontProvider = fontProvider;
  }

  public static MembersInjector<MyAppFragment> create(Provider<Typeface> fontProvider) {
    return new MyAppFragment_MembersInjector(fontProvider);
  }

  @Override
  public void injectMembers(MyAppFragment instance) {
    injectFont(instance, fontProvider.get());
  }

  public static void injectFont(MyAppFragment instance, Typeface font) {
    instance.font = font;
  }
}
