/*
 * Sets a WTRDateAdapter's typeface field from a Dagger provider. injectMembers asks the provider
 * once per call and passes the value to the static setter, which writes the package-private field
 * directly.
 */
package com.caltara.sar.data.adapters;

import android.graphics.Typeface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WTRDateAdapter_MembersInjector implements MembersInjector<WTRDateAdapter> {
    private final Provider<Typeface> typefaceProvider;

    public WTRDateAdapter_MembersInjector(Provider<Typeface> typefaceProvider) {
        this.typefaceProvider = typefaceProvider;
    }

    public static MembersInjector<WTRDateAdapter> create(Provider<Typeface> typefaceProvider) {
        return new WTRDateAdapter_MembersInjector(typefaceProvider);
    }

    @Override
    public void injectMembers(WTRDateAdapter instance) {
        injectTypeface(instance, typefaceProvider.get());
    }

    public static void injectTypeface(WTRDateAdapter instance, Typeface typeface) {
        instance.typeface = typeface;
    }
}
