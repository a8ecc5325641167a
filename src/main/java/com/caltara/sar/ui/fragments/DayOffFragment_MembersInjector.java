/*
 * Fills DayOffFragment's four @Inject fields from providers supplied by the dependency graph. The
 * constructor and create() only keep the providers. injectMembers takes one value from each
 * provider and stores it through a static setter per field, which writes the field directly and so
 * needs it to be non-private. The qualifiers on the two animation setters record which named
 * animation each field takes.
 */
package com.caltara.sar.ui.fragments;

import android.graphics.Typeface;
import android.view.animation.Animation;

import com.caltara.sar.ui.Presenters.main.DayOffPresenter;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class DayOffFragment_MembersInjector implements MembersInjector<DayOffFragment> {
  private final Provider<DayOffPresenter> dayOffPresenterProvider;

  private final Provider<Typeface> typefaceProvider;

  private final Provider<Animation> zoomInProvider;

  private final Provider<Animation> zoomOutProvider;

  public DayOffFragment_MembersInjector(Provider<DayOffPresenter> dayOffPresenterProvider,
      Provider<Typeface> typefaceProvider,
      Provider<Animation> zoomInProvider,
      Provider<Animation> zoomOutProvider) {
    this.dayOffPresenterProvider = dayOffPresenterProvider;
    this.typefaceProvider = typefaceProvider;
    this.zoomInProvider = zoomInProvider;
    this.zoomOutProvider = zoomOutProvider;
  }

  public static MembersInjector<DayOffFragment> create(Provider<DayOffPresenter> dayOffPresenterProvider,
      Provider<Typeface> typefaceProvider,
      Provider<Animation> zoomInProvider,
      Provider<Animation> zoomOutProvider) {
    return new DayOffFragment_MembersInjector(dayOffPresenterProvider, typefaceProvider, zoomInProvider, zoomOutProvider);
  }

  @Override
  public void injectMembers(DayOffFragment instance) {
    // Whether each get() returns a new object or a shared one depends on how its binding is
    // scoped. The order of the four assignments does not matter, since none of them reads another.
    injectDayOffPresenter(instance, dayOffPresenterProvider.get());
    injectTypeface(instance, typefaceProvider.get());
    injectZoomIn(instance, zoomInProvider.get());
    injectZoomOut(instance, zoomOutProvider.get());
  }

  public static void injectDayOffPresenter(DayOffFragment instance, DayOffPresenter dayOffPresenter) {
    instance.dayOffPresenter = dayOffPresenter;
  }

  public static void injectTypeface(DayOffFragment instance, Typeface typeface) {
    instance.typeface = typeface;
  }

  @Named("ZoomInButton")
  public static void injectZoomIn(DayOffFragment instance, Animation zoomIn) {
    instance.zoomIn = zoomIn;
  }

  @Named("ZoomOutButton")
  public static void injectZoomOut(DayOffFragment instance, Animation zoomOut) {
    instance.zoomOut = zoomOut;
  }
}
