/*
 * Shows one person's recorded working time for a chosen month in a dialog. The month spinner lists
 * every month from the company's creation to now, and each new choice asks the presenter for that
 * month's entries from the server. The presenter answers through onGetWTRsSuccess or
 * onGetWTRsFail. The success path groups the entries into one row per day, adds each day's planned
 * shift or leave name, and sums the month's totals. selectedYear and selectedMonth are the state
 * every step reads, so setSpinnerData must set them before the first getWTRs call. The presenter
 * is attached in onCreate and detached in onDestroy.
 */
package com.caltara.sar.ui.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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

import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.adapters.WTRDateAdapter;
import com.caltara.sar.data.adapters.WTRSummaryAdapter;
import com.caltara.sar.data.enums.ShiftOrDayOffEnum;
import com.caltara.sar.data.model.DayOff;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.ScheduleDateItem;
import com.caltara.sar.data.model.ScheduleRow;
import com.caltara.sar.data.model.Shift;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.data.model.WTR;
import com.caltara.sar.data.model.WTRNode;
import com.caltara.sar.data.model.WTRSummaryItem;
import com.caltara.sar.ui.Presenters.interfaces.RecordingWorkingTimeMvpView;
import com.caltara.sar.ui.Presenters.main.RecordingWorkingTimePresenter;
import com.caltara.sar.utilities.GeneralUtils;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Dialog with a person's recorded working time by month, with totals.
 */
public class RecordingWorkingTimeFragment extends DialogFragment implements RecordingWorkingTimeMvpView {

    /**
     * Key under which newInstance stores the person and onCreate reads it back; both sides must
     * use this same key.
     */
    private static final String ARG_PEOPLE = "arg_people";

    /**
     * The "Date" format; onGetWTRsSuccess compares strings made with it to decide which day an
     * entry belongs to, and also uses it for each row's date label.
     */
    @Inject
    @Named("Date")
    SimpleDateFormat simpleDateFormatDate;
    @Inject
    RecordingWorkingTimePresenter recordingWorkingTimePresenter;
    @Inject
    WTRSummaryAdapter wtrSummaryAdapter;
    @Inject
    Typeface typeface;
    @Inject
    UserSession userSession;
    /**
     * The "Full" format, used only to parse the company creation time in setSpinnerData.
     */
    @Inject
    @Named("Full")
    SimpleDateFormat simpleDateFormat;
    @Inject
    WTRDateAdapter wtrDateAdapter;

    @BindView(R.id.mainRelativeLayout) RelativeLayout mainRelativeLayout;
    @BindView(R.id.backTextView) TextView backTextView;
    @BindView(R.id.peopleImageView) ImageView peopleImageView;
    @BindView(R.id.nameTextView) TextView nameTextView;
    @BindView(R.id.monthSpinner) Spinner monthSpinner;
    @BindView(R.id.spinnerArrowTextView) TextView spinnerArrowTextView;
    @BindView(R.id.summaryRecyclerView) RecyclerView summaryRecyclerView;
    @BindView(R.id.summaryIconTextView) TextView summaryIconTextView;
    @BindView(R.id.totalPaiHoursTextView) TextView totalPaiHoursTextView;
    @BindView(R.id.totalBreakHoursTextView) TextView totalBreakHoursTextView;
    @BindView(R.id.totalOvertimePayHoursTextView) TextView totalOvertimePayHoursTextView;
    @BindView(R.id.totalPaymentTextView) TextView totalPaymentTextView;
    @BindView(R.id.currencyTextView) TextView currencyTextView;

    /**
     * The person whose entries are shown. It is read from the arguments in onCreate and used by
     * the header, every server request and every schedule lookup, so it must be present before
     * onCreateView runs.
     */
    private People people;
    /**
     * Months offered by the spinner, oldest first. The same list object is given to wtrDateAdapter
     * in onCreate and filled in setSpinnerData, so a spinner position equals an index here.
     */
    private ArrayList<ScheduleDateItem> scheduleDateItems;

    /**
     * Year and zero-based Calendar month of the shown month. getWTRs, onGetWTRsSuccess and
     * getShiftOrDayOffName read them, and the spinner listener compares against them to skip
     * reloads.
     */
    private int selectedYear;
    private int selectedMonth;

