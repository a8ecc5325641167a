/*
 * Sets the crash screen's injected presenter and typeface from two providers. The constructor, or
 * create, keeps the providers. Each injectMembers call then gets one value from each provider,
 * presenter first, and stores it in the activity through the static inject methods.
 */
package com.caltara.sar.ui.activities;

import android.graphics.Typeface;

import com.caltara.sar.ui.Presenters.main.CrashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrashActivity_MembersInjector implements MembersInjector<CrashActivity> {
  private final Provider<CrashPresenter> crashPresenterProvider;

  private final Provider<Typeface> typefaceProvider;

  public CrashActivity_MembersInjector(
      Provider<CrashPresenter> crashPresenterProvider, Provider<Typeface> typefaceProvider) {
    this.crashPresenterProvider = crashPresenterProvider;
    this.typefaceProvider = typefaceProvider;
  }

  /**
   * Each call asks both providers again and overwrites whatever the fields held.
   */
  @Override
  public void injectMembers(CrashActivity instance) {
    injectCrashPresenter(instance, crashPresenterProvider.get());
    injectTypeface(instance, typefaceProvider.get());
  }

  public static MembersInjector<CrashActivity> create(
      Provider<CrashPresenter> crashPresenterProvider, Provider<Typeface> typefaceProvider) {
    return new CrashActivity_MembersInjector(crashPresenterProvider, typefaceProvider);
  }

  /**
   * Assigns the package-visible field directly, so it only works from this package.
   */
  public static void injectCrashPresenter(CrashActivity instance, CrashPresenter crashPresenter) {
    instance.crashPresenter = crashPresenter;
  }

  public static void injectTypeface(CrashActivity instance, Typeface typeface) {
    instance.typeface = typeface;
  }
}
