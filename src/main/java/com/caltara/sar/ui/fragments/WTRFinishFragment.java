/*
 * Runs a dialog fragment that closes out or edits a WTR entry for one person: it shows their
 * photo, name, start and end times and date, plus pickers for worked, overtime and break hours,
 * and keeps a live pay figure in paymentTextView. The arguments carry the WTR and, in edit mode
 * only, a WTRNode. onCreate injects dependencies, attaches the presenter and reads those
 * arguments, then onCreateView fills the views and wires listeners. The date and time dialogs
 * rewrite the timeFrom and timeTo fields and reset the pickers, and every picker or percentage
 * change calls recalculateTotal. The finish button either asks the presenter to delete or
 * validates the hours and calls addWTR, whose outcome returns through onAddWtrSuccess or
 * onAddWtrFail and is passed on to the host activity's WTRFinishListener.
 */
package com.caltara.sar.ui.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.borax12.materialdaterangepicker.time.RadialPickerLayout;
import com.borax12.materialdaterangepicker.time.TimePickerDialog;
import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.adapters.numberpicker.NumberPicker;
import com.caltara.sar.data.enums.TimePref;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.data.model.WTR;
import com.caltara.sar.data.model.WTRNode;
import com.caltara.sar.ui.Presenters.interfaces.WTRFinishMvpView;
import com.caltara.sar.ui.Presenters.main.WTRFinishPresenter;
import com.caltara.sar.utilities.ConnectionManager;
import com.caltara.sar.utilities.GeneralUtils;
import com.caltara.sar.utilities.SimpleTextWatcher;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Implements the range time picker's callback so onTimeSet gets both a start and an end in one
 * call, and the MVP view interface so the presenter can report back through onAddWtrSuccess and
 * onAddWtrFail.
 */
public class WTRFinishFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener, WTRFinishMvpView {

    /**
     * Bundle keys written by newInstance and read back in onCreate; ARG_WTR_NODE is only written
     * by the two-argument factory.
     */
    private static final String ARG_WTR = "wtr";
    private static final String ARG_WTR_NODE = "wtr_node";

    /**
     * Host activity callback, set in onAttach and cleared in onDetach; onAddWtrSuccess calls it
     * without a null check, so a result must arrive while the fragment is attached.
     */
    private WTRFinishListener mListener;

    /**
     * wtr must be present, because onCreateView reads its people id and times without a null
     * check.
     */
    private WTR wtr;
    /**
     * Null when creating a new entry and non-null when editing; the delete panel, the switch
     * resets and the loaded picker values all branch on this.
     */
    private WTRNode wtrNode;

    @Inject
    Typeface typeface;
    @Inject
    UserSession userSession;
    @Inject
    DataManager dataManager;
    @Inject
    WTRFinishPresenter wtrFinishPresenter;
    @Inject
    @Named("ToMinutesAmPm")
    SimpleDateFormat simpleDateFormatAmPm;
    @Inject
    @Named("HoursAndMinutes")
    SimpleDateFormat simpleDateFormat;
    @Inject
    @Named("Date")
    SimpleDateFormat simpleDateFormatDate;
    /**
     * Played on touch down and touch up of the date and time buttons.
     */
    @Inject
    @Named("ZoomInButton2")
    Animation zoomIn2;
    @Inject
    @Named("ZoomOutButton2")
    Animation zoomOut2;

    /**
     * Loaded in onCreateView; its rate is the base for every pay figure shown.
     */
    private People people;

    /**
     * Read once in onCreate and used only by onCreateView to pick a formatter; onTimeSet asks the
     * presenter for the preference again instead.
     */
    private int timePref;
    /**
     * Day on which onTimeSet builds both times; set from the record start in onCreateView and
     * moved by the date dialog.
     */
    private Date selectedDate;
    /**
     * Start and end as epoch milliseconds; both dialogs rewrite them and addWTR receives them.
     */
    private long timeFrom;
    private long timeTo;

