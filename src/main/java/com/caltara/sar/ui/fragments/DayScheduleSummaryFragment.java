/*
 * Dialog that lists, for one day of the schedule, each shift and leave type in use together with
 * the people assigned to it. The date arrives through arguments and is read in onCreate.
 * onCreateView titles the dialog with the formatted date, attaches the injected adapter and builds
 * the list once through showDaySummary. That method asks the presenter for the day's schedule rows
 * and for the person, shift or leave type each row refers to. addToSummary then groups the people
 * by server id before the list goes to the adapter.
 */
package com.caltara.sar.ui.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.adapters.DayScheduleSummaryAdapter;
import com.caltara.sar.data.enums.ShiftOrDayOffEnum;
import com.caltara.sar.data.model.DayOff;
import com.caltara.sar.data.model.DayScheduleSummaryItem;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.ScheduleRow;
import com.caltara.sar.data.model.Shift;
import com.caltara.sar.ui.Presenters.interfaces.DayScheduleSummaryMvpView;
import com.caltara.sar.ui.Presenters.main.DayScheduleSummaryPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Dialog with the summary of one day of the schedule.
 */
public class DayScheduleSummaryFragment extends DialogFragment implements DayScheduleSummaryMvpView {

    /**
     * Argument keys for the date, written by newInstance and read back in onCreate.
     */
    private static final String ARG_YEAR = "arg_year";
    private static final String ARG_MONTH = "arg_month";
    private static final String ARG_DAY = "arg_day";

    @BindView(R.id.backTextView)
    TextView backTextView;
    @BindView(R.id.barTitleTextView)
    TextView barTitleTextView;
    @BindView(R.id.summaryRecyclerView)
    RecyclerView summaryRecyclerView;

    @Inject
    DayScheduleSummaryPresenter dayScheduleSummaryPresenter;
    @Inject
    @Named("Date")
    SimpleDateFormat simpleDateFormat;
    @Inject
    Typeface typeface;
    @Inject
    DayScheduleSummaryAdapter dayScheduleSummaryAdapter;

    private int year;
    private int month;
    private int day;

    public DayScheduleSummaryFragment() {
        // Required empty public constructor
    }

    /**
     * The month is zero-based, as in the schedule rows.
     */
    public static DayScheduleSummaryFragment newInstance(int year, int month, int day) {
        DayScheduleSummaryFragment fragment = new DayScheduleSummaryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_YEAR, year);
        args.putInt(ARG_MONTH, month);
        args.putInt(ARG_DAY, day);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.backTextView)
    public void onBackTextViewClick() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.get(getActivity()).getActivityComponent(getActivity()).inject(this);
        // Without arguments, year, month and day stay 0.
        if (getArguments() != null) {
            year = getArguments().getInt(ARG_YEAR);
            month = getArguments().getInt(ARG_MONTH);
            day = getArguments().getInt(ARG_DAY);
        }
        // The presenter is attached after injection and after the arguments are read, since
        // showDaySummary calls it during onCreateView.
        dayScheduleSummaryPresenter.onAttachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_day_schedule_summary, container, false);
        ButterKnife.bind(this, view);

        backTextView.setTypeface(typeface);

        Calendar calendar = Calendar.getInstance();
        // Calendar.set keeps the current time of day, which has no effect here because only the
        // date reaches the title.
        calendar.set(year, month, day);
        barTitleTextView.setText(simpleDateFormat.format(calendar.getTime()));

        summaryRecyclerView.setAdapter(dayScheduleSummaryAdapter);
        summaryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        showDaySummary();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dayScheduleSummaryPresenter.onDetachView();
    }

    /**
     * One item per shift or leave type of the day, with the people who have it; a row's second
     * shift counts for that shift too.
     */
    private void showDaySummary() {
        ArrayList<DayScheduleSummaryItem> summaryItems = new ArrayList<>();

        // Rows are visited in the order the presenter returns them, and items appear in the order
        // their shift or leave type is first met.
        for (ScheduleRow scheduleRow : dayScheduleSummaryPresenter.getDayScheduleRows(year, month, day)) {
            People people = dayScheduleSummaryPresenter.getPeople(scheduleRow.getPeopleServerId());

            // The row's shift field is compared with the SHIFT ordinal, and any other value is
            // treated as a leave type.
            if (scheduleRow.getShift() == ShiftOrDayOffEnum.SHIFT.ordinal()) {
                Shift shift = dayScheduleSummaryPresenter.getShift(scheduleRow.getShiftOrDayOffServerId());
                // If the presenter cannot find the shift or leave type, it is skipped, and that
                // row's person is not counted for it.
                if (shift != null) {
                    addToSummary(summaryItems, shift.getServerId(), shift.getName(), people);
                }
                String secondShiftId = scheduleRow.getSecondShiftId();
                // The second shift is looked up only when its id is non-null, non-empty and not
                // equal to the value tested here.
                if (secondShiftId != null && secondShiftId.length() > 0 && !secondShiftId.equals("000")) {
                    Shift secondShift = dayScheduleSummaryPresenter.getShift(secondShiftId);
                    if (secondShift != null) {
                        addToSummary(summaryItems, secondShift.getServerId(), secondShift.getName(), people);
                    }
                }
            } else {
                DayOff dayOff = dayScheduleSummaryPresenter.getDayOff(scheduleRow.getShiftOrDayOffServerId());
                if (dayOff != null) {
                    addToSummary(summaryItems, dayOff.getServerId(), dayOff.getName(), people);
                }
            }
        }

        // The adapter receives the list once, after all rows are grouped; a day with no rows gives
        // an empty list.
        dayScheduleSummaryAdapter.setList(summaryItems);
    }

    private void addToSummary(ArrayList<DayScheduleSummaryItem> summaryItems, String serverId, String name, People people) {
        // This is a linear search by server id. Shifts and leave types share one list and are
        // matched by id alone. For example, three rows that have shift A as their first or second
        // shift give one item with three people and a count of 3.
        for (DayScheduleSummaryItem item : summaryItems) {
            if (item.getShiftOrDayOffServerId().equals(serverId)) {
                item.getPeoples().add(people);
                // After each addition the count is kept equal to the size of the people list.
                item.setNumberOfPoeple(item.getPeoples().size());
                return;
            }
        }
        ArrayList<People> peoples = new ArrayList<>();
        peoples.add(people);
        // A new item starts with one person and a count of 1.
        summaryItems.add(new DayScheduleSummaryItem(peoples.size(), peoples, name, serverId));
    }
}
