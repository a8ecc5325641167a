/*
 * Implements Dagger's MembersInjector for PeopleScheduleSummaryFragment. It holds one Provider for
 * each of the fragment's four @Inject fields. When injectMembers is called, it pulls a value from
 * each provider and assigns it straight to the matching field. The static inject methods each set
 * one field, so those fragment fields must stay visible within the package for these assignments
 * to compile.
 */
package com.caltara.sar.ui.fragments;

import android.graphics.Typeface;

import com.caltara.sar.data.adapters.PeopleScheduleSummaryAdapter;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.main.PeopleScheduleSummaryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeopleScheduleSummaryFragment_MembersInjector implements MembersInjector<PeopleScheduleSummaryFragment> {
  private final Provider<PeopleScheduleSummaryPresenter> peopleScheduleSummaryPresenterProvider;

  private final Provider<PeopleScheduleSummaryAdapter> peopleScheduleSummaryAdapterProvider;

  private final Provider<Typeface> typefaceProvider;

  private final Provider<UserSession> userSessionProvider;

  public PeopleScheduleSummaryFragment_MembersInjector(
      Provider<PeopleScheduleSummaryPresenter> peopleScheduleSummaryPresenterProvider,
      Provider<PeopleScheduleSummaryAdapter> peopleScheduleSummaryAdapterProvider,
      Provider<Typeface> typefaceProvider,
      Provider<UserSession> userSessionProvider) {
    this.peopleScheduleSummaryPresenterProvider = peopleScheduleSummaryPresenterProvider;
    this.peopleScheduleSummaryAdapterProvider = peopleScheduleSummaryAdapterProvider;
    this.typefaceProvider = typefaceProvider;
    this.userSessionProvider = userSessionProvider;
  }

  /**
   * Static factory with the same effect as the constructor; the providers are only stored here and
   * are not queried until injectMembers runs.
   */
  public static MembersInjector<PeopleScheduleSummaryFragment> create(
      Provider<PeopleScheduleSummaryPresenter> peopleScheduleSummaryPresenterProvider,
      Provider<PeopleScheduleSummaryAdapter> peopleScheduleSummaryAdapterProvider,
      Provider<Typeface> typefaceProvider,
      Provider<UserSession> userSessionProvider) {
    return new PeopleScheduleSummaryFragment_MembersInjector(peopleScheduleSummaryPresenterProvider, peopleScheduleSummaryAdapterProvider, typefaceProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(PeopleScheduleSummaryFragment instance) {
    // Each provider's get is called once per injection, so the provider's scoping decides whether
    // fragments share an instance; the presenter is set first, then the adapter, typeface and
    // session.
    injectPeopleScheduleSummaryPresenter(instance, peopleScheduleSummaryPresenterProvider.get());
    injectPeopleScheduleSummaryAdapter(instance, peopleScheduleSummaryAdapterProvider.get());
    injectTypeface(instance, typefaceProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  /**
   * Sets only the presenter field, so a caller can inject this one dependency without touching the
   * others.
   */
  public static void injectPeopleScheduleSummaryPresenter(
      PeopleScheduleSummaryFragment instance,
      PeopleScheduleSummaryPresenter peopleScheduleSummaryPresenter) {
    instance.peopleScheduleSummaryPresenter = peopleScheduleSummaryPresenter;
  }

  public static void injectPeopleScheduleSummaryAdapter(
      PeopleScheduleSummaryFragment instance,
      PeopleScheduleSummaryAdapter peopleScheduleSummaryAdapter) {
    instance.peopleScheduleSummaryAdapter = peopleScheduleSummaryAdapter;
  }

  public static void injectTypeface(PeopleScheduleSummaryFragment instance, Typeface typeface) {
    instance.typeface = typeface;
  }

  public static void injectUserSession(PeopleScheduleSummaryFragment instance,
      UserSession userSession) {
    instance.userSession = userSession;
  }
}
