/*
 * Sets a WTRDateExcelAdapter's typeface field from a Dagger provider. injectMembers takes one
 * value from the provider per call and hands it to the static setter, which assigns the
 * package-private field in place.
 */
package com.caltara.sar.data.adapters;

import android.graphics.Typeface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WTRDateExcelAdapter_MembersInjector implements MembersInjector<WTRDateExcelAdapter> {
    private final Provider<Typeface> typefaceProvider;

    public WTRDateExcelAdapter_MembersInjector(Provider<Typeface> typefaceProvider) {
        this.typefaceProvider = typefaceProvider;
    }

    public static MembersInjector<WTRDateExcelAdapter> create(Provider<Typeface> typefaceProvider) {
        return new WTRDateExcelAdapter_MembersInjector(typefaceProvider);
    }

    @Override
    public void injectMembers(WTRDateExcelAdapter instance) {
        injectTypeface(instance, typefaceProvider.get());
    }

    public static void injectTypeface(WTRDateExcelAdapter instance, Typeface typeface) {
        instance.typeface = typeface;
    }
}
