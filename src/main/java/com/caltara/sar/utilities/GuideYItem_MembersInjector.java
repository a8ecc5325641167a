/*
 * Sets a GuideYItem's dataManager field from a provider. injectMembers fetches one value per call
 * and delegates to the static setter, which can also assign the field on its own.
 */
package com.caltara.sar.utilities;

import com.caltara.sar.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideYItem_MembersInjector implements MembersInjector<GuideYItem> {
  private final Provider<DataManager> dataManagerProvider;

  public GuideYItem_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<GuideYItem> create(Provider<DataManager> dataManagerProvider) {
    return new GuideYItem_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(GuideYItem instance) {
    // get() runs once for each injected item.
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(GuideYItem instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
