/*
 * Lets the signed-in person request leave by picking an active leave type and a start and end day.
 * The send button checks the dates, shows a progress dialog and asks the presenter to store the
 * request. When the request is stored, the fragment collects the active people holding one of four
 * permission values and asks the presenter to notify them. The progress dialog closes, and so does
 * this dialog, once that message succeeds or fails. The two calendars are the only state shared
 * between the date pickers and the send step.
 */
package com.caltara.sar.ui.fragments;

import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.adapters.LeaveOfAbsenceDayOffAdapter;
import com.caltara.sar.data.enums.Permissions;
import com.caltara.sar.data.model.DayOff;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.interfaces.RequestLeaveOfAbsenceMvpView;
import com.caltara.sar.ui.Presenters.main.RequestLeaveOfAbsencePresenter;
import com.caltara.sar.utilities.GeneralUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Dialog for requesting leave; the managers who want it are notified.
 */
public class RequestLeaveOfAbsenceFragment extends DialogFragment implements RequestLeaveOfAbsenceMvpView {

    @BindView(R.id.mainRelativeLayout)
    RelativeLayout mainRelativeLayout;
    @BindView(R.id.backTextView)
    TextView backTextView;
    @BindView(R.id.dayOffSpinner)
    Spinner dayOffSpinner;
    @BindView(R.id.dayOffSpinnerArrowTextView)
    TextView dayOffSpinnerArrowTextView;
    @BindView(R.id.startDateButton)
    Button startDateButton;
    @BindView(R.id.finishDateButton)
    Button finishDateButton;
    @BindView(R.id.infoEditText)
    EditText infoEditText;
    @BindView(R.id.sendButton)
    Button sendButton;

    @Inject
    RequestLeaveOfAbsencePresenter requestLeaveOfAbsencePresenter;
    @Inject
    UserSession userSession;
    @Inject
    Typeface typeface;
    @Inject
    LeaveOfAbsenceDayOffAdapter leaveOfAbsenceDayOffAdapter;
    /**
     * The start button uses the first pair of zoom animations and the finish button the second.
     */
    @Inject
    @Named("ZoomInButton")
    Animation zoomIn;
    @Inject
    @Named("ZoomOutButton")
    Animation zoomOut;
    @Inject
    @Named("ZoomInButton2")
    Animation zoomIn2;
    @Inject
    @Named("ZoomOutButton2")
    Animation zoomOut2;
    /**
     * The "Date" format, used for both date button labels.
     */
    @Inject
    @Named("Date")
    SimpleDateFormat simpleDateFormat;

    /**
     * Both start at the current time in onCreate. The pickers change only year, month and day, and
     * onSendButtonClick turns each into a midnight value before sending.
     */
    private Calendar startCalendar;
    private Calendar finishCalendar;

    public RequestLeaveOfAbsenceFragment() {
        // Required empty public constructor
    }

    public static RequestLeaveOfAbsenceFragment newInstance() {
        return new RequestLeaveOfAbsenceFragment();
    }

    @OnClick(R.id.backTextView)
    public void onBackTextViewClick() {
        dismissAllowingStateLoss();
    }

    @OnTouch(R.id.startDateButton)
    public boolean onStartDateButtonTouch(MotionEvent event) {
        // Returning false leaves the event unconsumed, so the click handler still runs after the
        // zoom animation starts.
        if (event.getAction() == MotionEvent.ACTION_DOWN) startDateButton.startAnimation(zoomIn);
        if (event.getAction() == MotionEvent.ACTION_UP) startDateButton.startAnimation(zoomOut);
        return false;
    }

