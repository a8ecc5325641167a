/*
 * Fills nine fields of a PeopleListFragment from injected providers: the presenter, typeface, user
 * session, two adapters, two animations and two date formats. The providers are stored at
 * construction, and a value is fetched from each one only when injectMembers runs, in the fixed
 * order the fields are listed. The static inject methods each assign a single field, so the fields
 * must be reachable from this package. Named qualifiers tell apart the two Animation and the two
 * SimpleDateFormat dependencies.
 */
package com.caltara.sar.ui.fragments;

import android.graphics.Typeface;
import android.view.animation.Animation;

import com.caltara.sar.data.adapters.PeopleAdapter;
import com.caltara.sar.data.adapters.WTRDateExcelAdapter;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.main.PeopleListPresenter;

import dagger.MembersInjector;

import java.text.SimpleDateFormat;

import javax.inject.Named;
import javax.inject.Provider;

public final class PeopleListFragment_MembersInjector implements MembersInjector<PeopleListFragment> {
  /**
   * Providers rather than values are stored so that fetching happens at injection time, not when
   * the injector is built.
   */
  private final Provider<PeopleListPresenter> peopleListPresenterProvider;

  private final Provider<Typeface> typefaceProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<PeopleAdapter> peopleAdapterProvider;

  /**
   * zoomIn and zoomOut share the Animation type, so their providers differ only by position and
   * qualifier.
   */
  private final Provider<Animation> zoomInProvider;

  private final Provider<Animation> zoomOutProvider;

  private final Provider<WTRDateExcelAdapter> wtrDateAdapterProvider;

  /**
   * Both date-format providers have the same type, and the Full and Date qualifiers on the inject
   * methods mark which field each one fills.
   */
  private final Provider<SimpleDateFormat> simpleDateFormatProvider;

  private final Provider<SimpleDateFormat> simpleDateFormatDateProvider;

  /**
   * Arguments with the same type can be swapped without a compile error, for example zoomIn for
   * zoomOut, which would silently give the fragment the wrong animation.
   */
  public PeopleListFragment_MembersInjector(
      Provider<PeopleListPresenter> peopleListPresenterProvider,
      Provider<Typeface> typefaceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<PeopleAdapter> peopleAdapterProvider,
      Provider<Animation> zoomInProvider,
      Provider<Animation> zoomOutProvider,
      Provider<WTRDateExcelAdapter> wtrDateAdapterProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<SimpleDateFormat> simpleDateFormatDateProvider) {
    this.peopleListPresenterProvider = peopleListPresenterProvider;
    this.typefaceProvider = typefaceProvider;
    this.userSessionProvider = userSessionProvider;
    this.peopleAdapterProvider = peopleAdapterProvider;
    this.zoomInProvider = zoomInProvider;
    this.zoomOutProvider = zoomOutProvider;
    this.wtrDateAdapterProvider = wtrDateAdapterProvider;
    this.simpleDateFormatProvider = simpleDateFormatProvider;
    this.simpleDateFormatDateProvider = simpleDateFormatDateProvider;
  }

  /**
   * Builds an injector over the same providers; no value is fetched yet.
   */
  public static MembersInjector<PeopleListFragment> create(
      Provider<PeopleListPresenter> peopleListPresenterProvider,
      Provider<Typeface> typefaceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<PeopleAdapter> peopleAdapterProvider,
      Provider<Animation> zoomInProvider,
      Provider<Animation> zoomOutProvider,
      Provider<WTRDateExcelAdapter> wtrDateAdapterProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<SimpleDateFormat> simpleDateFormatDateProvider) {
    return new PeopleListFragment_MembersInjector(peopleListPresenterProvider, typefaceProvider, userSessionProvider, peopleAdapterProvider, zoomInProvider, zoomOutProvider, wtrDateAdapterProvider, simpleDateFormatProvider, simpleDateFormatDateProvider);
  }

  @Override
  public void injectMembers(PeopleListFragment instance) {
    // get() is called once per provider on each injection, and whether that returns a shared or a
    // fresh object is up to each provider.
    injectPeopleListPresenter(instance, peopleListPresenterProvider.get());
    injectTypeface(instance, typefaceProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectPeopleAdapter(instance, peopleAdapterProvider.get());
    injectZoomIn(instance, zoomInProvider.get());
    injectZoomOut(instance, zoomOutProvider.get());
    injectWtrDateAdapter(instance, wtrDateAdapterProvider.get());
    injectSimpleDateFormat(instance, simpleDateFormatProvider.get());
    injectSimpleDateFormatDate(instance, simpleDateFormatDateProvider.get());
  }

  /**
   * Direct assignment with no null check, so a null presenter from the provider is stored as is.
   */
  public static void injectPeopleListPresenter(PeopleListFragment instance,
      PeopleListPresenter peopleListPresenter) {
    instance.peopleListPresenter = peopleListPresenter;
  }

  public static void injectTypeface(PeopleListFragment instance, Typeface typeface) {
    instance.typeface = typeface;
  }

  public static void injectUserSession(PeopleListFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectPeopleAdapter(PeopleListFragment instance, PeopleAdapter peopleAdapter) {
    instance.peopleAdapter = peopleAdapter;
  }

  /**
   * The qualifier marks which Animation binding belongs to this field, matching zoomInProvider.
   */
  @Named("ZoomInButton")
  public static void injectZoomIn(PeopleListFragment instance, Animation zoomIn) {
    instance.zoomIn = zoomIn;
  }

  @Named("ZoomOutButton")
  public static void injectZoomOut(PeopleListFragment instance, Animation zoomOut) {
    instance.zoomOut = zoomOut;
  }

  public static void injectWtrDateAdapter(PeopleListFragment instance,
      WTRDateExcelAdapter wtrDateAdapter) {
    instance.wtrDateAdapter = wtrDateAdapter;
  }

  /**
   * The Full qualifier matches simpleDateFormatProvider, and the Date qualifier below matches
   * simpleDateFormatDateProvider.
   */
  @Named("Full")
  public static void injectSimpleDateFormat(PeopleListFragment instance,
      SimpleDateFormat simpleDateFormat) {
    instance.simpleDateFormat = simpleDateFormat;
  }

  @Named("Date")
  public static void injectSimpleDateFormatDate(PeopleListFragment instance,
      SimpleDateFormat simpleDateFormatDate) {
    instance.simpleDateFormatDate = simpleDateFormatDate;
  }
}
