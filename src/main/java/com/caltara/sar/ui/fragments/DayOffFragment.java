/*
 * Dialog that collects a leave type's names, description, tile colour and, when the switch marks
 * it as paid, its paid hours and salary percentage. It then hands these to the injected presenter,
 * which either adds a new type or edits the one passed in. onCreate injects dependencies, attaches
 * the fragment as the presenter's view and reads the optional leave type, and onCreateView fills
 * the form from that type or from defaults. The save button validates the form, shows a progress
 * dialog and calls the presenter, whose success or fail callbacks close that progress dialog. On
 * success every open ScheduleFragment is redrawn and this dialog dismisses itself.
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

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.res.ResourcesCompat;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.adapters.numberpicker.NumberPicker;
import com.caltara.sar.data.enums.DayOffPaidEnum;
import com.caltara.sar.data.model.DayOff;
import com.caltara.sar.ui.Presenters.interfaces.DayOffMvpView;
import com.caltara.sar.ui.Presenters.main.DayOffPresenter;
import com.caltara.sar.utilities.ConnectionManager;
import com.caltara.sar.utilities.GeneralUtils;
import com.caltara.sar.utilities.SimpleTextWatcher;

import javax.inject.Inject;
import javax.inject.Named;

import me.grantland.widget.AutofitTextView;

/**
 * Dialog for adding or editing a leave type: names, description, colour and, for paid leave, the
 * paid hours and the percentage of the basic salary.
 */
public class DayOffFragment extends DialogFragment implements DayOffMvpView {

    /**
     * Bundle key under which newInstance(DayOff) stores the leave type as a Parcelable and
     * onCreate reads it back.
     */
    private static final String ARG_DAY_OFF = "arg_day_off";

    @BindView(R.id.nameEditText) EditText nameEditText;
    @BindView(R.id.shortNameEditText) EditText shortNameEditText;
    @BindView(R.id.descEditText) EditText descEditText;
    @BindView(R.id.percentageOfBasicSalaryEditText) EditText percentageOfBasicSalaryEditText;
    @BindView(R.id.hoursNumberPicker) NumberPicker hoursNumberPicker;
    @BindView(R.id.minutesNumberPicker) NumberPicker minutesNumberPicker;
    @BindView(R.id.paidDayOffSwitch) SwitchCompat paidDayOffSwitch;
    @BindView(R.id.paidDayOffRelativeLayout) RelativeLayout paidDayOffRelativeLayout;
    @BindView(R.id.percentageOfBasicSalaryIconTextView) TextView percentageOfBasicSalaryIconTextView;
    @BindView(R.id.nameIconTextView) TextView nameIconTextView;
    @BindView(R.id.shortNameIconTextView) TextView shortNameIconTextView;
    @BindView(R.id.descIconTextView) TextView descIconTextView;
    @BindView(R.id.backTextView) TextView backTextView;
    @BindView(R.id.mainRelativeLayout) RelativeLayout mainRelativeLayout;
    @BindView(R.id.dayOffContentRelativeLayout) RelativeLayout dayOffContentRelativeLayout;
    @BindView(R.id.nameAutofitTextView) AutofitTextView nameAutofitTextView;
    @BindView(R.id.barTitleTextView) TextView barTitleTextView;
    @BindView(R.id.addDayOffButton) Button addDayOffButton;

    @Inject
    DayOffPresenter dayOffPresenter;
    @Inject
    Typeface typeface;
    @Inject
    @Named("ZoomInButton")
    Animation zoomIn;
    @Inject
    @Named("ZoomOutButton")
    Animation zoomOut;

    /**
     * The leave type being edited, or null when a new one is added.
     */
    private DayOff dayOff;

    /**
     * Tile colour as a packed colour int. It is set in onCreateView from the edited type, or to
     * main_orange for a new one, replaced by the colour picker, and sent to the presenter on save.
     */
    private int color;

    public DayOffFragment() {
        // Required empty public constructor
    }

    /**
     * No arguments are set, so onCreate leaves dayOff null and the dialog adds a new leave type.
     */
    public static DayOffFragment newInstance() {
        return new DayOffFragment();
    }

