/*
 * Dagger module that builds the list adapters for one Activity. The Activity is captured once in
 * the constructor and passed to each adapter, so the module has to be created with it and handed
 * to the component explicitly, since Dagger cannot construct a module whose constructor takes
 * arguments. Every provide method is @ActivityScope, so a component of that scope creates each
 * adapter at most once and reuses it.
 */
package com.caltara.sar.injection.modules;

import android.app.Activity;

import com.caltara.sar.R;
import com.caltara.sar.data.adapters.CurrencyAdapter;
import com.caltara.sar.data.adapters.DayScheduleSummaryAdapter;
import com.caltara.sar.data.adapters.LeaveOfAbsenceDayOffAdapter;
import com.caltara.sar.data.adapters.PeopleAdapter;
import com.caltara.sar.data.adapters.PeopleScheduleSummaryAdapter;
import com.caltara.sar.data.adapters.ScheduleDateAdapter;
import com.caltara.sar.data.adapters.ShiftOrDayOffAdapter;
import com.caltara.sar.data.adapters.WTRDateAdapter;
import com.caltara.sar.data.adapters.WTRDateExcelAdapter;
import com.caltara.sar.data.adapters.WTRPeopleAdapter;
import com.caltara.sar.injection.scopes.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ListModule {

    /**
     * Shared by all provide methods and set only in the constructor; every adapter built here
     * receives the Activity given then.
     */
    Activity activity;

    public ListModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    ScheduleDateAdapter provideScheduleDateAdapter() {
        return new ScheduleDateAdapter(activity);
    }

    @ActivityScope
    @Provides
    WTRDateAdapter provideWTRDateAdapter() {
        return new WTRDateAdapter(activity);
    }

    @ActivityScope
    @Provides
    ShiftOrDayOffAdapter provideShiftOrDayOffAdapter() {
        return new ShiftOrDayOffAdapter(activity);
    }

    @ActivityScope
    @Provides
    PeopleAdapter providePeopleAdapter() {
        return new PeopleAdapter(activity);
    }

    @ActivityScope
    @Provides
    PeopleScheduleSummaryAdapter providePeopleScheduleSummaryAdapter() {
        return new PeopleScheduleSummaryAdapter(activity);
    }

    @ActivityScope
    @Provides
    DayScheduleSummaryAdapter provideDayScheduleSummaryAdapter() {
        return new DayScheduleSummaryAdapter(activity);
    }

    @ActivityScope
    @Provides
    LeaveOfAbsenceDayOffAdapter provideLeaveOfAbsenceDayOffAdapter() {
        // The only adapter that also gets a layout resource, R.layout.string_item, as its second
        // argument.
        return new LeaveOfAbsenceDayOffAdapter(activity, R.layout.string_item);
    }

    @ActivityScope
    @Provides
    WTRPeopleAdapter provideWTRPeopleAdapter() {
        return new WTRPeopleAdapter(activity);
    }

    @ActivityScope
    @Provides
    WTRDateExcelAdapter provideWTRDateExcelAdapter() {
        return new WTRDateExcelAdapter(activity);
    }

    @ActivityScope
    @Provides
    CurrencyAdapter provideCurrencyAdapter() {
        return new CurrencyAdapter(activity);
    }

}
