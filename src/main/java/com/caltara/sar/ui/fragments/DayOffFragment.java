package com.caltara.sar.ui.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.ui.Presenters.interfaces.DayOffMvpView;
import com.caltara.sar.ui.Presenters.main.DayOffPresenter;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Dialog for adding or editing a leave type.
 */
public class DayOffFragment extends DialogFragment implements DayOffMvpView {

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

    public DayOffFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.get(getActivity()).getActivityComponent(getActivity()).inject(this);
        dayOffPresenter.onAttachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_day_off, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dayOffPresenter.onDetachView();
    }

    @Override
    public void onAddDayOffSuccess() {
    }

    @Override
    public void onAddDayOffFail() {
    }

    @Override
    public void onEditDayOffFail() {
    }

    @Override
    public void onEditDayOffSuccess() {
    }
}
