/*
 * Fills nine fields of a WTRFinishFragment with values from Dagger providers: a presenter, a
 * typeface, a user session, a data manager, three date formats and two animations. create builds
 * the injector with one provider per field, and injectMembers asks each provider for one value and
 * hands it to a static setter that writes the fragment's field directly. The setters are public
 * and static, so any one field can be set on its own.
 */
package com.caltara.sar.ui.fragments;

import android.graphics.Typeface;
import android.view.animation.Animation;

import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.main.WTRFinishPresenter;

import dagger.MembersInjector;

import java.text.SimpleDateFormat;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Stores providers rather than values, so one injector can fill many fragments, each receiving
 * what the providers return at the time it is injected.
 */
public final class WTRFinishFragment_MembersInjector implements MembersInjector<WTRFinishFragment> {
  private final Provider<WTRFinishPresenter> wtrFinishPresenterProvider;

  private final Provider<Typeface> typefaceProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SimpleDateFormat> simpleDateFormatProvider;

  private final Provider<SimpleDateFormat> simpleDateFormatDateProvider;

  private final Provider<SimpleDateFormat> simpleDateFormatAmPmProvider;

  private final Provider<Animation> zoomIn2Provider;

  private final Provider<Animation> zoomOut2Provider;

  /**
   * Only keeps the providers; no get call happens here. The three SimpleDateFormat providers share
   * a type, as do the two Animation providers, so a change in argument order still compiles but
   * swaps which format or animation lands in each field.
   */
  public WTRFinishFragment_MembersInjector(
      Provider<WTRFinishPresenter> wtrFinishPresenterProvider, Provider<Typeface> typefaceProvider,
      Provider<UserSession> userSessionProvider, Provider<DataManager> dataManagerProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<SimpleDateFormat> simpleDateFormatDateProvider,
      Provider<SimpleDateFormat> simpleDateFormatAmPmProvider, Provider<Animation> zoomIn2Provider,
      Provider<Animation> zoomOut2Provider) {
    this.wtrFinishPresenterProvider = wtrFinishPresenterProvider;
    this.typefaceProvider = typefaceProvider;
    this.userSessionProvider = userSessionProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.simpleDateFormatProvider = simpleDateFormatProvider;
    this.simpleDateFormatDateProvider = simpleDateFormatDateProvider;
    this.simpleDateFormatAmPmProvider = simpleDateFormatAmPmProvider;
    this.zoomIn2Provider = zoomIn2Provider;
    this.zoomOut2Provider = zoomOut2Provider;
  }

  public static MembersInjector<WTRFinishFragment> create(
      Provider<WTRFinishPresenter> wtrFinishPresenterProvider, Provider<Typeface> typefaceProvider,
      Provider<UserSession> userSessionProvider, Provider<DataManager> dataManagerProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<SimpleDateFormat> simpleDateFormatDateProvider,
      Provider<SimpleDateFormat> simpleDateFormatAmPmProvider, Provider<Animation> zoomIn2Provider,
      Provider<Animation> zoomOut2Provider) {
    return new WTRFinishFragment_MembersInjector(wtrFinishPresenterProvider, typefaceProvider, userSessionProvider, dataManagerProvider, simpleDateFormatProvider, simpleDateFormatDateProvider, simpleDateFormatAmPmProvider, zoomIn2Provider, zoomOut2Provider);
  }

  /**
   * Asks every provider once per call and in this fixed order; a provider that fails stops the
   * sequence, leaving the fields after it unset.
   */
  @Override
  public void injectMembers(WTRFinishFragment instance) {
    injectWtrFinishPresenter(instance, wtrFinishPresenterProvider.get());
    injectTypeface(instance, typefaceProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectSimpleDateFormat(instance, simpleDateFormatProvider.get());
    injectSimpleDateFormatDate(instance, simpleDateFormatDateProvider.get());
    injectSimpleDateFormatAmPm(instance, simpleDateFormatAmPmProvider.get());
    injectZoomIn2(instance, zoomIn2Provider.get());
    injectZoomOut2(instance, zoomOut2Provider.get());
  }

  public static void injectWtrFinishPresenter(WTRFinishFragment instance,
      WTRFinishPresenter wtrFinishPresenter) {
    instance.wtrFinishPresenter = wtrFinishPresenter;
  }

  public static void injectTypeface(WTRFinishFragment instance, Typeface typeface) {
    instance.typeface = typeface;
  }

  public static void injectUserSession(WTRFinishFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectDataManager(WTRFinishFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  /**
   * HoursAndMinutes, Date and ToMinutesAmPm name three separate SimpleDateFormat bindings; the
   * setters ignore the names and store what they receive, and injectMembers matches each setter to
   * its own provider.
   */
  @Named("HoursAndMinutes")
  public static void injectSimpleDateFormat(WTRFinishFragment instance,
      SimpleDateFormat simpleDateFormat) {
    instance.simpleDateFormat = simpleDateFormat;
  }

  @Named("Date")
  public static void injectSimpleDateFormatDate(WTRFinishFragment instance,
      SimpleDateFormat simpleDateFormatDate) {
    instance.simpleDateFormatDate = simpleDateFormatDate;
  }

  @Named("ToMinutesAmPm")
  public static void injectSimpleDateFormatAmPm(WTRFinishFragment instance,
      SimpleDateFormat simpleDateFormatAmPm) {
    instance.simpleDateFormatAmPm = simpleDateFormatAmPm;
  }

  /**
   * Only the ZoomInButton2 and ZoomOutButton2 animations are injected into this fragment, through
   * zoomIn2Provider and zoomOut2Provider.
   */
  @Named("ZoomInButton2")
  public static void injectZoomIn2(WTRFinishFragment instance, Animation zoomIn2) {
    instance.zoomIn2 = zoomIn2;
  }

  @Named("ZoomOutButton2")
  public static void injectZoomOut2(WTRFinishFragment instance, Animation zoomOut2) {
    instance.zoomOut2 = zoomOut2;
  }
}
