/*
 * Fills PremiumFragment's five injected fields from providers. injectMembers pulls one value from
 * each provider per call and assigns it through the matching static method. The static methods
 * also work alone with a value already in hand, and create is the factory that takes the providers
 * in.
 */
package com.caltara.sar.ui.fragments;

import android.graphics.Typeface;

import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.main.PremiumPresenter;

import dagger.MembersInjector;

import java.text.SimpleDateFormat;

import javax.inject.Named;
import javax.inject.Provider;

public final class PremiumFragment_MembersInjector implements MembersInjector<PremiumFragment> {
  /**
   * Each get() call may return a new or a shared instance, depending on how the binding is scoped.
   */
  private final Provider<PremiumPresenter> premiumPresenterProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<Typeface> typefaceProvider;

  /**
   * This provider and the next have the same type and differ only by qualifier ("Date" here,
   * "Full" next). Swapping them would compile and silently swap the two formats.
   */
  private final Provider<SimpleDateFormat> simpleDateFormatProvider;

  private final Provider<SimpleDateFormat> simpleDateFormatFullProvider;

  public PremiumFragment_MembersInjector(
      Provider<PremiumPresenter> premiumPresenterProvider,
      Provider<UserSession> userSessionProvider,
      Provider<Typeface> typefaceProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<SimpleDateFormat> simpleDateFormatFullProvider) {
    this.premiumPresenterProvider = premiumPresenterProvider;
    this.userSessionProvider = userSessionProvider;
    this.typefaceProvider = typefaceProvider;
    this.simpleDateFormatProvider = simpleDateFormatProvider;
    this.simpleDateFormatFullProvider = simpleDateFormatFullProvider;
  }

  public static MembersInjector<PremiumFragment> create(
      Provider<PremiumPresenter> premiumPresenterProvider,
      Provider<UserSession> userSessionProvider,
      Provider<Typeface> typefaceProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<SimpleDateFormat> simpleDateFormatFullProvider) {
    return new PremiumFragment_MembersInjector(premiumPresenterProvider,
                    userSessionProvider,
                    typefaceProvider,
                    simpleDateFormatProvider,
                    simpleDateFormatFullProvider);
  }

  @Override
  public void injectMembers(PremiumFragment instance) {
    // Calls each provider once, in a fixed order, and assigns the value straight into the
    // fragment's package-visible fields.
    injectPremiumPresenter(instance, premiumPresenterProvider.get());

    injectUserSession(instance, userSessionProvider.get());

    injectTypeface(instance, typefaceProvider.get());

    injectSimpleDateFormat(instance, simpleDateFormatProvider.get());

    injectSimpleDateFormatFull(instance, simpleDateFormatFullProvider.get());
  }

  public static void injectPremiumPresenter(PremiumFragment instance,
      PremiumPresenter premiumPresenter) {
    instance.premiumPresenter = premiumPresenter;
  }

  public static void injectUserSession(PremiumFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectTypeface(PremiumFragment instance, Typeface typeface) {
    instance.typeface = typeface;
  }

  /**
   * The qualifier mirrors the one on the fragment's simpleDateFormat field.
   */
  @Named("Date")
  public static void injectSimpleDateFormat(PremiumFragment instance,
      SimpleDateFormat simpleDateFormat) {
    instance.simpleDateFormat = simpleDateFormat;
  }

  @Named("Full")
  public static void injectSimpleDateFormatFull(PremiumFragment instance,
      SimpleDateFormat simpleDateFormatFull) {
    instance.simpleDateFormatFull = simpleDateFormatFull;
  }
}
