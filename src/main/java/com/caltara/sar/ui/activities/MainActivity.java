/*
 * Runs the main screen for the signed-in user. onCreate injects the dependencies, binds the views,
 * attaches MainPresenter, refreshes the UserSession from the presenter and then builds the screen
 * from it: registrators get start, finish and NFC reader buttons, everyone else a
 * self-registration NFC button. Running workers are WTR rows from the local database, turned into
 * WTRItems for WTRPeopleAdapter. Starting work adds a row. Finishing goes through a break and
 * overtime dialog and then a chain of presenter saves, one worker per success callback. Presenter
 * answers arrive through the MainActivityMvpView methods, and the fragments opened from the drawer
 * call back through the listener interfaces implemented here.
 */
package com.caltara.sar.ui.activities;

import android.Manifest;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.tech.Ndef;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.RewardedAds;
import billing.StoreBilling;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.material.navigation.NavigationView;
import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.adapters.WTRPeopleAdapter;
import com.caltara.sar.data.adapters.numberpicker.NumberPicker;
import com.caltara.sar.data.enums.PeopleListContextEnum;
import com.caltara.sar.data.enums.Permissions;
import com.caltara.sar.data.enums.TimePref;
import com.caltara.sar.data.model.DayOff;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.RequestDayOff;
import com.caltara.sar.data.model.Shift;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.data.model.WTR;
import com.caltara.sar.data.model.WTRItem;
import com.caltara.sar.ui.Presenters.interfaces.MainActivityMvpView;
import com.caltara.sar.ui.Presenters.main.MainPresenter;
import com.caltara.sar.ui.fragments.AddWorkerFragment;
import com.caltara.sar.ui.fragments.DayOffFragment;
import com.caltara.sar.ui.fragments.DayScheduleSummaryFragment;
import com.caltara.sar.ui.fragments.HelpFragment;
import com.caltara.sar.ui.fragments.LeaveOfAbsenceFragment;
import com.caltara.sar.ui.fragments.MyAccountFragment;
import com.caltara.sar.ui.fragments.MyAppFragment;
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
import com.caltara.sar.utilities.GeneralUtils;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import pl.droidsonroids.gif.GifImageView;

/**
 * Main screen: the workers whose working time is running, the buttons that start, finish and
 * remove it (also by NFC), and the drawer that opens every other screen. It hosts the dialogs of
 * those screens and answers their listeners.
 */
