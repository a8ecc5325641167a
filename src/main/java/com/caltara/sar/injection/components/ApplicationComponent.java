/*
 * Root Dagger component for the whole app, assembled from ApplicationModule and BusEventModule
 * under @ApplicationScope. It injects storage helpers, a few base fragments, drawing utilities and
 * the DataManager. plusActivityComponent creates the activity-level child, which inherits all of
 * its bindings. Each @ApplicationScope binding exists once per component instance.
 */
package com.caltara.sar.injection.components;

import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.local.DbHelper;
import com.caltara.sar.data.local.PreferencesHelper;
import com.caltara.sar.injection.modules.ActivityModule;
import com.caltara.sar.injection.modules.ApplicationModule;
import com.caltara.sar.injection.modules.BusEventModule;
import com.caltara.sar.injection.modules.ListModule;
import com.caltara.sar.injection.scopes.ApplicationScope;
import com.caltara.sar.ui.fragments.MyAppFragment;
import com.caltara.sar.ui.fragments.ProgressFragment;
import com.caltara.sar.utilities.GridItem;
import com.caltara.sar.utilities.GuideYItem;
import com.caltara.sar.utilities.MyDragListener;
import com.caltara.sar.utilities.TimeTable;

import dagger.Component;

@ApplicationScope
@Component(modules = {ApplicationModule.class, BusEventModule.class})
public interface ApplicationComponent {

    /**
     * BaseActivities
     */

    ActivityComponent plusActivityComponent(ActivityModule activityModule, ListModule listModule);

    /**
     * Local
     */

    void inject(PreferencesHelper preferencesHelper);

    // Classes injected here can reach only application-level bindings; nothing from ActivityModule
    // or ListModule is visible to them.
    void inject(DbHelper dbHelper);

    /**
     * BaseFragments
     */

    void inject(MyAppFragment myAppFragment);

    void inject(ProgressFragment progressFragment);

    /**
     * BaseUtilities
     */

    void inject(TimeTable timeTable);

    void inject(GuideYItem guideYItem);

    void inject(GridItem gridItem);

    // MyDragListener is injected here while ShiftDragListener goes through ActivityComponent, so
    // only the latter can receive activity-scoped bindings.
    void inject(MyDragListener myDragListener);

    /**
     * DataManager
     */

    void inject(DataManager dataManager);

}
