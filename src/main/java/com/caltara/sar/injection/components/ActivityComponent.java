/*
 * Dagger subcomponent that injects activities, fragments, list adapters, presenters and a drag
 * listener under @ActivityScope. It is built from ActivityModule and ListModule through
 * ApplicationComponent.plusActivityComponent. Each inject overload fills the @Inject members of
 * the passed object from these modules and from the parent component's bindings. Objects injected
 * through the same component instance share one instance of every @ActivityScope binding, while a
 * newly built component gives fresh ones. A class without an overload here cannot be injected by
 * this component.
 */
package com.caltara.sar.injection.components;

import com.caltara.sar.data.adapters.CurrencyAdapter;
import com.caltara.sar.data.adapters.DayScheduleSummaryAdapter;
import com.caltara.sar.data.adapters.LeaveOfAbsenceSummaryAdapter;
import com.caltara.sar.data.adapters.PeopleAdapter;
import com.caltara.sar.data.adapters.PeopleScheduleSummaryAdapter;
import com.caltara.sar.data.adapters.ScheduleDateAdapter;
import com.caltara.sar.data.adapters.ShiftOrDayOffAdapter;
import com.caltara.sar.data.adapters.WTRDateAdapter;
import com.caltara.sar.data.adapters.WTRDateExcelAdapter;
import com.caltara.sar.data.adapters.WTRPeopleAdapter;
import com.caltara.sar.data.adapters.WTRSummaryAdapter;
import com.caltara.sar.injection.modules.ActivityModule;
import com.caltara.sar.injection.modules.ListModule;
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
import com.caltara.sar.ui.activities.CrashActivity;
import com.caltara.sar.ui.activities.LoginActivity;
import com.caltara.sar.ui.activities.MainActivity;
import com.caltara.sar.ui.fragments.AddWorkerFragment;
import com.caltara.sar.ui.fragments.DayOffFragment;
import com.caltara.sar.ui.fragments.DayScheduleSummaryFragment;
import com.caltara.sar.ui.fragments.HelpFragment;
import com.caltara.sar.ui.fragments.LeaveOfAbsenceFragment;
import com.caltara.sar.ui.fragments.MyAccountFragment;
import com.caltara.sar.ui.fragments.PeopleFragment;
import com.caltara.sar.ui.fragments.PeopleListFragment;
import com.caltara.sar.ui.fragments.PeopleScheduleSummaryFragment;
import com.caltara.sar.ui.fragments.PremiumFragment;
import com.caltara.sar.ui.fragments.RecordingWorkingTimeFragment;
import com.caltara.sar.ui.fragments.RequestLeaveOfAbsenceFragment;
import com.caltara.sar.ui.fragments.ScheduleFragment;
import com.caltara.sar.ui.fragments.SettingsFragment;
import com.caltara.sar.ui.fragments.ShiftFragment;
import com.caltara.sar.ui.fragments.WTRFinishFragment;
import com.caltara.sar.utilities.ShiftDragListener;

import dagger.Subcomponent;

/**
 * A dagger component that will live during the lifecycle of activity.
 */
@ActivityScope
@Subcomponent(modules = {ActivityModule.class, ListModule.class})
public interface ActivityComponent {

    /**
     * BaseActivity
     */

    void inject(LoginActivity activity);

    // Dagger picks the overload by the declared parameter type and injects only members visible to
    // that type, so a subclass passed here gets none of its own @Inject fields.
    void inject(MainActivity activity);

    void inject(CrashActivity crashActivity);

    /**
     * BaseFragments
     */

    void inject(WTRFinishFragment wtrFinishFragment);

    // Fragments share activity-scoped instances with their activity only when they are injected
    // through the very same component instance, not a newly built one.
    void inject(SettingsFragment settingsFragment);

    // Every binding these targets request has to be provided by ActivityModule, ListModule or the
    // parent component's modules, or Dagger fails the build.
    void inject(RecordingWorkingTimeFragment recordingWorkingTimeFragment);

    void inject(RequestLeaveOfAbsenceFragment requestLeaveOfAbsenceFragment);

    void inject(HelpFragment helpFragment);

    void inject(MyAccountFragment myAccountFragment);

    void inject(PremiumFragment premiumFragment);

    void inject(PeopleListFragment peopleListFragment);

    void inject(LeaveOfAbsenceFragment leaveOfAbsenceFragment);

    void inject(PeopleScheduleSummaryFragment peopleScheduleSummaryFragment);

    void inject(DayScheduleSummaryFragment dayScheduleSummaryFragment);

    void inject(AddWorkerFragment addWorkerFragment);

    void inject(ScheduleFragment scheduleFragment);

    void inject(DayOffFragment dayOffFragment);

    void inject(PeopleFragment peopleFragment);

    void inject(ShiftFragment shiftFragment);

    /**
     * Adapters
     */

    void inject(CurrencyAdapter currencyAdapter);

    // Adapters get their fields only when some code calls inject with them; listing them here does
    // not create them.
    void inject(PeopleScheduleSummaryAdapter peopleScheduleSummaryAdapter);

    void inject(DayScheduleSummaryAdapter dayScheduleSummaryAdapter);

    void inject(PeopleAdapter peopleAdapter);

    void inject(ShiftOrDayOffAdapter shiftOrDayOffAdapter);

    void inject(LeaveOfAbsenceSummaryAdapter leaveOfAbsenceSummaryAdapter);

    void inject(ScheduleDateAdapter scheduleDateAdapter);

    void inject(WTRPeopleAdapter wtrPeopleAdapter);

    // WTRDateAdapter and WTRDateExcelAdapter are separate types, so each needs its own overload.
    void inject(WTRDateAdapter wtrDateAdapter);

    void inject(WTRSummaryAdapter wtrSummaryAdapter);

    void inject(WTRDateExcelAdapter wtrDateExcelAdapter);

    /**
     * Presenters
     */

    void inject(WTRFinishPresenter wtrFinishPresenter);

    // Presenters injected here receive the same @ActivityScope instances as any other object
    // injected through the same component.
    void inject(LoginPresenter loginPresenter);

    void inject(PeopleListPresenter peopleListPresenter);

    void inject(MainPresenter mainPresenter);

    // Injecting an object twice repeats the lookups and overwrites its fields; with the same
    // component, scoped bindings hand back the same instances again.
    void inject(SchedulePresenter schedulePresenter);

    void inject(DayOffPresenter dayOffPresenter);

    void inject(LeaveOfAbsencePresenter leaveOfAbsencePresenter);

    void inject(RequestLeaveOfAbsencePresenter requestLeaveOfAbsencePresenter);

    void inject(PremiumPresenter premiumPresenter);

    void inject(MyAccountPresenter myAccountPresenter);

    void inject(CrashPresenter crashPresenter);

    void inject(DayScheduleSummaryPresenter dayScheduleSummaryPresenter);

    void inject(PeoplePresenter peoplePresenter);

    void inject(AddWorkerPresenter addWorkerPresenter);

    void inject(PeopleScheduleSummaryPresenter peopleScheduleSummaryPresenter);

    void inject(RecordingWorkingTimePresenter recordingWorkingTimePresenter);

    void inject(HelpPresenter helpPresenter);

    void inject(ShiftPresenter shiftPresenter);

    // An overload for an already listed type would be a duplicate method signature and fail to
    // compile, so each class appears once.
    void inject(SettingsPresenter settingsPresenter);

    /**
     * Utilities
     */

    void inject(ShiftDragListener shiftDragListener);

}