    @BindView(R.id.timeFromTextView) TextView timeFromTextView;
    @BindView(R.id.timeToTextView) TextView timeToTextView;
    @BindView(R.id.nameTextView) TextView nameTextView;
    @BindView(R.id.surnameTextView) TextView surnameTextView;
    @BindView(R.id.currencyTextView) TextView currencyTextView;
    @BindView(R.id.paymentTextView) TextView paymentTextView;
    @BindView(R.id.deleteWTRDescTextView) TextView deleteWTRDescTextView;
    /**
     * Read as a string and parsed with Double.valueOf in recalculateTotal; an empty field counts
     * as 100 percent there.
     */
    @BindView(R.id.percentageOfBasicSalaryEditText) TextView percentageOfBasicSalaryEditText;
    @BindView(R.id.overtimePercentageOfBasicSalaryEditText) TextView overtimePercentageOfBasicSalaryEditText;
    @BindView(R.id.peopleImageView) ImageView peopleImageView;
    @BindView(R.id.backTextView) TextView backTextView;
    @BindView(R.id.percentageOfBasicSalaryIconTextView) TextView percentageOfBasicSalaryIconTextView;
    @BindView(R.id.overtimePercentageOfBasicSalaryIconTextView) TextView overtimePercentageOfBasicSalaryIconTextView;
    @BindView(R.id.finishWorkButton) ImageButton finishWorkButton;
    @BindView(R.id.overtimeSwitch) SwitchCompat overtimeSwitch;
    @BindView(R.id.deleteWTRSwitch) SwitchCompat deleteWTRSwitch;
    @BindView(R.id.breakSwitch) SwitchCompat breakSwitch;
    @BindView(R.id.mainRelativeLayout) RelativeLayout mainRelativeLayout;
    @BindView(R.id.deleteWTRRelativeLayout) RelativeLayout deleteWTRRelativeLayout;
    @BindView(R.id.overtimeInfoRelativeLayout) RelativeLayout overtimeInfoRelativeLayout;
    @BindView(R.id.breakInfoRelativeLayout) RelativeLayout breakInfoRelativeLayout;
    @BindView(R.id.dateTextView) TextView dateTextView;
    @BindView(R.id.timeButton) Button timeButton;
    @BindView(R.id.dateButton) Button dateButton;

    /**
     * Hour pickers run 0 to 99 and minute pickers 0 to 59; onCreateView sets these ranges.
     */
    @BindView(R.id.hoursNumberPicker) NumberPicker hoursNumberPicker;
    @BindView(R.id.minutesNumberPicker) NumberPicker minutesNumberPicker;
    @BindView(R.id.overtimeHoursNumberPicker) NumberPicker overtimeHoursNumberPicker;
    @BindView(R.id.overtimeMinutesNumberPicker) NumberPicker overtimeMinutesNumberPicker;
    @BindView(R.id.breakHoursNumberPicker) NumberPicker breakHoursNumberPicker;
    @BindView(R.id.breakMinutesNumberPicker) NumberPicker breakMinutesNumberPicker;


    public WTRFinishFragment() {
        // Required empty public constructor
    }

    /**
     * Edit-mode factory: passing a node makes onCreateView load the stored hours and show the
     * delete option.
     */
    public static WTRFinishFragment newInstance(WTR wtr, WTRNode wtrNode) {
        WTRFinishFragment fragment = new WTRFinishFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_WTR, wtr);
        args.putParcelable(ARG_WTR_NODE, wtrNode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Create-mode factory: no node key is stored, so getParcelable returns null in onCreate and
     * wtrNode stays null.
     */
    public static WTRFinishFragment newInstance(WTR wtr) {
        WTRFinishFragment fragment = new WTRFinishFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_WTR, wtr);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns false so the touch is not consumed and the click handler below still runs after the
     * animation starts.
     */
    @OnTouch(R.id.dateButton) public boolean onDateButtonTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            dateButton.startAnimation(zoomIn2);
        if (event.getAction() == MotionEvent.ACTION_UP)
            dateButton.startAnimation(zoomOut2);
        return false;
    }

