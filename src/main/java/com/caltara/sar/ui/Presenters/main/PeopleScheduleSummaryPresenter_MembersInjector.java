/*
 * Fills the single dataManager field of a PeopleScheduleSummaryPresenter: injectMembers takes one
 * value from the provider per call and writes it through injectDataManager, which callers may also
 * use directly. The field is assigned without checks, so it must be reachable from this package.
 */
package com.caltara.sar.ui.Presenters.main;

import com.caltara.sar.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeopleScheduleSummaryPresenter_MembersInjector implements MembersInjector<PeopleScheduleSummaryPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public PeopleScheduleSummaryPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<PeopleScheduleSummaryPresenter> create(Provider<DataManager> dataManagerProvider) {
    return new PeopleScheduleSummaryPresenter_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(PeopleScheduleSummaryPresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(PeopleScheduleSummaryPresenter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
