/*
 * Fills HelpPresenter's single injected field, dataManager, with whatever its Provider returns at
 * each injectMembers call; create and the constructor only store the Provider.
 */
package com.caltara.sar.ui.Presenters.main;

import com.caltara.sar.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpPresenter_MembersInjector implements MembersInjector<HelpPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public HelpPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<HelpPresenter> create(Provider<DataManager> dataManagerProvider) {
    return new HelpPresenter_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(HelpPresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Assigns the field directly, so HelpPresenter must keep dataManager non-private and in this
   * package.
   */
  public static void injectDataManager(HelpPresenter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
