package com.caltara.sar.ui.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.adapters.numberpicker.NumberPicker;
import com.caltara.sar.ui.Presenters.interfaces.ShiftMvpView;
import com.caltara.sar.ui.Presenters.main.ShiftPresenter;

import java.text.SimpleDateFormat;

import javax.inject.Inject;
import javax.inject.Named;

import me.grantland.widget.AutofitTextView;

/**
 * Dialog for adding or editing a shift type: names, description, hours, start and end time and
 * the percentage of the basic salary.
 */
public class ShiftFragment extends DialogFragment implements ShiftMvpView {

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

    @Inject
    ShiftPresenter shiftPresenter;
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

    public ShiftFragment() {
        // Required empty public constructor
    }

    @OnClick(R.id.timeButton)
    public void onTimeButtonClick() {
    }

    @OnTouch(R.id.timeButton)
    public boolean onTimeButtonTouch(MotionEvent event) {
        return false;
    }

    @OnClick(R.id.backTextView)
    public void onBackTextViewClick() {
    }

    @OnClick(R.id.addShiftButton)
    public void onAddShiftButtonClick() {
    }

    @OnTouch(R.id.addShiftButton)
    public boolean onAddShiftButtonTouch(MotionEvent event) {
        return false;
    }

    @OnClick(R.id.shiftContentRelativeLayout)
    public void onShiftContentRelativeLayoutClick() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.get(getActivity()).getActivityComponent(getActivity()).inject(this);
        shiftPresenter.onAttachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shift, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        shiftPresenter.onDetachView();
    }

    @Override
    public void onAddShiftSuccess() {
    }

    @Override
    public void onAddShiftFail() {
    }

    @Override
    public void onEditShiftFail() {
    }

    @Override
    public void onEditShiftSuccess() {
    }
}
