/*
 * Fills eight fields of a ShiftFragment with values from Dagger providers: a presenter, two date
 * formats, a typeface and four animations. A caller builds the injector through create with one
 * provider per field, and each injectMembers call asks every provider for one value and passes it
 * to the matching static setter, which writes the fragment's field directly. Each static setter
 * can also be called alone to set a single field without the others.
 */
package com.caltara.sar.ui.fragments;

import android.graphics.Typeface;
import android.view.animation.Animation;

import com.caltara.sar.ui.Presenters.main.ShiftPresenter;

import dagger.MembersInjector;

import java.text.SimpleDateFormat;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Holds only providers, never values, so the same injector can fill any number of fragments, and
 * each fragment gets whatever its providers return at that moment.
 */
public final class ShiftFragment_MembersInjector implements MembersInjector<ShiftFragment> {
  private final Provider<ShiftPresenter> shiftPresenterProvider;

  private final Provider<SimpleDateFormat> simpleDateFormatProvider;

  private final Provider<SimpleDateFormat> simpleDateFormatAmPmProvider;

  private final Provider<Typeface> typefaceProvider;

  private final Provider<Animation> zoomIn2Provider;

  private final Provider<Animation> zoomOut2Provider;

  private final Provider<Animation> zoomInProvider;

  private final Provider<Animation> zoomOutProvider;

  /**
   * Only stores the providers and calls get on none of them, so nothing is created until
   * injectMembers runs. Two SimpleDateFormat providers and four Animation providers share a type,
   * so passing them in a different order still compiles but puts the wrong format or animation
   * into a field.
   */
  public ShiftFragment_MembersInjector(Provider<ShiftPresenter> shiftPresenterProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<SimpleDateFormat> simpleDateFormatAmPmProvider, Provider<Typeface> typefaceProvider,
      Provider<Animation> zoomIn2Provider, Provider<Animation> zoomOut2Provider,
      Provider<Animation> zoomInProvider, Provider<Animation> zoomOutProvider) {
    this.shiftPresenterProvider = shiftPresenterProvider;
    this.simpleDateFormatProvider = simpleDateFormatProvider;
    this.simpleDateFormatAmPmProvider = simpleDateFormatAmPmProvider;
    this.typefaceProvider = typefaceProvider;
    this.zoomIn2Provider = zoomIn2Provider;
    this.zoomOut2Provider = zoomOut2Provider;
    this.zoomInProvider = zoomInProvider;
    this.zoomOutProvider = zoomOutProvider;
  }

  /**
   * Static factory with exactly the constructor's parameters and order; it adds nothing beyond
   * returning a new injector.
   */
  public static MembersInjector<ShiftFragment> create(Provider<ShiftPresenter> shiftPresenterProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<SimpleDateFormat> simpleDateFormatAmPmProvider, Provider<Typeface> typefaceProvider,
      Provider<Animation> zoomIn2Provider, Provider<Animation> zoomOut2Provider,
      Provider<Animation> zoomInProvider, Provider<Animation> zoomOutProvider) {
    return new ShiftFragment_MembersInjector(shiftPresenterProvider, simpleDateFormatProvider, simpleDateFormatAmPmProvider, typefaceProvider, zoomIn2Provider, zoomOut2Provider, zoomInProvider, zoomOutProvider);
  }

  /**
   * Calls get once per field per injection, so injecting two fragments asks each provider twice;
   * whether they receive shared or new objects depends on how each provider is bound.
   */
  @Override
  public void injectMembers(ShiftFragment instance) {
    injectShiftPresenter(instance, shiftPresenterProvider.get());
    injectSimpleDateFormat(instance, simpleDateFormatProvider.get());
    injectSimpleDateFormatAmPm(instance, simpleDateFormatAmPmProvider.get());
    injectTypeface(instance, typefaceProvider.get());
    injectZoomIn2(instance, zoomIn2Provider.get());
    injectZoomOut2(instance, zoomOut2Provider.get());
    injectZoomIn(instance, zoomInProvider.get());
    injectZoomOut(instance, zoomOutProvider.get());
  }

  public static void injectShiftPresenter(ShiftFragment instance, ShiftPresenter shiftPresenter) {
    instance.shiftPresenter = shiftPresenter;
  }

  /**
   * The name qualifier marks which SimpleDateFormat binding belongs here; the setter ignores it
   * and stores whatever it is given, which from injectMembers is simpleDateFormatProvider's value.
   */
  @Named("HoursAndMinutes")
  public static void injectSimpleDateFormat(ShiftFragment instance,
      SimpleDateFormat simpleDateFormat) {
    instance.simpleDateFormat = simpleDateFormat;
  }

  @Named("ToMinutesAmPm")
  public static void injectSimpleDateFormatAmPm(ShiftFragment instance,
      SimpleDateFormat simpleDateFormatAmPm) {
    instance.simpleDateFormatAmPm = simpleDateFormatAmPm;
  }

  public static void injectTypeface(ShiftFragment instance, Typeface typeface) {
    instance.typeface = typeface;
  }

  @Named("ZoomInButton2")
  public static void injectZoomIn2(ShiftFragment instance, Animation zoomIn2) {
    instance.zoomIn2 = zoomIn2;
  }

  @Named("ZoomOutButton2")
  public static void injectZoomOut2(ShiftFragment instance, Animation zoomOut2) {
    instance.zoomOut2 = zoomOut2;
  }

  /**
   * ZoomInButton and ZoomInButton2 are separate bindings: zoomInProvider feeds zoomIn here, while
   * zoomIn2Provider feeds zoomIn2 through injectZoomIn2.
   */
  @Named("ZoomInButton")
  public static void injectZoomIn(ShiftFragment instance, Animation zoomIn) {
    instance.zoomIn = zoomIn;
  }

  @Named("ZoomOutButton")
  public static void injectZoomOut(ShiftFragment instance, Animation zoomOut) {
    instance.zoomOut = zoomOut;
  }
}