    public static DayOffFragment newInstance(DayOff dayOff) {
        // Passing the type through arguments rather than a field lets onCreate read it again when
        // the fragment is recreated from saved state.
        DayOffFragment fragment = new DayOffFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_DAY_OFF, dayOff);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.backTextView)
    public void onBackTextViewClick() {
        // dismissAllowingStateLoss does not throw if the activity's state has already been saved.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.addDayOffButton)
    public void onAddDayOffButtonClick() {
        // Only the first empty field is reported; hours and percentage count only for paid leave.
        if (nameEditText.getText().toString().length() == 0) {
            GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.fill_name_field));
            return;
        }
        if (shortNameEditText.getText().toString().length() == 0) {
            GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.fill_short_name_field));
            return;
        }
        if (paidDayOffSwitch.isChecked()) {
            if (percentageOfBasicSalaryEditText.getText().toString().length() == 0) {
                GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.fill_percentage_of_basic_salary_field));
                return;
            }
            if (hoursNumberPicker.getValue() == 0 && minutesNumberPicker.getValue() == 0) {
                GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.fill_number_of_paid_hours_field));
                return;
            }
        }

        // Rounded to two decimals, as the working time screen does: 7h 20m gives 7.33.
        double paidHours = (double) Math.round((hoursNumberPicker.getValue() + (double) minutesNumberPicker.getValue() / 60) * 100) / 100;

        // When offline, nothing is sent and only a snackbar is shown. The progress dialog opened
        // here is closed by one of the presenter callbacks below.
        if (ConnectionManager.isConnected(getActivity())) {
            GeneralUtils.showProgressFragment(getActivity().getSupportFragmentManager());
            // A null dayOff means add. An existing type is edited by its server id, local id and
            // status, none of which the form changes.
            if (dayOff == null) {
                dayOffPresenter.addDayOff(nameEditText.getText().toString(), shortNameEditText.getText().toString(), paidHours,
                        percentageOfBasicSalaryEditText.getText().toString(), paidDayOffSwitch.isChecked(), color,
                        descEditText.getText().toString());
            } else {
                dayOffPresenter.editDayOff(nameEditText.getText().toString(), shortNameEditText.getText().toString(), paidHours,
                        percentageOfBasicSalaryEditText.getText().toString(), paidDayOffSwitch.isChecked(), color,
                        dayOff.getServerId(), dayOff.getId(), dayOff.getStatus(), descEditText.getText().toString());
            }
        } else {
            GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.check_internet_connection));
        }
    }

    @OnTouch(R.id.addDayOffButton)
    public boolean onAddDayOffButtonTouch(MotionEvent event) {
        // Pressing the button zooms it in and releasing it zooms it out. Returning false leaves
        // the event unconsumed, so the click listener still gets the tap and
        // onAddDayOffButtonClick runs.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            addDayOffButton.startAnimation(zoomIn);
        if (event.getAction() == MotionEvent.ACTION_UP)
            addDayOffButton.startAnimation(zoomOut);
        return false;
    }

    @OnClick(R.id.dayOffContentRelativeLayout)
    public void onDayOffContentRelativeLayoutClick() {
        // The picker opens at the current colour. The callback stores the picked colour, which is
        // what save sends, and retints the tile at once.
        GeneralUtils.showColorPickerDialog(getActivity(), color, picked -> {
            color = picked;
            GeneralUtils.setColorFilter(color, dayOffContentRelativeLayout);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onAttachView, since dayOffPresenter stays null until the
        // activity component fills it.
        MyApplication.get(getActivity()).getActivityComponent(getActivity()).inject(this);
        dayOffPresenter.onAttachView(this);
        // With no arguments, as from newInstance(), dayOff stays null.
        if (getArguments() != null) {
            dayOff = getArguments().getParcelable(ARG_DAY_OFF);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_day_off, container, false);
        ButterKnife.bind(this, view);

        backTextView.setTypeface(typeface);
        nameIconTextView.setTypeface(typeface);
        shortNameIconTextView.setTypeface(typeface);
        descIconTextView.setTypeface(typeface);
        percentageOfBasicSalaryIconTextView.setTypeface(typeface);
        addDayOffButton.setTypeface(typeface);

        hoursNumberPicker.setDividerColor(ResourcesCompat.getColor(getResources(), R.color.main_green, null));
        minutesNumberPicker.setDividerColor(ResourcesCompat.getColor(getResources(), R.color.main_green, null));
        // Hours range from 0 to 24 and minutes from 0 to 59. Both start at zero, a value that save
        // rejects for paid leave.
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

        // The paid hours and the percentage are asked for only when the leave is paid.
        paidDayOffSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                paidDayOffRelativeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE));

        // In edit mode the fields come from the stored type, and checking the switch below also
        // fires the visibility listener set above.
        if (dayOff != null) {
            barTitleTextView.setText(getString(R.string.edit_day_off));
            nameEditText.setText(GeneralUtils.stringIntegerToString(dayOff.getName()));
            shortNameEditText.setText(GeneralUtils.stringIntegerToString(dayOff.getShortName()));
            descEditText.setText(GeneralUtils.stringIntegerToString(dayOff.getDesc()));
            color = dayOff.getColor();
            // Paid hours are split back into the two pickers: 7.33 gives 7 hours, and 7.33 * 60 %
            // 60 = 19.8 rounds to 20 minutes, so a value saved from 7h 20m comes back unchanged.
            if (dayOff.getPay() == DayOffPaidEnum.PAY.ordinal()) {
                paidDayOffSwitch.setChecked(true);
                percentageOfBasicSalaryEditText.setText(String.valueOf(dayOff.getSalaryPercent()));
                hoursNumberPicker.setValue(dayOff.getPaidHours().intValue());
                minutesNumberPicker.setValue((int) Math.round(dayOff.getPaidHours() * 60 % 60));
            } else {
                // Unpaid types, like new ones, start the hidden percentage field at 100.
                percentageOfBasicSalaryEditText.setText("100");
            }
        } else {
            barTitleTextView.setText(getString(R.string.add_day_off));
            percentageOfBasicSalaryEditText.setText("100");
            color = ResourcesCompat.getColor(getResources(), R.color.main_orange, null);
        }
        // Visibility is set explicitly because the listener fires only on a change, so a switch
        // left unchecked would otherwise keep the layout's own visibility.
        paidDayOffRelativeLayout.setVisibility(paidDayOffSwitch.isChecked() ? View.VISIBLE : View.GONE);

        // The tile is tinted with the starting colour before the user ever opens the picker.
        GeneralUtils.setColorFilter(color, dayOffContentRelativeLayout);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching here pairs with onAttachView in onCreate.
        dayOffPresenter.onDetachView();
    }

    /**
     * The presenter reports a saved edit here too.
     */
    @Override
    public void onAddDayOffSuccess() {
        // Closes the progress dialog opened on save, redraws any open schedule, then dismisses
        // this dialog. onEditDayOffSuccess does the same.
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        refreshScheduleDayOffs();
        dismissAllowingStateLoss();
    }

    @Override
    public void onAddDayOffFail() {
        // On failure the dialog stays open with the entered values, so the user can save again.
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.something_goes_wrong));
    }

    @Override
    public void onEditDayOffFail() {
        // Handled the same way as onAddDayOffFail.
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.something_goes_wrong));
    }

    @Override
    public void onEditDayOffSuccess() {
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        refreshScheduleDayOffs();
        dismissAllowingStateLoss();
    }

    /**
     * Redraws the strip of shifts and leave types of the schedule that opened this dialog, and its
     * grid, whose cells show the names and times of the saved type.
     */
    private void refreshScheduleDayOffs() {
        // Every ScheduleFragment in the activity's fragment manager is redrawn, and nothing
        // happens if none is open. Fragments held in child fragment managers are not in this list.
        for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ScheduleFragment) {
                ((ScheduleFragment) fragment).setShiftsAndDayOffRecyclerView();
                ((ScheduleFragment) fragment).recreateScheduleTimeTable();
            }
        }
    }
}
