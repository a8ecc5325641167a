/*
 * Fills the five injected fields of a ShiftOrDayOffAdapter from Dagger providers. create or the
 * constructor keeps one provider per field. injectMembers takes a value from each provider in turn
 * and hands it to the matching static setter. The two SimpleDateFormat fields share a type and are
 * told apart only by their @Named qualifiers.
 */
package com.caltara.sar.data.adapters;

import android.graphics.Typeface;

import com.caltara.sar.data.DataManager;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import java.text.SimpleDateFormat;

import javax.inject.Named;
import javax.inject.Provider;

public final class ShiftOrDayOffAdapter_MembersInjector implements MembersInjector<ShiftOrDayOffAdapter> {
    private final Provider<Bus> busProvider;
    private final Provider<Typeface> typefaceProvider;
    private final Provider<DataManager> dataManagerProvider;
    /**
     * Provider for the HoursAndMinutes formatter. It has the same type as the next provider, so
     * swapping the two constructor arguments would compile and silently swap which format goes
     * with each time preference.
     */
    private final Provider<SimpleDateFormat> simpleDateFormatProvider;
    private final Provider<SimpleDateFormat> simpleDateFormatAmPmProvider;

    public ShiftOrDayOffAdapter_MembersInjector(Provider<Bus> busProvider, Provider<Typeface> typefaceProvider, Provider<DataManager> dataManagerProvider, Provider<SimpleDateFormat> simpleDateFormatProvider, Provider<SimpleDateFormat> simpleDateFormatAmPmProvider) {
        this.busProvider = busProvider;
        this.typefaceProvider = typefaceProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.simpleDateFormatProvider = simpleDateFormatProvider;
        this.simpleDateFormatAmPmProvider = simpleDateFormatAmPmProvider;
    }

    public static MembersInjector<ShiftOrDayOffAdapter> create(Provider<Bus> busProvider, Provider<Typeface> typefaceProvider, Provider<DataManager> dataManagerProvider, Provider<SimpleDateFormat> simpleDateFormatProvider, Provider<SimpleDateFormat> simpleDateFormatAmPmProvider) {
        return new ShiftOrDayOffAdapter_MembersInjector(busProvider, typefaceProvider, dataManagerProvider, simpleDateFormatProvider, simpleDateFormatAmPmProvider);
    }

    @Override
    public void injectMembers(ShiftOrDayOffAdapter instance) {
        // Each provider is asked once per call. A provider that creates new instances therefore
        // gives each adapter its own objects.
        injectBus(instance, busProvider.get());
        injectTypeface(instance, typefaceProvider.get());
        injectDataManager(instance, dataManagerProvider.get());
        injectSimpleDateFormat(instance, simpleDateFormatProvider.get());
        injectSimpleDateFormatAmPm(instance, simpleDateFormatAmPmProvider.get());
    }

    /**
     * These static setters write the adapter's package-private fields directly, so those fields
     * cannot be made private.
     */
    public static void injectBus(ShiftOrDayOffAdapter instance, Bus bus) {
        instance.bus = bus;
    }

    public static void injectTypeface(ShiftOrDayOffAdapter instance, Typeface typeface) {
        instance.typeface = typeface;
    }

    public static void injectDataManager(ShiftOrDayOffAdapter instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    @Named("HoursAndMinutes")
    public static void injectSimpleDateFormat(ShiftOrDayOffAdapter instance, SimpleDateFormat simpleDateFormat) {
        instance.simpleDateFormat = simpleDateFormat;
    }

    @Named("ToMinutesAmPm")
    public static void injectSimpleDateFormatAmPm(ShiftOrDayOffAdapter instance, SimpleDateFormat simpleDateFormatAmPm) {
        instance.simpleDateFormatAmPm = simpleDateFormatAmPm;
    }
}
