/*
 * Dagger MembersInjector that fills MainPresenter's three @Inject fields from providers.
 * injectMembers takes one instance from each provider and assigns it through the static inject
 * methods, which write the presenter's package-private fields directly.
 */
package com.caltara.sar.ui.Presenters.main;

import com.google.firebase.database.FirebaseDatabase;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.UserSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {

    /**
     * Each provider is asked once per injectMembers call, so the provider's scope decides whether
     * presenters share an instance.
     */
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<UserSession> userSessionProvider;
    private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

    public MainPresenter_MembersInjector(
            Provider<DataManager> dataManagerProvider,
            Provider<UserSession> userSessionProvider,
            Provider<FirebaseDatabase> firebaseDatabaseProvider) {

        this.dataManagerProvider = dataManagerProvider;
        this.userSessionProvider = userSessionProvider;
        this.firebaseDatabaseProvider = firebaseDatabaseProvider;
    }

    public static MembersInjector<MainPresenter> create(
            Provider<DataManager> dataManagerProvider,
            Provider<UserSession> userSessionProvider,
            Provider<FirebaseDatabase> firebaseDatabaseProvider) {

        return new MainPresenter_MembersInjector(
                dataManagerProvider, userSessionProvider, firebaseDatabaseProvider);

    }

    /**
     * Assigns dataManager, userSession and then firebaseDatabase; none is read during injection,
     * so the order has no effect.
     */
    @Override
    public void injectMembers(MainPresenter instance) {

        injectDataManager(instance, dataManagerProvider.get());

        injectUserSession(instance, userSessionProvider.get());

        injectFirebaseDatabase(instance, firebaseDatabaseProvider.get());

    }

    public static void injectDataManager(MainPresenter instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectUserSession(MainPresenter instance, UserSession userSession) {
        instance.userSession = userSession;
    }

    public static void injectFirebaseDatabase(MainPresenter instance, FirebaseDatabase firebaseDatabase) {
        instance.firebaseDatabase = firebaseDatabase;
    }
}
