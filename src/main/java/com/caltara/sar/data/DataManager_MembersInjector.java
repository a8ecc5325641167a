/*
 * Fills the three injected fields of a DataManager from the providers it holds. injectMembers
 * calls get() on each provider once per call and assigns the results in the order dbHelper,
 * preferencesHelper, date format. The static inject methods assign one field each and need no
 * injector instance. They write the fields directly, which works because DataManager's fields are
 * package-private and this class is in the same package.
 */
package com.caltara.sar.data;

import com.caltara.sar.data.local.DbHelper;
import com.caltara.sar.data.local.PreferencesHelper;

import dagger.MembersInjector;

import java.text.SimpleDateFormat;

import javax.inject.Named;
import javax.inject.Provider;

public final class DataManager_MembersInjector implements MembersInjector<DataManager> {
    private final Provider<DbHelper> dbHelperProvider;
    private final Provider<PreferencesHelper> preferencesHelperProvider;
    private final Provider<SimpleDateFormat> simpleDateFormatFullProvider;

    public DataManager_MembersInjector(Provider<DbHelper> dbHelperProvider,
                                       Provider<PreferencesHelper> preferencesHelperProvider,
                                       Provider<SimpleDateFormat> simpleDateFormatFullProvider) {
        this.dbHelperProvider = dbHelperProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.simpleDateFormatFullProvider = simpleDateFormatFullProvider;
    }

    /**
     * Factory equivalent to the constructor, taking the same three providers.
     */
    public static MembersInjector<DataManager> create(Provider<DbHelper> dbHelperProvider,
                                                      Provider<PreferencesHelper> preferencesHelperProvider,
                                                      Provider<SimpleDateFormat> simpleDateFormatFullProvider) {
        return new DataManager_MembersInjector(dbHelperProvider, preferencesHelperProvider, simpleDateFormatFullProvider);
    }

    @Override
    public void injectMembers(DataManager instance) {
        // Each call asks every provider again, so whether instances are shared across DataManagers
        // depends on the providers' scoping.
        injectDbHelper(instance, dbHelperProvider.get());
        injectPreferencesHelper(instance, preferencesHelperProvider.get());
        injectSimpleDateFormatFull(instance, simpleDateFormatFullProvider.get());
    }

    public static void injectDbHelper(DataManager instance, DbHelper dbHelper) {
        instance.dbHelper = dbHelper;
    }

    public static void injectPreferencesHelper(DataManager instance, PreferencesHelper preferencesHelper) {
        instance.preferencesHelper = preferencesHelper;
    }

    @Named("Full")
    public static void injectSimpleDateFormatFull(DataManager instance, SimpleDateFormat simpleDateFormatFull) {
        instance.simpleDateFormatFull = simpleDateFormatFull;
    }
}
