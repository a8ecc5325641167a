/*
 * Fills the injected fields of a RequestLeaveOfAbsenceFragment from nine Providers that are held
 * from construction on. create only wraps the constructor, and injectMembers asks each Provider
 * for one value and passes it to a static setter that writes the fragment field directly. The
 * static setters can also be called alone to set a single field. Four providers share the
 * Animation type, so the only things that tell them apart are their position in create and the
 * Named qualifier on each setter.
 */
package com.caltara.sar.ui.fragments;

import android.graphics.Typeface;
import android.view.animation.Animation;

import com.caltara.sar.data.adapters.LeaveOfAbsenceDayOffAdapter;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.main.RequestLeaveOfAbsencePresenter;

import dagger.MembersInjector;

import java.text.SimpleDateFormat;

import javax.inject.Named;
import javax.inject.Provider;

public final class RequestLeaveOfAbsenceFragment_MembersInjector implements MembersInjector<RequestLeaveOfAbsenceFragment> {
  /**
   * Every injectMembers call invokes get() again. Whether the fragment then receives a new object
   * or a shared one depends on the binding behind the provider, not on this class.
   */
  private final Provider<RequestLeaveOfAbsencePresenter> requestLeaveOfAbsencePresenterProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<Typeface> typefaceProvider;

  private final Provider<LeaveOfAbsenceDayOffAdapter> leaveOfAbsenceDayOffAdapterProvider;

  /**
   * The four Animation providers have the same type. If two arguments to create are swapped, the
   * code still compiles and the fragment receives the wrong zoom animation without any error.
   */
  private final Provider<Animation> zoomInProvider;

  private final Provider<Animation> zoomOutProvider;

  private final Provider<Animation> zoomIn2Provider;

  private final Provider<Animation> zoomOut2Provider;

  private final Provider<SimpleDateFormat> simpleDateFormatProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until
   * injectMembers runs.
   */
  public RequestLeaveOfAbsenceFragment_MembersInjector(Provider<RequestLeaveOfAbsencePresenter> requestLeaveOfAbsencePresenterProvider,
      Provider<UserSession> userSessionProvider,
      Provider<Typeface> typefaceProvider,
      Provider<LeaveOfAbsenceDayOffAdapter> leaveOfAbsenceDayOffAdapterProvider,
      Provider<Animation> zoomInProvider,
      Provider<Animation> zoomOutProvider,
      Provider<Animation> zoomIn2Provider,
      Provider<Animation> zoomOut2Provider,
      Provider<SimpleDateFormat> simpleDateFormatProvider) {
    this.requestLeaveOfAbsencePresenterProvider = requestLeaveOfAbsencePresenterProvider;
    this.userSessionProvider = userSessionProvider;
    this.typefaceProvider = typefaceProvider;
    this.leaveOfAbsenceDayOffAdapterProvider = leaveOfAbsenceDayOffAdapterProvider;
    this.zoomInProvider = zoomInProvider;
    this.zoomOutProvider = zoomOutProvider;
    this.zoomIn2Provider = zoomIn2Provider;
    this.zoomOut2Provider = zoomOut2Provider;
    this.simpleDateFormatProvider = simpleDateFormatProvider;
  }

  /**
   * Static factory that returns a new injector over the given providers. It adds no logic of its
   * own beyond the constructor.
   */
  public static MembersInjector<RequestLeaveOfAbsenceFragment> create(Provider<RequestLeaveOfAbsencePresenter> requestLeaveOfAbsencePresenterProvider,
      Provider<UserSession> userSessionProvider,
      Provider<Typeface> typefaceProvider,
      Provider<LeaveOfAbsenceDayOffAdapter> leaveOfAbsenceDayOffAdapterProvider,
      Provider<Animation> zoomInProvider,
      Provider<Animation> zoomOutProvider,
      Provider<Animation> zoomIn2Provider,
      Provider<Animation> zoomOut2Provider,
      Provider<SimpleDateFormat> simpleDateFormatProvider) {
    return new RequestLeaveOfAbsenceFragment_MembersInjector(requestLeaveOfAbsencePresenterProvider, userSessionProvider, typefaceProvider, leaveOfAbsenceDayOffAdapterProvider, zoomInProvider, zoomOutProvider, zoomIn2Provider, zoomOut2Provider, simpleDateFormatProvider);
  }

  @Override
  public void injectMembers(RequestLeaveOfAbsenceFragment instance) {
    // The fields are filled in declaration order. If one get() throws, the fields before it are
    // already set and the fields after it are left unchanged.
    injectRequestLeaveOfAbsencePresenter(instance, requestLeaveOfAbsencePresenterProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectTypeface(instance, typefaceProvider.get());
    injectLeaveOfAbsenceDayOffAdapter(instance, leaveOfAbsenceDayOffAdapterProvider.get());
    injectZoomIn(instance, zoomInProvider.get());
    injectZoomOut(instance, zoomOutProvider.get());
    injectZoomIn2(instance, zoomIn2Provider.get());
    injectZoomOut2(instance, zoomOut2Provider.get());
    injectSimpleDateFormat(instance, simpleDateFormatProvider.get());
  }

  public static void injectRequestLeaveOfAbsencePresenter(RequestLeaveOfAbsenceFragment instance, RequestLeaveOfAbsencePresenter requestLeaveOfAbsencePresenter) {
    // Writes the package-visible field directly without any null check, so a null argument
    // replaces whatever value the field held.
    instance.requestLeaveOfAbsencePresenter = requestLeaveOfAbsencePresenter;
  }

  public static void injectUserSession(RequestLeaveOfAbsenceFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectTypeface(RequestLeaveOfAbsenceFragment instance, Typeface typeface) {
    instance.typeface = typeface;
  }

  public static void injectLeaveOfAbsenceDayOffAdapter(RequestLeaveOfAbsenceFragment instance, LeaveOfAbsenceDayOffAdapter leaveOfAbsenceDayOffAdapter) {
    instance.leaveOfAbsenceDayOffAdapter = leaveOfAbsenceDayOffAdapter;
  }

  /**
   * The qualifier matches the name on the fragment's zoomIn field. ShiftFragment uses the same
   * names for its button animations.
   */
  @Named("ZoomInButton")
  public static void injectZoomIn(RequestLeaveOfAbsenceFragment instance, Animation zoomIn) {
    instance.zoomIn = zoomIn;
  }

  @Named("ZoomOutButton")
  public static void injectZoomOut(RequestLeaveOfAbsenceFragment instance, Animation zoomOut) {
    instance.zoomOut = zoomOut;
  }

  @Named("ZoomInButton2")
  public static void injectZoomIn2(RequestLeaveOfAbsenceFragment instance, Animation zoomIn2) {
    instance.zoomIn2 = zoomIn2;
  }

  @Named("ZoomOutButton2")
  public static void injectZoomOut2(RequestLeaveOfAbsenceFragment instance, Animation zoomOut2) {
    instance.zoomOut2 = zoomOut2;
  }

  /**
   * Selects the SimpleDateFormat bound under "Date". ScheduleFragment's simpleDateFormatDate field
   * takes the same binding.
   */
  @Named("Date")
  public static void injectSimpleDateFormat(RequestLeaveOfAbsenceFragment instance, SimpleDateFormat simpleDateFormat) {
    instance.simpleDateFormat = simpleDateFormat;
  }
}