    @OnTouch(R.id.finishDateButton)
    public boolean onFinishDateButtonTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) finishDateButton.startAnimation(zoomIn2);
        if (event.getAction() == MotionEvent.ACTION_UP) finishDateButton.startAnimation(zoomOut2);
        return false;
    }

    @OnClick(R.id.startDateButton)
    public void onStartDateButtonClick() {
        showDatePicker(startCalendar, startDateButton);
    }

    @OnClick(R.id.finishDateButton)
    public void onFinishDateButtonClick() {
        showDatePicker(finishCalendar, finishDateButton);
    }

    /**
     * The request covers whole days: from the start of the first day to the end of the last one.
     * An end before the start is refused.
     */
    @OnClick(R.id.sendButton)
    public void onSendButtonClick() {
        long timeFrom = GeneralUtils.calendarToPrevMidnightMillis(startCalendar);
        long timeTo = GeneralUtils.calendarToMidnightMillis(finishCalendar);

        if (timeTo < timeFrom) {
            GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.wrong_dates));
            return;
        }

        DayOff dayOff = leaveOfAbsenceDayOffAdapter.getItem(dayOffSpinner.getSelectedItemPosition());
        // The chosen type is remembered before the request is sent, so onCreateView preselects it
        // next time even if the request fails.
        requestLeaveOfAbsencePresenter.setLeaveOfAbsenceDayOffFromSharedPref(dayOff.getServerId());

        // The progress dialog opened here is closed by whichever callback ends the flow:
        // onAddRequestDayOffFail, onSendNotificationSuccess or onSendNotificationFail.
        GeneralUtils.showProgressFragment(getActivity().getSupportFragmentManager());
        // The request is always made for the signed-in person, whose id comes from the session.
        requestLeaveOfAbsencePresenter.addRequestDayOff(infoEditText.getText().toString(), dayOff.getServerId(),
                userSession.getUser().getPeopleServerId(), timeFrom, timeTo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.get(getActivity()).getActivityComponent(getActivity()).inject(this);
        // Paired with onDetachView in onDestroy.
        requestLeaveOfAbsencePresenter.onAttachView(this);

        startCalendar = Calendar.getInstance();
        finishCalendar = Calendar.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_leave_of_absence, container, false);
        ButterKnife.bind(this, view);

        backTextView.setTypeface(typeface);
        dayOffSpinnerArrowTextView.setTypeface(typeface);

        startDateButton.setText(simpleDateFormat.format(startCalendar.getTime()));
        finishDateButton.setText(simpleDateFormat.format(finishCalendar.getTime()));

        // The adapter is shared with the leave overview, which appends an "all" entry: it is
        // filled again with the active leave types only.
        ArrayList<DayOff> dayOffs = requestLeaveOfAbsencePresenter.getActiveDayOffs();
        leaveOfAbsenceDayOffAdapter.setData(dayOffs);
        dayOffSpinner.setAdapter(leaveOfAbsenceDayOffAdapter);

        // The remembered type is matched by server id; with no match the spinner stays on its
        // first item.
        String dayOffServerId = requestLeaveOfAbsencePresenter.getLeaveOfAbsenceDayOffFromSharedPref();
        for (int i = 0; i < dayOffs.size(); i++) {
            if (dayOffs.get(i).getServerId().equals(dayOffServerId)) {
                dayOffSpinner.setSelection(i);
                break;
            }
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requestLeaveOfAbsencePresenter.onDetachView();
    }

    /**
     * Changes the given calendar in place, so the pickers write straight into the fields that
     * onSendButtonClick reads; the dialog opens on the calendar's current day.
     */
    private void showDatePicker(final Calendar calendar, final Button dateButton) {
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // set with year, month and day leaves the hour and minute as they were.
                calendar.set(year, month, dayOfMonth);
                dateButton.setText(simpleDateFormat.format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The request is stored; the people who manage the schedule are told about it.
     */
    @Override
    public void onAddRequestDayOffSuccess() {
        ArrayList<String> peopleServerIds = new ArrayList<>();

        // Permission is stored as an enum ordinal, so these checks depend on the order of
        // Permissions; people with any other value are not notified.
        for (People people : requestLeaveOfAbsencePresenter.getActivePeoples()) {
            if (people.getPermissions() == Permissions.SHEDULER.ordinal()
                    || people.getPermissions() == Permissions.SCHEDULER_AND_SUPERVISOR.ordinal()
                    || people.getPermissions() == Permissions.BOSS.ordinal()
                    || people.getPermissions() == Permissions.WORK_TIME_REGISTRATION_AND_SCHEDULER.ordinal()) {
                peopleServerIds.add(people.getServerId());
            }
        }

        // If nobody qualifies, an empty list is still passed to sendMessage.
        requestLeaveOfAbsencePresenter.sendMessage(peopleServerIds);
    }

    @Override
    public void onAddRequestDayOffFail() {
        // The dialog stays open with its input, so the person can send again.
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.something_goes_wrong));
    }

    @Override
    public void onSendNotificationSuccess() {
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        dismissAllowingStateLoss();
    }

    /**
     * The request itself is already stored, so the dialog closes as well.
     */
    @Override
    public void onSendNotificationFail() {
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        dismissAllowingStateLoss();
    }
}
