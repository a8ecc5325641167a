/*
 * Dialog that collects a shift type's fields and saves them through ShiftPresenter. onCreate
 * injects the dependencies, attaches this dialog to the presenter, and reads an optional Shift
 * argument. onCreateView binds the views and fills the form from that shift or from defaults. The
 * time picker writes timeFrom and timeTo and also sets the paid hours, the colour picker writes
 * color, and the add button validates the form and sends everything as an add or an edit. The
 * presenter's success callbacks close the progress view, redraw every open ScheduleFragment and
 * dismiss the dialog.
 */
package com.caltara.sar.ui.fragments;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.borax12.materialdaterangepicker.time.RadialPickerLayout;
import com.borax12.materialdaterangepicker.time.TimePickerDialog;
import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.adapters.numberpicker.NumberPicker;
import com.caltara.sar.data.enums.TimePref;
import com.caltara.sar.data.model.Shift;
import com.caltara.sar.ui.Presenters.interfaces.ShiftMvpView;
import com.caltara.sar.ui.Presenters.main.ShiftPresenter;
import com.caltara.sar.utilities.ConnectionManager;
import com.caltara.sar.utilities.GeneralUtils;
import com.caltara.sar.utilities.SimpleTextWatcher;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.inject.Inject;
import javax.inject.Named;

import me.grantland.widget.AutofitTextView;

/**
 * Dialog for adding or editing a shift type: names, description, hours, start and end time and
 * the percentage of the basic salary.
 */
public class ShiftFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener, ShiftMvpView {

    /**
     * newInstance(Shift) stores the shift under this key and onCreate reads it back. When the key
     * is absent, shift stays null.
     */
    private static final String ARG_SHIFT = "arg_shift";

    @BindView(R.id.nameEditText) EditText nameEditText;
    @BindView(R.id.shortNameEditText) EditText shortNameEditText;
    @BindView(R.id.descEditText) EditText descEditText;
    @BindView(R.id.percentageOfBasicSalaryEditText) EditText percentageOfBasicSalaryEditText;
    @BindView(R.id.hoursNumberPicker) NumberPicker hoursNumberPicker;
    @BindView(R.id.minutesNumberPicker) NumberPicker minutesNumberPicker;
    @BindView(R.id.timeButton) Button timeButton;
    @BindView(R.id.percentageOfBasicSalaryIconTextView) TextView percentageOfBasicSalaryIconTextView;
    @BindView(R.id.nameIconTextView) TextView nameIconTextView;
    @BindView(R.id.shortNameIconTextView) TextView shortNameIconTextView;
    @BindView(R.id.backTextView) TextView backTextView;
    @BindView(R.id.mainRelativeLayout) RelativeLayout mainRelativeLayout;
    @BindView(R.id.percentageOfBasicSalaryRelativeLayout) RelativeLayout percentageOfBasicSalaryRelativeLayout;
    @BindView(R.id.shiftRelativeLayout) RelativeLayout shiftRelativeLayout;
    @BindView(R.id.nameAutofitTextView) AutofitTextView nameAutofitTextView;
    @BindView(R.id.barTitleTextView) TextView barTitleTextView;
    @BindView(R.id.fromTextView) TextView fromTextView;
    @BindView(R.id.toTextView) TextView toTextView;
    @BindView(R.id.descIconTextView) TextView descIconTextView;
    @BindView(R.id.timeFromTextView) TextView timeFromTextView;
    @BindView(R.id.timeToTextView) TextView timeToTextView;
    @BindView(R.id.addShiftButton) Button addShiftButton;

    /**
     * Injected in onCreate, before onAttachView. Calling the presenter earlier would hit a null
     * field.
     */
    @Inject
    ShiftPresenter shiftPresenter;
    /**
     * Used for times whenever the preference is not AMPM.
     */
    @Inject
    @Named("HoursAndMinutes")
    SimpleDateFormat simpleDateFormat;
    @Inject
    @Named("ToMinutesAmPm")
    SimpleDateFormat simpleDateFormatAmPm;
    @Inject
    Typeface typeface;
    @Inject
    @Named("ZoomInButton2")
    Animation zoomIn2;
    @Inject
    @Named("ZoomOutButton2")
    Animation zoomOut2;
    @Inject
    @Named("ZoomInButton")
    Animation zoomIn;
    @Inject
    @Named("ZoomOutButton")
    Animation zoomOut;

