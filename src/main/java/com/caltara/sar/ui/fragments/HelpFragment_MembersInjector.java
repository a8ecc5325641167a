/*
 * Fills HelpFragment's injected fields from five providers. The constructor or create only stores
 * the providers. injectMembers then calls get on each provider once per call and assigns, in
 * order, the presenter, typeface, session and the two animations. Each static inject method sets a
 * single field and can be used on its own. The two Animation providers share a type and differ
 * only by their ZoomInButton and ZoomOutButton qualifiers, so swapping them would swap the
 * button's press and release effects.
 */
package com.caltara.sar.ui.fragments;

import android.graphics.Typeface;
import android.view.animation.Animation;

import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.main.HelpPresenter;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  /**
   * Providers are kept rather than resolved here, so every injectMembers call receives whatever
   * its provider returns at that moment.
   */
  private final Provider<HelpPresenter> helpPresenterProvider;

  private final Provider<Typeface> typefaceProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<Animation> zoomInProvider;

  private final Provider<Animation> zoomOutProvider;

  public HelpFragment_MembersInjector(Provider<HelpPresenter> helpPresenterProvider,
      Provider<Typeface> typefaceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<Animation> zoomInProvider,
      Provider<Animation> zoomOutProvider) {
    this.helpPresenterProvider = helpPresenterProvider;
    this.typefaceProvider = typefaceProvider;
    this.userSessionProvider = userSessionProvider;
    this.zoomInProvider = zoomInProvider;
    this.zoomOutProvider = zoomOutProvider;
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<HelpFragment> create(Provider<HelpPresenter> helpPresenterProvider,
      Provider<Typeface> typefaceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<Animation> zoomInProvider,
      Provider<Animation> zoomOutProvider) {
    return new HelpFragment_MembersInjector(helpPresenterProvider, typefaceProvider, userSessionProvider, zoomInProvider, zoomOutProvider);
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    // get is called once per injection. A provider without a scope therefore gives each fragment
    // instance its own object.
    injectHelpPresenter(instance, helpPresenterProvider.get());
    injectTypeface(instance, typefaceProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectZoomIn(instance, zoomInProvider.get());
    injectZoomOut(instance, zoomOutProvider.get());
  }

  public static void injectHelpPresenter(HelpFragment instance, HelpPresenter helpPresenter) {
    instance.helpPresenter = helpPresenter;
  }

  public static void injectTypeface(HelpFragment instance, Typeface typeface) {
    instance.typeface = typeface;
  }

  public static void injectUserSession(HelpFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  /**
   * The qualifier records which named binding supplies this field.
   */
  @Named("ZoomInButton")
  public static void injectZoomIn(HelpFragment instance, Animation zoomIn) {
    instance.zoomIn = zoomIn;
  }

  @Named("ZoomOutButton")
  public static void injectZoomOut(HelpFragment instance, Animation zoomOut) {
    instance.zoomOut = zoomOut;
  }
}