    /**
     * Opens the platform date dialog on the day of the current end time.
     */
    @OnClick(R.id.dateButton) public void onDateButtonClick() {

        Calendar wtrCalendarTimeTo = Calendar.getInstance();
        wtrCalendarTimeTo.setTimeInMillis(timeTo);

        int mYear = wtrCalendarTimeTo.get(Calendar.YEAR);
        int mMonth = wtrCalendarTimeTo.get(Calendar.MONTH);
        int mDay = wtrCalendarTimeTo.get(Calendar.DAY_OF_MONTH);

        // Calendar months are zero-based, as the dialog expects, so mMonth passes through
        // unchanged.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // Starts from the current clock and overwrites date, hour and minute; seconds and
                // milliseconds keep their values from the moment the day is picked.
                Calendar timeToCalendar = Calendar.getInstance();
                timeToCalendar.set(Calendar.YEAR, view.getYear());
                timeToCalendar.set(Calendar.MONTH, view.getMonth());
                timeToCalendar.set(Calendar.DAY_OF_MONTH, view.getDayOfMonth());
                timeToCalendar.set(Calendar.HOUR_OF_DAY, wtrCalendarTimeTo.get(Calendar.HOUR_OF_DAY));
                timeToCalendar.set(Calendar.MINUTE, wtrCalendarTimeTo.get(Calendar.MINUTE));

                // Example: an end of 17:30 on the 3rd becomes 17:30 on the 5th when the 5th is
                // picked.
                timeTo = timeToCalendar.getTime().getTime();

                // The start keeps its current time of day but moves to the picked day, so both
                // ends fall on the same date.
                Calendar timeFromCalendar = Calendar.getInstance();
                timeFromCalendar.setTimeInMillis(timeFrom);
                timeFromCalendar.set(Calendar.YEAR, view.getYear());
                timeFromCalendar.set(Calendar.MONTH, view.getMonth());
                timeFromCalendar.set(Calendar.DAY_OF_MONTH, view.getDayOfMonth());
                timeFromCalendar.set(Calendar.HOUR_OF_DAY, timeFromCalendar.get(Calendar.HOUR_OF_DAY));
                timeFromCalendar.set(Calendar.MINUTE, timeFromCalendar.get(Calendar.MINUTE));

                // selectedDate takes the moved start, so a later time pick builds both times on
                // the new day.
                timeFrom = timeFromCalendar.getTime().getTime();
                selectedDate = timeFromCalendar.getTime();

                // The date label follows the end's day, as it does in onCreateView.
                dateTextView.setText(simpleDateFormatDate.format(timeToCalendar.getTime()));
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    @OnTouch(R.id.timeButton) public boolean onTimeButtonTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            timeButton.startAnimation(zoomIn2);
        if (event.getAction() == MotionEvent.ACTION_UP)
            timeButton.startAnimation(zoomOut2);
        return false;
    }