    public RecordingWorkingTimeFragment() {
        // Required empty public constructor
    }

    /**
     * The person is passed as a Parcelable in the arguments so it is restored when the system
     * recreates the fragment; create instances through this factory rather than the constructor.
     */
    public static RecordingWorkingTimeFragment newInstance(People people) {
        RecordingWorkingTimeFragment fragment = new RecordingWorkingTimeFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PEOPLE, people);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.backTextView)
    public void onBackTextViewClick() {
        // dismissAllowingStateLoss still closes the dialog after the state has been saved, where
        // dismiss would throw.
        dismissAllowingStateLoss();
    }

    /**
     * The spinner reports its first selection once it is laid out, with the month already loaded,
     * so only a change of month reloads. The picked month is remembered for the next opening.
     */
    @OnItemSelected(R.id.monthSpinner)
    public void onMonthSpinnerItemSelected(AdapterView<?> parent, int position) {
        // ScheduleDateItem holds the year as text, so it is parsed back to an int for the
        // comparison.
        int year = Integer.valueOf(wtrDateAdapter.getItem(position).getYear());
        int month = wtrDateAdapter.getItem(position).getMonth();
        if (year != selectedYear || month != selectedMonth) {
            selectedYear = year;
            selectedMonth = month;
            // setSpinnerData reads these two values to preselect this month the next time the
            // dialog opens.
            recordingWorkingTimePresenter.setWTRYearFromSharedPref(selectedYear);
            recordingWorkingTimePresenter.setWTRMonthFromSharedPref(selectedMonth);
            getWTRs();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the lines after it and every later callback use the
        // injected presenter and adapters.
        MyApplication.get(getActivity()).getActivityComponent(getActivity()).inject(this);
        if (getArguments() != null) {
            people = getArguments().getParcelable(ARG_PEOPLE);
        }
        // Paired with onDetachView in onDestroy, so the presenter holds this view for the
        // fragment's whole lifetime.
        recordingWorkingTimePresenter.onAttachView(this);
        scheduleDateItems = new ArrayList<>();
        // The adapter starts with the empty list; setSpinnerData fills it once the view is built.
        wtrDateAdapter.setData(scheduleDateItems);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recording_working_time, container, false);
        ButterKnife.bind(this, view);

        backTextView.setTypeface(typeface);
        spinnerArrowTextView.setTypeface(typeface);
        summaryIconTextView.setTypeface(typeface);

        // The stored image is Base64 text that is decoded into a bitmap; with no image the default
        // avatar is shown instead.
        if (people.getImage() != null) {
            byte[] decodedBytes = Base64.decode(people.getImage(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            peopleImageView.setImageBitmap(bitmap);
        } else {
            peopleImageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.avatar, null));
        }
        nameTextView.setText(GeneralUtils.stringIntegerToString(people.getName()) + " " +
                GeneralUtils.stringIntegerToString(people.getSurname()));
        // The currency sign comes from the session settings and is shown beside the payment total.
        currencyTextView.setText(GeneralUtils.getCurrencySign(userSession.getSettings().getCurrency(), getActivity()));

        wtrSummaryAdapter.setRecordingWorkingTimeFragment(this);
        summaryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        summaryRecyclerView.setAdapter(wtrSummaryAdapter);

        // The adapter must be on the spinner before setSpinnerData calls setSelection.
        // setSpinnerData must also run before getWTRs, because it sets the month that getWTRs
        // loads.
        monthSpinner.setAdapter(wtrDateAdapter);
        setSpinnerData();
        getWTRs();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recordingWorkingTimePresenter.onDetachView();
    }

    /**
     * Lists the months from the company's creation to the current one and selects the remembered
     * month, or the current one when the remembered month is not listed.
     */
    private void setSpinnerData() {
        Calendar now = Calendar.getInstance();
        Calendar month = Calendar.getInstance();
        try {
            // If parsing fails, the exception is only printed and month keeps the current time, so
            // the list holds just the current month.
            month.setTime(simpleDateFormat.parse(userSession.getSettings().getCreateCompanyTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A creation time later than the device clock is clamped to now, so the list always holds
        // at least the current month.
        if (month.after(now)) {
            month.setTime(now.getTime());
        }
        // Only year and month matter from here on; moving to day 1 keeps every one-month step on a
        // day that each month has.
        month.set(Calendar.DAY_OF_MONTH, 1);

        String[] monthList = getResources().getStringArray(R.array.main_month_names);
        int actualMonthCount = -1;
        // Months are compared as year*12+month so the loop crosses year ends. With creation in
        // month 10 of year Y and now in month 1 of Y+1, it runs from Y*12+10 up to Y*12+13 and
        // lists four items: months 10, 11, 0 and 1.
        while (month.get(Calendar.YEAR) * 12 + month.get(Calendar.MONTH) <= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH)) {
            scheduleDateItems.add(new ScheduleDateItem(month.get(Calendar.MONTH), monthList[month.get(Calendar.MONTH)], String.valueOf(month.get(Calendar.YEAR))));
            // The remembered year and month are matched here; actualMonthCount stays -1 when no
            // listed month matches.
            if (recordingWorkingTimePresenter.getWTRYearFromSharedPref() == month.get(Calendar.YEAR)
                    && recordingWorkingTimePresenter.getWTRMonthFromSharedPref() == month.get(Calendar.MONTH)) {
                actualMonthCount = scheduleDateItems.size() - 1;
            }
            month.add(Calendar.MONTH, 1);
        }
        wtrDateAdapter.setData(scheduleDateItems);

        // The fallback is the last item, which is always the current month because the loop stops
        // there.
        int selectedMonthCount = actualMonthCount != -1 ? actualMonthCount : scheduleDateItems.size() - 1;
        monthSpinner.setSelection(selectedMonthCount);
        // These fields are set right after setSelection so the spinner's first selection callback
        // finds them equal and does not start a second load; the getWTRs call in onCreateView does
        // the first load.
        selectedYear = Integer.valueOf(wtrDateAdapter.getItem(selectedMonthCount).getYear());
        selectedMonth = wtrDateAdapter.getItem(selectedMonthCount).getMonth();
    }

    /**
     * Loads the selected month of the person's entries from the server. The host calls it again
     * after an entry was edited or deleted.
     */
    public void getWTRs() {
        Calendar calendarFrom = Calendar.getInstance();
        // clear() zeroes the time fields, so the range starts at midnight of day 1 rather than at
        // the current time of day.
        calendarFrom.clear();
        calendarFrom.set(selectedYear, selectedMonth, 1);
        Calendar calendarTo = Calendar.getInstance();
        calendarTo.setTime(calendarFrom.getTime());
        // The end is midnight of day 1 of the next month; Calendar.add rolls the year, so month 11
        // of year Y gives month 0 of Y+1.
        calendarTo.add(Calendar.MONTH, 1);
        recordingWorkingTimePresenter.getServerWTR(calendarFrom, calendarTo, people.getServerId());
    }

    /**
     * Opens the entry in the finish dialog in edit mode: a record without a local id, with the
     * entry's node.
     */
    public void onWTRNodeClick(WTRNode wtrNode) {
        WTR wtr = new WTR(null, wtrNode.getTimeFrom(), wtrNode.getTimeTo(), people.getServerId());
        WTRFinishFragment.newInstance(wtr, wtrNode).show(getActivity().getSupportFragmentManager(), "wtr_finish_fragment");
    }

    /**
     * Builds a row for every day of the selected month with that day's entries in start order,
     * and shows the month's totals.
     */
    @Override
    public void onGetWTRsSuccess(ArrayList<WTRNode> wtrsList) {
        // A copy is sorted so the list passed in keeps its own order.
        ArrayList<WTRNode> wtrNodes = new ArrayList<>(wtrsList);
        Collections.sort(wtrNodes, new Comparator<WTRNode>() {
            @Override
            public int compare(WTRNode o1, WTRNode o2) {
                return o1.getTimeFrom().compareTo(o2.getTimeFrom());
            }
        });

        // getWeekdays is indexed by the Calendar day-of-week values, 1 for Sunday through 7 for
        // Saturday with index 0 unused, so DAY_OF_WEEK indexes it directly; the names follow the
        // default locale.
        String[] dayNames = new DateFormatSymbols().getWeekdays();
        ArrayList<WTRSummaryItem> wtrSummaryItems = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(selectedYear, selectedMonth, 1);
        // getActualMaximum gives the real length of the month, for example 28 or 29 for month 1
        // depending on the year.
        int daysInMonth = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= daysInMonth; i++) {
            day.set(Calendar.DAY_OF_MONTH, i);
            ArrayList<WTRNode> dayWtrNodes = new ArrayList<>();
            for (WTRNode wtrNode : wtrNodes) {
                // An entry belongs to the day its start falls on, compared as formatted date
                // strings, so an entry that crosses midnight is listed only under its first day.
                // Every entry is checked for every day, so the work grows with days times entries.
                if (simpleDateFormatDate.format(new Date(wtrNode.getTimeFrom())).equals(simpleDateFormatDate.format(day.getTime()))) {
                    dayWtrNodes.add(wtrNode);
                }
            }
            // Days without entries still get a row, with an empty list and the planned shift or
            // leave name if there is one.
            wtrSummaryItems.add(new WTRSummaryItem(simpleDateFormatDate.format(day.getTime()), dayNames[day.get(Calendar.DAY_OF_WEEK)],
                    dayWtrNodes, getShiftOrDayOffName(i)));
        }
        wtrSummaryAdapter.setList(wtrSummaryItems);

        double totalPaidHours = 0;
        double totalBreakHours = 0;
        double totalOvertimeHours = 0;
        double totalPayment = 0;
        // The totals run over every returned entry, not only over those matched to a day of the
        // month.
        for (WTRNode wtrNode : wtrNodes) {
            totalPaidHours = totalPaidHours + wtrNode.getPaidHours();
            totalBreakHours = totalBreakHours + wtrNode.getBreakHours();
            totalOvertimeHours = totalOvertimeHours + wtrNode.getOvertimeHours();
            totalPayment = totalPayment + wtrNode.getPayment();
        }
        totalPaiHoursTextView.setText(WTRSummaryAdapter.hoursToText(totalPaidHours, getActivity()));
        totalBreakHoursTextView.setText(WTRSummaryAdapter.hoursToText(totalBreakHours, getActivity()));
        totalOvertimePayHoursTextView.setText(WTRSummaryAdapter.hoursToText(totalOvertimeHours, getActivity()));
        // Payment is rounded to two decimals: 7.456 becomes 745.6, rounds to 746 and shows as
        // 7.46. Trailing zeros are not added, so 7.5 shows as 7.5.
        totalPaymentTextView.setText(String.valueOf(Math.round(totalPayment * 100.0) / 100.0));
    }

    @Override
    public void onGetWTRsFail() {
        // The rows and totals already shown stay as they were; only a snackbar reports the
        // failure.
        GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.something_goes_wrong));
    }

    /**
     * The name of the shift or leave planned for the person on that day of the selected month, or
     * null when none is stored.
     */
    private String getShiftOrDayOffName(int day) {
        ScheduleRow scheduleRow = recordingWorkingTimePresenter.getScheduleRow(selectedYear, selectedMonth, day, people.getServerId());
        if (scheduleRow == null || scheduleRow.getShiftOrDayOffServerId() == null) {
            return null;
        }
        // Any row whose getShift value is not the SHIFT ordinal is looked up as a day off. One
        // schedule lookup runs for each day, so a month costs up to 31 lookups.
        if (scheduleRow.getShift() == ShiftOrDayOffEnum.SHIFT.ordinal()) {
            Shift shift = recordingWorkingTimePresenter.getShift(scheduleRow.getShiftOrDayOffServerId());
            return shift != null ? GeneralUtils.stringIntegerToString(shift.getName()) : null;
        } else {
            DayOff dayOff = recordingWorkingTimePresenter.getDayOff(scheduleRow.getShiftOrDayOffServerId());
            return dayOff != null ? GeneralUtils.stringIntegerToString(dayOff.getName()) : null;
        }
    }
}
