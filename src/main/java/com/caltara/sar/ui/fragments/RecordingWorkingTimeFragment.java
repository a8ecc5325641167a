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
import com.caltara.sar.data.adapters.WTRDateAdapter;
import com.caltara.sar.data.adapters.WTRSummaryAdapter;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.data.model.WTRNode;
import com.caltara.sar.ui.Presenters.interfaces.RecordingWorkingTimeMvpView;
import com.caltara.sar.ui.Presenters.main.RecordingWorkingTimePresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Dialog with a person's recorded working time by month, with totals.
 */
public class RecordingWorkingTimeFragment extends DialogFragment implements RecordingWorkingTimeMvpView {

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
    @Inject
    @Named("Full")
    SimpleDateFormat simpleDateFormat;
    @Inject
    WTRDateAdapter wtrDateAdapter;

    public RecordingWorkingTimeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.get(getActivity()).getActivityComponent(getActivity()).inject(this);
        recordingWorkingTimePresenter.onAttachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recording_working_time, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recordingWorkingTimePresenter.onDetachView();
    }

    @Override
    public void onGetWTRsSuccess(ArrayList<WTRNode> wtrsList) {
    }

    @Override
    public void onGetWTRsFail() {
    }
}
