package com.caltara.sar.ui.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.adapters.DayScheduleSummaryAdapter;
import com.caltara.sar.ui.Presenters.interfaces.DayScheduleSummaryMvpView;
import com.caltara.sar.ui.Presenters.main.DayScheduleSummaryPresenter;

import java.text.SimpleDateFormat;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Dialog with the summary of one day of the schedule.
 */
public class DayScheduleSummaryFragment extends DialogFragment implements DayScheduleSummaryMvpView {

    @Inject
    DayScheduleSummaryPresenter dayScheduleSummaryPresenter;
    @Inject
    @Named("Date")
    SimpleDateFormat simpleDateFormat;
    @Inject
    Typeface typeface;
    @Inject
    DayScheduleSummaryAdapter dayScheduleSummaryAdapter;

    public DayScheduleSummaryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.get(getActivity()).getActivityComponent(getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_day_schedule_summary, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