    /**
     * Opens a range time picker whose first page starts at the current start and whose second page
     * starts at the current end.
     */
    @OnClick(R.id.timeButton) public void onTimeButtonClick() {

        Calendar currentFrom = Calendar.getInstance();
        currentFrom.setTime(new Date(timeFrom));

        Calendar currentTo = Calendar.getInstance();
        currentTo.setTime(new Date(timeTo));

        // The 24-hour flag is true only when the stored preference equals the H24 ordinal.
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(
                this,
                currentFrom.get(Calendar.HOUR_OF_DAY),
                currentFrom.get(Calendar.MINUTE),
                wtrFinishPresenter.getTimePrefFromSharedPref() == TimePref.H24.ordinal(),
                currentTo.get(Calendar.HOUR_OF_DAY),
                currentTo.get(Calendar.MINUTE)
        );
        // Shown through the activity's platform FragmentManager, not the support manager used for
        // the progress fragment.
        timePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    @OnClick(R.id.backTextView) public void onBackTextViewClick() {
        // dismissAllowingStateLoss lets the dialog close even after the host has saved its state.
        dismissAllowingStateLoss();
    }

    /**
     * Validates the picker and percentage input, then sends the entry to the presenter; every
     * rejected case shows a snackbar and returns without calling it.
     */
    @OnClick(R.id.finishWorkButton) public void onFinishWorkButtonClick() {

        // With delete selected nothing else is checked, and picker and percentage values are
        // ignored.
        if (deleteWTRSwitch.isChecked()) {
            wtrFinishPresenter.deleteWTR(wtr, wtrNode);
        } else {

            // The basic percentage is always required, while the overtime percentage is required
            // only when the overtime switch is on.
            if (percentageOfBasicSalaryEditText.getText().toString().length() == 0) {
                GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.fill_percentage_of_basic_salary_field));
                return;
            }
            if (overtimeSwitch.isChecked() && (overtimePercentageOfBasicSalaryEditText.getText().toString().length() == 0)) {
                GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.fill_percentage_of_basic_salary_overtime_field));
                return;
            }

            // Hours plus minutes over 60, rounded to two decimals; for example 7 h 20 min gives
            // 7.3333, then round(733.33) = 733, so 7.33.
            double workHoursDouble = hoursNumberPicker.getValue();
            double workHoursRoundedDouble;
            if (minutesNumberPicker.getValue() != 0) {
                workHoursDouble = hoursNumberPicker.getValue() + (double) minutesNumberPicker.getValue() / 60;
            }
            workHoursRoundedDouble = (double) Math.round(workHoursDouble * 100) / 100;

            double workHoursOvertimeDouble = overtimeHoursNumberPicker.getValue();
            double workHoursOvertimeRoundedDouble;
            if (overtimeMinutesNumberPicker.getValue() != 0) {
                workHoursOvertimeDouble = overtimeHoursNumberPicker.getValue() + (double) overtimeMinutesNumberPicker.getValue() / 60;
            }
            workHoursOvertimeRoundedDouble = (double) Math.round(workHoursOvertimeDouble * 100) / 100;

            double workHoursBreakDouble = breakHoursNumberPicker.getValue();
            double workHoursBreakRoundedDouble;
            if (breakMinutesNumberPicker.getValue() != 0) {
                workHoursBreakDouble = breakHoursNumberPicker.getValue() + (double) breakMinutesNumberPicker.getValue() / 60;
            }
            workHoursBreakRoundedDouble = (double) Math.round(workHoursBreakDouble * 100) / 100;

            // Worked time must cover the break, the overtime and both together. For example, 8
            // worked hours with a 0.5 break and 7.75 overtime pass the first two checks but fail
            // here because 8.25 is more than 8.
            if (workHoursRoundedDouble < workHoursBreakDouble) {
                GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.finish_wtr_break));
                return;
            }

            if (workHoursRoundedDouble < workHoursOvertimeDouble) {
                GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.finish_wtr_overtime));
                return;
            }

            if (workHoursRoundedDouble < workHoursBreakDouble + workHoursOvertimeDouble) {
                GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.finish_wtr_overtime_break));
                return;
            }

            // The progress fragment opens only when a request is sent, and onAddWtrSuccess or
            // onAddWtrFail closes it. Offline, a snackbar is shown and nothing is sent.
            if (ConnectionManager.isConnected(getActivity())) {
                GeneralUtils.showProgressFragment(getActivity().getSupportFragmentManager());
                // Argument order matters: payment is the displayed text of paymentTextView, the
                // overtime percentage comes before the basic one, and timeTo precedes wtrNode
                // while timeFrom comes last.
                wtrFinishPresenter.addWTR(
                        wtr,
                        workHoursRoundedDouble,
                        workHoursOvertimeRoundedDouble,
                        workHoursBreakRoundedDouble,
                        timeTo,
                        paymentTextView.getText().toString(),
                        overtimePercentageOfBasicSalaryEditText.getText().toString(),
                        percentageOfBasicSalaryEditText.getText().toString(),
                        wtrNode,
                        timeFrom
                );
            } else {
                GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.check_internet_connection));
            }
        }
    }

    /**
     * The host must implement WTRFinishListener, otherwise attaching fails at once with a
     * RuntimeException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof WTRFinishListener) {
            mListener = (WTRFinishListener) activity;
        } else {
            throw new RuntimeException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Injection has to run before onAttachView because the presenter is itself an injected field.
     * The arguments are read afterwards, and the time preference comes from the injected
     * DataManager.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.get(getActivity()).getActivityComponent(getActivity()).inject(this);
        wtrFinishPresenter.onAttachView(this);
        if (getArguments() != null) {
            wtr = getArguments().getParcelable(ARG_WTR);
            wtrNode = getArguments().getParcelable(ARG_WTR_NODE);
        }
        timePref = dataManager.getTimePrefFromSharedPref();
    }

    /**
     * Binds the views and loads the person. It derives the initial times and duration, sets picker
     * ranges and values, computes a first pay figure and wires listeners, then, in edit mode,
     * overwrites the pickers with the stored node values.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wtr_finish, container, false);
        ButterKnife.bind(this, view);

        backTextView.setTypeface(typeface);
        timeButton.setTypeface(typeface);
        dateButton.setTypeface(typeface);
        percentageOfBasicSalaryIconTextView.setTypeface(typeface);
        overtimePercentageOfBasicSalaryIconTextView.setTypeface(typeface);

        // The result is used without a null check, so the person for the WTR's people server id
        // must be found.
        people = wtrFinishPresenter.getPeople(wtr.getPeopleServerId());

        if (people.getImage() != null) {
            // The stored image is Base64 text decoded with default flags and turned into a bitmap;
            // without an image the bundled avatar is shown.
            byte[] decodedBytes = Base64.decode(people.getImage(), 0);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            peopleImageView.setImageBitmap(bitmap);
        } else {
            peopleImageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.avatar, null));
        }

        if (wtrNode != null) { //there's node (edit mode)
            timeTo = wtr.getTimeTo();
            deleteWTRRelativeLayout.setVisibility(View.VISIBLE);
            deleteWTRDescTextView.setVisibility(View.VISIBLE);
        } else { //there's no node, so create it
            // In create mode the initial duration runs from the record's start until this moment.
            timeTo = new Date().getTime();
        }

        // The start always comes from the record in both modes, and selectedDate begins on that
        // day.
        timeFrom = wtr.getTimeFrom();
        selectedDate = new Date(timeFrom);

        // The date label shows the end's day, not the start's.
        dateTextView.setText(simpleDateFormatDate.format(timeTo));

        nameTextView.setText(GeneralUtils.stringIntegerToString(people.getName()));
        surnameTextView.setText(GeneralUtils.stringIntegerToString(people.getSurname()));

        // Only the AMPM ordinal selects the 12-hour formatter; any other stored value uses the
        // hours-and-minutes formatter.
        if (timePref == TimePref.AMPM.ordinal()) {
            timeFromTextView.setText(simpleDateFormatAmPm.format(wtr.getTimeFrom()));
            timeToTextView.setText(simpleDateFormatAmPm.format(timeTo));
        } else {
            timeFromTextView.setText(simpleDateFormat.format(wtr.getTimeFrom()));
            timeToTextView.setText(simpleDateFormat.format(timeTo));
        }

        //set default percentage of basic salary
        overtimePercentageOfBasicSalaryEditText.setText("100");
        // Both defaults are set before the text watchers are added below, so they do not trigger
        // recalculateTotal.
        percentageOfBasicSalaryEditText.setText("100");

        // Milliseconds to seconds, then minutes, then hours and remaining minutes; for example
        // 31,500,000 ms gives 31,500 s, then 525 min, so 8 h and 45 min.
        int dateDifference = (int) ((timeTo - wtr.getTimeFrom()) / 1000);
        int mins = dateDifference / 60;
        int timeHours = mins / 60;
        int timeMinutes = mins % 60;

        hoursNumberPicker.setDividerColor(ResourcesCompat.getColor(getResources(), R.color.main_green, null));
        minutesNumberPicker.setDividerColor(ResourcesCompat.getColor(getResources(), R.color.main_green, null));
        overtimeHoursNumberPicker.setDividerColor(ResourcesCompat.getColor(getResources(), R.color.main_green, null));
        overtimeMinutesNumberPicker.setDividerColor(ResourcesCompat.getColor(getResources(), R.color.main_green, null));
        breakHoursNumberPicker.setDividerColor(ResourcesCompat.getColor(getResources(), R.color.main_green, null));
        breakMinutesNumberPicker.setDividerColor(ResourcesCompat.getColor(getResources(), R.color.main_green, null));

        // Ranges are set before any value, so values set later must fall inside 0 to 99 hours and
        // 0 to 59 minutes.
        hoursNumberPicker.setMinValue(0);
        hoursNumberPicker.setMaxValue(99);

        minutesNumberPicker.setMinValue(0);
        minutesNumberPicker.setMaxValue(59);

        overtimeHoursNumberPicker.setMinValue(0);
        overtimeHoursNumberPicker.setMaxValue(99);

        overtimeMinutesNumberPicker.setMinValue(0);
        overtimeMinutesNumberPicker.setMaxValue(59);

        breakHoursNumberPicker.setMinValue(0);
        breakHoursNumberPicker.setMaxValue(99);

        breakMinutesNumberPicker.setMinValue(0);
        breakMinutesNumberPicker.setMaxValue(59);

        // Durations of 100 hours or more are capped at 99 to fit the picker, while the minute
        // remainder is kept.
        if (timeHours > 99) {
            hoursNumberPicker.setValue(99);
        } else {
            hoursNumberPicker.setValue(timeHours);
        }
        minutesNumberPicker.setValue(timeMinutes);
        overtimeHoursNumberPicker.setValue(0);
        overtimeMinutesNumberPicker.setValue(0);
        breakHoursNumberPicker.setValue(0);
        breakMinutesNumberPicker.setValue(0);

        // Initial pay is the duration times the rate, rounded to cents, with no percentage
        // applied. For example, 8.75 h × 12.5 = 109.375, then round(10937.5) = 10938, so 109.38.
        double totalDouble = hoursNumberPicker.getValue();
        double totalRoundDouble;
        if (minutesNumberPicker.getValue() != 0) {
            totalDouble = hoursNumberPicker.getValue() + (double) minutesNumberPicker.getValue() / 60;
        }
        totalRoundDouble = (double) Math.round((totalDouble * people.getRate() * 100)) / 100;

        paymentTextView.setText(String.valueOf(totalRoundDouble));
        // The currency sign comes from the user's session settings.
        currencyTextView.setText(GeneralUtils.getCurrencySign(userSession.getSettings().getCurrency(), getActivity()));

        // Turning overtime on shows its panel and, in create mode only, zeroes the pickers;
        // turning it off hides the panel and always zeroes them. Because edit mode skips the
        // reset, the setChecked(true) call further down keeps the loaded overtime values.
        overtimeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    overtimeInfoRelativeLayout.setVisibility(View.VISIBLE);
                    if (wtrNode == null) {
                        overtimeHoursNumberPicker.setValue(0);
                        overtimeMinutesNumberPicker.setValue(0);
                    }
                } else {
                    overtimeInfoRelativeLayout.setVisibility(View.GONE);
                    overtimeHoursNumberPicker.setValue(0);
                    overtimeMinutesNumberPicker.setValue(0);
                }
            }
        });

        // Same rules as the overtime switch, applied to the break panel and pickers.
        breakSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    breakInfoRelativeLayout.setVisibility(View.VISIBLE);
                    if (wtrNode == null) {
                        breakHoursNumberPicker.setValue(0);
                        breakMinutesNumberPicker.setValue(0);
                    }
                } else {
                    breakInfoRelativeLayout.setVisibility(View.GONE);
                    breakHoursNumberPicker.setValue(0);
                    breakMinutesNumberPicker.setValue(0);
                }
            }
        });

        // Each edit of either percentage field recomputes the pay, including the setText calls in
        // the edit block below.
        overtimePercentageOfBasicSalaryEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                recalculateTotal();
            }
        });

        percentageOfBasicSalaryEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                recalculateTotal();
            }
        });

        // From here on, picker changes recompute the pay.
        setNumberPickerListeners();

        // The timer-off icon is scaled to a 30 dp square before it is set; the cast assumes the
        // resource is a bitmap drawable.
        final BitmapDrawable drawable = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.ic_timer_off_white_48dp, null);
        final Bitmap bitmap = drawable.getBitmap();

        final BitmapDrawable drawableResized = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, GeneralUtils.dpToPx(30, getActivity()), GeneralUtils.dpToPx(30, getActivity()), true));
        finishWorkButton.setImageDrawable(drawableResized);

        //there's edit WTRNode, set content
        if (wtrNode != null) {
            // Stored hours are decimals. The integer part goes to the hour picker and the fraction
            // becomes minutes, so 1.5 gives 1 h and round(90 % 60) = 30 min.
            breakHoursNumberPicker.setValue(wtrNode.getBreakHours().intValue());
            int breakMinutes = (int) Math.round(wtrNode.getBreakHours() * 60 % 60);
            breakMinutesNumberPicker.setValue(breakMinutes);
            // The switch is turned on only for a non-zero break, which reveals the panel without
            // zeroing the values just loaded.
            if (breakMinutesNumberPicker.getValue() > 0 || breakHoursNumberPicker.getValue() > 0) {
                breakSwitch.setChecked(true);
            }

            overtimeHoursNumberPicker.setValue(wtrNode.getOvertimeHours().intValue());
            int overtimeMinutes = (int) Math.round(wtrNode.getOvertimeHours() * 60 % 60);
            overtimeMinutesNumberPicker.setValue(overtimeMinutes);
            if (overtimeMinutesNumberPicker.getValue() > 0 || overtimeHoursNumberPicker.getValue() > 0) {
                overtimeSwitch.setChecked(true);
            }

            // Paid hours replace the duration computed from the start and end times.
            hoursNumberPicker.setValue(wtrNode.getPaidHours().intValue());
            int minutes = (int) Math.round(wtrNode.getPaidHours() * 60 % 60);
            minutesNumberPicker.setValue(minutes);

            // Setting these fields fires the watchers, which recalculate pay with the loaded
            // percentages, break and overtime.
            percentageOfBasicSalaryEditText.setText(String.valueOf(wtrNode.getPercentage()));
            overtimePercentageOfBasicSalaryEditText.setText(String.valueOf(wtrNode.getOvertimePercentage()));
        }

        return view;
    }

    /**
     * Pairs with onAttachView in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        wtrFinishPresenter.onDetachView();
    }

    /**
     * Closes the progress fragment and reports to the host. A WTR with an id passes that id to
     * onFinishWTRButtonClick, and one without an id calls onEditWTRSuccess. The dialog is then
     * dismissed.
     */
    @Override public void onAddWtrSuccess() {
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        if (wtr.getId() != null) {
            mListener.onFinishWTRButtonClick(wtr.getId());
        } else {
            mListener.onEditWTRSuccess();
        }
        dismissAllowingStateLoss();
    }

    /**
     * The dialog stays open after a failure, so the same input can be sent again.
     */
    @Override public void onAddWtrFail() {
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.something_goes_wrong));
    }

    /**
     * Implemented by the host activity and checked in onAttach.
     */
    public interface WTRFinishListener {
        void onFinishWTRButtonClick(long id);
        void onEditWTRSuccess();
    }

    /**
     * All six pickers share one reaction: any value change recomputes the displayed pay.
     */
    private void setNumberPickerListeners() {

        hoursNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal){
                recalculateTotal();
            }
        });

        minutesNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal){
                recalculateTotal();
            }
        });

        breakHoursNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal){
                recalculateTotal();
            }
        });

        breakMinutesNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal){
                recalculateTotal();
            }
        });

        overtimeHoursNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal){
                recalculateTotal();
            }
        });

        overtimeMinutesNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal){
                recalculateTotal();
            }
        });
    }

    /**
     * Regular time is the total minus break and overtime, paid at the rate times the basic
     * percentage over 100; overtime is paid at the rate times its own percentage over 100. The sum
     * is rounded to two decimals. For example, 9 h with a 0.5 h break and 1 h overtime at rate 20,
     * 100% and 150%, gives 7.5 × 20 + 1 × 30 = 180.0.
     */
    private void recalculateTotal() {
        double total = hoursNumberPicker.getValue();
        if (minutesNumberPicker.getValue() != 0) {
            total = hoursNumberPicker.getValue() + (double) minutesNumberPicker.getValue() / 60;
        }

        double breakTime = breakHoursNumberPicker.getValue();
        if (breakMinutesNumberPicker.getValue() != 0) {
            breakTime = breakHoursNumberPicker.getValue() + (double) breakMinutesNumberPicker.getValue() / 60;
        }

        double overtimeTime = overtimeHoursNumberPicker.getValue();
        if (overtimeMinutesNumberPicker.getValue() != 0) {
            overtimeTime = overtimeHoursNumberPicker.getValue() + (double) overtimeMinutesNumberPicker.getValue() / 60;
        }

        // Overtime is subtracted here, so it is treated as part of the total worked time, not
        // added on top.
        double totalWithoutOvertimeAndBreak = total - breakTime - overtimeTime;

        double totalRound = (double) Math.round((
                        (totalWithoutOvertimeAndBreak * (people.getRate()
                                * (percentageOfBasicSalaryEditText.getText().toString().length() > 0 ?
                                Double.valueOf(percentageOfBasicSalaryEditText.getText().toString()) : Double.valueOf("100")) / 100))
                                + (overtimeTime * (people.getRate() * (overtimePercentageOfBasicSalaryEditText.getText().toString().length() > 0 ?
                                Double.valueOf(overtimePercentageOfBasicSalaryEditText.getText().toString()) : Double.valueOf("100")) / 100))
                )
                        * 100) / 100;

        paymentTextView.setText(String.valueOf(totalRound));
    }

    /**
     * Builds the start and end on selectedDate's day from the picked times, rejects an end earlier
     * than the start, then updates the labels, pickers and pay as onCreateView does.
     */
    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int hourOfDayEnd, int minuteEnd) {

        // Both times are built on the day in selectedDate. That value is set from the record start
        // in onCreateView and moved to the picked day by the date dialog.
        Calendar calendarFrom = Calendar.getInstance();
        calendarFrom.setTime(selectedDate);

        // Both calendars start from the current clock, so seconds and milliseconds come from the
        // moment the range is picked.
        Calendar wtrFinishFrom = Calendar.getInstance();
        wtrFinishFrom.set(Calendar.YEAR, calendarFrom.get(Calendar.YEAR));
        wtrFinishFrom.set(Calendar.MONTH, calendarFrom.get(Calendar.MONTH));
        wtrFinishFrom.set(Calendar.DAY_OF_MONTH, calendarFrom.get(Calendar.DAY_OF_MONTH));
        wtrFinishFrom.set(Calendar.MINUTE,minute);
        wtrFinishFrom.set(Calendar.HOUR_OF_DAY,hourOfDay);
        wtrFinishFrom.set(Calendar.MINUTE,minute);

        Calendar wtrFinishTo = Calendar.getInstance();
        wtrFinishTo.set(Calendar.YEAR, calendarFrom.get(Calendar.YEAR));
        wtrFinishTo.set(Calendar.MONTH, calendarFrom.get(Calendar.MONTH));
        wtrFinishTo.set(Calendar.DAY_OF_MONTH, calendarFrom.get(Calendar.DAY_OF_MONTH));
        wtrFinishTo.set(Calendar.HOUR_OF_DAY, hourOfDayEnd);
        wtrFinishTo.set(Calendar.MINUTE, minuteEnd);

        // Equal times pass, since before is false. A range such as 22:00 to 06:00 fails because
        // both ends share one day, and state is left unchanged.
        if (wtrFinishTo.before(wtrFinishFrom)) {
            GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.wrong_dates));
            return;
        }

        // The fields are only updated after the range is accepted.
        timeFrom = wtrFinishFrom.getTime().getTime();
        timeTo = wtrFinishTo.getTime().getTime();

        // The preference is read again through the presenter, not taken from the timePref field.
        if (wtrFinishPresenter.getTimePrefFromSharedPref() == TimePref.AMPM.ordinal()) {
            timeFromTextView.setText(simpleDateFormatAmPm.format(timeFrom));
            timeToTextView.setText(simpleDateFormatAmPm.format(timeTo));
        } else {
            timeFromTextView.setText(simpleDateFormat.format(timeFrom));
            timeToTextView.setText(simpleDateFormat.format(timeTo));
        }

        // Same split as in onCreateView; for example 09:00 to 17:30 gives 30,600 s, then 510 min,
        // so 8 h and 30 min.
        int dateDifference = (int) ((timeTo - timeFrom) / 1000);
        int mins = dateDifference / 60;
        int timeHours = mins / 60;
        int timeMinutes = mins % 60;

        if (timeHours > 99) {
            hoursNumberPicker.setValue(99);
        } else {
            hoursNumberPicker.setValue(timeHours);
        }
        minutesNumberPicker.setValue(timeMinutes);

        // Overtime and break reset to zero, while their switches keep whatever state they had.
        overtimeHoursNumberPicker.setValue(0);
        overtimeMinutesNumberPicker.setValue(0);
        breakHoursNumberPicker.setValue(0);
        breakMinutesNumberPicker.setValue(0);

        double totalDouble = hoursNumberPicker.getValue();
        double totalRoundDouble;
        if (minutesNumberPicker.getValue() != 0) {
            totalDouble = hoursNumberPicker.getValue() + (double) minutesNumberPicker.getValue() / 60;
        }
        // Like the first figure in onCreateView, this uses only the duration and rate; the
        // percentage fields take effect at the next recalculateTotal call.
        totalRoundDouble = (double) Math.round((totalDouble * people.getRate() * 100)) / 100;

        paymentTextView.setText(String.valueOf(totalRoundDouble));
    }
}
