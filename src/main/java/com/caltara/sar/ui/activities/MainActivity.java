package com.caltara.sar.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.android.material.navigation.NavigationView;
import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.adapters.WTRPeopleAdapter;
import com.caltara.sar.data.model.DayOff;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.RequestDayOff;
import com.caltara.sar.data.model.Shift;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.data.model.WTR;
import com.caltara.sar.ui.Presenters.interfaces.MainActivityMvpView;
import com.caltara.sar.ui.Presenters.main.MainPresenter;
import com.caltara.sar.ui.fragments.AddWorkerFragment;
import com.caltara.sar.ui.fragments.LeaveOfAbsenceFragment;
import com.caltara.sar.ui.fragments.PeopleFragment;
import com.caltara.sar.ui.fragments.PeopleListFragment;
import com.caltara.sar.ui.fragments.PeopleScheduleSummaryFragment;
import com.caltara.sar.ui.fragments.PremiumFragment;
import com.caltara.sar.ui.fragments.RecordingWorkingTimeFragment;
import com.caltara.sar.ui.fragments.ScheduleFragment;
import com.caltara.sar.ui.fragments.SettingsFragment;
import com.caltara.sar.ui.fragments.WTRFinishFragment;

import java.text.SimpleDateFormat;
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

    public static Intent getStartIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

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

        MyApplication.get(this).getActivityComponent(this).inject(this);

        ButterKnife.bind(this);

        mainPresenter.onAttachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mainPresenter.onDetachView();
    }

    @OnClick(R.id.logOutTextView)
    public void onLogOutTextViewClick(View view) {
    }

    @OnClick(R.id.addWorkerButton)
    public void onAddWorkerButtonClick(View view) {
    }

    @OnTouch(R.id.addWorkerButton)
    public boolean onAddWorkerButtonButtonTouch(MotionEvent event) {
        return false;
    }

    @OnClick(R.id.enableNFCButton)
    public void onEnableNFCButtonClick(View view) {
    }

    @OnTouch(R.id.enableNFCButton)
    public boolean onEnableNFCButtonTouch(MotionEvent event) {
        return false;
    }

    @OnClick(R.id.enableNFCWorkerButton)
    public void onEnableNFCWorkerButtonClick(View view) {
    }

    @OnTouch(R.id.enableNFCWorkerButton)
    public boolean onEnableNFCWorkerButtonTouch(MotionEvent event) {
        return false;
    }

    @OnClick(R.id.removeWorkerButton)
    public void onRemoveWorkerButtonClick(View view) {
    }

    @OnTouch(R.id.removeWorkerButton)
    public boolean onRemoveWorkerButtonTouch(MotionEvent event) {
        return false;
    }

    // MainActivityMvpView

    @Override
    public void onCheckForUpdatesSuccess(Long version) {
    }

    @Override
    public void onCheckForUpdatesFail() {
    }

    @Override
    public void onAddWtrsSuccess(boolean isWtrChange, WTR wtr, int worker, int seanceDaysSum, int seancesSum, int seancesWithBreaks, int uniqueDaysCount) {
    }

    @Override
    public void onAddWtrsFail() {
    }

    @Override
    public void onGetUpdatesSuccess() {
    }

    @Override
    public void onGetUpdatesFail() {
    }

    @Override
    public void onDeleteMyPeople() {
    }

    @Override
    public void onPaymentFail() {
    }

    @Override
    public void onPaymentSuccess() {
    }

    // ScheduleFragment.ScheduleListener (onAddWorkerClick also answers PeopleFragment.OnWorkersListener)

    @Override
    public void onAddShiftClick() {
    }

    @Override
    public void onAddDayOffClick() {
    }

    @Override
    public void onEditShift(Shift shift) {
    }

    @Override
    public void onEditDayOff(DayOff dayOff) {
    }

    @Override
    public void onAddWorkerClick() {
    }

    @Override
    public void onPeopleScheduleSummaryClick(String peopleServerId, int year, int month) {
    }

    @Override
    public void onDayScheduleSummaryClick(int year, int month, int day) {
    }

    // AddWorkerFragment.OnAddWorkerListener

    @Override
    public void onShowPremiumFragmentClick() {
    }

    @Override
    public void onCurrencyClick() {
    }

    // PremiumFragment.PremiumListener

    @Override
    public void onGetPremiumDetails(int maxPeoples) {
    }

    @Override
    public void onGetPremium(int maxPeoples) {
    }

    @Override
    public void onPremiumAccountDialogDismiss() {
    }

    // WTRFinishFragment.WTRFinishListener

    @Override
    public void onFinishWTRButtonClick(long id) {
    }

    @Override
    public void onEditWTRSuccess() {
    }

    // LeaveOfAbsenceFragment.LeaveOfAbsenceListener

    @Override
    public void onRequestDayOffButtonClick() {
    }

    // PeopleListFragment.PeopleListListener (onAddWorkerClick is above)

    @Override
    public void onPeopleClick(People people) {
        PeopleFragment.newInstance(people).show(getSupportFragmentManager(), "people_fragment");
    }

    @Override
    public void onLeaveOfAbsencePeopleClick(People people) {
        LeaveOfAbsenceFragment.newInstance(people).show(getSupportFragmentManager(), "leave_of_absence_fragment");
    }

    @Override
    public void onRequestDayOffClick(RequestDayOff requestDayOff) {
        ScheduleFragment.newInstanceWithDayOffRequest(requestDayOff.getServerId()).show(getSupportFragmentManager(), "schedule_fragment");
    }

    @Override
    public void onRecordingWorkingTimePeopleClick(People people) {
        RecordingWorkingTimeFragment.newInstance(people).show(getSupportFragmentManager(), "recording_working_time_fragment");
    }

    @Override
    public void onStartWorkClick(List<People> people) {
        startWork(people);
    }
}
