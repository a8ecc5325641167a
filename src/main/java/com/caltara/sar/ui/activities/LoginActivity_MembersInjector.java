/*
 * Copies five injected objects into the package-visible fields of a LoginActivity. create builds
 * the injector from one provider per field. Each injectMembers call calls get once on each
 * provider and passes the value to a static setter, and each setter can also be called alone to
 * set a single field.
 */
package com.caltara.sar.ui.activities;

import android.graphics.Typeface;
import android.view.animation.Animation;

import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.main.LoginPresenter;

import dagger.MembersInjector;

import java.text.SimpleDateFormat;

import javax.inject.Named;
import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<Typeface> typefaceProvider;

  private final Provider<LoginPresenter> loginPresenterProvider;

  private final Provider<SimpleDateFormat> simpleDateFormatProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<Animation> rotateProvider;

  public LoginActivity_MembersInjector(Provider<Typeface> typefaceProvider,
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<UserSession> userSessionProvider,
      Provider<Animation> rotateProvider) {
    this.typefaceProvider = typefaceProvider;
    this.loginPresenterProvider = loginPresenterProvider;
    this.simpleDateFormatProvider = simpleDateFormatProvider;
    this.userSessionProvider = userSessionProvider;
    this.rotateProvider = rotateProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<Typeface> typefaceProvider,
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<UserSession> userSessionProvider,
      Provider<Animation> rotateProvider) {
    return new LoginActivity_MembersInjector(typefaceProvider, loginPresenterProvider, simpleDateFormatProvider, userSessionProvider, rotateProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Fields are set in a fixed order: typeface, presenter, date format, session, then the rotate
    // animation. If a provider throws, the fields after it stay unset.
    injectTypeface(instance, typefaceProvider.get());
    injectLoginPresenter(instance, loginPresenterProvider.get());
    injectSimpleDateFormat(instance, simpleDateFormatProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectRotate(instance, rotateProvider.get());
  }

  public static void injectTypeface(LoginActivity instance, Typeface typeface) {
    instance.typeface = typeface;
  }

  public static void injectLoginPresenter(LoginActivity instance,
      LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  /**
   * This qualifier matches the one on the target field, so it takes the Full-named date format,
   * and the rotate setter below does the same for its animation.
   */
  @Named("Full")
  public static void injectSimpleDateFormat(LoginActivity instance,
      SimpleDateFormat simpleDateFormat) {
    instance.simpleDateFormat = simpleDateFormat;
  }

  public static void injectUserSession(LoginActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  @Named("rotate")
  public static void injectRotate(LoginActivity instance, Animation rotate) {
    instance.rotate = rotate;
  }
}
