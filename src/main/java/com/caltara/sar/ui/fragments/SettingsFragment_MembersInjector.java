/*
 * Fills the six injected fields of SettingsFragment from Dagger Provider instances. The
 * constructor, or create, stores one provider per field. injectMembers then calls get() on each
 * provider once per call and writes the results straight into the fragment's package-private
 * fields through the static helpers. Those helpers can also set a single field on their own.
 */
package com.caltara.sar.ui.fragments;

import android.graphics.Typeface;
import android.view.animation.Animation;

import com.caltara.sar.data.adapters.CurrencyAdapter;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.main.SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {

    private final Provider<SettingsPresenter> settingsPresenterProvider;
    private final Provider<UserSession> userSessionProvider;
    private final Provider<Typeface> typefaceProvider;
    private final Provider<CurrencyAdapter> currencyAdapterProvider;
    private final Provider<Animation> zoomInProvider;
    private final Provider<Animation> zoomOutProvider;

    /**
     * zoomInProvider and zoomOutProvider have the same type, so only their argument position keeps
     * them apart; swapping them would still compile.
     */
    public SettingsFragment_MembersInjector(Provider<SettingsPresenter> settingsPresenterProvider,
            Provider<UserSession> userSessionProvider,
            Provider<Typeface> typefaceProvider,
            Provider<CurrencyAdapter> currencyAdapterProvider,
            Provider<Animation> zoomInProvider,
            Provider<Animation> zoomOutProvider) {
        this.settingsPresenterProvider = settingsPresenterProvider;
        this.userSessionProvider = userSessionProvider;
        this.typefaceProvider = typefaceProvider;
        this.currencyAdapterProvider = currencyAdapterProvider;
        this.zoomInProvider = zoomInProvider;
        this.zoomOutProvider = zoomOutProvider;
    }

    public static MembersInjector<SettingsFragment> create(Provider<SettingsPresenter> settingsPresenterProvider,
            Provider<UserSession> userSessionProvider,
            Provider<Typeface> typefaceProvider,
            Provider<CurrencyAdapter> currencyAdapterProvider,
            Provider<Animation> zoomInProvider,
            Provider<Animation> zoomOutProvider) {
        return new SettingsFragment_MembersInjector(settingsPresenterProvider, userSessionProvider, typefaceProvider, currencyAdapterProvider, zoomInProvider, zoomOutProvider);
    }

    @Override
    public void injectMembers(SettingsFragment instance) {
        // Each call fetches fresh values from the providers in field order, presenter first and
        // zoom-out last.
        injectSettingsPresenter(instance, settingsPresenterProvider.get());
        injectUserSession(instance, userSessionProvider.get());
        injectTypeface(instance, typefaceProvider.get());
        injectCurrencyAdapter(instance, currencyAdapterProvider.get());
        injectZoomIn(instance, zoomInProvider.get());
        injectZoomOut(instance, zoomOutProvider.get());
    }

    public static void injectSettingsPresenter(SettingsFragment instance, SettingsPresenter settingsPresenter) {
        instance.settingsPresenter = settingsPresenter;
    }

    public static void injectUserSession(SettingsFragment instance, UserSession userSession) {
        instance.userSession = userSession;
    }

    public static void injectTypeface(SettingsFragment instance, Typeface typeface) {
        instance.typeface = typeface;
    }

    public static void injectCurrencyAdapter(SettingsFragment instance, CurrencyAdapter currencyAdapter) {
        instance.currencyAdapter = currencyAdapter;
    }

    /**
     * Carries the same "ZoomInButton" qualifier as the zoomIn field, so that Animation goes into
     * zoomIn and the "ZoomOutButton" one into zoomOut.
     */
    @Named("ZoomInButton")
    public static void injectZoomIn(SettingsFragment instance, Animation zoomIn) {
        instance.zoomIn = zoomIn;
    }

    @Named("ZoomOutButton")
    public static void injectZoomOut(SettingsFragment instance, Animation zoomOut) {
        instance.zoomOut = zoomOut;
    }
}
