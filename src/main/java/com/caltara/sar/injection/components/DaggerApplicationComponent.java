/*
 * Builds the app's object graph with Dagger. A Builder collects a required ApplicationModule and
 * an optional BusEventModule, and the component wraps each of their bindings in a provider that
 * creates its object once and then caches it. Presenters, fragments, adapters, listeners and data
 * helpers get their fields filled in place through the inject overloads, each of which hands
 * cached values to the matching MembersInjector. plusActivityComponent opens a nested component
 * that keeps its own cached presenters and adapters and reads application-level values through the
 * outer instance. As a result, one DataManager, UserSession, Bus, Typeface, and one set of
 * formatters and animations are shared by everything wired from the same application component. No
 * bound object exists until an inject call or a nested component first asks its provider for it.
 */
package com.caltara.sar.injection.components;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.nfc.NfcAdapter;
import android.os.Handler;
import android.view.animation.Animation;

import com.google.firebase.database.FirebaseDatabase;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.DataManager_MembersInjector;
import com.caltara.sar.data.adapters.CurrencyAdapter;
import com.caltara.sar.data.adapters.CurrencyAdapter_MembersInjector;
import com.caltara.sar.data.adapters.DayScheduleSummaryAdapter;
import com.caltara.sar.data.adapters.DayScheduleSummaryAdapter_MembersInjector;
import com.caltara.sar.data.adapters.LeaveOfAbsenceDayOffAdapter;
import com.caltara.sar.data.adapters.LeaveOfAbsenceSummaryAdapter;
import com.caltara.sar.data.adapters.LeaveOfAbsenceSummaryAdapter_MembersInjector;
import com.caltara.sar.data.adapters.PeopleAdapter;
import com.caltara.sar.data.adapters.PeopleAdapter_MembersInjector;
import com.caltara.sar.data.adapters.PeopleScheduleSummaryAdapter;
import com.caltara.sar.data.adapters.PeopleScheduleSummaryAdapter_MembersInjector;
import com.caltara.sar.data.adapters.ScheduleDateAdapter;
import com.caltara.sar.data.adapters.ScheduleDateAdapter_MembersInjector;
import com.caltara.sar.data.adapters.ShiftOrDayOffAdapter;
import com.caltara.sar.data.adapters.ShiftOrDayOffAdapter_MembersInjector;
import com.caltara.sar.data.adapters.WTRDateAdapter;
import com.caltara.sar.data.adapters.WTRDateAdapter_MembersInjector;
import com.caltara.sar.data.adapters.WTRDateExcelAdapter;
import com.caltara.sar.data.adapters.WTRDateExcelAdapter_MembersInjector;
import com.caltara.sar.data.adapters.WTRPeopleAdapter;
import com.caltara.sar.data.adapters.WTRPeopleAdapter_MembersInjector;
import com.caltara.sar.data.adapters.WTRSummaryAdapter;
import com.caltara.sar.data.adapters.WTRSummaryAdapter_MembersInjector;
import com.caltara.sar.data.events.OnDragShiftOrDayOffEvent;
import com.caltara.sar.data.local.DbHelper;
import com.caltara.sar.data.local.DbHelper_MembersInjector;
import com.caltara.sar.data.local.DbOpenHelper;
import com.caltara.sar.data.local.PreferencesHelper;
import com.caltara.sar.data.local.PreferencesHelper_MembersInjector;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.injection.modules.ActivityModule;
import com.caltara.sar.injection.modules.ActivityModule_ProvideAddDayOffPresenterFactory;
import com.caltara.sar.injection.modules.ActivityModule_ProvideAddShiftPresenterFactory;
import com.caltara.sar.injection.modules.ActivityModule_ProvideAddWorkerPresenterFactory;
import com.caltara.sar.injection.modules.ActivityModule_ProvideCrashPresenterFactory;
import com.caltara.sar.injection.modules.ActivityModule_ProvideDayScheduleSummaryPresenterFactory;
import com.caltara.sar.injection.modules.ActivityModule_ProvideHelpPresenterFactory;
import com.caltara.sar.injection.modules.ActivityModule_ProvideLeaveOfAbsencePresenterFactory;
import com.caltara.sar.injection.modules.ActivityModule_ProvideLeaveOfAbsenceSummaryAdapterFactory;
import com.caltara.sar.injection.modules.ActivityModule_ProvideLoginPresenterFactory;
import com.caltara.sar.injection.modules.ActivityModule_ProvideMainPresenterFactory;
import com.caltara.sar.injection.modules.ActivityModule_ProvideMyAccountPresenterFactory;
import com.caltara.sar.injection.modules.ActivityModule_ProvidePeopleListPresenterFactory;
import com.caltara.sar.injection.modules.ActivityModule_ProvidePeopleScheduleSummaryPresenterFactory;
import com.caltara.sar.injection.modules.ActivityModule_ProvidePremiumPresenterFactory;
import com.caltara.sar.injection.modules.ActivityModule_ProvideRecordingWorkingTimePresenterFactory;
import com.caltara.sar.injection.modules.ActivityModule_ProvideRequestLeaveOfAbsencePresenterFactory;
import com.caltara.sar.injection.modules.ActivityModule_ProvideSchedulePresenterFactory;
import com.caltara.sar.injection.modules.ActivityModule_ProvideSettingsPresenterFactory;
import com.caltara.sar.injection.modules.ActivityModule_ProvideShiftDragListenerFactory;
import com.caltara.sar.injection.modules.ActivityModule_ProvideWTRFinishPresenterFactory;
import com.caltara.sar.injection.modules.ActivityModule_ProvideWTRSummaryAdapterFactory;
import com.caltara.sar.injection.modules.ActivityModule_ProvideWorkersPresenterFactory;
import com.caltara.sar.injection.modules.ApplicationModule;
import com.caltara.sar.injection.modules.ApplicationModule_ProvideBriteDatabaseFactory;
import com.caltara.sar.injection.modules.ApplicationModule_ProvideBusFactory;
import com.caltara.sar.injection.modules.ApplicationModule_ProvideDataManagerFactory;
import com.caltara.sar.injection.modules.ApplicationModule_ProvideDateSimpleDateFormatFactory;
import com.caltara.sar.injection.modules.ApplicationModule_ProvideDbHelperFactory;
import com.caltara.sar.injection.modules.ApplicationModule_ProvideDbOpenHelperFactory;
import com.caltara.sar.injection.modules.ApplicationModule_ProvideEditorFactory;
import com.caltara.sar.injection.modules.ApplicationModule_ProvideFirebaseDatabaseFactory;
import com.caltara.sar.injection.modules.ApplicationModule_ProvideFullSimpleDateFormatFactory;
import com.caltara.sar.injection.modules.ApplicationModule_ProvideHandlerFactory;
import com.caltara.sar.injection.modules.ApplicationModule_ProvideHoursAndMinutesSimpleDateFormatFactory;
import com.caltara.sar.injection.modules.ApplicationModule_ProvideMainThreadHandlerFactory;
import com.caltara.sar.injection.modules.ApplicationModule_ProvideMyDragListenerFactory;
import com.caltara.sar.injection.modules.ApplicationModule_ProvideNfcAdapterFactory;
import com.caltara.sar.injection.modules.ApplicationModule_ProvidePreferencesHelperFactory;
import com.caltara.sar.injection.modules.ApplicationModule_ProvideRotateAnimationFactory;
import com.caltara.sar.injection.modules.ApplicationModule_ProvideSharedPreferencesFactory;
import com.caltara.sar.injection.modules.ApplicationModule_ProvideToMinutesAmPmSimpleDateFormatFactory;
import com.caltara.sar.injection.modules.ApplicationModule_ProvideTypefaceFactory;
import com.caltara.sar.injection.modules.ApplicationModule_ProvideUserSessionFactory;
import com.caltara.sar.injection.modules.ApplicationModule_ProvideZoomInOkButton2AnimationFactory;
import com.caltara.sar.injection.modules.ApplicationModule_ProvideZoomInOkButton3AnimationFactory;
import com.caltara.sar.injection.modules.ApplicationModule_ProvideZoomInOkButtonAnimationFactory;
import com.caltara.sar.injection.modules.ApplicationModule_ProvideZoomOutOkButton2AnimationFactory;
import com.caltara.sar.injection.modules.ApplicationModule_ProvideZoomOutOkButton3AnimationFactory;
import com.caltara.sar.injection.modules.ApplicationModule_ProvideZoomOutOkButtonAnimationFactory;
import com.caltara.sar.injection.modules.BusEventModule;
import com.caltara.sar.injection.modules.BusEventModule_ProvideOnDragShiftOrDayOffEventFactory;
import com.caltara.sar.injection.modules.ListModule;
import com.caltara.sar.injection.modules.ListModule_ProvideCurrencyAdapterFactory;
import com.caltara.sar.injection.modules.ListModule_ProvideDayScheduleSummaryAdapterFactory;
import com.caltara.sar.injection.modules.ListModule_ProvideLeaveOfAbsenceDayOffAdapterFactory;
import com.caltara.sar.injection.modules.ListModule_ProvidePeopleAdapterFactory;
import com.caltara.sar.injection.modules.ListModule_ProvidePeopleScheduleSummaryAdapterFactory;
import com.caltara.sar.injection.modules.ListModule_ProvideScheduleDateAdapterFactory;
import com.caltara.sar.injection.modules.ListModule_ProvideShiftOrDayOffAdapterFactory;
import com.caltara.sar.injection.modules.ListModule_ProvideWTRDateAdapterFactory;
import com.caltara.sar.injection.modules.ListModule_ProvideWTRDateExcelAdapterFactory;
import com.caltara.sar.injection.modules.ListModule_ProvideWTRPeopleAdapterFactory;
import com.caltara.sar.ui.Presenters.main.AddWorkerPresenter;
import com.caltara.sar.ui.Presenters.main.AddWorkerPresenter_MembersInjector;
import com.caltara.sar.ui.Presenters.main.CrashPresenter;
import com.caltara.sar.ui.Presenters.main.CrashPresenter_MembersInjector;
import com.caltara.sar.ui.Presenters.main.DayOffPresenter;
import com.caltara.sar.ui.Presenters.main.DayOffPresenter_MembersInjector;
import com.caltara.sar.ui.Presenters.main.DayScheduleSummaryPresenter;
import com.caltara.sar.ui.Presenters.main.DayScheduleSummaryPresenter_MembersInjector;
import com.caltara.sar.ui.Presenters.main.HelpPresenter;
import com.caltara.sar.ui.Presenters.main.HelpPresenter_MembersInjector;
import com.caltara.sar.ui.Presenters.main.LeaveOfAbsencePresenter;
import com.caltara.sar.ui.Presenters.main.LeaveOfAbsencePresenter_MembersInjector;
import com.caltara.sar.ui.Presenters.main.LoginPresenter;
import com.caltara.sar.ui.Presenters.main.LoginPresenter_MembersInjector;
import com.caltara.sar.ui.Presenters.main.MainPresenter;
import com.caltara.sar.ui.Presenters.main.MainPresenter_MembersInjector;
import com.caltara.sar.ui.Presenters.main.MyAccountPresenter;
import com.caltara.sar.ui.Presenters.main.MyAccountPresenter_MembersInjector;
import com.caltara.sar.ui.Presenters.main.PeopleListPresenter;
import com.caltara.sar.ui.Presenters.main.PeopleListPresenter_MembersInjector;
import com.caltara.sar.ui.Presenters.main.PeoplePresenter;
import com.caltara.sar.ui.Presenters.main.PeoplePresenter_MembersInjector;
import com.caltara.sar.ui.Presenters.main.PeopleScheduleSummaryPresenter;
import com.caltara.sar.ui.Presenters.main.PeopleScheduleSummaryPresenter_MembersInjector;
import com.caltara.sar.ui.Presenters.main.PremiumPresenter;
import com.caltara.sar.ui.Presenters.main.PremiumPresenter_MembersInjector;
import com.caltara.sar.ui.Presenters.main.RecordingWorkingTimePresenter;
import com.caltara.sar.ui.Presenters.main.RecordingWorkingTimePresenter_MembersInjector;
import com.caltara.sar.ui.Presenters.main.RequestLeaveOfAbsencePresenter;
import com.caltara.sar.ui.Presenters.main.RequestLeaveOfAbsencePresenter_MembersInjector;
import com.caltara.sar.ui.Presenters.main.SchedulePresenter;
import com.caltara.sar.ui.Presenters.main.SchedulePresenter_MembersInjector;
import com.caltara.sar.ui.Presenters.main.SettingsPresenter;
import com.caltara.sar.ui.Presenters.main.SettingsPresenter_MembersInjector;
import com.caltara.sar.ui.Presenters.main.ShiftPresenter;
import com.caltara.sar.ui.Presenters.main.ShiftPresenter_MembersInjector;
import com.caltara.sar.ui.Presenters.main.WTRFinishPresenter;
import com.caltara.sar.ui.Presenters.main.WTRFinishPresenter_MembersInjector;
import com.caltara.sar.ui.activities.CrashActivity;
import com.caltara.sar.ui.activities.CrashActivity_MembersInjector;
import com.caltara.sar.ui.activities.LoginActivity;
import com.caltara.sar.ui.activities.LoginActivity_MembersInjector;
import com.caltara.sar.ui.activities.MainActivity;
import com.caltara.sar.ui.activities.MainActivity_MembersInjector;
import com.caltara.sar.ui.fragments.AddWorkerFragment;
import com.caltara.sar.ui.fragments.AddWorkerFragment_MembersInjector;
import com.caltara.sar.ui.fragments.DayOffFragment;
import com.caltara.sar.ui.fragments.DayOffFragment_MembersInjector;
import com.caltara.sar.ui.fragments.DayScheduleSummaryFragment;
import com.caltara.sar.ui.fragments.DayScheduleSummaryFragment_MembersInjector;
import com.caltara.sar.ui.fragments.HelpFragment;
import com.caltara.sar.ui.fragments.HelpFragment_MembersInjector;
import com.caltara.sar.ui.fragments.LeaveOfAbsenceFragment;
import com.caltara.sar.ui.fragments.LeaveOfAbsenceFragment_MembersInjector;
import com.caltara.sar.ui.fragments.MyAccountFragment;
import com.caltara.sar.ui.fragments.MyAccountFragment_MembersInjector;
import com.caltara.sar.ui.fragments.MyAppFragment;
import com.caltara.sar.ui.fragments.MyAppFragment_MembersInjector;
import com.caltara.sar.ui.fragments.PeopleFragment;
import com.caltara.sar.ui.fragments.PeopleFragment_MembersInjector;
import com.caltara.sar.ui.fragments.PeopleListFragment;
import com.caltara.sar.ui.fragments.PeopleListFragment_MembersInjector;
import com.caltara.sar.ui.fragments.PeopleScheduleSummaryFragment;
import com.caltara.sar.ui.fragments.PeopleScheduleSummaryFragment_MembersInjector;
import com.caltara.sar.ui.fragments.PremiumFragment;
import com.caltara.sar.ui.fragments.PremiumFragment_MembersInjector;
import com.caltara.sar.ui.fragments.ProgressFragment;
import com.caltara.sar.ui.fragments.ProgressFragment_MembersInjector;
import com.caltara.sar.ui.fragments.RecordingWorkingTimeFragment;
import com.caltara.sar.ui.fragments.RecordingWorkingTimeFragment_MembersInjector;
import com.caltara.sar.ui.fragments.RequestLeaveOfAbsenceFragment;
import com.caltara.sar.ui.fragments.RequestLeaveOfAbsenceFragment_MembersInjector;
import com.caltara.sar.ui.fragments.ScheduleFragment;
import com.caltara.sar.ui.fragments.ScheduleFragment_MembersInjector;
import com.caltara.sar.ui.fragments.SettingsFragment;
import com.caltara.sar.ui.fragments.SettingsFragment_MembersInjector;
import com.caltara.sar.ui.fragments.ShiftFragment;
import com.caltara.sar.ui.fragments.ShiftFragment_MembersInjector;
import com.caltara.sar.ui.fragments.WTRFinishFragment;
import com.caltara.sar.ui.fragments.WTRFinishFragment_MembersInjector;
import com.caltara.sar.utilities.GridItem;
import com.caltara.sar.utilities.GridItem_MembersInjector;
import com.caltara.sar.utilities.GuideYItem;
import com.caltara.sar.utilities.GuideYItem_MembersInjector;
import com.caltara.sar.utilities.MyDragListener;
import com.caltara.sar.utilities.MyDragListener_MembersInjector;
import com.caltara.sar.utilities.ShiftDragListener;
import com.caltara.sar.utilities.ShiftDragListener_MembersInjector;
import com.caltara.sar.utilities.TimeTable;
import com.caltara.sar.utilities.TimeTable_MembersInjector;
import com.squareup.otto.Bus;
import com.squareup.sqlbrite.BriteDatabase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