public class MainActivity extends AppCompatActivity implements MainActivityMvpView,
        ScheduleFragment.ScheduleListener, PeopleFragment.OnWorkersListener,
        AddWorkerFragment.OnAddWorkerListener, SettingsFragment.SettingsListener,
        PremiumFragment.PremiumListener, WTRFinishFragment.WTRFinishListener,
        LeaveOfAbsenceFragment.LeaveOfAbsenceListener,
        PeopleScheduleSummaryFragment.PeopleScheduleSummaryListener,
        PeopleListFragment.PeopleListListener {

    /**
     * Boolean extra set on the intent of a schedule notification; it opens the schedule.
     */
    public static final String SCHEDULE_NOTIFICATION_KEY_EXTRAS = "schedule_notification_key_extras";
    /**
     * Boolean extra set on the intent of a leave notification; it opens the leave screen.
     */
    public static final String LEAVE_OF_ABSENCE_NOTIFICATION_KEY_EXTRAS = "leave_of_absence_notification_key_extras";

    /**
     * The tags let the fragment manager find an open dialog again, as getPremiumFragment and
     * onEditWTRSuccess do.
     */
    private static final String SCHEDULE_FRAGMENT_TAG = "schedule_fragment";
    private static final String PEOPLE_LIST_FRAGMENT_TAG = "people_list_fragment";
    private static final String RECORDING_WORKING_TIME_FRAGMENT_TAG = "recording_working_time_fragment";
    private static final String LEAVE_OF_ABSENCE_FRAGMENT_TAG = "leave_of_absence_fragment";
    private static final String REQUEST_LEAVE_OF_ABSENCE_FRAGMENT_TAG = "request_leave_of_absence_fragment";
    private static final String MY_ACCOUNT_FRAGMENT_TAG = "my_account_fragment";
    private static final String SETTINGS_FRAGMENT_TAG = "settings_fragment";
    private static final String PREMIUM_FRAGMENT_TAG = "premium_fragment";
    private static final String HELP_FRAGMENT_TAG = "help_fragment";
    private static final String MY_APP_FRAGMENT_TAG = "my_app_fragment";
    private static final String ADD_WORKER_FRAGMENT_TAG = "add_worker_fragment";
    private static final String SHIFT_FRAGMENT_TAG = "shift_fragment";
    private static final String DAY_OFF_FRAGMENT_TAG = "day_off_fragment";
    private static final String PEOPLE_SCHEDULE_SUMMARY_FRAGMENT_TAG = "people_schedule_summary_fragment";
    private static final String DAY_SCHEDULE_SUMMARY_FRAGMENT_TAG = "day_schedule_summary_fragment";
    private static final String WTR_FINISH_FRAGMENT_TAG = "wtr_finish_fragment";

    /**
     * Equals 86,400,000 ms. The trial checks compare millisecond differences with multiples of it.
     */
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    @BindView(R.id.mainRelativeLayout) RelativeLayout mainRelativeLayout;
    @BindView(R.id.logOutTextView) TextView logOutTextView;
    @BindView(R.id.addWorkerButton) ImageButton addWorkerButton;
    @BindView(R.id.peoplesRecyclerView) RecyclerView peoplesRecyclerView;
    @BindView(R.id.companyNameAutofitTextView) TextView companyNameAutofitTextView;
    @BindView(R.id.nfcWorkerInfoTextView) TextView nfcWorkerInfoTextView;
    @BindView(R.id.navigationView) NavigationView navigationView;
    @BindView(R.id.nfcGifImageView) GifImageView nfcGifImageView;
    @BindView(R.id.nfcWorkerGifImageView) GifImageView nfcWorkerGifImageView;
    @BindView(R.id.nfcInfoRelativeLayout) RelativeLayout nfcInfoRelativeLayout;
    @BindView(R.id.buttonIconImageView) ImageView buttonIconImageView;
    @BindView(R.id.enableNFCButton) ImageButton enableNFCButton;
    @BindView(R.id.enableNFCWorkerButton) ImageButton enableNFCWorkerButton;
    @BindView(R.id.gifForegroundView) View gifForegroundView;
    @BindView(R.id.gifForegroundWorkerView) View gifForegroundWorkerView;
    @BindView(R.id.nfcInfoTextView) TextView nfcInfoTextView;
    @BindView(R.id.nfcWorkerInfoRelativeLayout) RelativeLayout nfcWorkerInfoRelativeLayout;
    @BindView(R.id.removeWorkerButton) ImageButton removeWorkerButton;
    @BindView(R.id.menuInstructionView) View menuInstructionView;
    @BindView(R.id.selfRegistrationRelativeLayout) RelativeLayout selfRegistrationRelativeLayout;

    @Inject
    MainPresenter mainPresenter;
    @Inject
    UserSession userSession;
    @Inject
    NfcAdapter nfcAdapter;
    @Inject
    Typeface typeface;
    @Inject
    WTRPeopleAdapter wtrPeopleAdapter;
    @Inject
    @Named("BackgroundThread")
    Handler handler;
    @Inject
    @Named("ZoomInButton")
    Animation zoomInAddWorkerButton;
    @Inject
    @Named("ZoomOutButton")
    Animation zoomOutAddWorkerButton;
    @Inject
    @Named("ZoomInButton2")
    Animation zoomInRemoveWorkerButton;
    @Inject
    @Named("ZoomOutButton2")
    Animation zoomOutRemoveWorkerButton;
    @Inject
    @Named("ZoomInButton3")
    Animation zoomInNfcButton;
    @Inject
    @Named("ZoomOutButton3")
    Animation zoomOutNfcButton;
    @Inject
    @Named("Date")
    SimpleDateFormat simpleDateFormatDate;
    @Inject
    @Named("Full")
    SimpleDateFormat simpleDateFormat;
    @Inject
    @Named("MainThread")
    Handler mainThreadHandler;

    private DrawerLayout drawerLayout;
    private StoreBilling storeBilling;
    private RewardedAds rewardedAds;
    /**
     * The last inactive-company dialog shown, or null until one is shown. It is kept so that a
     * successful payment can dismiss it and onPremiumAccountDialogDismiss can tell whether it is
     * still up.
     */
    private Dialog companyInactiveDialog;
    /**
     * True while this phone reads the workers' NFC messages (the registrator's phone).
     */
    private boolean nfcEnabled = false;
    /**
     * True while this phone offers its worker's NFC message (a worker's own phone).
     */
    private boolean nfcWorkerEnabled = false;

    /**
     * Rebinds the running workers every minute, so their time since start stays current.
     */
    private final Runnable refreshWTRsRunnable = new Runnable() {
        // Posting itself again keeps the refresh going. onPause removes it and onResume starts one
        // fresh chain, so two chains never run side by side.
        @Override
        public void run() {
            wtrPeopleAdapter.notifyDataSetChanged();
            mainThreadHandler.postDelayed(this, 60 * 1000);
        }
    };

    public static Intent getStartIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * Each notification starter sets one boolean extra. onCreate checks the schedule extra first,
     * so an intent carrying both opens only the schedule.
     */
    public static Intent getStartIntentFromScheduleNotification(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(SCHEDULE_NOTIFICATION_KEY_EXTRAS, true);
        return intent;
    }

    public static Intent getStartIntentFromDayOffNotification(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(LEAVE_OF_ABSENCE_NOTIFICATION_KEY_EXTRAS, true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Injection must come first, because every @Inject field used below is null until it runs;
        // ButterKnife then fills the @BindView fields.
        MyApplication.get(this).getActivityComponent(this).inject(this);

        ButterKnife.bind(this);

        // Attaching before any presenter call lets that call's answers reach this view.
        mainPresenter.onAttachView(this);

        GeneralUtils.setNavigationBarColorIfPossible(this);

        // A notification can start this screen in a new process, so the session is read again.
        userSession.setUser(mainPresenter.getUser());
        userSession.setSettings(mainPresenter.getSettings());

        // The billing and ad objects are created here, not injected. The premium listener methods
        // and the inactive-company dialog use them.
        storeBilling = new StoreBilling();
        rewardedAds = new RewardedAds();

        drawerLayout = findViewById(R.id.drawer_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // The drawer closes before the chosen screen opens, so it does not cover that screen's
        // dialog.
        navigationView.setNavigationItemSelectedListener(item -> {
            drawerLayout.closeDrawer(GravityCompat.START);
            onNavigationItemSelected(item.getItemId());
            return true;
        });
        // Only the boss sees the premium entry. This line reads permissions, so the session must
        // already be filled above.
        navigationView.getMenu().findItem(R.id.nav_premium)
                .setVisible(userSession.getUser().getPermissions() == Permissions.BOSS.ordinal());

        // Reads the settings just loaded into the session.
        showCompanyName();

        // The registrators start and finish the working time of the others; every other user
        // registers their own working time with NFC.
        if (isRegistrator()) {
            addWorkerButton.setVisibility(View.VISIBLE);
            removeWorkerButton.setVisibility(View.VISIBLE);
            enableNFCButton.setVisibility(View.VISIBLE);
            buttonIconImageView.setVisibility(View.VISIBLE);
            nfcInfoRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            selfRegistrationRelativeLayout.setVisibility(View.VISIBLE);
        }
        // Both NFC flags start false, so these calls show the "off" texts and green buttons.
        setNfcViews();
        setNfcWorkerViews();

        peoplesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        peoplesRecyclerView.setAdapter(wtrPeopleAdapter);
        // The list is filled from the local database before any server call, so running workers
        // appear at once.
        setWTRs();

        // The presenter reports the results of these calls back through the MainActivityMvpView
        // methods below.
        mainPresenter.deleteScheduleRows();

        mainPresenter.checkVersion();
        mainPresenter.checkServerSettings();
        mainPresenter.getServerPeoples();

        // Runs only on a fresh start. After a rotation the fragment manager restores open dialog
        // fragments, and the prompts or the notification target would otherwise be shown a second
        // time.
        if (savedInstanceState == null) {
            showPrompts();

            if (getIntent().getBooleanExtra(SCHEDULE_NOTIFICATION_KEY_EXTRAS, false)) {
                ScheduleFragment.newInstance().show(getSupportFragmentManager(), SCHEDULE_FRAGMENT_TAG);
            } else if (getIntent().getBooleanExtra(LEAVE_OF_ABSENCE_NOTIFICATION_KEY_EXTRAS, false)) {
                showLeaveOfAbsence();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Foreground dispatch ends in onPause, so a reader left switched on is armed again each
        // time the screen returns.
        if (nfcEnabled) {
            enableForegroundDispatch();
        }
        // The first refresh waits a full minute, because the list was bound just before.
        mainThreadHandler.postDelayed(refreshWTRsRunnable, 60 * 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The platform allows foreground dispatch only while the activity is in front.
        if (nfcEnabled) {
            nfcAdapter.disableForegroundDispatch(this);
        }
        // The runnable reposts itself. Without this removal it would keep running while the screen
        // is hidden, and each resume would add another chain.
        mainThreadHandler.removeCallbacks(refreshWTRsRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching means that presenter answers arriving after destruction find no view.
        mainPresenter.onDetachView();
    }

    /**
     * An NFC read arrives here while this phone reads (foreground dispatch).
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents arriving while reading is off are ignored. Only the first record of the first
        // message is read, which is the single text record that a worker's phone offers.
        if (nfcEnabled) {
            Parcelable[] messages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            if (messages != null && messages.length > 0) {
                onNfcRead(getNdefText(((NdefMessage) messages[0]).getRecords()[0]));
            }
        }
    }

    @OnClick(R.id.logOutTextView)
    public void onLogOutTextViewClick(View view) {
        signOut();
    }

    @OnClick(R.id.addWorkerButton)
    public void onAddWorkerButtonClick(View view) {
        // The list opens in its start-work mode. The people picked there come back through
        // onStartWorkClick into startWork.
        PeopleListFragment.newInstance(PeopleListContextEnum.WTRSTARTWORK.ordinal())
                .show(getSupportFragmentManager(), PEOPLE_LIST_FRAGMENT_TAG);
    }

    @OnTouch(R.id.addWorkerButton)
    public boolean onAddWorkerButtonButtonTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            addWorkerButton.startAnimation(zoomInAddWorkerButton);
        if (event.getAction() == MotionEvent.ACTION_UP)
            addWorkerButton.startAnimation(zoomOutAddWorkerButton);
        // Returning false leaves the touch unconsumed, so the @OnClick handler still runs after
        // the press animation; the other touch handlers return false for the same reason.
        return false;
    }

    @OnClick(R.id.enableNFCButton)
    public void onEnableNFCButtonClick(View view) {
        // A device without NFC has a null adapter here. The user only gets a message, and the
        // reader state stays off.
        if (nfcAdapter == null) {
            GeneralUtils.showLongSnackbar(this, mainRelativeLayout, getString(R.string.no_nfc));
            return;
        }

        // The flag flips before dispatch changes, because onResume and onPause read it to decide
        // whether to arm or stop dispatch.
        nfcEnabled = !nfcEnabled;
        if (nfcEnabled) {
            enableForegroundDispatch();
        } else {
            nfcAdapter.disableForegroundDispatch(this);
        }
        setNfcViews();
    }

    @OnTouch(R.id.enableNFCButton)
    public boolean onEnableNFCButtonTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            enableNFCButton.startAnimation(zoomInNfcButton);
        if (event.getAction() == MotionEvent.ACTION_UP)
            enableNFCButton.startAnimation(zoomOutNfcButton);
        return false;
    }

    @OnClick(R.id.enableNFCWorkerButton)
    public void onEnableNFCWorkerButtonClick(View view) {
        if (nfcAdapter == null) {
            GeneralUtils.showLongSnackbar(this, mainRelativeLayout, getString(R.string.no_nfc));
            return;
        }

        // When the button is switched off, the null passed below withdraws the message. The null
        // language makes createTextRecord use the device's default locale.
        nfcWorkerEnabled = !nfcWorkerEnabled;
        // The message is the worker's own people id; the registrator's phone reads it.
        nfcAdapter.setNdefPushMessage(nfcWorkerEnabled ? new NdefMessage(
                NdefRecord.createTextRecord(null, userSession.getUser().getPeopleServerId())) : null, this);
        // The views follow the new state: pink with the enabled text while the message is offered,
        // green otherwise.
        setNfcWorkerViews();
    }

    @OnTouch(R.id.enableNFCWorkerButton)
    public boolean onEnableNFCWorkerButtonTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            enableNFCWorkerButton.startAnimation(zoomInNfcButton);
        if (event.getAction() == MotionEvent.ACTION_UP)
            enableNFCWorkerButton.startAnimation(zoomOutNfcButton);
        return false;
    }

    @OnClick(R.id.removeWorkerButton)
    public void onRemoveWorkerButtonClick(View view) {
        // With no running workers nothing happens. One running worker goes straight to
        // WTRFinishFragment. Two or more open the shared break and overtime dialog for all of
        // them.
        ArrayList<WTR> wtrs = mainPresenter.getWTRs();
        if (wtrs.size() == 1) {
            WTRFinishFragment.newInstance(wtrs.get(0)).show(getSupportFragmentManager(), WTR_FINISH_FRAGMENT_TAG);
        } else if (wtrs.size() > 1) {
            showFinishWTRsDialog(null);
        }
    }

    @OnTouch(R.id.removeWorkerButton)
    public boolean onRemoveWorkerButtonTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            removeWorkerButton.startAnimation(zoomInRemoveWorkerButton);
        if (event.getAction() == MotionEvent.ACTION_UP)
            removeWorkerButton.startAnimation(zoomOutRemoveWorkerButton);
        return false;
    }

    /**
     * Called by WTRPeopleAdapter when a running worker's row is tapped.
     */
    public void onWTRItemClick(WTRItem wtrItem) {
        // The adapter item holds only the record id, so the full record is read from the database
        // before the finish screen opens.
        WTRFinishFragment.newInstance(mainPresenter.getWTR(wtrItem.getWtrId()))
                .show(getSupportFragmentManager(), WTR_FINISH_FRAGMENT_TAG);
    }

    /**
     * Called by WTRPeopleAdapter when a running worker's row is long-pressed: the worker, or all
     * of them, can be taken off without saving.
     */
    public void onWTRItemLongClick(final WTRItem wtrItem) {
        new AlertDialog.Builder(this, R.style.CustomAlertDialog)
                .setTitle(GeneralUtils.stringIntegerToString(wtrItem.getPeople().getName()))
                .setMessage(R.string.remove_wtr)
                .setPositiveButton(R.string.yes, (dialogInterface, i) -> {
                    // Deleting drops the record without writing a finish entry. The list is then
                    // rebuilt from the database instead of removing a single row.
                    mainPresenter.deleteWTR(wtrItem.getWtrId());
                    setWTRs();
                })
                .setNeutralButton(R.string.all, (dialogInterface, i) -> {
                    // Every running record is dropped at once.
                    mainPresenter.deleteWTRs();
                    setWTRs();
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    /**
     * Starts the working time of the workers picked in the people list. A worker whose time runs
     * already is refused.
     */
    public void startWork(List<People> people) {
        for (People p : people) {
            // Each person is checked against the database. A refused person does not stop the
            // others in the list.
            if (isPeopleAlreadyStartWTR(p.getServerId())) {
                GeneralUtils.showLongSnackbar(this, mainRelativeLayout, getString(R.string.worker_already_started));
            } else {
                // The null id lets the database assign one, and the null timeTo marks the work as
                // running. The start is the current time in epoch milliseconds.
                mainPresenter.setWTR(new WTR(null, new Date().getTime(), null, p.getServerId()));
            }
        }
        // The list is rebuilt once after the loop, not once per person.
        setWTRs();
    }

    /**
     * True when the person's working time is running.
     */
    public boolean isPeopleAlreadyStartWTR(String peopleServerId) {
        for (WTR wtr : mainPresenter.getWTRs()) {
            // equals is called on the stored id, so a null argument never matches and gives false.
            if (wtr.getPeopleServerId().equals(peopleServerId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the running workers stored in the local db.
     */
    private void setWTRs() {
        ArrayList<WTRItem> wtrItems = new ArrayList<>();
        // Each WTRItem joins a record with the People entry found by its server id. It keeps the
        // start time for the time shown since the start, and the record id for later taps and
        // removal.
        for (WTR wtr : mainPresenter.getWTRs()) {
            wtrItems.add(new WTRItem(mainPresenter.getPeople(wtr.getPeopleServerId()), wtr.getTimeFrom(), wtr.getId()));
        }
        wtrPeopleAdapter.setList(wtrItems);
    }

    /**
     * The title: the company's name from the settings, also after My account saves a new one.
     */
    public void showCompanyName() {
        // The stored name is passed through GeneralUtils.stringIntegerToString before display, in
        // the same way as the worker names in the long-press dialog.
        companyNameAutofitTextView.setText(GeneralUtils.stringIntegerToString(userSession.getSettings().getCompanyName()));
    }

    /**
     * Removes the first row whose record id matches and animates only that row; no match leaves
     * the list untouched. The save chain and WTRFinishFragment's callback both use it.
     */
    private void removeWTRItem(long wtrId) {
        for (int i = 0; i < wtrPeopleAdapter.getList().size(); i++) {
            if (wtrPeopleAdapter.getList().get(i).getWtrId() == wtrId) {
                wtrPeopleAdapter.getList().remove(i);
                wtrPeopleAdapter.notifyItemRemoved(i);
                return;
            }
        }
    }

    /**
     * dialog_finish_wtr: a break and overtime common to the workers it finishes, then each worker
     * is saved in turn. With a WTR it finishes that worker alone, without one every running worker.
     */
    private void showFinishWTRsDialog(final WTR singleWtr) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_finish_wtr);
        dialog.setTitle("");

        TextView infoTextView = dialog.findViewById(R.id.infoTextView);
        TextView infoIconTextView = dialog.findViewById(R.id.infoIconTextView);
        final SwitchCompat breakSwitch = dialog.findViewById(R.id.breakSwitch);
        final RelativeLayout breakInfoRelativeLayout = dialog.findViewById(R.id.breakInfoRelativeLayout);
        final NumberPicker breakHoursNumberPicker = dialog.findViewById(R.id.breakHoursNumberPicker);
        final NumberPicker breakMinutesNumberPicker = dialog.findViewById(R.id.breakMinutesNumberPicker);
        final SwitchCompat overtimeSwitch = dialog.findViewById(R.id.overtimeSwitch);
        final RelativeLayout overtimeInfoRelativeLayout = dialog.findViewById(R.id.overtimeInfoRelativeLayout);
        final NumberPicker overtimeHoursNumberPicker = dialog.findViewById(R.id.overtimeHoursNumberPicker);
        final NumberPicker overtimeMinutesNumberPicker = dialog.findViewById(R.id.overtimeMinutesNumberPicker);
        final EditText overtimePercentageEditText = dialog.findViewById(R.id.overtimePercentageOfBasicSalaryEditText);
        TextView overtimePercentageIconTextView = dialog.findViewById(R.id.overtimePercentageOfBasicSalaryIconTextView);
        TextView yesTextView = dialog.findViewById(R.id.yesTextView);
        TextView noTextView = dialog.findViewById(R.id.noTextView);

        infoIconTextView.setTypeface(typeface);
        overtimePercentageIconTextView.setTypeface(typeface);
        infoTextView.setText(getString(R.string.finish_wtr_info));
        dialog.findViewById(R.id.breakRelativeLayout).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.overtimeRelativeLayout).setVisibility(View.VISIBLE);

        // Hours run from 0 to 99 and minutes from 0 to 59, so a break or an overtime entry stays
        // under 100 hours.
        breakHoursNumberPicker.setMinValue(0);
        breakHoursNumberPicker.setMaxValue(99);
        breakMinutesNumberPicker.setMinValue(0);
        breakMinutesNumberPicker.setMaxValue(59);
        overtimeHoursNumberPicker.setMinValue(0);
        overtimeHoursNumberPicker.setMaxValue(99);
        overtimeMinutesNumberPicker.setMinValue(0);
        overtimeMinutesNumberPicker.setMaxValue(59);

        // The last values given are offered again.
        breakHoursNumberPicker.setValue(mainPresenter.getPreferenceBreakForAllHours());
        breakMinutesNumberPicker.setValue(mainPresenter.getPreferenceBreakForAllMinutes());
        overtimeHoursNumberPicker.setValue(mainPresenter.getPreferenceOvertimeForAllHours());
        overtimeMinutesNumberPicker.setValue(mainPresenter.getPreferenceOvertimeForAllMinutes());
        overtimePercentageEditText.setText(String.valueOf(mainPresenter.getPreferenceOvertimeForAllPercentage()));

        // The listeners are set before setChecked, so restoring a saved switch state also updates
        // its section. The explicit visibility lines below cover a state that does not change, for
        // which setChecked makes no listener call.
        breakSwitch.setOnCheckedChangeListener((compoundButton, b) ->
                breakInfoRelativeLayout.setVisibility(b ? View.VISIBLE : View.GONE));
        overtimeSwitch.setOnCheckedChangeListener((compoundButton, b) ->
                overtimeInfoRelativeLayout.setVisibility(b ? View.VISIBLE : View.GONE));
        breakSwitch.setChecked(mainPresenter.getPreferenceBreakForAllVisibility());
        breakInfoRelativeLayout.setVisibility(breakSwitch.isChecked() ? View.VISIBLE : View.GONE);
        overtimeSwitch.setChecked(mainPresenter.getPreferenceOvertimeForAllVisibility());
        overtimeInfoRelativeLayout.setVisibility(overtimeSwitch.isChecked() ? View.VISIBLE : View.GONE);

        yesTextView.setOnClickListener(view -> {
            // Only an empty field is caught here: with overtime on and no percentage, the dialog
            // stays open.
            if (overtimeSwitch.isChecked() && overtimePercentageEditText.getText().toString().length() == 0) {
                Toast.makeText(this, getString(R.string.fill_percentage_of_basic_salary_overtime_field), Toast.LENGTH_LONG).show();
                return;
            }

            // A switched-off break or overtime counts as none.
            int breakHours = breakSwitch.isChecked() ? breakHoursNumberPicker.getValue() : 0;
            int breakMinutes = breakSwitch.isChecked() ? breakMinutesNumberPicker.getValue() : 0;
            int overtimeHours = overtimeSwitch.isChecked() ? overtimeHoursNumberPicker.getValue() : 0;
            int overtimeMinutes = overtimeSwitch.isChecked() ? overtimeMinutesNumberPicker.getValue() : 0;
            // With overtime off the percentage is 100, and that is also the value saved as the
            // preference below.
            int overtimePercentage = overtimeSwitch.isChecked() ? Integer.valueOf(overtimePercentageEditText.getText().toString()) : 100;

            // Nothing is saved unless every worker's time covers the break and the overtime.
            for (WTR wtr : singleWtr != null ? Collections.singletonList(singleWtr) : mainPresenter.getWTRs()) {
                // Every worker is checked before the first save, so one failure leaves all records
                // untouched.
                int message = checkFinishWTR(wtr, breakHours, breakMinutes, overtimeHours, overtimeMinutes);
                if (message != 0) {
                    Toast.makeText(this, getString(message), Toast.LENGTH_LONG).show();
                    return;
                }
            }

            // The picker values are saved even when a section is switched off, so the next dialog
            // offers them again, although this finish used zero for that section.
            mainPresenter.setPreferenceBreakForAllVisibility(breakSwitch.isChecked());
            mainPresenter.setPreferenceBreakForAllHours(breakHoursNumberPicker.getValue());
            mainPresenter.setPreferenceBreakForAllMinutes(breakMinutesNumberPicker.getValue());
            mainPresenter.setPreferenceOvertimeForAllVisibility(overtimeSwitch.isChecked());
            mainPresenter.setPreferenceOvertimeForAllHours(overtimeHoursNumberPicker.getValue());
            mainPresenter.setPreferenceOvertimeForAllMinutes(overtimeMinutesNumberPicker.getValue());
            mainPresenter.setPreferenceOvertimeForAllPercentage(overtimePercentage);

            // The progress stays up until onAddWtrsSuccess ends the chain or onAddWtrsFail runs.
            dialog.dismiss();
            GeneralUtils.showProgressFragment(getSupportFragmentManager());
            if (singleWtr != null) {
                addWTR(singleWtr, true, breakHours, breakMinutes, overtimeHours, overtimeMinutes, overtimePercentage);
            } else {
                // For all workers only the first one is passed here. Each success callback then
                // passes on the next from getStartedWTR, with the same values.
                addWTR(mainPresenter.getStartedWTR(), false, breakHours, breakMinutes, overtimeHours, overtimeMinutes, overtimePercentage);
            }
        });

        noTextView.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    /**
     * The rule of WTRFinishFragment: the hours since the start cover the break, the overtime and
     * their sum. Returns the message of the first case that fails, or 0.
     */
    private int checkFinishWTR(WTR wtr, int breakHours, int breakMinutes, int overtimeHours, int overtimeMinutes) {
        // Example: work started 8 h 20 min ago gives 8.33 h, a 0 h 30 min break gives 0.5 and 1 h
        // 0 min of overtime gives 1.0, so 0 is returned. With 1.0 h worked, a 0.5 break and 0.75
        // overtime, each fits alone but the sum of 1.25 does not, which returns
        // finish_wtr_overtime_break.
        double paid = roundedHours((double) (new Date().getTime() - wtr.getTimeFrom()) / (60 * 60 * 1000));
        double breakTime = roundedHours(breakHours + (double) breakMinutes / 60);
        double overtimeTime = roundedHours(overtimeHours + (double) overtimeMinutes / 60);
        // This order decides which message wins when several checks fail: the break first, then
        // the overtime, then both together.
        if (paid < breakTime) return R.string.finish_wtr_break;
        if (paid < overtimeTime) return R.string.finish_wtr_overtime;
        if (paid < breakTime + overtimeTime) return R.string.finish_wtr_overtime_break;
        return 0;
    }

    /**
     * Finishes one worker now: hours since the start, less break and overtime, at the worker's
     * rate, and the overtime at its percentage of the rate. Hours are rounded to two decimals.
     */
    private void addWTR(WTR wtr, boolean single, int breakHours, int breakMinutes, int overtimeHours,
                        int overtimeMinutes, int overtimePercentage) {
        // The rate comes from the worker's People entry.
        People people = mainPresenter.getPeople(wtr.getPeopleServerId());
        // The same "now" serves as the end time and as the base for the hours, so the two agree.
        long timeTo = new Date().getTime();

        double paid = roundedHours((double) (timeTo - wtr.getTimeFrom()) / (60 * 60 * 1000));
        double breakTime = roundedHours(breakHours + (double) breakMinutes / 60);
        double overtimeTime = roundedHours(overtimeHours + (double) overtimeMinutes / 60);
        // Example: 8.33 h worked, a 0.5 h break and 1.0 h of overtime at 150 percent with a rate
        // of 20 give (8.33 - 0.5 - 1.0) * 20 = 136.6, plus 1.0 * 20 * 1.5 = 30, for a total of
        // 166.6. The total is rounded to two decimals, like the hours.
        double payment = (double) Math.round(((paid - breakTime - overtimeTime) * people.getRate()
                + overtimeTime * people.getRate() * overtimePercentage / 100) * 100) / 100;

        // Both the raw picker values and the derived hours go to the presenter. onAddWtrsSuccess
        // receives the same single flag and picker values, so it can continue the chain with them.
        mainPresenter.addWTR(wtr, paid, timeTo, payment, single, breakHours, breakMinutes, breakTime,
                overtimeHours, overtimeMinutes, overtimePercentage, overtimeTime);
    }

    /** Hours rounded to two decimals, as the entries store them. */
    private static double roundedHours(double hours) {
        // Example: 8.3333 * 100 = 833.33, which rounds to 833 and divides back to 8.33. 0.125
        // becomes 0.13, since Math.round rounds a half up.
        return (double) Math.round(hours * 100) / 100;
    }

    private void enableForegroundDispatch() {
        // SINGLE_TOP returns the read to this running instance through onNewIntent instead of
        // starting a new one.
        Intent intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The PendingIntent must be mutable, because the system adds the NFC extras, such as
        // EXTRA_NDEF_MESSAGES, to it when a tag is read.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE);

        // Only NDEF messages whose record maps to text/plain are dispatched here, which is how the
        // platform types a text record made by createTextRecord.
        IntentFilter ndefFilter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        try {
            ndefFilter.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            // The MIME type is a fixed valid one, so this branch only satisfies the checked
            // exception.
            throw new RuntimeException(e);
        }

        // The same technology as res/xml/nfc_tech_filter.
        nfcAdapter.enableForegroundDispatch(this, pendingIntent, new IntentFilter[]{ndefFilter},
                new String[][]{new String[]{Ndef.class.getName()}});
    }

    private void setNfcViews() {
        // On: the enabled text, the overlay over the animation hidden and a pink button. Off: the
        // plain text, the overlay shown and a green button.
        nfcInfoTextView.setText(getString(nfcEnabled ? R.string.nfc_enabled_info : R.string.nfc_info));
        gifForegroundView.setVisibility(nfcEnabled ? View.GONE : View.VISIBLE);
        GeneralUtils.setColorFilter(ResourcesCompat.getColor(getResources(),
                nfcEnabled ? R.color.main_pink : R.color.main_green, null), enableNFCButton);
    }

    /**
     * Mirrors setNfcViews for the worker's own button and texts.
     */
    private void setNfcWorkerViews() {
        nfcWorkerInfoTextView.setText(getString(nfcWorkerEnabled ? R.string.nfc_enabled_worker_info : R.string.nfc_worker_info));
        gifForegroundWorkerView.setVisibility(nfcWorkerEnabled ? View.GONE : View.VISIBLE);
        GeneralUtils.setColorFilter(ResourcesCompat.getColor(getResources(),
                nfcWorkerEnabled ? R.color.main_pink : R.color.main_green, null), enableNFCWorkerButton);
    }

    /**
     * The text of an NDEF text record: after the status byte and the language code.
     */
    private String getNdefText(NdefRecord ndefRecord) {
        byte[] payload = ndefRecord.getPayload();
        // The low six bits of the status byte hold the length of the language code. Example:
        // status 0x02 followed by "en" puts the text at index 3, with the length shortened by 3.
        // The text is always decoded as UTF-8.
        int languageLength = payload[0] & 0x3F;
        return new String(payload, 1 + languageLength, payload.length - 1 - languageLength, StandardCharsets.UTF_8);
    }

    /**
     * A worker's people id read by NFC: the worker's time starts, or the finish dialog opens when
     * it runs already. An id of no person of the company is passed over.
     */
    private void onNfcRead(String peopleServerId) {
        // An id that matches no person returns before the beep, so no sound plays for it.
        People people = mainPresenter.getPeople(peopleServerId);
        if (people == null) {
            return;
        }

        MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.beep);
        // The player releases itself when the sound ends, as no other code holds a reference to
        // it.
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();

        // If the worker's time is already running, the read finishes it through the single-worker
        // form of the shared dialog. Otherwise the read starts the worker's time.
        for (WTR wtr : mainPresenter.getWTRs()) {
            if (wtr.getPeopleServerId().equals(peopleServerId)) {
                showFinishWTRsDialog(wtr);
                return;
            }
        }
        startWork(Collections.singletonList(people));
    }

    private boolean isRegistrator() {
        // Three permission levels count as registrators. isManager, by contrast, admits every
        // level except WORKER.
        return userSession.getUser().getPermissions() == Permissions.WORK_TIME_REGISTRATION.ordinal()
                || userSession.getUser().getPermissions() == Permissions.WORK_TIME_REGISTRATION_AND_SCHEDULER.ordinal()
                || userSession.getUser().getPermissions() == Permissions.BOSS.ordinal();
    }

    /**
     * Everyone but a plain worker picks a person for the working time and leave screens.
     */
    private boolean isManager() {
        return userSession.getUser().getPermissions() != Permissions.WORKER.ordinal();
    }

    /**
     * Returns the signed-in user's own People entry, read from the local database by the id held
     * in the session.
     */
    private People getMyPeople() {
        return mainPresenter.getPeople(userSession.getUser().getPeopleServerId());
    }

    private void onNavigationItemSelected(int id) {
        if (id == R.id.nav_schedule) {
            ScheduleFragment.newInstance().show(getSupportFragmentManager(), SCHEDULE_FRAGMENT_TAG);
        } else if (id == R.id.nav_people) {
            PeopleListFragment.newInstance(PeopleListContextEnum.PEOPLELIST.ordinal())
                    .show(getSupportFragmentManager(), PEOPLE_LIST_FRAGMENT_TAG);
        } else if (id == R.id.nav_recording_working_time) {
            // A manager first picks a person; a worker goes straight to their own records.
            if (isManager()) {
                PeopleListFragment.newInstance(PeopleListContextEnum.RECORDINGWORKINGTIME.ordinal()).show(getSupportFragmentManager(), PEOPLE_LIST_FRAGMENT_TAG);
            } else {
                RecordingWorkingTimeFragment.newInstance(getMyPeople()).show(getSupportFragmentManager(), RECORDING_WORKING_TIME_FRAGMENT_TAG);
            }
        } else if (id == R.id.nav_leave_of_absence) {
            showLeaveOfAbsence();
        } else if (id == R.id.nav_my_account) {
            MyAccountFragment.newInstance().show(getSupportFragmentManager(), MY_ACCOUNT_FRAGMENT_TAG);
        } else if (id == R.id.nav_settings) {
            SettingsFragment.newInstance().show(getSupportFragmentManager(), SETTINGS_FRAGMENT_TAG);
        } else if (id == R.id.nav_premium) {
            PremiumFragment.newInstance().show(getSupportFragmentManager(), PREMIUM_FRAGMENT_TAG);
        } else if (id == R.id.nav_help) {
            HelpFragment.newInstance().show(getSupportFragmentManager(), HELP_FRAGMENT_TAG);
        }
    }

    private void showLeaveOfAbsence() {
        if (isManager()) {
            PeopleListFragment.newInstance(PeopleListContextEnum.LEAVEOFABSENCE.ordinal())
                    .show(getSupportFragmentManager(), PEOPLE_LIST_FRAGMENT_TAG);
        } else {
            LeaveOfAbsenceFragment.newInstance(getMyPeople())
                    .show(getSupportFragmentManager(), LEAVE_OF_ABSENCE_FRAGMENT_TAG);
        }
    }

    private void signOut() {
        // The sign-in flag is cleared before the login screen opens, and finish removes this
        // screen from the back stack.
        mainPresenter.setSignIn(false);
        startActivity(LoginActivity.getStartIntent(this));
        finish();
    }

    /**
     * At most one prompt a start: the first-run tour, the help offer, the other app, rating.
     */
    private void showPrompts() {
        // The else-if chain shows at most one prompt per start. The notification request after it
        // runs independently.
        if (mainPresenter.isFirstRunSharedPref()) {
            // On the first run the time-format preference follows the device's 24-hour setting.
            // The first-run flag is stored before the tour starts, so the tour never repeats.
            mainPresenter.setTimePrefFromSharedPref(DateFormat.is24HourFormat(this)
                    ? TimePref.H24.ordinal() : TimePref.AMPM.ordinal());
            mainPresenter.setFirstRunInSharedPref();
            showInstruction();
        } else if (!mainPresenter.getHelpReadedFromSharedPref()) {
            showHelpDialog();
        } else if (mainPresenter.getPreferenceShowMyApp() != GeneralUtils.getAppVersionCode(this)) {
            mainPresenter.setPreferenceShowMyApp(GeneralUtils.getAppVersionCode(this));
            MyAppFragment.newInstance().show(getSupportFragmentManager(), MY_APP_FRAGMENT_TAG);
        } else if (!mainPresenter.getPreferenceRateUsClick() && isCompanyOlderThanWeek()) {
            showRateUsDialog();
        }

        // Android 13 and later ask for the right to post notifications; it is asked once.
        if (Build.VERSION.SDK_INT >= 33 && !mainPresenter.getPreferenceNotificationPermission()) {
            // The flag is set before the request, so the question is never repeated, even after a
            // refusal.
            mainPresenter.setPreferenceNotificationPermission();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
        }
    }

    private boolean isCompanyOlderThanWeek() {
        try {
            // Example: a company created 8 days ago gives a difference above 7 * 86,400,000 ms, so
            // the result is true. A date that fails to parse gives false, and the rating prompt is
            // skipped.
            return new Date().getTime() - simpleDateFormat.parse(userSession.getSettings().getCreateCompanyTime()).getTime() > 7 * DAY_MILLIS;
        } catch (ParseException e) {
            return false;
        }
    }

    private void showInstruction() {
        // Points the tour at menuInstructionView; the true argument selects the newer ShowcaseView
        // style.
        new ShowcaseView.Builder(this, true)
                .setTarget(new ViewTarget(menuInstructionView))
                .setContentTitle(getString(R.string.instruction_menu_title))
                .setContentText(getString(R.string.instruction_menu_desc))
                .setStyle(R.style.CustomShowcaseTheme)
                .build();
    }

    private void showHelpDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_help);
        dialog.setTitle("");

        TextView infoIconTextView = dialog.findViewById(R.id.infoIconTextView);
        TextView okTextView = dialog.findViewById(R.id.okTextView);
        TextView cancelTextView = dialog.findViewById(R.id.cancelTextView);
        infoIconTextView.setTypeface(typeface);

        // The help counts as read only when it is opened from here. Cancel leaves the offer in
        // place for the next start.
        okTextView.setOnClickListener(view -> {
            dialog.dismiss();
            HelpFragment.newInstance().show(getSupportFragmentManager(), HELP_FRAGMENT_TAG);
            mainPresenter.setHelpReadedSharedPref(true);
        });
        cancelTextView.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    private void showRateUsDialog() {
        new AlertDialog.Builder(this, R.style.CustomAlertDialog)
                .setTitle(R.string.rate_us_dialog)
                .setMessage(R.string.rate_info)
                .setPositiveButton(R.string.yes, (dialogInterface, i) -> {
                    // Either answer sets the clicked flag, so the prompt never returns. The stored
                    // rating is 1 for yes and -1 for no.
                    mainPresenter.setPreferenceRateUsClick(true);
                    mainPresenter.setPreferenceRateUs(1);
                    openStorePage();
                })
                .setNegativeButton(R.string.no, (dialogInterface, i) -> {
                    mainPresenter.setPreferenceRateUsClick(true);
                    mainPresenter.setPreferenceRateUs(-1);
                    showRateUsThumbDownDialog();
                })
                .show();
    }

    /**
     * info_rate_us_thumb_down: the help screen, with its e-mail to support, is offered.
     */
    private void showRateUsThumbDownDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.info_rate_us_thumb_down);
        dialog.setTitle("");

        TextView infoIconTextView = dialog.findViewById(R.id.infoIconTextView);
        TextView okTextView = dialog.findViewById(R.id.okTextView);
        TextView cancelTextView = dialog.findViewById(R.id.cancelTextView);
        infoIconTextView.setTypeface(typeface);

        okTextView.setOnClickListener(view -> {
            dialog.dismiss();
            HelpFragment.newInstance().show(getSupportFragmentManager(), HELP_FRAGMENT_TAG);
        });
        cancelTextView.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    private void openStorePage() {
        try {
            // The market scheme opens a store app. When no app can handle it, the web page for the
            // same package id opens instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    private void showNewVersionDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_new_version);
        dialog.setTitle("");
        // The dialog is not cancelable, and its OK button opens the store without dismissing it,
        // so it stays until the app is left.
        dialog.setCancelable(false);

        TextView okTextView = dialog.findViewById(R.id.okTextView);
        TextView infoIconTextView = dialog.findViewById(R.id.infoIconTextView);
        infoIconTextView.setTypeface(typeface);

        okTextView.setOnClickListener(view -> openStorePage());

        dialog.show();
    }

    /**
     * The trial ended (no product bought and the premium finish time passed).
     */
    private boolean isCompanyInactive() {
        // A date that fails to parse gives 0 time left, so the trial counts as ended.
        return "none".equals(userSession.getSettings().getProductId()) && getPremiumTimeLeft() <= 0;
    }

    private long getPremiumTimeLeft() {
        try {
            // The result is positive while the premium time runs and negative after it ends.
            return simpleDateFormat.parse(userSession.getSettings().getPremiumFinishTime()).getTime() - new Date().getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The boss is sent to the premium screen and the dialog stays until a payment succeeds; the
     * others may leave the app or watch an ad, which keeps the app open for the day.
     */
    private void showCompanyInactiveDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle("");
        dialog.setCancelable(false);

        // For the boss, OK opens PremiumFragment and leaves the dialog up; onPaymentSuccess
        // dismisses it.
        if (userSession.getUser().getPermissions() == Permissions.BOSS.ordinal()) {
            dialog.setContentView(R.layout.dialog_company_inactive);
            TextView infoTextView = dialog.findViewById(R.id.infoTextView);
            TextView okTextView = dialog.findViewById(R.id.okTextView);
            TextView infoIconTextView = dialog.findViewById(R.id.infoIconTextView);
            infoIconTextView.setTypeface(typeface);

            infoTextView.setText(getString(R.string.company_inactive_boss));
            okTextView.setText(getString(R.string.switch_to_premium));
            okTextView.setOnClickListener(view ->
                    PremiumFragment.newInstance().show(getSupportFragmentManager(), PREMIUM_FRAGMENT_TAG));
        } else {
            // If an ad was already watched today, compared as a string in the Date format, the
            // dialog is skipped and companyInactiveDialog keeps its earlier value.
            if (simpleDateFormatDate.format(new Date()).equals(mainPresenter.getPreferenceWatchAd())) {
                return;
            }
            dialog.setContentView(R.layout.dialog_company_inactive_or_ad);
            TextView infoIconTextView = dialog.findViewById(R.id.infoIconTextView);
            TextView okTextView = dialog.findViewById(R.id.okTextView);
            TextView yesTextView = dialog.findViewById(R.id.yesTextView);
            infoIconTextView.setTypeface(typeface);

            // Leaving closes this screen.
            okTextView.setOnClickListener(view -> finish());
            yesTextView.setOnClickListener(view -> rewardedAds.show(new RewardedAds.Listener() {
                @Override
                public void onRewarded() {
                    // Storing today's date lets the check above skip the dialog for the rest of
                    // the day.
                    mainPresenter.setPreferenceWatcheAd(simpleDateFormatDate.format(new Date()));
                    dialog.dismiss();
                }

                @Override
                public void onNoAd() {
                    // When no ad is available the dialog stays open.
                    Toast.makeText(MainActivity.this, getString(R.string.something_goes_wrong), Toast.LENGTH_LONG).show();
                }
            }));
        }

        // Kept so that onPaymentSuccess and onPremiumAccountDialogDismiss can reach it.
        companyInactiveDialog = dialog;
        dialog.show();
    }

    /**
     * dialog_premium_expire: the trial ends in the given number of days.
     */
    private void showPremiumExpireDialog(long days) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_premium_expire);
        dialog.setTitle("");

        TextView infoTextView = dialog.findViewById(R.id.infoTextView);
        TextView okTextView = dialog.findViewById(R.id.okTextView);
        TextView infoIconTextView = dialog.findViewById(R.id.infoIconTextView);
        infoIconTextView.setTypeface(typeface);

        infoTextView.setText(getString(userSession.getUser().getPermissions() == Permissions.BOSS.ordinal()
                ? R.string.premium_expire_info_boss : R.string.premium_expire_info, String.valueOf(days)));
        okTextView.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    private String getProductId(int maxPeoples) {
        // Example: 1 gives 1_worker_24 and 5 gives 5_workers_24.
        return maxPeoples == 1 ? "1_worker_24" : maxPeoples + "_workers_24";
    }

    private PremiumFragment getPremiumFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(PREMIUM_FRAGMENT_TAG);
        // Null when the premium screen is not open, so callers check the result before using it.
        return fragment != null ? (PremiumFragment) fragment : null;
    }

    // MainActivityMvpView

    @Override
    public void onCheckForUpdatesSuccess(Long version) {
        // The server version is compared with the installed version code; only a higher one opens
        // the blocking dialog.
        if (version > GeneralUtils.getAppVersionCode(this)) {
            showNewVersionDialog();
        }
    }

    @Override
    public void onCheckForUpdatesFail() {
    }

    /**
     * One worker is saved: its row goes, and the next running worker follows with the same break
     * and overtime until none is left (or at once when a single worker was finished).
     */
    @Override
    public void onAddWtrsSuccess(boolean single, WTR wtr, int breakHours, int breakMinutes, int overtimeHours, int overtimeMinutes, int overtimePercentage) {
        // The saved worker's row goes first, and then getStartedWTR is asked for the next worker.
        // The chain stops only when getStartedWTR returns null, so each save must leave its record
        // out of what that method returns.
        removeWTRItem(wtr.getId());

        WTR nextWtr = mainPresenter.getStartedWTR();
        if (!single && nextWtr != null) {
            addWTR(nextWtr, false, breakHours, breakMinutes, overtimeHours, overtimeMinutes, overtimePercentage);
        } else {
            GeneralUtils.closeProgressFragment(getSupportFragmentManager());
        }
    }

    @Override
    public void onAddWtrsFail() {
        // Rebuilding from the database makes the list match the records left after the workers
        // saved so far.
        GeneralUtils.closeProgressFragment(getSupportFragmentManager());
        setWTRs();
        GeneralUtils.showLongSnackbar(this, mainRelativeLayout, getString(R.string.something_goes_wrong));
    }

    /**
     * The product id is fresh from the server: the trial is checked.
     */
    @Override
    public void onGetUpdatesSuccess() {
        // Only a product id of none goes on to the trial checks; any other id returns here.
        if (!"none".equals(userSession.getSettings().getProductId())) {
            return;
        }

        long timeLeft = getPremiumTimeLeft();
        // Example: 2.5 days left falls within 3 days and shows 3. 5 days left falls into the 7-day
        // branch. No time left blocks the app.
        if (timeLeft <= 0) {
            showCompanyInactiveDialog();
        } else if (timeLeft <= 3 * DAY_MILLIS) {
            if (!mainPresenter.get3DaysExpireFromSharedPref()) {
                // Setting both flags shows each warning at most once and keeps the 7-day warning
                // from ever following the 3-day one.
                mainPresenter.set3DaysExpireSharedPref(true);
                mainPresenter.set7DaysExpireSharedPref(true);
                // Adding DAY_MILLIS - 1 before dividing rounds up to whole days: exactly 3 days
                // gives 3, and 1 ms gives 1.
                showPremiumExpireDialog((timeLeft + DAY_MILLIS - 1) / DAY_MILLIS);
            }
        } else if (timeLeft <= 7 * DAY_MILLIS) {
            if (!mainPresenter.get7DaysExpireFromSharedPref()) {
                mainPresenter.set7DaysExpireSharedPref(true);
                showPremiumExpireDialog((timeLeft + DAY_MILLIS - 1) / DAY_MILLIS);
            }
        }
    }

    @Override
    public void onGetUpdatesFail() {
    }

    /**
     * The boss removed this user's people entry.
     */
    @Override
    public void onDeleteMyPeople() {
        // Signs out the user whose people entry has been removed.
        signOut();
    }

    @Override
    public void onPaymentFail() {
        // An open premium screen closes its own progress; without that screen, the progress is
        // closed here.
        PremiumFragment premiumFragment = getPremiumFragment();
        if (premiumFragment != null) {
            premiumFragment.onPaymentFail();
        } else {
            GeneralUtils.closeProgressFragment(getSupportFragmentManager());
        }
    }

    @Override
    public void onPaymentSuccess() {
        // A payment unlocks an inactive company, so its blocking dialog is dismissed.
        if (companyInactiveDialog != null) {
            companyInactiveDialog.dismiss();
        }
        PremiumFragment premiumFragment = getPremiumFragment();
        if (premiumFragment != null) {
            premiumFragment.onPaymentSuccess();
        } else {
            GeneralUtils.closeProgressFragment(getSupportFragmentManager());
        }
    }

    // ScheduleFragment.ScheduleListener (onAddWorkerClick also answers PeopleFragment.OnWorkersListener)

    @Override
    public void onAddShiftClick() {
        ShiftFragment.newInstance().show(getSupportFragmentManager(), SHIFT_FRAGMENT_TAG);
    }

    @Override
    public void onAddDayOffClick() {
        DayOffFragment.newInstance().show(getSupportFragmentManager(), DAY_OFF_FRAGMENT_TAG);
    }

    @Override
    public void onEditShift(Shift shift) {
        // Passing an existing shift opens ShiftFragment for editing, while the empty newInstance
        // above creates a new shift.
        ShiftFragment.newInstance(shift).show(getSupportFragmentManager(), SHIFT_FRAGMENT_TAG);
    }

    @Override
    public void onEditDayOff(DayOff dayOff) {
        DayOffFragment.newInstance(dayOff).show(getSupportFragmentManager(), DAY_OFF_FRAGMENT_TAG);
    }

    @Override
    public void onAddWorkerClick() {
        AddWorkerFragment.newInstance().show(getSupportFragmentManager(), ADD_WORKER_FRAGMENT_TAG);
    }

    @Override
    public void onPeopleScheduleSummaryClick(String peopleServerId, int year, int month) {
        PeopleScheduleSummaryFragment.newInstance(peopleServerId, year, month)
                .show(getSupportFragmentManager(), PEOPLE_SCHEDULE_SUMMARY_FRAGMENT_TAG);
    }

    @Override
    public void onDayScheduleSummaryClick(int year, int month, int day) {
        DayScheduleSummaryFragment.newInstance(year, month, day).show(getSupportFragmentManager(), DAY_SCHEDULE_SUMMARY_FRAGMENT_TAG);
    }

    // AddWorkerFragment.OnAddWorkerListener

    @Override
    public void onShowPremiumFragmentClick() {
        PremiumFragment.newInstance().show(getSupportFragmentManager(), PREMIUM_FRAGMENT_TAG);
    }

    @Override
    public void onCurrencyClick() {
        SettingsFragment.newInstance().show(getSupportFragmentManager(), SETTINGS_FRAGMENT_TAG);
    }

    // PremiumFragment.PremiumListener

    /**
     * The store's price of the plan goes to the premium screen (the store here has none).
     */
    @Override
    public void onGetPremiumDetails(int maxPeoples) {
        // The price arrives in a callback. If the premium screen has closed in the meantime, the
        // price is dropped.
        storeBilling.queryPrice(getProductId(maxPeoples), (productId, price) -> {
            PremiumFragment premiumFragment = getPremiumFragment();
            if (premiumFragment != null) {
                premiumFragment.setPrice(price);
            }
        });
    }

    /**
     * The plan is bought through the store; a paid purchase is written to the company settings.
     */
    @Override
    public void onGetPremium(int maxPeoples) {
        // A refused purchase goes straight to onPaymentFail. A paid one is written through
        // setPremiumSettings with the product id that the store returns.
        GeneralUtils.showProgressFragment(getSupportFragmentManager());
        storeBilling.purchase(getProductId(maxPeoples), (productId, paid) -> {
            if (paid) {
                mainPresenter.setPremiumSettings(productId);
            } else {
                onPaymentFail();
            }
        });
    }

    /**
     * The premium screen closed without a purchase: the inactive company's dialog stays.
     */
    @Override
    public void onPremiumAccountDialogDismiss() {
        // The dialog is shown again only when the company is inactive and the dialog is not
        // already up, so closing the premium screen never stacks two dialogs.
        if (isCompanyInactive() && (companyInactiveDialog == null || !companyInactiveDialog.isShowing())) {
            showCompanyInactiveDialog();
        }
    }

    // WTRFinishFragment.WTRFinishListener

    @Override
    public void onFinishWTRButtonClick(long id) {
        // The finish screen has already saved the worker, so only its row is removed here.
        removeWTRItem(id);
    }

    /**
     * Asks the open recording working time screen, found by its tag, to reload its records.
     */
    @Override
    public void onEditWTRSuccess() {
        ((RecordingWorkingTimeFragment) getSupportFragmentManager().findFragmentByTag(RECORDING_WORKING_TIME_FRAGMENT_TAG)).getWTRs();
    }

    // LeaveOfAbsenceFragment.LeaveOfAbsenceListener

    @Override
    public void onRequestDayOffButtonClick() {
        RequestLeaveOfAbsenceFragment.newInstance().show(getSupportFragmentManager(), REQUEST_LEAVE_OF_ABSENCE_FRAGMENT_TAG);
    }

    // PeopleListFragment.PeopleListListener (onAddWorkerClick is above)

    @Override
    public void onPeopleClick(People people) {
        PeopleFragment.newInstance(people).show(getSupportFragmentManager(), "people_fragment");
    }

    @Override
    public void onLeaveOfAbsencePeopleClick(People people) {
        LeaveOfAbsenceFragment.newInstance(people).show(getSupportFragmentManager(), LEAVE_OF_ABSENCE_FRAGMENT_TAG);
    }

    @Override
    public void onRequestDayOffClick(RequestDayOff requestDayOff) {
        // The schedule opens for the leave request, identified by its server id.
        ScheduleFragment.newInstanceWithDayOffRequest(requestDayOff.getServerId()).show(getSupportFragmentManager(), SCHEDULE_FRAGMENT_TAG);
    }

    @Override
    public void onRecordingWorkingTimePeopleClick(People people) {
        RecordingWorkingTimeFragment.newInstance(people).show(getSupportFragmentManager(), RECORDING_WORKING_TIME_FRAGMENT_TAG);
    }

    @Override
    public void onStartWorkClick(List<People> people) {
        // People picked in the start-work list go through the same running-already check as NFC
        // starts.
        startWork(people);
    }
}
