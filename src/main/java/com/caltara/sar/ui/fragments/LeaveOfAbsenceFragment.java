/*
 * Shows one person's days off for a chosen year as a dialog, with a year spinner, a day-off type
 * spinner, a summary list and a total. Once the view is built it asks the presenter to check
 * server settings, then walks months 0 through 11 one callback at a time. For each month it checks
 * a change counter and, when the presenter reports that a sync is needed, downloads that month's
 * schedule before moving on. Only after the twelfth month does it read the year's rows from the
 * presenter and fill the summary. Each failure callback closes the progress dialog and dismisses
 * the fragment.
 */
package com.caltara.sar.ui.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.google.android.material.snackbar.Snackbar;
import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.adapters.LeaveOfAbsenceDayOffAdapter;
import com.caltara.sar.data.adapters.LeaveOfAbsenceSummaryAdapter;
import com.caltara.sar.data.enums.Permissions;
import com.caltara.sar.data.model.DayOff;
import com.caltara.sar.data.model.LeaveOfAbsenceItem;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.ScheduleRow;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.interfaces.LeaveOfAbsenceMvpView;
import com.caltara.sar.ui.Presenters.main.LeaveOfAbsencePresenter;
import com.caltara.sar.utilities.ConnectionManager;
import com.caltara.sar.utilities.GeneralUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link LeaveOfAbsenceFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LeaveOfAbsenceFragment extends DialogFragment implements LeaveOfAbsenceMvpView {
    /**
     * Bundle key under which newInstance stores the People and onCreate reads it back.
     */
    private static final String ARG_PEOPLE = "arg_people";
    @Inject UserSession userSession;
    @BindView(R.id.mainRelativeLayout) RelativeLayout mainRelativeLayout;
    @BindView(R.id.nameTextView) TextView nameTextView;
    @BindView(R.id.yearSpinnerArrowTextView) TextView yearSpinnerArrowTextView;
    @BindView(R.id.yearSpinner) Spinner yearSpinner;
    @BindView(R.id.dayOffSpinnerArrowTextView) TextView dayOffSpinnerArrowTextView;
    @BindView(R.id.dayOffSpinner) Spinner dayOffSpinner;
    @BindView(R.id.summaryRecyclerView) RecyclerView summaryRecyclerView;
    @BindView(R.id.totalDayOffsTextView) TextView totalDayOffsTextView;
    @BindView(R.id.backTextView) TextView backTextView;
    @BindView(R.id.noDayOffTextView) TextView noDayOffTextView;
    @BindView(R.id.sendRequestButton) Button sendRequestButton;
    @BindView(R.id.peopleImageView) ImageView peopleImageView;
    @Inject LeaveOfAbsencePresenter leaveOfAbsencePresenter;
    @Inject Typeface typeface;
    @Inject @Named("Full") SimpleDateFormat simpleDateFormat;
    @Inject LeaveOfAbsenceSummaryAdapter leaveOfAbsenceSummaryAdapter;
    @Inject LeaveOfAbsenceDayOffAdapter leaveOfAbsenceDayOffAdapter;
    private LeaveOfAbsenceListener mListener;
    private ArrayList<String> years;
    private ArrayList<DayOff> dayOffs;
    private ArrayList<ScheduleRow> scheduleRows;
    private People people;
    /**
     * Zero-based month index (0 to 11) of the sync loop; it is reset to 0 when a new year is
     * chosen and advanced by the schedule callbacks.
     */
    private int monthUpdateChecker = 0;
    private int selectedYear;
    /**
     * Both flags start false, so each spinner's first selection event, fired for its initial
     * selection, only records the choice without saving it or reloading.
     */
    private boolean spinnerYearDateChange;
    private boolean spinnerDayOffDateChange;
    /**
     * Day-off type currently chosen; its server id filters the rows in setSummaryDayOffs, so it
     * must be set before that method runs.
     */
    private DayOff dayOff;

    public LeaveOfAbsenceFragment() {
        // Required empty public constructor
    }

    /**
     * Callers must use this factory so people is in the arguments, because onCreateView
     * dereferences it without a null check.
     */
    public static LeaveOfAbsenceFragment newInstance(People people) {
        LeaveOfAbsenceFragment fragment = new LeaveOfAbsenceFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PEOPLE, people);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.backTextView)
    public void onBackTextViewClick() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.sendRequestButton)
    public void onRequestLeaveOfAbsenceButtonClick() {
        // Replaces the dayOffs field with a fresh active list; the request goes to the host
        // activity only when at least one entry exists, otherwise a snackbar explains why.
        dayOffs = leaveOfAbsencePresenter.getActiveDayOffs();
        if (dayOffs.size() > 0) {
            mListener.onRequestDayOffButtonClick();
            dismissAllowingStateLoss();
        } else {
            GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.no_day_off));
        }
    }

    @OnItemSelected(R.id.yearSpinner)
    public void onYearSpinnerItemSelected(AdapterView<?> spinner, int position) {
        // Assigned on every call, including the first, so the later sync and summary use the
        // spinner's year even when nothing is reloaded here.
        selectedYear = Integer.valueOf(years.get(position));

        if (spinnerYearDateChange) {
            // Restarting at month 0 re-runs the whole twelve-month sync for the new year, and the
            // year is saved so the next opening preselects it.
            monthUpdateChecker = 0;
            GeneralUtils.showProgressFragment(getActivity().getSupportFragmentManager());
            leaveOfAbsencePresenter.getScheduleChangeCounter(selectedYear, monthUpdateChecker);

            leaveOfAbsencePresenter.setLeaveOfAbsenceYearFromSharedPref(selectedYear);
        }
        spinnerYearDateChange = true;
    }

    @OnItemSelected(R.id.dayOffSpinner)
    public void onDayOffSpinnerItemSelected(AdapterView<?> spinner, int position) {
        // The first event only sets dayOff; later ones save its server id as the preferred type
        // and rebuild the summary from local rows without contacting the server.
        dayOff = leaveOfAbsenceDayOffAdapter.getItem(position);

        if (spinnerDayOffDateChange) {
            leaveOfAbsencePresenter.setLeaveOfAbsenceDayOffFromSharedPref(dayOff.getServerId());
            setSummaryDayOffs();
        }
        spinnerDayOffDateChange = true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement the listener; otherwise attaching fails at once instead of on
        // the later button click.
        if (activity instanceof LeaveOfAbsenceListener) {
            mListener = (LeaveOfAbsenceListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first because the presenter field is used a few lines below.
        MyApplication.get(getActivity()).getActivityComponent(getActivity()).inject(this);
        if (getArguments() != null) {
            people = getArguments().getParcelable(ARG_PEOPLE);
        }
        // The view is attached here and detached in onDestroy.
        leaveOfAbsencePresenter.onAttachView(this);

        years = new ArrayList<>();
        dayOffs = new ArrayList<>();
        scheduleRows = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leave_of_absence, container, false);
        ButterKnife.bind(this, view);

        backTextView.setTypeface(typeface);
        dayOffSpinnerArrowTextView.setTypeface(typeface);
        yearSpinnerArrowTextView.setTypeface(typeface);

        // The image is Base64 text decoded into a bitmap; without one the default avatar is shown.
        if (people.getImage() != null) {
            byte[] data = Base64.decode(people.getImage(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            peopleImageView.setImageBitmap(bitmap);
        } else {
            peopleImageView
                    .setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.avatar
                            , null));
        }

        nameTextView.setText(GeneralUtils.stringIntegerToString(people.getName()) + " " + GeneralUtils
                .stringIntegerToString(people.getSurname()));

        // Builds the year list and sets the initial selection; the resulting selection event is
        // what assigns selectedYear.
        setSpinnerData();

        summaryRecyclerView.setAdapter(leaveOfAbsenceSummaryAdapter);
        summaryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        dayOffSpinner.setAdapter(leaveOfAbsenceDayOffAdapter);

        // Offline, nothing is loaded; the progress dialog is shown only when the settings check,
        // and with it the month loop, actually starts.
        if (ConnectionManager.isConnected(getActivity())) {
            GeneralUtils.showProgressFragment(getActivity().getSupportFragmentManager());
            leaveOfAbsencePresenter.checkServerSettings();
        } else {
            Snackbar.make(mainRelativeLayout, getString(R.string
                    .check_internet_connection), Snackbar.LENGTH_LONG).show();
        }

        // Permissions are held as ints and compared with enum ordinals; only these three roles are
        // made to see the request button.
        if (userSession.getUser().getPermissions() == Permissions.WORKER.ordinal() || userSession
                .getUser().getPermissions() == Permissions.SUPERVISOR.ordinal() || userSession
                .getUser().getPermissions() == Permissions.WORK_TIME_REGISTRATION.ordinal()) {
            sendRequestButton.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        leaveOfAbsencePresenter.onDetachView();
    }

    private void setSpinnerData() {
        // If parsing fails, this calendar keeps the current time, so the year list starts at the
        // current year.
        Calendar createCompanyCalendar = Calendar.getInstance();

        try {
            createCompanyCalendar.setTime(simpleDateFormat.parse(userSession.getSettings()
                    .getCreateCompanyTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int createCompanyYear = createCompanyCalendar.get(Calendar.YEAR);

        Calendar calendar = Calendar.getInstance();
        int selectedYearIndex = 0;
        int index = 0;

        // Years run from the creation year through next year inclusive; for example, a company
        // created two years ago gives Y-2, Y-1, Y and Y+1.
        for (int i = createCompanyYear; i < (calendar.get(Calendar.YEAR) + 2); i++) {
            years.add(String.valueOf(i));

            // A saved year of 0 means none is saved; a saved year outside the range leaves the
            // index at 0, the first year.
            if (leaveOfAbsencePresenter.getLeaveOfAbsenceYearFromSharedPref() != 0 &&
                    leaveOfAbsencePresenter.getLeaveOfAbsenceYearFromSharedPref() == i) {
                selectedYearIndex = index;
            }

            index++;
        }

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getContext(), R.layout
                .string_item, years);
        yearSpinner.setAdapter(spinnerAdapter);
        if (leaveOfAbsencePresenter.getLeaveOfAbsenceYearFromSharedPref() != 0) {
            yearSpinner.setSelection(selectedYearIndex);
        } else {
            // With next year last, size minus 2 is the current year; in the four-year example that
            // is index 2.
            yearSpinner.setSelection(years.size() - 2);
        }
    }

    @Override
    public void onCheckSettingsForUpdatesSuccess() {
        dayOffs = leaveOfAbsencePresenter.getActiveDayOffs();

        // Checked before the "All" entry is added, so the message shows only when there are no
        // real types.
        if (dayOffs.size() == 0) {
            noDayOffTextView.setVisibility(View.VISIBLE);
        }

        // A synthetic "All" entry is appended last; no server id is set on it here, and it is the
        // default when nothing is saved.
        DayOff allDayOff = new DayOff();
        String all = GeneralUtils.stringToStringInteger(getString(R.string.all));
        allDayOff.setName(all);

        dayOffs.add(allDayOff);
        leaveOfAbsenceDayOffAdapter.setData(dayOffs);

        // An empty saved id means none is saved; if no entry matches, neither the selection nor
        // dayOff changes here.
        if (leaveOfAbsencePresenter.getLeaveOfAbsenceDayOffFromSharedPref().length() != 0) {
            int index = 0;

            String dayOffServerId = leaveOfAbsencePresenter.getLeaveOfAbsenceDayOffFromSharedPref();

            for (DayOff currentDayOff : dayOffs) {
                if (dayOffServerId.equals(currentDayOff.getServerId())) {
                    dayOffSpinner.setSelection(index);
                    dayOff = currentDayOff;
                    break;
                }
                index++;
            }
        } else {
            dayOffSpinner.setSelection(dayOffs.size() - 1);
            dayOff = dayOffs.get(dayOffs.size() - 1);
        }

        // Starts the month loop at monthUpdateChecker, which is 0 on first load.
        leaveOfAbsencePresenter.getScheduleChangeCounter(selectedYear, monthUpdateChecker);
    }

    @Override
    public void onCheckSettingsForUpdatesFail() {
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        dismissAllowingStateLoss();
    }

    @Override
    public void onGetServerScheduleSuccess() {
        // This month is done; after index 11 the loop ends and the summary is built.
        monthUpdateChecker++;

        if (monthUpdateChecker < 12) {
            leaveOfAbsencePresenter.getScheduleChangeCounter(selectedYear, monthUpdateChecker);
        } else {
            setSummaryDayOffs();
        }
    }

    @Override
    public void onGetServerScheduleFail() {
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        dismissAllowingStateLoss();
    }

    @Override
    public void onCheckScheduleChangeCounterSuccess(boolean hasSync, int serverCounter) {
        // A true hasSync means this month needs a download, and the loop continues in
        // onGetServerScheduleSuccess; otherwise it moves to the next month directly.
        if (hasSync) {
            leaveOfAbsencePresenter.getServerSchedule(selectedYear, monthUpdateChecker,
                    serverCounter);
        } else {
            monthUpdateChecker++;

            if (monthUpdateChecker < 12) {
                leaveOfAbsencePresenter.getScheduleChangeCounter(selectedYear, monthUpdateChecker);
            } else {
                setSummaryDayOffs();
            }
        }
    }

    private void setSummaryDayOffs() {
        // Closes the progress dialog shown before the sync loop began.
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());

        scheduleRows = leaveOfAbsencePresenter.getYearScheduleRows(selectedYear, people
                .getServerId(), dayOff.getServerId());

        // More than one entry means at least one real type besides "All", and the message names
        // the chosen type.
        if (scheduleRows.size() == 0) {
            if (dayOffs.size() > 1) {
                noDayOffTextView.setVisibility(View.VISIBLE);
                noDayOffTextView.setText(getString(R.string.no_day_of, GeneralUtils
                        .stringIntegerToString(dayOff.getName())));
            }
        } else {
            noDayOffTextView.setVisibility(View.GONE);
        }

        ArrayList<LeaveOfAbsenceItem> list = new ArrayList<>();
        // One Calendar is reused and only year, month and day are set, so each timestamp carries
        // the current time of day; the month is passed as-is to the zero-based Calendar.MONTH.
        Calendar calendar = Calendar.getInstance();

        for (ScheduleRow scheduleRow : scheduleRows) {
            calendar.set(Calendar.YEAR, scheduleRow.getYear());
            calendar.set(Calendar.MONTH, scheduleRow.getMonth());
            calendar.set(Calendar.DAY_OF_MONTH, scheduleRow.getDay());

            // This local variable shadows the field; rows whose id resolves to no DayOff are left
            // out of the list but still counted in the total.
            DayOff dayOff = leaveOfAbsencePresenter.getDayOff(scheduleRow.getShiftOrDayOffServerId
                    ());

            if (dayOff != null) {
                list.add(new LeaveOfAbsenceItem(calendar.getTime().getTime(), dayOff.getName()));
            }
        }

        leaveOfAbsenceSummaryAdapter.setList(list);
        // The total is the number of rows returned, not the size of the displayed list.
        totalDayOffsTextView.setText(String.valueOf(scheduleRows.size()));
    }

    @Override
    public void onCheckScheduleChangeCounterFail() {
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        dismissAllowingStateLoss();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface LeaveOfAbsenceListener {
        /**
         * Called when the request button is pressed and at least one active day off exists, just
         * before the fragment dismisses itself.
         */
        void onRequestDayOffButtonClick();
    }
}
