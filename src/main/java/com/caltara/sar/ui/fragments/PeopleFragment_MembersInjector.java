/*
 * Dagger members injector for PeopleFragment. The constructor, also reached through create, keeps
 * three providers. injectMembers assigns userSession, peoplePresenter and typeface, in that order,
 * from a fresh get() on each provider. The static inject methods each set one field directly,
 * which works because those fields are package-private and this class is in the same package.
 */
package com.caltara.sar.ui.fragments;

import android.graphics.Typeface;

import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.main.PeoplePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeopleFragment_MembersInjector
    implements MembersInjector<PeopleFragment> {
  private final Provider<UserSession> userSessionProvider;

  private final Provider<PeoplePresenter> peoplePresenterProvider;

  private final Provider<Typeface> typefaceProvider;

  public PeopleFragment_MembersInjector(Provider<UserSession> userSessionProvider,
      Provider<PeoplePresenter> peoplePresenterProvider,
      Provider<Typeface> typefaceProvider) {
    this.userSessionProvider = userSessionProvider;
    this.peoplePresenterProvider = peoplePresenterProvider;
    this.typefaceProvider = typefaceProvider;
  }

  public static MembersInjector<PeopleFragment> create(
      Provider<UserSession> userSessionProvider,
      Provider<PeoplePresenter> peoplePresenterProvider,
      Provider<Typeface> typefaceProvider) {
    return new PeopleFragment_MembersInjector(
        userSessionProvider, peoplePresenterProvider, typefaceProvider);
  }

  @Override
  public void injectMembers(PeopleFragment instance) {
    // Each call takes new values from the providers, so whether instances are shared between
    // fragments depends on how those providers are bound.
    injectUserSession(instance, userSessionProvider.get());
    injectPeoplePresenter(instance, peoplePresenterProvider.get());
    injectTypeface(instance, typefaceProvider.get());
  }

  public static void injectUserSession(
      PeopleFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectPeoplePresenter(
      PeopleFragment instance, PeoplePresenter peoplePresenter) {
    instance.peoplePresenter = peoplePresenter;
  }

  public static void injectTypeface(
      PeopleFragment instance, Typeface typeface) {
    instance.typeface = typeface;
  }
}
