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
import com.caltara.sar.data.adapters.LeaveOfAbsenceDayOffAdapter;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.interfaces.RequestLeaveOfAbsenceMvpView;
import com.caltara.sar.ui.Presenters.main.RequestLeaveOfAbsencePresenter;

import java.text.SimpleDateFormat;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Dialog for requesting leave; the managers who want it are notified.
 */
public class RequestLeaveOfAbsenceFragment extends DialogFragment implements RequestLeaveOfAbsenceMvpView {

    @Inject
    RequestLeaveOfAbsencePresenter requestLeaveOfAbsencePresenter;
    @Inject
    UserSession userSession;
    @Inject
    Typeface typeface;
    @Inject
    LeaveOfAbsenceDayOffAdapter leaveOfAbsenceDayOffAdapter;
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
    @Inject
    @Named("Date")
    SimpleDateFormat simpleDateFormat;

    public RequestLeaveOfAbsenceFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.get(getActivity()).getActivityComponent(getActivity()).inject(this);
        requestLeaveOfAbsencePresenter.onAttachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_leave_of_absence, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requestLeaveOfAbsencePresenter.onDetachView();
    }

    @Override
    public void onAddRequestDayOffSuccess() {
    }

    @Override
    public void onAddRequestDayOffFail() {
    }

    @Override
    public void onSendNotificationSuccess() {
    }

    @Override
    public void onSendNotificationFail() {
    }
}
