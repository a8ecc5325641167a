/*
 * Builds the presenters, adapters and drag listener for one Activity and hands them to Dagger. The
 * module holds the Activity passed to its constructor, and every provider method constructs its
 * object with that same Activity. Dagger calls the providers through the matching
 * ActivityModule_Provide…Factory classes, which call the methods by name. Every binding is marked
 * @ActivityScope, so Dagger keeps one instance per scoped component instead of building a new one
 * for each injection site. No provider does any work before construction. The module therefore has
 * no call-order requirements beyond being given its Activity first.
 */
package com.caltara.sar.injection.modules;

import android.app.Activity;

import com.caltara.sar.data.adapters.LeaveOfAbsenceSummaryAdapter;
import com.caltara.sar.data.adapters.WTRSummaryAdapter;
import com.caltara.sar.injection.scopes.ActivityScope;
import com.caltara.sar.ui.Presenters.main.AddWorkerPresenter;
import com.caltara.sar.ui.Presenters.main.CrashPresenter;
import com.caltara.sar.ui.Presenters.main.DayOffPresenter;
import com.caltara.sar.ui.Presenters.main.DayScheduleSummaryPresenter;
import com.caltara.sar.ui.Presenters.main.HelpPresenter;
import com.caltara.sar.ui.Presenters.main.LeaveOfAbsencePresenter;
import com.caltara.sar.ui.Presenters.main.LoginPresenter;
import com.caltara.sar.ui.Presenters.main.MainPresenter;
import com.caltara.sar.ui.Presenters.main.MyAccountPresenter;
import com.caltara.sar.ui.Presenters.main.PeopleListPresenter;
import com.caltara.sar.ui.Presenters.main.PeoplePresenter;
import com.caltara.sar.ui.Presenters.main.PeopleScheduleSummaryPresenter;
import com.caltara.sar.ui.Presenters.main.PremiumPresenter;
import com.caltara.sar.ui.Presenters.main.RecordingWorkingTimePresenter;
import com.caltara.sar.ui.Presenters.main.RequestLeaveOfAbsencePresenter;
import com.caltara.sar.ui.Presenters.main.SchedulePresenter;
import com.caltara.sar.ui.Presenters.main.SettingsPresenter;
import com.caltara.sar.ui.Presenters.main.ShiftPresenter;
import com.caltara.sar.ui.Presenters.main.WTRFinishPresenter;
import com.caltara.sar.utilities.ShiftDragListener;

import dagger.Provides;

@dagger.Module
public class ActivityModule {
    /**
     * Shared by every provider below; whatever the constructor received, including null, is passed
     * through unchecked to each constructed object. The field is not final, so reassigning it
     * would change what later providers receive but not objects already cached in the scope.
     */
    Activity activity;

    /**
     * Must be created with the owning Activity before the component is built, because the
     * providers read the field lazily when Dagger first asks for each binding.
     */
    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    /**
     * Scoped to ActivityScope, so repeated injections within one component share a single
     * LoginPresenter. The factory's get() alone would build a new one on each call.
     */
    @Provides
    @ActivityScope
    LoginPresenter provideLoginPresenter() {
        return new LoginPresenter(activity);
    }

    @Provides
    @ActivityScope
    MainPresenter provideMainPresenter() {
        return new MainPresenter(activity);
    }

    @Provides
    @ActivityScope
    CrashPresenter provideCrashPresenter() {
        return new CrashPresenter(activity);
    }

    @Provides
    @ActivityScope
    PeoplePresenter provideWorkersPresenter() {
        return new PeoplePresenter(activity);
    }

    @Provides
    @ActivityScope
    AddWorkerPresenter provideAddWorkerPresenter() {
        return new AddWorkerPresenter(activity);
    }

    @Provides
    @ActivityScope
    MyAccountPresenter provideMyAccountPresenter() {
        return new MyAccountPresenter(activity);
    }

    @Provides
    @ActivityScope
    RecordingWorkingTimePresenter provideRecordingWorkingTimePresenter() {
        return new RecordingWorkingTimePresenter(activity);
    }

    @Provides
    @ActivityScope
    SchedulePresenter provideSchedulePresenter() {
        return new SchedulePresenter(activity);
    }

    @Provides
    @ActivityScope
    LeaveOfAbsencePresenter provideLeaveOfAbsencePresenter() {
        return new LeaveOfAbsencePresenter(activity);
    }

    @Provides
    @ActivityScope
    SettingsPresenter provideSettingsPresenter() {
        return new SettingsPresenter(activity);
    }

    @Provides
    @ActivityScope
    HelpPresenter provideHelpPresenter() {
        return new HelpPresenter(activity);
    }

    @Provides
    @ActivityScope
    PremiumPresenter providePremiumPresenter() {
        return new PremiumPresenter(activity);
    }

    /**
     * ActivityModule_ProvideAddDayOffPresenterFactory calls this method by its exact name, so
     * renaming it here without that class breaks the build.
     */
    @Provides
    @ActivityScope
    DayOffPresenter provideAddDayOffPresenter() {
        return new DayOffPresenter(activity);
    }

    @Provides
    @ActivityScope
    ShiftPresenter provideAddShiftPresenter() {
        return new ShiftPresenter(activity);
    }

    @Provides
    @ActivityScope
    PeopleListPresenter providePeopleListPresenter() {
        return new PeopleListPresenter(activity);
    }

    @Provides
    @ActivityScope
    PeopleScheduleSummaryPresenter providePeopleScheduleSummaryPresenter() {
        return new PeopleScheduleSummaryPresenter(activity);
    }

    @Provides
    @ActivityScope
    DayScheduleSummaryPresenter provideDayScheduleSummaryPresenter() {
        return new DayScheduleSummaryPresenter(activity);
    }

    /**
     * Adapters are scoped like the presenters, so every consumer in one component shares the same
     * LeaveOfAbsenceSummaryAdapter instance and its state.
     */
    @Provides
    @ActivityScope
    LeaveOfAbsenceSummaryAdapter provideLeaveOfAbsenceSummaryAdapter() {
        return new LeaveOfAbsenceSummaryAdapter(activity);
    }

    @Provides
    @ActivityScope
    RequestLeaveOfAbsencePresenter provideRequestLeaveOfAbsencePresenter() {
        return new RequestLeaveOfAbsencePresenter(activity);
    }

    @Provides
    @ActivityScope
    WTRFinishPresenter provideWTRFinishPresenter() {
        return new WTRFinishPresenter(activity);
    }

    @Provides
    @ActivityScope
    WTRSummaryAdapter provideWTRSummaryAdapter() {
        return new WTRSummaryAdapter(activity);
    }

    /**
     * Scoped like the others, so every injection point in a component receives the same
     * ShiftDragListener built around this Activity.
     */
    @Provides
    @ActivityScope
    ShiftDragListener provideShiftDragListener() {
        return new ShiftDragListener(activity);
    }
}
