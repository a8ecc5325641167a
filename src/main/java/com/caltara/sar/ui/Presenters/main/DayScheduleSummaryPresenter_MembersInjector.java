/*
 * Sets the presenter's package-visible dataManager field from a Provider, calling get() again on
 * every injectMembers call rather than once at construction.
 */
package com.caltara.sar.ui.Presenters.main;

import com.caltara.sar.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DayScheduleSummaryPresenter_MembersInjector implements MembersInjector<DayScheduleSummaryPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public DayScheduleSummaryPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<DayScheduleSummaryPresenter> create(
      Provider<DataManager> dataManagerProvider) {
    return new DayScheduleSummaryPresenter_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(DayScheduleSummaryPresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Static, so the field can also be set with a DataManager obtained elsewhere; this works because
   * the field is not private and this class shares its package.
   */
  public static void injectDataManager(DayScheduleSummaryPresenter instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
