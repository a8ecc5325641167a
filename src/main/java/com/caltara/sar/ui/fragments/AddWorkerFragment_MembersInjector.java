/*
 * Fills the dependency fields of an AddWorkerFragment from five providers supplied at
 * construction. injectMembers asks each provider for a value on every call and hands it to a
 * static setter, in the order presenter, session, typeface, zoom-in animation, zoom-out animation.
 * The setters can also be called directly to set one field.
 */
package com.caltara.sar.ui.fragments;

import android.graphics.Typeface;
import android.view.animation.Animation;

import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.main.AddWorkerPresenter;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class AddWorkerFragment_MembersInjector implements MembersInjector<AddWorkerFragment> {
  private final Provider<AddWorkerPresenter> addWorkerPresenterProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<Typeface> typefaceProvider;

  private final Provider<Animation> zoomInProvider;

  private final Provider<Animation> zoomOutProvider;

  public AddWorkerFragment_MembersInjector(
      Provider<AddWorkerPresenter> addWorkerPresenterProvider,
      Provider<UserSession> userSessionProvider,
      Provider<Typeface> typefaceProvider,
      Provider<Animation> zoomInProvider,
      Provider<Animation> zoomOutProvider) {
    this.addWorkerPresenterProvider = addWorkerPresenterProvider;
    this.userSessionProvider = userSessionProvider;
    this.typefaceProvider = typefaceProvider;
    this.zoomInProvider = zoomInProvider;
    this.zoomOutProvider = zoomOutProvider;
  }

  /**
   * Returns the same injector as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<AddWorkerFragment> create(
      Provider<AddWorkerPresenter> addWorkerPresenterProvider,
      Provider<UserSession> userSessionProvider,
      Provider<Typeface> typefaceProvider,
      Provider<Animation> zoomInProvider,
      Provider<Animation> zoomOutProvider) {
    return new AddWorkerFragment_MembersInjector(addWorkerPresenterProvider, userSessionProvider, typefaceProvider, zoomInProvider, zoomOutProvider);
  }

  /**
   * Whether each get returns a fresh object or a shared one depends on how the providers were
   * built, not on this class.
   */
  @Override
  public void injectMembers(AddWorkerFragment instance) {
    injectAddWorkerPresenter(instance, addWorkerPresenterProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectTypeface(instance, typefaceProvider.get());
    injectZoomIn(instance, zoomInProvider.get());
    injectZoomOut(instance, zoomOutProvider.get());
  }

  public static void injectAddWorkerPresenter(AddWorkerFragment instance,
      AddWorkerPresenter addWorkerPresenter) {
    instance.addWorkerPresenter = addWorkerPresenter;
  }

  public static void injectUserSession(AddWorkerFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectTypeface(AddWorkerFragment instance, Typeface typeface) {
    instance.typeface = typeface;
  }

  /**
   * The qualifier names the binding that supplies this animation; swapping the two names would
   * swap the animations the fragment receives.
   */
  @Named("ZoomInButton")
  public static void injectZoomIn(AddWorkerFragment instance, Animation zoomIn) {
    instance.zoomIn = zoomIn;
  }

  @Named("ZoomOutButton")
  public static void injectZoomOut(AddWorkerFragment instance, Animation zoomOut) {
    instance.zoomOut = zoomOut;
  }
}