/**
 * Application-level component. Its provider fields are created once in initialize and never
 * reassigned, so every object they return lives as long as this component instance. The nested
 * ActivityComponentImpl reads these same fields through DaggerApplicationComponent.this, which is
 * why screens opened from different activity components still see one shared DataManager and
 * UserSession.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Cached editor made by the module's editor factory, which receives the SharedPreferences
   * provider below when it is created. It is read only by injectPreferencesHelper, which pairs it
   * with that same preferences object.
   */
  private Provider<SharedPreferences.Editor> provideEditorProvider;

  /**
   * Assigned inside the editor's initialization expression rather than on its own line. The editor
   * factory and injectPreferencesHelper therefore both use this one cached provider, and the
   * preferences object a PreferencesHelper receives is the same one the editor factory was given.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Read only by the BriteDatabase factory, which receives it when that factory is created. No
   * inject method here hands a DbOpenHelper to anything directly.
   */
  private Provider<DbOpenHelper> provideDbOpenHelperProvider;

  /**
   * One BriteDatabase per application component. It is created on the first injectDbHelper call,
   * and every later DbHelper injection receives that same instance.
   */
  private Provider<BriteDatabase> provideBriteDatabaseProvider;

  /**
   * The module builds this DbHelper without being passed the BriteDatabase provider. Calling get()
   * here does not run injectDbHelper, so the database field of this cached DbHelper is set only if
   * that object is later passed to inject(DbHelper).
   */
  private Provider<DbHelper> provideDbHelperProvider;

  /**
   * Cached PreferencesHelper, handed to DataManager. Like DbHelper, obtaining it through this
   * provider does not set its SharedPreferences or editor; that happens only through
   * inject(PreferencesHelper).
   */
  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  /**
   * Full date formatter, one instance for the whole component. It reaches DataManager, GridItem,
   * LoginPresenter, LoginActivity, MainActivity and several fragments, so a pattern, locale or
   * time zone change made through any one holder is seen by all of them.
   */
  private Provider<SimpleDateFormat> provideFullSimpleDateFormatProvider;

  /**
   * One Typeface instance, handed to many of the view-facing classes wired below, including
   * TimeTable, GridItem, MyAppFragment (as its font), every fragment's injector and each adapter.
   */
  private Provider<Typeface> provideTypefaceProvider;

  /**
   * Central data object, shared by the application-level helpers and by the presenters, adapters
   * and fragments of every activity component. Its factory receives only the module, so its
   * DbHelper, PreferencesHelper and formatter fields are set only when it is passed to
   * inject(DataManager).
   */
  private Provider<DataManager> provideDataManagerProvider;

  /**
   * Single MyDragListener that every injected GridItem receives, so all grid items wired by this
   * component report drags to the same listener object. Its own fields come only from
   * inject(MyDragListener), not from this provider.
   */
  private Provider<MyDragListener> provideMyDragListenerProvider;

  /**
   * One UserSession for the component. Activity components read it from here rather than caching
   * their own, so a value one screen stores in it is visible to every other holder.
   */
  private Provider<UserSession> provideUserSessionProvider;

  /**
   * Hours-and-minutes formatter, shared by GridItem, MyDragListener, ShiftOrDayOffAdapter,
   * ScheduleFragment (as its 24h formatter), ShiftFragment, WTRFinishFragment, WTRSummaryAdapter
   * and ShiftDragListener.
   */
  private Provider<SimpleDateFormat> provideHoursAndMinutesSimpleDateFormatProvider;

  /**
   * AM/PM counterpart of the hours-and-minutes formatter. In each injector shown, it is injected
   * into the same classes as that formatter except ShiftDragListener, which receives only the
   * hours-and-minutes one.
   */
  private Provider<SimpleDateFormat> provideToMinutesAmPmSimpleDateFormatProvider;

  /**
   * One FirebaseDatabase handle, shared by the drag listeners, GridItem and most presenters.
   * HelpPresenter, PeopleScheduleSummaryPresenter and DayScheduleSummaryPresenter receive only
   * DataManager and never get it.
   */
  private Provider<FirebaseDatabase> provideFirebaseDatabaseProvider;

  /**
   * Single Otto Bus. GridItem, MyDragListener, ShiftOrDayOffAdapter, ScheduleFragment and the two
   * schedule summary adapters all receive this same object, so they share one event channel.
   */
  private Provider<Bus> provideBusProvider;

  /**
   * One rotate Animation, shared by ProgressFragment and LoginActivity. Both hold the same
   * Animation object rather than separate copies.
   */
  private Provider<Animation> provideRotateAnimationProvider;

  /**
   * The only binding taken from BusEventModule. Because it is cached, MyDragListener receives the
   * same OnDragShiftOrDayOffEvent object on every injection instead of a fresh one.
   */
  private Provider<OnDragShiftOrDayOffEvent> provideOnDragShiftOrDayOffEventProvider;

  /**
   * Requested only while injecting MainActivity.
   */
  private Provider<NfcAdapter> provideNfcAdapterProvider;

  /**
   * A second Handler binding, distinct from the main-thread one below. MainActivity receives both,
   * so the two are separate provider entries even though both have the type Handler.
   */
  private Provider<Handler> provideHandlerProvider;

  /**
   * First zoom-in/zoom-out pair. MainActivity uses it for its add-worker button, and the same
   * Animation objects go to the AddWorker, MyAccount, Help, Settings, Shift, DayOff, PeopleList
   * and RequestLeaveOfAbsence fragments.
   */
  private Provider<Animation> provideZoomInOkButtonAnimationProvider;

  private Provider<Animation> provideZoomOutOkButtonAnimationProvider;

  /**
   * Second zoom pair. MainActivity uses it for its remove-worker button, and the same objects are
   * shared with ShiftFragment, RequestLeaveOfAbsenceFragment and WTRFinishFragment through their
   * zoomIn2/zoomOut2 members.
   */
  private Provider<Animation> provideZoomInOkButton2AnimationProvider;

  private Provider<Animation> provideZoomOutOkButton2AnimationProvider;

  /**
   * Third zoom pair, injected only into MainActivity for its NFC button.
   */
  private Provider<Animation> provideZoomInOkButton3AnimationProvider;

  private Provider<Animation> provideZoomOutOkButton3AnimationProvider;

  /**
   * Date-only formatter. Several injectors name the member that receives it simpleDateFormatDate,
   * but PremiumFragment, DayScheduleSummaryFragment, RequestLeaveOfAbsenceFragment and
   * LeaveOfAbsenceSummaryAdapter receive it as plain simpleDateFormat.
   */
  private Provider<SimpleDateFormat> provideDateSimpleDateFormatProvider;

  private Provider<Handler> provideMainThreadHandlerProvider;

  /**
   * Private. Instances come only from Builder.build, which has already required an
   * ApplicationModule and supplied a default BusEventModule before this constructor runs.
   */
  private DaggerApplicationComponent(Builder builder) {  
    initialize(builder);
  }

  /**
   * Entry point for callers. The returned builder must be given an ApplicationModule before
   * build() is called.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Wraps each module factory in DoubleCheck.provider. The first get() runs the module method and
   * caches its result, and every later get() returns that cached object, guarded for concurrent
   * first calls. Nothing is constructed during initialize itself. Statement order matters only
   * where one provider is passed into another factory's create call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // The SharedPreferences provider is assigned as a side effect inside the argument list, so it
    // is set before the editor factory receives it. Moving that assignment to a later statement
    // would pass the editor factory a null reference in place of the cached preferences provider.
    this.provideEditorProvider = DoubleCheck.provider(ApplicationModule_ProvideEditorFactory.create(builder.applicationModule, provideSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideSharedPreferencesFactory.create(builder.applicationModule))));
    // The same nested-assignment pattern as the editor: the DbOpenHelper provider is stored in its
    // field and passed to the BriteDatabase factory in one expression, so both use one cached
    // DbOpenHelper.
    this.provideBriteDatabaseProvider = DoubleCheck.provider(ApplicationModule_ProvideBriteDatabaseFactory.create(builder.applicationModule, provideDbOpenHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideDbOpenHelperFactory.create(builder.applicationModule))));
    // Unlike the BriteDatabase binding, no other provider is passed in here, so this DbHelper gets
    // its database only through injectDbHelper.
    this.provideDbHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideDbHelperFactory.create(builder.applicationModule));
    this.providePreferencesHelperProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferencesHelperFactory.create(builder.applicationModule));
    this.provideFullSimpleDateFormatProvider = DoubleCheck.provider(ApplicationModule_ProvideFullSimpleDateFormatFactory.create(builder.applicationModule));
    this.provideTypefaceProvider = DoubleCheck.provider(ApplicationModule_ProvideTypefaceFactory.create(builder.applicationModule));
    // Created from the module alone. Dependencies listed for DataManager reach it only through
    // injectDataManager, which also causes the cached DbHelper and PreferencesHelper to be
    // created.
    this.provideDataManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideDataManagerFactory.create(builder.applicationModule));
    this.provideMyDragListenerProvider = DoubleCheck.provider(ApplicationModule_ProvideMyDragListenerFactory.create(builder.applicationModule));
    this.provideUserSessionProvider = DoubleCheck.provider(ApplicationModule_ProvideUserSessionFactory.create(builder.applicationModule));
    this.provideHoursAndMinutesSimpleDateFormatProvider = DoubleCheck.provider(ApplicationModule_ProvideHoursAndMinutesSimpleDateFormatFactory.create(builder.applicationModule));
    this.provideToMinutesAmPmSimpleDateFormatProvider = DoubleCheck.provider(ApplicationModule_ProvideToMinutesAmPmSimpleDateFormatFactory.create(builder.applicationModule));
    this.provideFirebaseDatabaseProvider = DoubleCheck.provider(ApplicationModule_ProvideFirebaseDatabaseFactory.create(builder.applicationModule));
    this.provideBusProvider = DoubleCheck.provider(ApplicationModule_ProvideBusFactory.create(builder.applicationModule));
    this.provideRotateAnimationProvider = DoubleCheck.provider(ApplicationModule_ProvideRotateAnimationFactory.create(builder.applicationModule));
    // When the caller never set a BusEventModule, builder.busEventModule is the default instance
    // that build() created, so this line never receives null.
    this.provideOnDragShiftOrDayOffEventProvider = DoubleCheck.provider(BusEventModule_ProvideOnDragShiftOrDayOffEventFactory.create(builder.busEventModule));
    this.provideNfcAdapterProvider = DoubleCheck.provider(ApplicationModule_ProvideNfcAdapterFactory.create(builder.applicationModule));
    this.provideHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvideHandlerFactory.create(builder.applicationModule));
    this.provideZoomInOkButtonAnimationProvider = DoubleCheck.provider(ApplicationModule_ProvideZoomInOkButtonAnimationFactory.create(builder.applicationModule));
    this.provideZoomOutOkButtonAnimationProvider = DoubleCheck.provider(ApplicationModule_ProvideZoomOutOkButtonAnimationFactory.create(builder.applicationModule));
    this.provideZoomInOkButton2AnimationProvider = DoubleCheck.provider(ApplicationModule_ProvideZoomInOkButton2AnimationFactory.create(builder.applicationModule));
    this.provideZoomOutOkButton2AnimationProvider = DoubleCheck.provider(ApplicationModule_ProvideZoomOutOkButton2AnimationFactory.create(builder.applicationModule));
    this.provideZoomInOkButton3AnimationProvider = DoubleCheck.provider(ApplicationModule_ProvideZoomInOkButton3AnimationFactory.create(builder.applicationModule));
    this.provideZoomOutOkButton3AnimationProvider = DoubleCheck.provider(ApplicationModule_ProvideZoomOutOkButton3AnimationFactory.create(builder.applicationModule));
    this.provideDateSimpleDateFormatProvider = DoubleCheck.provider(ApplicationModule_ProvideDateSimpleDateFormatFactory.create(builder.applicationModule));
    this.provideMainThreadHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvideMainThreadHandlerFactory.create(builder.applicationModule));
  }


  /**
   * Fills an existing PreferencesHelper in place. Each inject overload below follows the same
   * shape: it forwards to a private helper and ignores that helper's return value.
   */
  @Override
  public void inject(PreferencesHelper preferencesHelper) {  
    injectPreferencesHelper(preferencesHelper);
  }

  @Override
  public void inject(DbHelper dbHelper) {  
    injectDbHelper(dbHelper);
  }

  /**
   * Fills DataManager's fields. The DataManager that other classes get from
   * provideDataManagerProvider is set up only if that same object is passed in here.
   */
  @Override
  public void inject(DataManager dataManager) {  
    injectDataManager(dataManager);
  }

  /**
   * Gives a TimeTable the shared Typeface and DataManager. If no DataManager has been requested
   * yet, this call is what creates it.
   */
  @Override
  public void inject(TimeTable timeTable) {  
    injectTimeTable(timeTable);
  }

  /**
   * Wires a GridItem with the shared drag listener, session, data, formatters, Firebase handle,
   * bus and typeface.
   */
  @Override
  public void inject(GridItem gridItem) {  
    injectGridItem(gridItem);
  }

  @Override
  public void inject(GuideYItem guideYItem) {  
    injectGuideYItem(guideYItem);
  }

  @Override
  public void inject(ProgressFragment progressFragment) {  
    injectProgressFragment(progressFragment);
  }

  /**
   * Completes the shared MyDragListener or any other instance passed in. This is the only path in
   * this component that sets its formatters, bus and event fields.
   */
  @Override
  public void inject(MyDragListener myDragListener) {  
    injectMyDragListener(myDragListener);
  }

  @Override
  public void inject(MyAppFragment myAppFragment) {  
    injectMyAppFragment(myAppFragment);
  }

  /**
   * Each call returns a new activity component with empty presenter and adapter caches.
   * Application-level singletons stay shared through the outer instance, so two calls yield
   * different presenters but the same DataManager and UserSession.
   */
  @Override
  public ActivityComponent plusActivityComponent(ActivityModule activityModule, ListModule listModule) {  
    // Both modules are required. A null argument throws NullPointerException here, before any
    // activity component is created.
    Preconditions.checkNotNull(activityModule);
    Preconditions.checkNotNull(listModule);
    return new ActivityComponentImpl(activityModule, listModule);
  }

  /**
   * The first call creates the SharedPreferences, then the editor, and later calls reuse both. The
   * instance passed in is returned unchanged apart from these two fields.
   */
  private PreferencesHelper injectPreferencesHelper(PreferencesHelper instance) {
    PreferencesHelper_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    PreferencesHelper_MembersInjector.injectEditor(instance, provideEditorProvider.get());
    return instance;
  }

  /**
   * The first call creates the DbOpenHelper and then the BriteDatabase through their chained
   * providers. Every DbHelper injected afterwards receives that same database.
   */
  private DbHelper injectDbHelper(DbHelper instance) {
    DbHelper_MembersInjector.injectBriteDatabase(instance, provideBriteDatabaseProvider.get());
    return instance;
  }

  /**
   * Setting DataManager's fields creates the cached DbHelper and PreferencesHelper if needed, but
   * does not inject their own members. Those objects still need separate inject(DbHelper) and
   * inject(PreferencesHelper) calls to receive a database and preferences.
   */
  private DataManager injectDataManager(DataManager instance) {
    DataManager_MembersInjector.injectDbHelper(instance, provideDbHelperProvider.get());
    DataManager_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelperProvider.get());
    DataManager_MembersInjector.injectSimpleDateFormatFull(instance, provideFullSimpleDateFormatProvider.get());
    return instance;
  }

  /**
   * The DataManager handed over here may not yet have its own fields set, since this path never
   * calls injectDataManager.
   */
  private TimeTable injectTimeTable(TimeTable instance) {
    TimeTable_MembersInjector.injectTypeface(instance, provideTypefaceProvider.get());
    TimeTable_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    return instance;
  }

  /**
   * Sets nine members from application-level providers. Because the MyDragListener and Bus are
   * cached, every GridItem wired here shares one listener and one bus.
   */
  private GridItem injectGridItem(GridItem instance) {
    GridItem_MembersInjector.injectMyDragListener(instance, provideMyDragListenerProvider.get());
    GridItem_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
    GridItem_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    GridItem_MembersInjector.injectSimpleDateFormat(instance, provideHoursAndMinutesSimpleDateFormatProvider.get());
    GridItem_MembersInjector.injectSimpleDateFormatAmPm(instance, provideToMinutesAmPmSimpleDateFormatProvider.get());
    GridItem_MembersInjector.injectSimpleDateFormatFull(instance, provideFullSimpleDateFormatProvider.get());
    GridItem_MembersInjector.injectFirebaseDatabase(instance, provideFirebaseDatabaseProvider.get());
    GridItem_MembersInjector.injectBus(instance, provideBusProvider.get());
    GridItem_MembersInjector.injectTypeface(instance, provideTypefaceProvider.get());
    return instance;
  }

  /**
   * Only the shared DataManager is set. As with TimeTable, this call may be what first creates it.
   */
  private GuideYItem injectGuideYItem(GuideYItem instance) {
    GuideYItem_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    return instance;
  }

  /**
   * The rotate Animation set here is the same object LoginActivity receives.
   */
  private ProgressFragment injectProgressFragment(ProgressFragment instance) {
    ProgressFragment_MembersInjector.injectRotate(instance, provideRotateAnimationProvider.get());
    return instance;
  }

  /**
   * Sets eight members. The listener GridItem receives from provideMyDragListenerProvider gets
   * these values only if that exact object is passed through inject(MyDragListener).
   */
  private MyDragListener injectMyDragListener(MyDragListener instance) {
    MyDragListener_MembersInjector.injectSimpleDateFormat(instance, provideHoursAndMinutesSimpleDateFormatProvider.get());
    MyDragListener_MembersInjector.injectSimpleDateFormatAmPm(instance, provideToMinutesAmPmSimpleDateFormatProvider.get());
    MyDragListener_MembersInjector.injectDataManager(instance, provideDataManagerProvider.get());
    MyDragListener_MembersInjector.injectFirebaseDatabase(instance, provideFirebaseDatabaseProvider.get());
    MyDragListener_MembersInjector.injectUserSession(instance, provideUserSessionProvider.get());
    MyDragListener_MembersInjector.injectTypeface(instance, provideTypefaceProvider.get());
    MyDragListener_MembersInjector.injectBus(instance, provideBusProvider.get());
    // The cached event object is reused, so every MyDragListener injection receives the same
    // OnDragShiftOrDayOffEvent instance.
    MyDragListener_MembersInjector.injectOnDragShiftOrDayOffEvent(instance, provideOnDragShiftOrDayOffEventProvider.get());
    return instance;
  }

  /**
   * The shared Typeface is stored in the fragment's font member, not a member named typeface.
   */
  private MyAppFragment injectMyAppFragment(MyAppFragment instance) {
    MyAppFragment_MembersInjector.injectFont(instance, provideTypefaceProvider.get());
    return instance;
  }

  /**
   * Collects modules for a single component. Setters return the builder for chaining, and the
   * builder may be reused for more than one build() call.
   */
  public static final class Builder {
    /**
     * Required. build() rejects a builder that never received one.
     */
    private ApplicationModule applicationModule;

    /**
     * Optional. When it is left unset, build() fills it in and stores the default back into this
     * field.
     */
    private BusEventModule busEventModule;

    private Builder() {  
    }

    /**
     * Rejects null immediately with NullPointerException instead of failing later in build().
     * Calling it twice keeps the last module passed in.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {  
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Null is rejected here as well, so the only way to get the default module is to never call
     * this setter.
     */
    public Builder busEventModule(BusEventModule busEventModule) {  
      this.busEventModule = Preconditions.checkNotNull(busEventModule);
      return this;
    }

    /**
     * Each call produces a separate component with its own DoubleCheck caches. Two components
     * built from the same builder therefore hold separate cached objects, even though the same
     * module objects produce them.
     */
    public ApplicationComponent build() {  
      // No binding can be built without the application module, so build fails fast with an
      // IllegalStateException. Its message is that module's canonical class name followed by "
      // must be set".
      if (applicationModule == null) {  
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // The default module is written back into the builder, so a second build() reuses the same
      // BusEventModule object rather than creating another.
      if (busEventModule == null) {  
        this.busEventModule = new BusEventModule();
      }
      return new DaggerApplicationComponent(this);
    }
  }

  /**
   * Inner, non-static class. Each instance keeps a reference to the application component that
   * created it, reads application-level providers through DaggerApplicationComponent.this, and
   * caches its own presenters, adapters and shift drag listener for as long as it lives.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Presenter providers here cache one presenter per activity component. Getting one through its
     * provider does not inject its members, so a presenter a fragment receives still needs its own
     * inject call.
     */
    private Provider<LoginPresenter> provideLoginPresenterProvider;

    private Provider<MainPresenter> provideMainPresenterProvider;

    private Provider<WTRPeopleAdapter> provideWTRPeopleAdapterProvider;

    private Provider<CrashPresenter> provideCrashPresenterProvider;

    /**
     * The PeoplePresenter is bound under a workers name, and PeopleFragment receives its presenter
     * from this provider.
     */
    private Provider<PeoplePresenter> provideWorkersPresenterProvider;

    private Provider<AddWorkerPresenter> provideAddWorkerPresenterProvider;

    private Provider<MyAccountPresenter> provideMyAccountPresenterProvider;

    private Provider<SchedulePresenter> provideSchedulePresenterProvider;

    private Provider<ScheduleDateAdapter> provideScheduleDateAdapterProvider;

    private Provider<ShiftOrDayOffAdapter> provideShiftOrDayOffAdapterProvider;

    /**
     * Made by ActivityModule and given to ScheduleFragment. Its formatter, data, Firebase, session
     * and typeface members are set only through inject(ShiftDragListener).
     */
    private Provider<ShiftDragListener> provideShiftDragListenerProvider;

    private Provider<LeaveOfAbsencePresenter> provideLeaveOfAbsencePresenterProvider;

    /**
     * Made by ActivityModule rather than ListModule, as is the WTRSummaryAdapter. Most other
     * adapters in this component come from ListModule.
     */
    private Provider<LeaveOfAbsenceSummaryAdapter> provideLeaveOfAbsenceSummaryAdapterProvider;

    /**
     * One instance per activity component, handed to both LeaveOfAbsenceFragment and
     * RequestLeaveOfAbsenceFragment. Both fragments therefore hold the same adapter object. This
     * component has no inject overload for this adapter.
     */
    private Provider<LeaveOfAbsenceDayOffAdapter> provideLeaveOfAbsenceDayOffAdapterProvider;

    private Provider<RecordingWorkingTimePresenter> provideRecordingWorkingTimePresenterProvider;

    private Provider<WTRSummaryAdapter> provideWTRSummaryAdapterProvider;

    private Provider<WTRDateAdapter> provideWTRDateAdapterProvider;

    private Provider<HelpPresenter> provideHelpPresenterProvider;

    private Provider<SettingsPresenter> provideSettingsPresenterProvider;

    private Provider<CurrencyAdapter> provideCurrencyAdapterProvider;

    private Provider<PremiumPresenter> providePremiumPresenterProvider;

    /**
     * ShiftFragment receives its ShiftPresenter from this add-shift binding.
     */
    private Provider<ShiftPresenter> provideAddShiftPresenterProvider;

    /**
     * DayOffFragment receives its DayOffPresenter from this add-day-off binding.
     */
    private Provider<DayOffPresenter> provideAddDayOffPresenterProvider;

    private Provider<PeopleListPresenter> providePeopleListPresenterProvider;

    private Provider<PeopleAdapter> providePeopleAdapterProvider;

    /**
     * Injected into PeopleListFragment through that fragment's wtrDateAdapter member.
     * WTRDateAdapter itself goes only to RecordingWorkingTimeFragment.
     */
    private Provider<WTRDateExcelAdapter> provideWTRDateExcelAdapterProvider;

    private Provider<PeopleScheduleSummaryPresenter> providePeopleScheduleSummaryPresenterProvider;

    private Provider<PeopleScheduleSummaryAdapter> providePeopleScheduleSummaryAdapterProvider;

    private Provider<DayScheduleSummaryPresenter> provideDayScheduleSummaryPresenterProvider;

    private Provider<DayScheduleSummaryAdapter> provideDayScheduleSummaryAdapterProvider;

    private Provider<RequestLeaveOfAbsencePresenter> provideRequestLeaveOfAbsencePresenterProvider;

    private Provider<WTRFinishPresenter> provideWTRFinishPresenterProvider;

    /**
     * Reached only through plusActivityComponent, which has already null-checked both modules.
     */
    private ActivityComponentImpl(ActivityModule activityModule, ListModule listModule) {  
      initialize(activityModule, listModule);
    }

    /**
     * Follows the same lazy, cached pattern as the outer initialize, but the caches belong to this
     * activity component only. None of these factories receives an outer provider, so objects made
     * here get application-level dependencies only when they are later passed to the matching
     * inject method.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModule, final ListModule listModule) {  
      this.provideLoginPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideLoginPresenterFactory.create(activityModule));
      this.provideMainPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideMainPresenterFactory.create(activityModule));
      // Built before MainActivity asks for it, but, like every provider here, it creates its
      // adapter only on the first get().
      this.provideWTRPeopleAdapterProvider = DoubleCheck.provider(ListModule_ProvideWTRPeopleAdapterFactory.create(listModule));
      this.provideCrashPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideCrashPresenterFactory.create(activityModule));
      this.provideWorkersPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideWorkersPresenterFactory.create(activityModule));
      this.provideAddWorkerPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideAddWorkerPresenterFactory.create(activityModule));
      this.provideMyAccountPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideMyAccountPresenterFactory.create(activityModule));
      this.provideSchedulePresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSchedulePresenterFactory.create(activityModule));
      this.provideScheduleDateAdapterProvider = DoubleCheck.provider(ListModule_ProvideScheduleDateAdapterFactory.create(listModule));
      this.provideShiftOrDayOffAdapterProvider = DoubleCheck.provider(ListModule_ProvideShiftOrDayOffAdapterFactory.create(listModule));
      this.provideShiftDragListenerProvider = DoubleCheck.provider(ActivityModule_ProvideShiftDragListenerFactory.create(activityModule));
      this.provideLeaveOfAbsencePresenterProvider = DoubleCheck.provider(ActivityModule_ProvideLeaveOfAbsencePresenterFactory.create(activityModule));
      this.provideLeaveOfAbsenceSummaryAdapterProvider = DoubleCheck.provider(ActivityModule_ProvideLeaveOfAbsenceSummaryAdapterFactory.create(activityModule));
      this.provideLeaveOfAbsenceDayOffAdapterProvider = DoubleCheck.provider(ListModule_ProvideLeaveOfAbsenceDayOffAdapterFactory.create(listModule));
      this.provideRecordingWorkingTimePresenterProvider = DoubleCheck.provider(ActivityModule_ProvideRecordingWorkingTimePresenterFactory.create(activityModule));
      this.provideWTRSummaryAdapterProvider = DoubleCheck.provider(ActivityModule_ProvideWTRSummaryAdapterFactory.create(activityModule));
      this.provideWTRDateAdapterProvider = DoubleCheck.provider(ListModule_ProvideWTRDateAdapterFactory.create(listModule));
      this.provideHelpPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideHelpPresenterFactory.create(activityModule));
      this.provideSettingsPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSettingsPresenterFactory.create(activityModule));
      this.provideCurrencyAdapterProvider = DoubleCheck.provider(ListModule_ProvideCurrencyAdapterFactory.create(listModule));
      this.providePremiumPresenterProvider = DoubleCheck.provider(ActivityModule_ProvidePremiumPresenterFactory.create(activityModule));
      this.provideAddShiftPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideAddShiftPresenterFactory.create(activityModule));
      this.provideAddDayOffPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideAddDayOffPresenterFactory.create(activityModule));
      this.providePeopleListPresenterProvider = DoubleCheck.provider(ActivityModule_ProvidePeopleListPresenterFactory.create(activityModule));
      this.providePeopleAdapterProvider = DoubleCheck.provider(ListModule_ProvidePeopleAdapterFactory.create(listModule));
      this.provideWTRDateExcelAdapterProvider = DoubleCheck.provider(ListModule_ProvideWTRDateExcelAdapterFactory.create(listModule));
      this.providePeopleScheduleSummaryPresenterProvider = DoubleCheck.provider(ActivityModule_ProvidePeopleScheduleSummaryPresenterFactory.create(activityModule));
      this.providePeopleScheduleSummaryAdapterProvider = DoubleCheck.provider(ListModule_ProvidePeopleScheduleSummaryAdapterFactory.create(listModule));
      this.provideDayScheduleSummaryPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideDayScheduleSummaryPresenterFactory.create(activityModule));
      this.provideDayScheduleSummaryAdapterProvider = DoubleCheck.provider(ListModule_ProvideDayScheduleSummaryAdapterFactory.create(listModule));
      this.provideRequestLeaveOfAbsencePresenterProvider = DoubleCheck.provider(ActivityModule_ProvideRequestLeaveOfAbsencePresenterFactory.create(activityModule));
      this.provideWTRFinishPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideWTRFinishPresenterFactory.create(activityModule));
    }


    /**
     * Each inject overload in this class forwards to a private helper that changes the given
     * object in place. The helper's return value is discarded.
     */
    @Override
    public void inject(LoginPresenter instance) {  
      injectLoginPresenter(instance);
    }

    @Override
    public void inject(LoginActivity instance) {  
      injectLoginActivity(instance);
    }

    @Override
    public void inject(MainPresenter instance) {  
      injectMainPresenter(instance);
    }

    @Override
    public void inject(MainActivity instance) {  
      injectMainActivity(instance);
    }

    @Override
    public void inject(ShiftOrDayOffAdapter instance) {  
      injectShiftOrDayOffAdapter(instance);
    }

    @Override
    public void inject(CrashActivity instance) {  
      injectCrashActivity(instance);
    }

    @Override
    public void inject(CrashPresenter presenter) {  
      injectCrashPresenter(presenter);
    }

    @Override
    public void inject(PeopleFragment instance) {  
      injectPeopleFragment(instance);
    }

    @Override
    public void inject(PeoplePresenter presenter) {  
      injectPeoplePresenter(presenter);
    }

    @Override
    public void inject(AddWorkerFragment instance) {  
      injectAddWorkerFragment(instance);
    }

    @Override
    public void inject(AddWorkerPresenter presenter) {  
      injectAddWorkerPresenter(presenter);
    }

    @Override
    public void inject(MyAccountFragment instance) {  
      injectMyAccountFragment(instance);
    }

    @Override
    public void inject(MyAccountPresenter presenter) {  
      injectMyAccountPresenter(presenter);
    }

    @Override
    public void inject(ScheduleFragment instance) {  
      injectScheduleFragment(instance);
    }

    @Override
    public void inject(SchedulePresenter presenter) {  
      injectSchedulePresenter(presenter);
    }

    @Override
    public void inject(LeaveOfAbsenceFragment instance) {  
      injectLeaveOfAbsenceFragment(instance);
    }

    @Override
    public void inject(LeaveOfAbsencePresenter presenter) {  
      injectLeaveOfAbsencePresenter(presenter);
    }

    @Override
    public void inject(RecordingWorkingTimeFragment instance) {  
      injectRecordingWorkingTimeFragment(instance);
    }

    @Override
    public void inject(RecordingWorkingTimePresenter presenter) {  
      injectRecordingWorkingTimePresenter(presenter);
    }

    @Override
    public void inject(HelpFragment instance) {  
      injectHelpFragment(instance);
    }

    @Override
    public void inject(HelpPresenter presenter) {  
      injectHelpPresenter(presenter);
    }

    @Override
    public void inject(SettingsFragment instance) {  
      injectSettingsFragment(instance);
    }

    @Override
    public void inject(SettingsPresenter presenter) {  
      injectSettingsPresenter(presenter);
    }

    @Override
    public void inject(PremiumFragment instance) {  
      injectPremiumFragment(instance);
    }

    @Override
    public void inject(PremiumPresenter presenter) {  
      injectPremiumPresenter(presenter);
    }

    @Override
    public void inject(ShiftPresenter presenter) {  
      injectShiftPresenter(presenter);
    }

    @Override
    public void inject(ShiftFragment instance) {  
      injectShiftFragment(instance);
    }

    @Override
    public void inject(DayOffPresenter presenter) {  
      injectDayOffPresenter(presenter);
    }

    @Override
    public void inject(DayOffFragment instance) {  
      injectDayOffFragment(instance);
    }

    @Override
    public void inject(PeopleListFragment instance) {  
      injectPeopleListFragment(instance);
    }

    @Override
    public void inject(PeopleListPresenter presenter) {  
      injectPeopleListPresenter(presenter);
    }

    @Override
    public void inject(PeopleScheduleSummaryFragment instance) {  
      injectPeopleScheduleSummaryFragment(instance);
    }

    @Override
    public void inject(PeopleScheduleSummaryPresenter presenter) {  
      injectPeopleScheduleSummaryPresenter(presenter);
    }

    @Override
    public void inject(DayScheduleSummaryFragment instance) {  
      injectDayScheduleSummaryFragment(instance);
    }

    @Override
    public void inject(DayScheduleSummaryPresenter presenter) {  
      injectDayScheduleSummaryPresenter(presenter);
    }

    @Override
    public void inject(RequestLeaveOfAbsenceFragment instance) {  
      injectRequestLeaveOfAbsenceFragment(instance);
    }

    @Override
    public void inject(RequestLeaveOfAbsencePresenter presenter) {  
      injectRequestLeaveOfAbsencePresenter(presenter);
    }

    @Override
    public void inject(WTRFinishFragment instance) {  
      injectWTRFinishFragment(instance);
    }

    @Override
    public void inject(WTRFinishPresenter presenter) {  
      injectWTRFinishPresenter(presenter);
    }

    /**
     * The adapter inject overloads follow. Each one sets members on an adapter supplied by the
     * caller, whether or not that adapter came from this component's providers.
     */
    @Override
    public void inject(PeopleAdapter peopleAdapter) {  
      injectPeopleAdapter(peopleAdapter);
    }

    @Override
    public void inject(PeopleScheduleSummaryAdapter peopleScheduleSummaryAdapter) {  
      injectPeopleScheduleSummaryAdapter(peopleScheduleSummaryAdapter);
    }

    @Override
    public void inject(DayScheduleSummaryAdapter dayScheduleSummaryAdapter) {  
      injectDayScheduleSummaryAdapter(dayScheduleSummaryAdapter);
    }

    @Override
    public void inject(LeaveOfAbsenceSummaryAdapter leaveOfAbsenceSummaryAdapter) {  
      injectLeaveOfAbsenceSummaryAdapter(leaveOfAbsenceSummaryAdapter);
    }

    @Override
    public void inject(WTRPeopleAdapter instance) {  
      injectWTRPeopleAdapter(instance);
    }

    @Override
    public void inject(WTRSummaryAdapter instance) {  
      injectWTRSummaryAdapter(instance);
    }

    @Override
    public void inject(WTRDateAdapter wtrDateAdapter) {  
      injectWTRDateAdapter(wtrDateAdapter);
    }

    @Override
    public void inject(ScheduleDateAdapter scheduleDateAdapter) {  
      injectScheduleDateAdapter(scheduleDateAdapter);
    }

    @Override
    public void inject(WTRDateExcelAdapter wtrDateExcelAdapter) {  
      injectWTRDateExcelAdapter(wtrDateExcelAdapter);
    }

    @Override
    public void inject(CurrencyAdapter currencyAdapter) {  
      injectCurrencyAdapter(currencyAdapter);
    }

    /**
     * Completes a ShiftDragListener in place. The one cached in provideShiftDragListenerProvider
     * is affected only if that object is the one passed in.
     */
    @Override
    public void inject(ShiftDragListener shiftDragListener) {  
      injectShiftDragListener(shiftDragListener);
    }

    /**
     * Sets data, session, Firebase and the full date formatter from the outer component. The
     * presenter that provideLoginPresenterProvider hands to LoginActivity does not pass through
     * here automatically, so its members stay unset until that object is passed to
     * inject(LoginPresenter).
     */
    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      LoginPresenter_MembersInjector.injectDataManager(instance, DaggerApplicationComponent.this.provideDataManagerProvider.get());
      LoginPresenter_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      LoginPresenter_MembersInjector.injectFirebaseDatabase(instance, DaggerApplicationComponent.this.provideFirebaseDatabaseProvider.get());
      LoginPresenter_MembersInjector.injectSimpleDateFormat(instance, DaggerApplicationComponent.this.provideFullSimpleDateFormatProvider.get());
      return instance;
    }

    /**
     * Mixes the two scopes: the presenter comes from this activity component's cache, while the
     * typeface, formatter, session and rotate animation come from the application component.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      LoginActivity_MembersInjector.injectLoginPresenter(instance, provideLoginPresenterProvider.get());
      LoginActivity_MembersInjector.injectSimpleDateFormat(instance, DaggerApplicationComponent.this.provideFullSimpleDateFormatProvider.get());
      LoginActivity_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      LoginActivity_MembersInjector.injectRotate(instance, DaggerApplicationComponent.this.provideRotateAnimationProvider.get());
      return instance;
    }

    private MainPresenter injectMainPresenter(MainPresenter instance) {
      MainPresenter_MembersInjector.injectDataManager(instance, DaggerApplicationComponent.this.provideDataManagerProvider.get());
      MainPresenter_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      MainPresenter_MembersInjector.injectFirebaseDatabase(instance, DaggerApplicationComponent.this.provideFirebaseDatabaseProvider.get());
      return instance;
    }

    /**
     * Sets fifteen members, more than any other injector here. It uses both Handler bindings and
     * all three zoom pairs, mapped in order to the add-worker, remove-worker and NFC buttons.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectMainPresenter(instance, provideMainPresenterProvider.get());
      MainActivity_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      // MainActivity is the only class in either component that receives the NfcAdapter.
      MainActivity_MembersInjector.injectNfcAdapter(instance, DaggerApplicationComponent.this.provideNfcAdapterProvider.get());
      MainActivity_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      MainActivity_MembersInjector.injectWtrPeopleAdapter(instance, provideWTRPeopleAdapterProvider.get());
      // The general Handler and the main-thread Handler are separate bindings, and each fills its
      // own MainActivity member.
      MainActivity_MembersInjector.injectHandler(instance, DaggerApplicationComponent.this.provideHandlerProvider.get());
      MainActivity_MembersInjector.injectZoomInAddWorkerButton(instance, DaggerApplicationComponent.this.provideZoomInOkButtonAnimationProvider.get());
      MainActivity_MembersInjector.injectZoomOutAddWorkerButton(instance, DaggerApplicationComponent.this.provideZoomOutOkButtonAnimationProvider.get());
      MainActivity_MembersInjector.injectZoomInRemoveWorkerButton(instance, DaggerApplicationComponent.this.provideZoomInOkButton2AnimationProvider.get());
      MainActivity_MembersInjector.injectZoomOutRemoveWorkerButton(instance, DaggerApplicationComponent.this.provideZoomOutOkButton2AnimationProvider.get());
      MainActivity_MembersInjector.injectZoomInNfcButton(instance, DaggerApplicationComponent.this.provideZoomInOkButton3AnimationProvider.get());
      MainActivity_MembersInjector.injectZoomOutNfcButton(instance, DaggerApplicationComponent.this.provideZoomOutOkButton3AnimationProvider.get());
      MainActivity_MembersInjector.injectSimpleDateFormatDate(instance, DaggerApplicationComponent.this.provideDateSimpleDateFormatProvider.get());
      MainActivity_MembersInjector.injectSimpleDateFormat(instance, DaggerApplicationComponent.this.provideFullSimpleDateFormatProvider.get());
      MainActivity_MembersInjector.injectMainThreadHandler(instance, DaggerApplicationComponent.this.provideMainThreadHandlerProvider.get());
      return instance;
    }

    /**
     * ShiftOrDayOffAdapter shares the Bus with ScheduleFragment and GridItem. The adapter
     * ScheduleFragment gets from provideShiftOrDayOffAdapterProvider is injected only if that
     * object is also passed to inject(ShiftOrDayOffAdapter).
     */
    private ShiftOrDayOffAdapter injectShiftOrDayOffAdapter(ShiftOrDayOffAdapter instance) {
      ShiftOrDayOffAdapter_MembersInjector.injectBus(instance, DaggerApplicationComponent.this.provideBusProvider.get());
      ShiftOrDayOffAdapter_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      ShiftOrDayOffAdapter_MembersInjector.injectDataManager(instance, DaggerApplicationComponent.this.provideDataManagerProvider.get());
      ShiftOrDayOffAdapter_MembersInjector.injectSimpleDateFormat(instance, DaggerApplicationComponent.this.provideHoursAndMinutesSimpleDateFormatProvider.get());
      ShiftOrDayOffAdapter_MembersInjector.injectSimpleDateFormatAmPm(instance, DaggerApplicationComponent.this.provideToMinutesAmPmSimpleDateFormatProvider.get());
      return instance;
    }

    /**
     * The presenter is cached per activity component, and the typeface comes from the outer
     * component.
     */
    private CrashActivity injectCrashActivity(CrashActivity instance) {
      CrashActivity_MembersInjector.injectCrashPresenter(instance, provideCrashPresenterProvider.get());
      CrashActivity_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      return instance;
    }

    /**
     * Sets the same three application-level members that most presenters here receive:
     * DataManager, FirebaseDatabase and UserSession.
     */
    private CrashPresenter injectCrashPresenter(CrashPresenter instance) {
      CrashPresenter_MembersInjector.injectDataManager(instance, DaggerApplicationComponent.this.provideDataManagerProvider.get());
      CrashPresenter_MembersInjector.injectFirebaseDatabase(instance, DaggerApplicationComponent.this.provideFirebaseDatabaseProvider.get());
      CrashPresenter_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      return instance;
    }

    /**
     * The PeoplePresenter set here comes from provideWorkersPresenterProvider, so it is the same
     * object for every PeopleFragment injected by this activity component.
     */
    private PeopleFragment injectPeopleFragment(PeopleFragment instance) {
      PeopleFragment_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      PeopleFragment_MembersInjector.injectPeoplePresenter(instance, provideWorkersPresenterProvider.get());
      PeopleFragment_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      return instance;
    }

    private PeoplePresenter injectPeoplePresenter(PeoplePresenter instance) {
      PeoplePresenter_MembersInjector.injectDataManager(instance, DaggerApplicationComponent.this.provideDataManagerProvider.get());
      PeoplePresenter_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      PeoplePresenter_MembersInjector.injectFirebaseDatabase(instance, DaggerApplicationComponent.this.provideFirebaseDatabaseProvider.get());
      return instance;
    }

    /**
     * The zoom pair set here is the same Animation objects MainActivity uses for its add-worker
     * button.
     */
    private AddWorkerFragment injectAddWorkerFragment(AddWorkerFragment instance) {
      AddWorkerFragment_MembersInjector.injectAddWorkerPresenter(instance, provideAddWorkerPresenterProvider.get());
      AddWorkerFragment_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      AddWorkerFragment_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      AddWorkerFragment_MembersInjector.injectZoomIn(instance, DaggerApplicationComponent.this.provideZoomInOkButtonAnimationProvider.get());
      AddWorkerFragment_MembersInjector.injectZoomOut(instance, DaggerApplicationComponent.this.provideZoomOutOkButtonAnimationProvider.get());
      return instance;
    }

    private AddWorkerPresenter injectAddWorkerPresenter(AddWorkerPresenter instance) {
      AddWorkerPresenter_MembersInjector.injectDataManager(instance, DaggerApplicationComponent.this.provideDataManagerProvider.get());
      AddWorkerPresenter_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      AddWorkerPresenter_MembersInjector.injectFirebaseDatabase(instance, DaggerApplicationComponent.this.provideFirebaseDatabaseProvider.get());
      return instance;
    }

    /**
     * Follows the same presenter, typeface, session and zoom-pair shape as AddWorkerFragment.
     */
    private MyAccountFragment injectMyAccountFragment(MyAccountFragment instance) {
      MyAccountFragment_MembersInjector.injectMyAccountPresenter(instance, provideMyAccountPresenterProvider.get());
      MyAccountFragment_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      MyAccountFragment_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      MyAccountFragment_MembersInjector.injectZoomIn(instance, DaggerApplicationComponent.this.provideZoomInOkButtonAnimationProvider.get());
      MyAccountFragment_MembersInjector.injectZoomOut(instance, DaggerApplicationComponent.this.provideZoomOutOkButtonAnimationProvider.get());
      return instance;
    }

    private MyAccountPresenter injectMyAccountPresenter(MyAccountPresenter instance) {
      MyAccountPresenter_MembersInjector.injectDataManager(instance, DaggerApplicationComponent.this.provideDataManagerProvider.get());
      MyAccountPresenter_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      MyAccountPresenter_MembersInjector.injectFirebaseDatabase(instance, DaggerApplicationComponent.this.provideFirebaseDatabaseProvider.get());
      return instance;
    }

    /**
     * Sets eleven members. Three come from this activity component (presenter, date adapter,
     * shift-or-day-off adapter), one is the ShiftDragListener, and the rest are application-level.
     */
    private ScheduleFragment injectScheduleFragment(ScheduleFragment instance) {
      ScheduleFragment_MembersInjector.injectBus(instance, DaggerApplicationComponent.this.provideBusProvider.get());
      ScheduleFragment_MembersInjector.injectSchedulePresenter(instance, provideSchedulePresenterProvider.get());
      ScheduleFragment_MembersInjector.injectScheduleDateAdapter(instance, provideScheduleDateAdapterProvider.get());
      ScheduleFragment_MembersInjector.injectSimpleDateFormat(instance, DaggerApplicationComponent.this.provideFullSimpleDateFormatProvider.get());
      ScheduleFragment_MembersInjector.injectSimpleDateFormatDate(instance, DaggerApplicationComponent.this.provideDateSimpleDateFormatProvider.get());
      // Hours-and-minutes and AM/PM formatters are both injected, as separate members named
      // simpleDateFormat24h and simpleDateFormatAmPm.
      ScheduleFragment_MembersInjector.injectSimpleDateFormat24h(instance, DaggerApplicationComponent.this.provideHoursAndMinutesSimpleDateFormatProvider.get());
      ScheduleFragment_MembersInjector.injectSimpleDateFormatAmPm(instance, DaggerApplicationComponent.this.provideToMinutesAmPmSimpleDateFormatProvider.get());
      ScheduleFragment_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      ScheduleFragment_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      // The adapter and the drag listener are cached per activity component, so repeated
      // ScheduleFragment injections within it share them.
      ScheduleFragment_MembersInjector.injectShiftOrDayOffAdapter(instance, provideShiftOrDayOffAdapterProvider.get());
      ScheduleFragment_MembersInjector.injectShiftDragListener(instance, provideShiftDragListenerProvider.get());
      return instance;
    }

    private SchedulePresenter injectSchedulePresenter(SchedulePresenter instance) {
      SchedulePresenter_MembersInjector.injectDataManager(instance, DaggerApplicationComponent.this.provideDataManagerProvider.get());
      SchedulePresenter_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      SchedulePresenter_MembersInjector.injectFirebaseDatabase(instance, DaggerApplicationComponent.this.provideFirebaseDatabaseProvider.get());
      return instance;
    }

    /**
     * Receives two adapters from different modules: the summary adapter from ActivityModule and
     * the day-off adapter from ListModule. The day-off adapter is the same object
     * RequestLeaveOfAbsenceFragment receives.
     */
    private LeaveOfAbsenceFragment injectLeaveOfAbsenceFragment(LeaveOfAbsenceFragment instance) {
      LeaveOfAbsenceFragment_MembersInjector.injectLeaveOfAbsencePresenter(instance, provideLeaveOfAbsencePresenterProvider.get());
      LeaveOfAbsenceFragment_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      LeaveOfAbsenceFragment_MembersInjector.injectSimpleDateFormat(instance, DaggerApplicationComponent.this.provideFullSimpleDateFormatProvider.get());
      LeaveOfAbsenceFragment_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      LeaveOfAbsenceFragment_MembersInjector.injectLeaveOfAbsenceSummaryAdapter(instance, provideLeaveOfAbsenceSummaryAdapterProvider.get());
      LeaveOfAbsenceFragment_MembersInjector.injectLeaveOfAbsenceDayOffAdapter(instance, provideLeaveOfAbsenceDayOffAdapterProvider.get());
      return instance;
    }

    private LeaveOfAbsencePresenter injectLeaveOfAbsencePresenter(LeaveOfAbsencePresenter instance) {
      LeaveOfAbsencePresenter_MembersInjector.injectDataManager(instance, DaggerApplicationComponent.this.provideDataManagerProvider.get());
      LeaveOfAbsencePresenter_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      LeaveOfAbsencePresenter_MembersInjector.injectFirebaseDatabase(instance, DaggerApplicationComponent.this.provideFirebaseDatabaseProvider.get());
      return instance;
    }

    /**
     * Receives both WTR adapters: the summary adapter from ActivityModule and the date adapter
     * from ListModule, along with the date and full formatters.
     */
    private RecordingWorkingTimeFragment injectRecordingWorkingTimeFragment(RecordingWorkingTimeFragment instance) {
      RecordingWorkingTimeFragment_MembersInjector.injectSimpleDateFormatDate(instance, DaggerApplicationComponent.this.provideDateSimpleDateFormatProvider.get());
      RecordingWorkingTimeFragment_MembersInjector.injectRecordingWorkingTimePresenter(instance, provideRecordingWorkingTimePresenterProvider.get());
      RecordingWorkingTimeFragment_MembersInjector.injectWtrSummaryAdapter(instance, provideWTRSummaryAdapterProvider.get());
      RecordingWorkingTimeFragment_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      RecordingWorkingTimeFragment_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      RecordingWorkingTimeFragment_MembersInjector.injectSimpleDateFormat(instance, DaggerApplicationComponent.this.provideFullSimpleDateFormatProvider.get());
      RecordingWorkingTimeFragment_MembersInjector.injectWtrDateAdapter(instance, provideWTRDateAdapterProvider.get());
      return instance;
    }

    /**
     * Unlike the other presenters in this component, this one also receives the date-only
     * formatter.
     */
    private RecordingWorkingTimePresenter injectRecordingWorkingTimePresenter(RecordingWorkingTimePresenter instance) {
      RecordingWorkingTimePresenter_MembersInjector.injectDataManager(instance, DaggerApplicationComponent.this.provideDataManagerProvider.get());
      RecordingWorkingTimePresenter_MembersInjector.injectFirebaseDatabase(instance, DaggerApplicationComponent.this.provideFirebaseDatabaseProvider.get());
      RecordingWorkingTimePresenter_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      RecordingWorkingTimePresenter_MembersInjector.injectSimpleDateFormatDate(instance, DaggerApplicationComponent.this.provideDateSimpleDateFormatProvider.get());
      return instance;
    }

    /**
     * Same shape as the other zoom-animated fragments: presenter, typeface, session and the first
     * zoom pair.
     */
    private HelpFragment injectHelpFragment(HelpFragment instance) {
      HelpFragment_MembersInjector.injectHelpPresenter(instance, provideHelpPresenterProvider.get());
      HelpFragment_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      HelpFragment_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      HelpFragment_MembersInjector.injectZoomIn(instance, DaggerApplicationComponent.this.provideZoomInOkButtonAnimationProvider.get());
      HelpFragment_MembersInjector.injectZoomOut(instance, DaggerApplicationComponent.this.provideZoomOutOkButtonAnimationProvider.get());
      return instance;
    }

    /**
     * Sets only DataManager. There is no session or Firebase member here, unlike most presenters.
     */
    private HelpPresenter injectHelpPresenter(HelpPresenter instance) {
      HelpPresenter_MembersInjector.injectDataManager(instance, DaggerApplicationComponent.this.provideDataManagerProvider.get());
      return instance;
    }

    /**
     * The currency adapter is cached per activity component and comes from ListModule.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectSettingsPresenter(instance, provideSettingsPresenterProvider.get());
      SettingsFragment_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      SettingsFragment_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      SettingsFragment_MembersInjector.injectCurrencyAdapter(instance, provideCurrencyAdapterProvider.get());
      SettingsFragment_MembersInjector.injectZoomIn(instance, DaggerApplicationComponent.this.provideZoomInOkButtonAnimationProvider.get());
      SettingsFragment_MembersInjector.injectZoomOut(instance, DaggerApplicationComponent.this.provideZoomOutOkButtonAnimationProvider.get());
      return instance;
    }

    private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
      SettingsPresenter_MembersInjector.injectDataManager(instance, DaggerApplicationComponent.this.provideDataManagerProvider.get());
      SettingsPresenter_MembersInjector.injectFirebaseDatabase(instance, DaggerApplicationComponent.this.provideFirebaseDatabaseProvider.get());
      SettingsPresenter_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      return instance;
    }

    /**
     * The member named simpleDateFormat receives the date-only formatter, while
     * simpleDateFormatFull receives the full one.
     */
    private PremiumFragment injectPremiumFragment(PremiumFragment instance) {
      PremiumFragment_MembersInjector.injectPremiumPresenter(instance, providePremiumPresenterProvider.get());
      PremiumFragment_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      PremiumFragment_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      PremiumFragment_MembersInjector.injectSimpleDateFormat(instance, DaggerApplicationComponent.this.provideDateSimpleDateFormatProvider.get());
      PremiumFragment_MembersInjector.injectSimpleDateFormatFull(instance, DaggerApplicationComponent.this.provideFullSimpleDateFormatProvider.get());
      return instance;
    }

    private PremiumPresenter injectPremiumPresenter(PremiumPresenter instance) {
      PremiumPresenter_MembersInjector.injectDataManager(instance, DaggerApplicationComponent.this.provideDataManagerProvider.get());
      PremiumPresenter_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      PremiumPresenter_MembersInjector.injectFirebaseDatabase(instance, DaggerApplicationComponent.this.provideFirebaseDatabaseProvider.get());
      return instance;
    }

    /**
     * Sets the same data, Firebase and session trio as DayOffPresenter.
     */
    private ShiftPresenter injectShiftPresenter(ShiftPresenter instance) {
      ShiftPresenter_MembersInjector.injectDataManager(instance, DaggerApplicationComponent.this.provideDataManagerProvider.get());
      ShiftPresenter_MembersInjector.injectFirebaseDatabase(instance, DaggerApplicationComponent.this.provideFirebaseDatabaseProvider.get());
      ShiftPresenter_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      return instance;
    }

    /**
     * Receives both zoom pairs (zoomIn/zoomOut and zoomIn2/zoomOut2), along with the
     * hours-and-minutes and AM/PM formatters.
     */
    private ShiftFragment injectShiftFragment(ShiftFragment instance) {
      ShiftFragment_MembersInjector.injectShiftPresenter(instance, provideAddShiftPresenterProvider.get());
      ShiftFragment_MembersInjector.injectSimpleDateFormat(instance, DaggerApplicationComponent.this.provideHoursAndMinutesSimpleDateFormatProvider.get());
      ShiftFragment_MembersInjector.injectSimpleDateFormatAmPm(instance, DaggerApplicationComponent.this.provideToMinutesAmPmSimpleDateFormatProvider.get());
      ShiftFragment_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      ShiftFragment_MembersInjector.injectZoomIn2(instance, DaggerApplicationComponent.this.provideZoomInOkButton2AnimationProvider.get());
      ShiftFragment_MembersInjector.injectZoomOut2(instance, DaggerApplicationComponent.this.provideZoomOutOkButton2AnimationProvider.get());
      ShiftFragment_MembersInjector.injectZoomIn(instance, DaggerApplicationComponent.this.provideZoomInOkButtonAnimationProvider.get());
      ShiftFragment_MembersInjector.injectZoomOut(instance, DaggerApplicationComponent.this.provideZoomOutOkButtonAnimationProvider.get());
      return instance;
    }

    private DayOffPresenter injectDayOffPresenter(DayOffPresenter instance) {
      DayOffPresenter_MembersInjector.injectDataManager(instance, DaggerApplicationComponent.this.provideDataManagerProvider.get());
      DayOffPresenter_MembersInjector.injectFirebaseDatabase(instance, DaggerApplicationComponent.this.provideFirebaseDatabaseProvider.get());
      DayOffPresenter_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      return instance;
    }

    /**
     * Only presenter, typeface and the first zoom pair are set. This fragment gets no session or
     * formatter.
     */
    private DayOffFragment injectDayOffFragment(DayOffFragment instance) {
      DayOffFragment_MembersInjector.injectDayOffPresenter(instance, provideAddDayOffPresenterProvider.get());
      DayOffFragment_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      DayOffFragment_MembersInjector.injectZoomIn(instance, DaggerApplicationComponent.this.provideZoomInOkButtonAnimationProvider.get());
      DayOffFragment_MembersInjector.injectZoomOut(instance, DaggerApplicationComponent.this.provideZoomOutOkButtonAnimationProvider.get());
      return instance;
    }

    /**
     * Sets nine members. Its wtrDateAdapter member receives the WTRDateExcelAdapter from
     * provideWTRDateExcelAdapterProvider.
     */
    private PeopleListFragment injectPeopleListFragment(PeopleListFragment instance) {
      PeopleListFragment_MembersInjector.injectPeopleListPresenter(instance, providePeopleListPresenterProvider.get());
      PeopleListFragment_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      PeopleListFragment_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      PeopleListFragment_MembersInjector.injectPeopleAdapter(instance, providePeopleAdapterProvider.get());
      PeopleListFragment_MembersInjector.injectZoomIn(instance, DaggerApplicationComponent.this.provideZoomInOkButtonAnimationProvider.get());
      PeopleListFragment_MembersInjector.injectZoomOut(instance, DaggerApplicationComponent.this.provideZoomOutOkButtonAnimationProvider.get());
      PeopleListFragment_MembersInjector.injectWtrDateAdapter(instance, provideWTRDateExcelAdapterProvider.get());
      PeopleListFragment_MembersInjector.injectSimpleDateFormat(instance, DaggerApplicationComponent.this.provideFullSimpleDateFormatProvider.get());
      PeopleListFragment_MembersInjector.injectSimpleDateFormatDate(instance, DaggerApplicationComponent.this.provideDateSimpleDateFormatProvider.get());
      return instance;
    }

    /**
     * Sets the usual presenter trio of DataManager, UserSession and FirebaseDatabase.
     */
    private PeopleListPresenter injectPeopleListPresenter(PeopleListPresenter instance) {
      PeopleListPresenter_MembersInjector.injectDataManager(instance, DaggerApplicationComponent.this.provideDataManagerProvider.get());
      PeopleListPresenter_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      PeopleListPresenter_MembersInjector.injectFirebaseDatabase(instance, DaggerApplicationComponent.this.provideFirebaseDatabaseProvider.get());
      return instance;
    }

    /**
     * Presenter and adapter are cached per activity component. The adapter's own bus, typeface and
     * data fields are set only through inject(PeopleScheduleSummaryAdapter).
     */
    private PeopleScheduleSummaryFragment injectPeopleScheduleSummaryFragment(PeopleScheduleSummaryFragment instance) {
      PeopleScheduleSummaryFragment_MembersInjector.injectPeopleScheduleSummaryPresenter(instance, providePeopleScheduleSummaryPresenterProvider.get());
      PeopleScheduleSummaryFragment_MembersInjector.injectPeopleScheduleSummaryAdapter(instance, providePeopleScheduleSummaryAdapterProvider.get());
      PeopleScheduleSummaryFragment_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      PeopleScheduleSummaryFragment_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      return instance;
    }

    /**
     * Sets only DataManager, as DayScheduleSummaryPresenter does.
     */
    private PeopleScheduleSummaryPresenter injectPeopleScheduleSummaryPresenter(PeopleScheduleSummaryPresenter instance) {
      PeopleScheduleSummaryPresenter_MembersInjector.injectDataManager(instance, DaggerApplicationComponent.this.provideDataManagerProvider.get());
      return instance;
    }

    /**
     * The member named simpleDateFormat receives the date-only formatter.
     */
    private DayScheduleSummaryFragment injectDayScheduleSummaryFragment(DayScheduleSummaryFragment instance) {
      DayScheduleSummaryFragment_MembersInjector.injectDayScheduleSummaryPresenter(instance, provideDayScheduleSummaryPresenterProvider.get());
      DayScheduleSummaryFragment_MembersInjector.injectSimpleDateFormat(instance, DaggerApplicationComponent.this.provideDateSimpleDateFormatProvider.get());
      DayScheduleSummaryFragment_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      DayScheduleSummaryFragment_MembersInjector.injectDayScheduleSummaryAdapter(instance, provideDayScheduleSummaryAdapterProvider.get());
      return instance;
    }

    private DayScheduleSummaryPresenter injectDayScheduleSummaryPresenter(DayScheduleSummaryPresenter instance) {
      DayScheduleSummaryPresenter_MembersInjector.injectDataManager(instance, DaggerApplicationComponent.this.provideDataManagerProvider.get());
      return instance;
    }

    /**
     * Receives both zoom pairs, and the same day-off adapter object that LeaveOfAbsenceFragment
     * holds.
     */
    private RequestLeaveOfAbsenceFragment injectRequestLeaveOfAbsenceFragment(RequestLeaveOfAbsenceFragment instance) {
      RequestLeaveOfAbsenceFragment_MembersInjector.injectRequestLeaveOfAbsencePresenter(instance, provideRequestLeaveOfAbsencePresenterProvider.get());
      RequestLeaveOfAbsenceFragment_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      RequestLeaveOfAbsenceFragment_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      RequestLeaveOfAbsenceFragment_MembersInjector.injectLeaveOfAbsenceDayOffAdapter(instance, provideLeaveOfAbsenceDayOffAdapterProvider.get());
      RequestLeaveOfAbsenceFragment_MembersInjector.injectZoomIn(instance, DaggerApplicationComponent.this.provideZoomInOkButtonAnimationProvider.get());
      RequestLeaveOfAbsenceFragment_MembersInjector.injectZoomOut(instance, DaggerApplicationComponent.this.provideZoomOutOkButtonAnimationProvider.get());
      RequestLeaveOfAbsenceFragment_MembersInjector.injectZoomIn2(instance, DaggerApplicationComponent.this.provideZoomInOkButton2AnimationProvider.get());
      RequestLeaveOfAbsenceFragment_MembersInjector.injectZoomOut2(instance, DaggerApplicationComponent.this.provideZoomOutOkButton2AnimationProvider.get());
      RequestLeaveOfAbsenceFragment_MembersInjector.injectSimpleDateFormat(instance, DaggerApplicationComponent.this.provideDateSimpleDateFormatProvider.get());
      return instance;
    }

    private RequestLeaveOfAbsencePresenter injectRequestLeaveOfAbsencePresenter(RequestLeaveOfAbsencePresenter instance) {
      RequestLeaveOfAbsencePresenter_MembersInjector.injectDataManager(instance, DaggerApplicationComponent.this.provideDataManagerProvider.get());
      RequestLeaveOfAbsencePresenter_MembersInjector.injectFirebaseDatabase(instance, DaggerApplicationComponent.this.provideFirebaseDatabaseProvider.get());
      RequestLeaveOfAbsencePresenter_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      return instance;
    }

    /**
     * Receives DataManager directly in addition to its presenter, plus three formatters and the
     * second zoom pair.
     */
    private WTRFinishFragment injectWTRFinishFragment(WTRFinishFragment instance) {
      WTRFinishFragment_MembersInjector.injectWtrFinishPresenter(instance, provideWTRFinishPresenterProvider.get());
      WTRFinishFragment_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      WTRFinishFragment_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      WTRFinishFragment_MembersInjector.injectDataManager(instance, DaggerApplicationComponent.this.provideDataManagerProvider.get());
      WTRFinishFragment_MembersInjector.injectSimpleDateFormat(instance, DaggerApplicationComponent.this.provideHoursAndMinutesSimpleDateFormatProvider.get());
      WTRFinishFragment_MembersInjector.injectSimpleDateFormatDate(instance, DaggerApplicationComponent.this.provideDateSimpleDateFormatProvider.get());
      WTRFinishFragment_MembersInjector.injectSimpleDateFormatAmPm(instance, DaggerApplicationComponent.this.provideToMinutesAmPmSimpleDateFormatProvider.get());
      WTRFinishFragment_MembersInjector.injectZoomIn2(instance, DaggerApplicationComponent.this.provideZoomInOkButton2AnimationProvider.get());
      WTRFinishFragment_MembersInjector.injectZoomOut2(instance, DaggerApplicationComponent.this.provideZoomOutOkButton2AnimationProvider.get());
      return instance;
    }

    /**
     * Sets the usual presenter trio.
     */
    private WTRFinishPresenter injectWTRFinishPresenter(WTRFinishPresenter instance) {
      WTRFinishPresenter_MembersInjector.injectDataManager(instance, DaggerApplicationComponent.this.provideDataManagerProvider.get());
      WTRFinishPresenter_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      WTRFinishPresenter_MembersInjector.injectFirebaseDatabase(instance, DaggerApplicationComponent.this.provideFirebaseDatabaseProvider.get());
      return instance;
    }

    /**
     * Sets only the shared Typeface. The same holds for the WTR people, WTR date, schedule date,
     * WTR date Excel and currency adapters further down.
     */
    private PeopleAdapter injectPeopleAdapter(PeopleAdapter instance) {
      PeopleAdapter_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      return instance;
    }

    /**
     * Shares the application Bus, so events it posts travel on the same Bus object that GridItem
     * and ScheduleFragment hold.
     */
    private PeopleScheduleSummaryAdapter injectPeopleScheduleSummaryAdapter(PeopleScheduleSummaryAdapter instance) {
      PeopleScheduleSummaryAdapter_MembersInjector.injectBus(instance, DaggerApplicationComponent.this.provideBusProvider.get());
      PeopleScheduleSummaryAdapter_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      PeopleScheduleSummaryAdapter_MembersInjector.injectDataManager(instance, DaggerApplicationComponent.this.provideDataManagerProvider.get());
      return instance;
    }

    /**
     * Same three members as PeopleScheduleSummaryAdapter, including the shared Bus.
     */
    private DayScheduleSummaryAdapter injectDayScheduleSummaryAdapter(DayScheduleSummaryAdapter instance) {
      DayScheduleSummaryAdapter_MembersInjector.injectBus(instance, DaggerApplicationComponent.this.provideBusProvider.get());
      DayScheduleSummaryAdapter_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      DayScheduleSummaryAdapter_MembersInjector.injectDataManager(instance, DaggerApplicationComponent.this.provideDataManagerProvider.get());
      return instance;
    }

    /**
     * Sets the typeface and the date-only formatter, which this adapter receives as
     * simpleDateFormat.
     */
    private LeaveOfAbsenceSummaryAdapter injectLeaveOfAbsenceSummaryAdapter(LeaveOfAbsenceSummaryAdapter instance) {
      LeaveOfAbsenceSummaryAdapter_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      LeaveOfAbsenceSummaryAdapter_MembersInjector.injectSimpleDateFormat(instance, DaggerApplicationComponent.this.provideDateSimpleDateFormatProvider.get());
      return instance;
    }

    private WTRPeopleAdapter injectWTRPeopleAdapter(WTRPeopleAdapter instance) {
      WTRPeopleAdapter_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      return instance;
    }

    /**
     * Sets five members: typeface, session, DataManager and both time formatters.
     */
    private WTRSummaryAdapter injectWTRSummaryAdapter(WTRSummaryAdapter instance) {
      WTRSummaryAdapter_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      WTRSummaryAdapter_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      WTRSummaryAdapter_MembersInjector.injectDataManager(instance, DaggerApplicationComponent.this.provideDataManagerProvider.get());
      WTRSummaryAdapter_MembersInjector.injectSimpleDateFormat(instance, DaggerApplicationComponent.this.provideHoursAndMinutesSimpleDateFormatProvider.get());
      WTRSummaryAdapter_MembersInjector.injectSimpleDateFormatAmPm(instance, DaggerApplicationComponent.this.provideToMinutesAmPmSimpleDateFormatProvider.get());
      return instance;
    }

    private WTRDateAdapter injectWTRDateAdapter(WTRDateAdapter instance) {
      WTRDateAdapter_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      return instance;
    }

    private ScheduleDateAdapter injectScheduleDateAdapter(ScheduleDateAdapter instance) {
      ScheduleDateAdapter_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      return instance;
    }

    private WTRDateExcelAdapter injectWTRDateExcelAdapter(WTRDateExcelAdapter instance) {
      WTRDateExcelAdapter_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      return instance;
    }

    private CurrencyAdapter injectCurrencyAdapter(CurrencyAdapter instance) {
      CurrencyAdapter_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      return instance;
    }

    /**
     * Unlike MyDragListener, this listener receives no Bus, no event object and no AM/PM
     * formatter.
     */
    private ShiftDragListener injectShiftDragListener(ShiftDragListener instance) {
      ShiftDragListener_MembersInjector.injectSimpleDateFormat(instance, DaggerApplicationComponent.this.provideHoursAndMinutesSimpleDateFormatProvider.get());
      ShiftDragListener_MembersInjector.injectDataManager(instance, DaggerApplicationComponent.this.provideDataManagerProvider.get());
      ShiftDragListener_MembersInjector.injectFirebaseDatabase(instance, DaggerApplicationComponent.this.provideFirebaseDatabaseProvider.get());
      ShiftDragListener_MembersInjector.injectUserSession(instance, DaggerApplicationComponent.this.provideUserSessionProvider.get());
      ShiftDragListener_MembersInjector.injectTypeface(instance, DaggerApplicationComponent.this.provideTypefaceProvider.get());
      return instance;
    }
  }
}
