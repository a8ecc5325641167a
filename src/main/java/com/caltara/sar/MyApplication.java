/*
 * Sets up dependency injection for the whole app and installs a crash screen. onCreate builds the
 * application component, then registers a lifecycle callback and the crash handler.
 * getActivityComponent derives one subcomponent per activity from the application component on
 * first request and caches it in a map keyed by the activity. The destroy callback removes that
 * entry again. applicationComponent is only assigned in onCreate, so getActivityComponent must not
 * run before onCreate, or plusActivityComponent is called on null.
 */
package com.caltara.sar;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.caltara.sar.injection.components.ActivityComponent;
import com.caltara.sar.injection.components.ApplicationComponent;
import com.caltara.sar.injection.components.DaggerApplicationComponent;
import com.caltara.sar.injection.modules.ActivityModule;
import com.caltara.sar.injection.modules.ApplicationModule;
import com.caltara.sar.injection.modules.BusEventModule;
import com.caltara.sar.injection.modules.ListModule;
import com.caltara.sar.ui.activities.CrashActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Application named in the manifest. It owns the application component and one activity component
 * per living activity, so the ActivityScope presenters and adapters are shared inside an activity.
 */
public class MyApplication extends Application {

    /**
     * Null until onCreate assigns it. Every call to getActivityComponent depends on it.
     */
    private ApplicationComponent applicationComponent;

    /**
     * An activity's component is dropped when the activity is destroyed, so no activity is kept
     * alive by this map.
     */
    private final Map<Activity, ActivityComponent> activityComponents = new HashMap<>();

    /**
     * Works with any Context of this application, since it goes through getApplicationContext.
     */
    public static MyApplication get(Context context) {
        // The cast only succeeds when this class is the application class; any other application
        // object throws ClassCastException here.
        return (MyApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        // Platform setup runs before any component is built.
        super.onCreate();
        // Built first, since every injection in the app goes through it.
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .busEventModule(new BusEventModule())
                .build();

        // Only onActivityDestroyed does work; the other callbacks are empty because the interface
        // requires every method.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // If the activity never asked for a component, remove finds nothing and changes
                // nothing.
                activityComponents.remove(activity);
            }
        });

        // A crash opens CrashActivity, which reads the stack trace from its intent and reports it.
        CaocConfig.Builder.create()
                .errorActivity(CrashActivity.class)
                .apply();
        CustomActivityOnCrash.install(this);
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    /**
     * Returns the activity's component, creating it on the first call for that activity. Every
     * later call for the same activity returns the same component.
     */
    public ActivityComponent getActivityComponent(Activity activity) {
        // Activity does not override equals or hashCode, so lookup is by instance. A recreated
        // activity, for example after rotation, is a new instance and gets a new component.
        ActivityComponent activityComponent = activityComponents.get(activity);
        if (activityComponent == null) {
            // Both modules receive this activity instance, so everything the component provides is
            // tied to it.
            activityComponent = applicationComponent.plusActivityComponent(
                    new ActivityModule(activity), new ListModule(activity));
            activityComponents.put(activity, activityComponent);
        }
        return activityComponent;
    }
}
