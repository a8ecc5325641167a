/*
 * Fills the dependency fields of a MyAccountFragment from five providers: a presenter, a typeface,
 * a user session and two animations. The providers are kept from construction. Each injectMembers
 * call asks every provider for one value and writes it straight into the fragment through the
 * static inject methods, which callers can also use one field at a time. The fragment's fields
 * must be visible from this package, since they are assigned directly.
 */
package com.caltara.sar.ui.fragments;

import android.graphics.Typeface;
import android.view.animation.Animation;

import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.main.MyAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class MyAccountFragment_MembersInjector
    implements MembersInjector<MyAccountFragment> {
  private final Provider<MyAccountPresenter> myAccountPresenterProvider;

  private final Provider<Typeface> typefaceProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<Animation> zoomInProvider;

  private final Provider<Animation> zoomOutProvider;

  /**
   * Only stores the providers, so no dependency is created until injectMembers runs.
   */
  public MyAccountFragment_MembersInjector(
      Provider<MyAccountPresenter> myAccountPresenterProvider,
      Provider<Typeface> typefaceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<Animation> zoomInProvider,
      Provider<Animation> zoomOutProvider) {
    this.myAccountPresenterProvider = myAccountPresenterProvider;
    this.typefaceProvider = typefaceProvider;
    this.userSessionProvider = userSessionProvider;
    this.zoomInProvider = zoomInProvider;
    this.zoomOutProvider = zoomOutProvider;
  }

  public static MembersInjector<MyAccountFragment> create(
      Provider<MyAccountPresenter> myAccountPresenterProvider,
      Provider<Typeface> typefaceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<Animation> zoomInProvider,
      Provider<Animation> zoomOutProvider) {
    return new MyAccountFragment_MembersInjector(myAccountPresenterProvider, typefaceProvider, userSessionProvider, zoomInProvider, zoomOutProvider);
  }

  /**
   * Calls get() on each provider in a fixed order, presenter first and zoomOut last; whether
   * repeated calls return the same object depends on how each provider is bound.
   */
  @Override
  public void injectMembers(MyAccountFragment instance) {
    injectMyAccountPresenter(instance, myAccountPresenterProvider.get());
    injectTypeface(instance, typefaceProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectZoomIn(instance, zoomInProvider.get());
    injectZoomOut(instance, zoomOutProvider.get());
  }

  public static void injectMyAccountPresenter(MyAccountFragment instance,
      MyAccountPresenter myAccountPresenter) {
    instance.myAccountPresenter = myAccountPresenter;
  }

  public static void injectTypeface(MyAccountFragment instance, Typeface typeface) {
    instance.typeface = typeface;
  }

  public static void injectUserSession(MyAccountFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  /**
   * The ZoomInButton and ZoomOutButton qualifiers tell apart the two Animation values, which share
   * one type and would otherwise be indistinguishable.
   */
  @Named("ZoomInButton")
  public static void injectZoomIn(MyAccountFragment instance, Animation zoomIn) {
    instance.zoomIn = zoomIn;
  }

  @Named("ZoomOutButton")
  public static void injectZoomOut(MyAccountFragment instance, Animation zoomOut) {
    instance.zoomOut = zoomOut;
  }
}