    /**
     * The shift being edited, or null when a new one is added.
     */
    private Shift shift;

    /**
     * The tile colour that is sent on save. It is set in onCreateView from the shift or to
     * main_blue, and the colour picker changes it afterwards.
     */
    private int color;
    /**
     * Start and end of the shift; 0 means not set, as the shift strip reads them.
     */
    private long timeFrom;
    private long timeTo;

    public ShiftFragment() {
        // Required empty public constructor
    }

    /**
     * No arguments are set, so shift stays null and the dialog adds a new shift type.
     */
    public static ShiftFragment newInstance() {
        return new ShiftFragment();
    }

    /**
     * Puts the shift in the arguments so it can be restored after the fragment is recreated.
     */
    public static ShiftFragment newInstance(Shift shift) {
        ShiftFragment fragment = new ShiftFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SHIFT, shift);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.timeButton)
    public void onTimeButtonClick() {
        // The range picker opens with the shift's times, or with the current time when none are set.
        Calendar currentFrom = Calendar.getInstance();
        Calendar currentTo = Calendar.getInstance();
        // Both times must be set. If only one of them is nonzero, both pickers start at the
        // current time.
        if (timeFrom != 0L && timeTo != 0L) {
            currentFrom.setTimeInMillis(timeFrom);
            currentTo.setTimeInMillis(timeTo);
        }

        // 24-hour mode is used only when the stored preference equals H24's ordinal. The start
        // hour and minute come before the end values.
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(
                this,
                currentFrom.get(Calendar.HOUR_OF_DAY),
                currentFrom.get(Calendar.MINUTE),
                shiftPresenter.getTimePrefFromSharedPref() == TimePref.H24.ordinal(),
                currentTo.get(Calendar.HOUR_OF_DAY),
                currentTo.get(Calendar.MINUTE)
        );
        // Shown with the activity's platform fragment manager, while the progress view uses the
        // support manager.
        timePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    @OnTouch(R.id.timeButton)
    public boolean onTimeButtonTouch(MotionEvent event) {
        // The button zooms in on press and zooms out on release. Other actions start no animation.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            timeButton.startAnimation(zoomIn2);
        if (event.getAction() == MotionEvent.ACTION_UP)
            timeButton.startAnimation(zoomOut2);
        // Returning false leaves the touch unconsumed, so the click listener still calls
        // onTimeButtonClick.
        return false;
    }

    @OnClick(R.id.backTextView)
    public void onBackTextViewClick() {
        // The dismissal still goes through after the activity has saved its state.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.addShiftButton)
    public void onAddShiftButtonClick() {
        // Only the first empty field is reported.
        if (nameEditText.getText().toString().length() == 0) {
            GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.fill_name_field));
            return;
        }
        if (shortNameEditText.getText().toString().length() == 0) {
            GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.fill_short_name_field));
            return;
        }
        if (percentageOfBasicSalaryEditText.getText().toString().length() == 0) {
            GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.fill_percentage_of_basic_salary_field));
            return;
        }
        // Zero paid time is rejected, but the description may be left empty.
        if (hoursNumberPicker.getValue() == 0 && minutesNumberPicker.getValue() == 0) {
            GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.fill_number_of_paid_hours_field));
            return;
        }

        // Rounded to two decimals, as the working time screen does: 7h 20m gives 7.33.
        double paidHours = (double) Math.round((hoursNumberPicker.getValue() + (double) minutesNumberPicker.getValue() / 60) * 100) / 100;

        // The progress view shown here is closed only by the presenter's four callbacks.
        if (ConnectionManager.isConnected(getActivity())) {
            GeneralUtils.showProgressFragment(getActivity().getSupportFragmentManager());
            // A null shift means add. Otherwise the edit reuses the original's server id, local id
            // and status.
            if (shift == null) {
                // timeFrom and timeTo are sent as 0 when no time was ever picked.
                shiftPresenter.addShift(nameEditText.getText().toString(), shortNameEditText.getText().toString(), timeFrom, timeTo,
                        percentageOfBasicSalaryEditText.getText().toString(), color, paidHours, descEditText.getText().toString());
            } else {
                shiftPresenter.editShift(nameEditText.getText().toString(), shortNameEditText.getText().toString(), timeFrom, timeTo,
                        percentageOfBasicSalaryEditText.getText().toString(), color, shift.getServerId(), shift.getId(),
                        shift.getStatus(), paidHours, descEditText.getText().toString());
            }
        } else {
            GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.check_internet_connection));
        }
    }

    @OnTouch(R.id.addShiftButton)
    public boolean onAddShiftButtonTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            addShiftButton.startAnimation(zoomIn);
        if (event.getAction() == MotionEvent.ACTION_UP)
            addShiftButton.startAnimation(zoomOut);
        return false;
    }

    @OnClick(R.id.shiftContentRelativeLayout)
    public void onShiftContentRelativeLayoutClick() {
        // The picked colour is stored and tinted onto the tile, but it is saved only when the add
        // button succeeds.
        GeneralUtils.showColorPickerDialog(getActivity(), color, picked -> {
            color = picked;
            GeneralUtils.setColorFilter(color, shiftRelativeLayout);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection needs the activity's component, so it runs here where getActivity is
        // available.
        MyApplication.get(getActivity()).getActivityComponent(getActivity()).inject(this);
        shiftPresenter.onAttachView(this);
        // newInstance() sets no arguments, so this branch is skipped and shift stays null.
        if (getArguments() != null) {
            shift = getArguments().getParcelable(ARG_SHIFT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shift, container, false);
        // Must run before any bound field is touched below.
        ButterKnife.bind(this, view);

        backTextView.setTypeface(typeface);
        nameIconTextView.setTypeface(typeface);
        shortNameIconTextView.setTypeface(typeface);
        descIconTextView.setTypeface(typeface);
        percentageOfBasicSalaryIconTextView.setTypeface(typeface);
        timeButton.setTypeface(typeface);
        addShiftButton.setTypeface(typeface);

        hoursNumberPicker.setDividerColor(ResourcesCompat.getColor(getResources(), R.color.main_green, null));
        minutesNumberPicker.setDividerColor(ResourcesCompat.getColor(getResources(), R.color.main_green, null));
        // Hours range from 0 to 24 and minutes from 0 to 59. Both start at 0, and the edit branch
        // then overwrites them.
        hoursNumberPicker.setMinValue(0);
        hoursNumberPicker.setMaxValue(24);
        minutesNumberPicker.setMinValue(0);
        minutesNumberPicker.setMaxValue(59);
        hoursNumberPicker.setValue(0);
        minutesNumberPicker.setValue(0);

        // The tile shows the short name as it will appear in the schedule's strip.
        shortNameEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                nameAutofitTextView.setText(editable.toString());
            }
        });

        // In edit mode every form field, the colour and the times are loaded from the shift.
        if (shift != null) {
            barTitleTextView.setText(getString(R.string.edit_shift));
            nameEditText.setText(GeneralUtils.stringIntegerToString(shift.getName()));
            shortNameEditText.setText(GeneralUtils.stringIntegerToString(shift.getShortName()));
            descEditText.setText(GeneralUtils.stringIntegerToString(shift.getDesc()));
            percentageOfBasicSalaryEditText.setText(String.valueOf(shift.getSalaryPercent()));
            hoursNumberPicker.setValue(shift.getPaidHours().intValue());
            // The minutes are the fraction of an hour. For example, 7.33 × 60 = 439.8, and 439.8 %
            // 60 gives 19.8, which rounds to 20, so 7.33 shows as 7h 20m.
            minutesNumberPicker.setValue((int) Math.round(shift.getPaidHours() * 60 % 60));
            color = shift.getColor();
            timeFrom = shift.getTimeFrom();
            timeTo = shift.getTimeTo();
        } else {
            barTitleTextView.setText(getString(R.string.add_shift));
            // A new shift type defaults to 100 percent of the basic salary and the main_blue
            // colour.
            percentageOfBasicSalaryEditText.setText("100");
            color = ResourcesCompat.getColor(getResources(), R.color.main_blue, null);
        }

        // Runs after either branch, so the tile tint and the time texts match the state that was
        // loaded.
        GeneralUtils.setColorFilter(color, shiftRelativeLayout);
        setTimeTextViews();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches in onDestroy to match the attach made in onCreate.
        shiftPresenter.onDetachView();
    }

    /**
     * The presenter reports a saved edit here too.
     */
    @Override
    public void onAddShiftSuccess() {
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        refreshScheduleShifts();
        dismissAllowingStateLoss();
    }

    @Override
    public void onAddShiftFail() {
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.something_goes_wrong));
    }

    @Override
    public void onEditShiftFail() {
        // Handles a failed edit the same way as a failed add: the form stays so it can be resent.
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.something_goes_wrong));
    }

    @Override
    public void onEditShiftSuccess() {
        // Handles a saved edit the same way as a saved add, refreshing the schedules and closing
        // the dialog.
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        refreshScheduleShifts();
        dismissAllowingStateLoss();
    }

    /**
     * Both times are put on today's date. An end before the start is a shift that ends after
     * midnight, so the end moves to the next day. The paid hours are set to the span.
     */
    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int hourOfDayEnd, int minuteEnd) {
        Calendar calendarFrom = Calendar.getInstance();
        calendarFrom.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendarFrom.set(Calendar.MINUTE, minute);
        calendarFrom.set(Calendar.SECOND, 0);
        calendarFrom.set(Calendar.MILLISECOND, 0);

        Calendar calendarTo = Calendar.getInstance();
        // calendarTo is copied from calendarFrom, so it already has zero seconds and milliseconds
        // and the same date.
        calendarTo.setTimeInMillis(calendarFrom.getTimeInMillis());
        calendarTo.set(Calendar.HOUR_OF_DAY, hourOfDayEnd);
        calendarTo.set(Calendar.MINUTE, minuteEnd);
        // For example, 22:00 to 06:00 puts 06:00 before 22:00, so the end moves to tomorrow and
        // the span is 480 minutes. Equal times are not "before", so the span is 0.
        if (calendarTo.before(calendarFrom)) {
            calendarTo.add(Calendar.DAY_OF_MONTH, 1);
        }

        timeFrom = calendarFrom.getTimeInMillis();
        timeTo = calendarTo.getTimeInMillis();
        setTimeTextViews();

        // Converts milliseconds to whole minutes. For 480 minutes, the pickers show 8 and 0.
        int mins = (int) ((timeTo - timeFrom) / 1000 / 60);
        hoursNumberPicker.setValue(mins / 60);
        // This replaces any paid hours the user typed into the pickers.
        minutesNumberPicker.setValue(mins % 60);
    }

    private void setTimeTextViews() {
        // If either time is 0, the buttons show placeholder text and the strip times are blank.
        if (timeFrom != 0L && timeTo != 0L) {
            // The AmPm format is used only when the preference equals AMPM's ordinal. Any other
            // value uses HoursAndMinutes.
            SimpleDateFormat format = shiftPresenter.getTimePrefFromSharedPref() == TimePref.AMPM.ordinal()
                    ? simpleDateFormatAmPm : simpleDateFormat;
            timeFromTextView.setText(format.format(timeFrom));
            timeToTextView.setText(format.format(timeTo));
            fromTextView.setText(format.format(timeFrom));
            toTextView.setText(format.format(timeTo));
        } else {
            timeFromTextView.setText(getString(R.string.set_time_from));
            timeToTextView.setText(getString(R.string.set_time_to));
            fromTextView.setText("");
            toTextView.setText("");
        }
    }

    /**
     * Redraws the strip of shifts and leave types of the schedule that opened this dialog, and its
     * grid, whose cells show the names and times of the saved type.
     */
    private void refreshScheduleShifts() {
        // Every ScheduleFragment in the activity's support manager is refreshed. If there is none,
        // the loop does nothing.
        for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ScheduleFragment) {
                ((ScheduleFragment) fragment).setShiftsAndDayOffRecyclerView();
                ((ScheduleFragment) fragment).recreateScheduleTimeTable();
            }
        }
    }
}
