/*
 * Fills the injectable fields of a MainActivity from a fixed set of javax.inject providers. The
 * providers are handed in through the constructor or the static create factory and only stored;
 * nothing is fetched until injectMembers runs. injectMembers then calls get() on every provider in
 * a fixed order and passes each result to a matching static setter that writes one field. The
 * setters carry @Named qualifiers that tell apart dependencies of the same type: two Handlers, six
 * Animations and two SimpleDateFormats.
 */
package com.caltara.sar.ui.activities;

import android.graphics.Typeface;
import android.nfc.NfcAdapter;
import android.os.Handler;
import android.view.animation.Animation;

import com.caltara.sar.data.adapters.WTRPeopleAdapter;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.main.MainPresenter;

import dagger.MembersInjector;

import java.text.SimpleDateFormat;

import javax.inject.Named;
import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each provider is read once per injectMembers call, so whether repeated injections share
   * instances depends on how that provider was bound.
   */
  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<NfcAdapter> nfcAdapterProvider;

  private final Provider<Typeface> typefaceProvider;

  private final Provider<WTRPeopleAdapter> wtrPeopleAdapterProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<Animation> zoomInAddWorkerButtonProvider;

  private final Provider<Animation> zoomOutAddWorkerButtonProvider;

  private final Provider<Animation> zoomInRemoveWorkerButtonProvider;

  private final Provider<Animation> zoomOutRemoveWorkerButtonProvider;

  private final Provider<Animation> zoomInNfcButtonProvider;

  private final Provider<Animation> zoomOutNfcButtonProvider;

  private final Provider<SimpleDateFormat> simpleDateFormatDateProvider;

  private final Provider<SimpleDateFormat> simpleDateFormatProvider;

  private final Provider<Handler> mainThreadHandlerProvider;

  /**
   * Only stores the providers; calling get() here would resolve the dependencies before any
   * activity needs them.
   */
  public MainActivity_MembersInjector(
      Provider<MainPresenter> mainPresenterProvider,
      Provider<UserSession> userSessionProvider,
      Provider<NfcAdapter> nfcAdapterProvider,
      Provider<Typeface> typefaceProvider,
      Provider<WTRPeopleAdapter> wtrPeopleAdapterProvider,
      Provider<Handler> handlerProvider,
      Provider<Animation> zoomInAddWorkerButtonProvider,
      Provider<Animation> zoomOutAddWorkerButtonProvider,
      Provider<Animation> zoomInRemoveWorkerButtonProvider,
      Provider<Animation> zoomOutRemoveWorkerButtonProvider,
      Provider<Animation> zoomInNfcButtonProvider,
      Provider<Animation> zoomOutNfcButtonProvider,
      Provider<SimpleDateFormat> simpleDateFormatDateProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<Handler> mainThreadHandlerProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
    this.userSessionProvider = userSessionProvider;
    this.nfcAdapterProvider = nfcAdapterProvider;
    this.typefaceProvider = typefaceProvider;
    this.wtrPeopleAdapterProvider = wtrPeopleAdapterProvider;
    this.handlerProvider = handlerProvider;
    this.zoomInAddWorkerButtonProvider = zoomInAddWorkerButtonProvider;
    this.zoomOutAddWorkerButtonProvider = zoomOutAddWorkerButtonProvider;
    this.zoomInRemoveWorkerButtonProvider = zoomInRemoveWorkerButtonProvider;
    this.zoomOutRemoveWorkerButtonProvider = zoomOutRemoveWorkerButtonProvider;
    this.zoomInNfcButtonProvider = zoomInNfcButtonProvider;
    this.zoomOutNfcButtonProvider = zoomOutNfcButtonProvider;
    this.simpleDateFormatDateProvider = simpleDateFormatDateProvider;
    this.simpleDateFormatProvider = simpleDateFormatProvider;
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; swapping two providers of the
   * same type, such as the Animation ones, would compile but inject the wrong object.
   */
  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> mainPresenterProvider,
      Provider<UserSession> userSessionProvider,
      Provider<NfcAdapter> nfcAdapterProvider,
      Provider<Typeface> typefaceProvider,
      Provider<WTRPeopleAdapter> wtrPeopleAdapterProvider,
      Provider<Handler> handlerProvider,
      Provider<Animation> zoomInAddWorkerButtonProvider,
      Provider<Animation> zoomOutAddWorkerButtonProvider,
      Provider<Animation> zoomInRemoveWorkerButtonProvider,
      Provider<Animation> zoomOutRemoveWorkerButtonProvider,
      Provider<Animation> zoomInNfcButtonProvider,
      Provider<Animation> zoomOutNfcButtonProvider,
      Provider<SimpleDateFormat> simpleDateFormatDateProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<Handler> mainThreadHandlerProvider) {
    return new MainActivity_MembersInjector(mainPresenterProvider, userSessionProvider, nfcAdapterProvider, typefaceProvider, wtrPeopleAdapterProvider, handlerProvider, zoomInAddWorkerButtonProvider, zoomOutAddWorkerButtonProvider, zoomInRemoveWorkerButtonProvider, zoomOutRemoveWorkerButtonProvider, zoomInNfcButtonProvider, zoomOutNfcButtonProvider, simpleDateFormatDateProvider, simpleDateFormatProvider, mainThreadHandlerProvider);
  }

  /**
   * The presenter is set first and the main-thread handler last; every field is written on each
   * call, replacing whatever the activity held before.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectMainPresenter(instance, mainPresenterProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectNfcAdapter(instance, nfcAdapterProvider.get());
    injectTypeface(instance, typefaceProvider.get());
    injectWtrPeopleAdapter(instance, wtrPeopleAdapterProvider.get());
    injectHandler(instance, handlerProvider.get());
    injectZoomInAddWorkerButton(instance, zoomInAddWorkerButtonProvider.get());
    injectZoomOutAddWorkerButton(instance, zoomOutAddWorkerButtonProvider.get());
    injectZoomInRemoveWorkerButton(instance, zoomInRemoveWorkerButtonProvider.get());
    injectZoomOutRemoveWorkerButton(instance, zoomOutRemoveWorkerButtonProvider.get());
    injectZoomInNfcButton(instance, zoomInNfcButtonProvider.get());
    injectZoomOutNfcButton(instance, zoomOutNfcButtonProvider.get());
    injectSimpleDateFormatDate(instance, simpleDateFormatDateProvider.get());
    injectSimpleDateFormat(instance, simpleDateFormatProvider.get());
    injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
  }

  /**
   * Each static setter assigns one field directly, so the target fields cannot be private; they
   * can also be called alone to set a single dependency, for example in a test.
   */
  public static void injectMainPresenter(MainActivity instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }

  public static void injectUserSession(MainActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectNfcAdapter(MainActivity instance, NfcAdapter nfcAdapter) {
    instance.nfcAdapter = nfcAdapter;
  }

  public static void injectTypeface(MainActivity instance, Typeface typeface) {
    instance.typeface = typeface;
  }

  public static void injectWtrPeopleAdapter(MainActivity instance,
      WTRPeopleAdapter wtrPeopleAdapter) {
    instance.wtrPeopleAdapter = wtrPeopleAdapter;
  }

  /**
   * BackgroundThread selects this Handler binding; the other Handler, under MainThread, goes to a
   * separate field, and swapping the two qualifiers would change which thread runs posted work.
   */
  @Named("BackgroundThread")
  public static void injectHandler(MainActivity instance, Handler handler) {
    instance.handler = handler;
  }

  /**
   * The six animation setters differ only in qualifier: ZoomInButton and ZoomOutButton feed the
   * add-worker fields, the 2 variants the remove-worker fields and the 3 variants the NFC-button
   * fields.
   */
  @Named("ZoomInButton")
  public static void injectZoomInAddWorkerButton(MainActivity instance, Animation zoomInAnimation) {
    instance.zoomInAddWorkerButton = zoomInAnimation;
  }

  @Named("ZoomOutButton")
  public static void injectZoomOutAddWorkerButton(MainActivity instance, Animation zoomOutAnimation) {
    instance.zoomOutAddWorkerButton = zoomOutAnimation;
  }

  @Named("ZoomInButton2")
  public static void injectZoomInRemoveWorkerButton(MainActivity instance,
      Animation zoomInAnimation2) {
    instance.zoomInRemoveWorkerButton = zoomInAnimation2;
  }

  @Named("ZoomOutButton2")
  public static void injectZoomOutRemoveWorkerButton(MainActivity instance,
      Animation zoomOutAnimation2) {
    instance.zoomOutRemoveWorkerButton = zoomOutAnimation2;
  }

  @Named("ZoomInButton3")
  public static void injectZoomInNfcButton(MainActivity instance, Animation zoomInAnimation3) {
    instance.zoomInNfcButton = zoomInAnimation3;
  }

  @Named("ZoomOutButton3")
  public static void injectZoomOutNfcButton(MainActivity instance, Animation zoomOutAnimation3) {
    instance.zoomOutNfcButton = zoomOutAnimation3;
  }

  /**
   * Date and Full pick two differently configured SimpleDateFormat bindings for the two format
   * fields; the patterns come from the bindings, not from this class.
   */
  @Named("Date")
  public static void injectSimpleDateFormatDate(MainActivity instance,
      SimpleDateFormat simpleDateFormatDate) {
    instance.simpleDateFormatDate = simpleDateFormatDate;
  }

  @Named("Full")
  public static void injectSimpleDateFormat(MainActivity instance,
      SimpleDateFormat simpleDateFormat) {
    instance.simpleDateFormat = simpleDateFormat;
  }

  /**
   * Set last in injectMembers; it is a distinct binding from the BackgroundThread handler even
   * though both have type Handler.
   */
  @Named("MainThread")
  public static void injectMainThreadHandler(MainActivity instance, Handler mainThreadHandler) {
    instance.mainThreadHandler = mainThreadHandler;
  }
}
