package com.caltara.sar.ui.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.adapters.PeopleAdapter;
import com.caltara.sar.data.adapters.WTRDateExcelAdapter;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.RequestDayOff;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.data.model.WTRNode;
import com.caltara.sar.ui.Presenters.interfaces.PeopleListMvpView;
import com.caltara.sar.ui.Presenters.main.PeopleListPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Dialog listing the company's people. What a tap on a person does depends on the list context, a
 * PeopleListContextEnum ordinal given to newInstance.
 */
public class PeopleListFragment extends DialogFragment implements PeopleListMvpView {

    private static final String ARG_CONTEXT = "arg_context";

    @BindView(R.id.peoplesRecyclerView) RecyclerView peoplesRecyclerView;
    @BindView(R.id.mainRelativeLayout) RelativeLayout mainRelativeLayout;
    @BindView(R.id.backTextView) TextView backTextView;
    @BindView(R.id.addWorkerButton) ImageButton addWorkerButton;
    @BindView(R.id.startWorkerButton) ImageButton startWorkerButton;
    @BindView(R.id.selectAllButton) ImageButton selectAllButton;
    @BindView(R.id.excelTextView) TextView excelTextView;
    @BindView(R.id.noWorkersInfoTextView) TextView noWorkersInfoTextView;
    @BindView(R.id.instructionView) View instructionView;

    @Inject
    PeopleListPresenter peopleListPresenter;
    @Inject
    Typeface typeface;
    @Inject
    UserSession userSession;
    @Inject
    PeopleAdapter peopleAdapter;
    @Inject
    @Named("ZoomInButton")
    Animation zoomIn;
    @Inject
    @Named("ZoomOutButton")
    Animation zoomOut;
    @Inject
    WTRDateExcelAdapter wtrDateAdapter;
    @Inject
    @Named("Full")
    SimpleDateFormat simpleDateFormat;
    @Inject
    @Named("Date")
    SimpleDateFormat simpleDateFormatDate;

    /**
     * A PeopleListContextEnum ordinal.
     */
    private int peopleListContext;

    public PeopleListFragment() {
        // Required empty public constructor
    }

    public static PeopleListFragment newInstance(int context) {
        PeopleListFragment fragment = new PeopleListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CONTEXT, context);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.backTextView)
    public void onBackTextViewClick() {
    }

    @OnClick(R.id.addWorkerButton)
    public void onAddWorkerButtonClick() {
    }

    @OnTouch(R.id.addWorkerButton)
    public boolean onOkButtonTouch(MotionEvent event) {
        return false;
    }

    @OnClick(R.id.startWorkerButton)
    public void onStartWorkerButtonClick() {
    }

    @OnTouch(R.id.startWorkerButton)
    public boolean onStartButtonTouch(MotionEvent event) {
        return false;
    }

    @OnClick(R.id.selectAllButton)
    public void onSelectAllButtonClick() {
    }

    @OnTouch(R.id.selectAllButton)
    public boolean onSelectAllButtonTouch(MotionEvent event) {
        return false;
    }

    @OnClick(R.id.excelTextView)
    public void onExcelTextViewClick() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.get(getActivity()).getActivityComponent(getActivity()).inject(this);
        if (getArguments() != null) {
            peopleListContext = getArguments().getInt(ARG_CONTEXT);
        }
        peopleListPresenter.onAttachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_people_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        peopleListPresenter.onDetachView();
    }

    public int getPeopleListContext() {
        return peopleListContext;
    }

    /**
     * Called by PeopleAdapter when a person's leave-request badge is tapped.
     */
    public void onPeopleGetRequestDayOff(RequestDayOff requestDayOff) {
    }

    /**
     * True when the person's working time is already running.
     */
    public boolean isPeopleAlreadyStartWTR(String peopleServerId) {
        return false;
    }

    public void showMessage(String message) {
    }

    /**
     * Called by PeopleAdapter after a tap on a person while picking workers to start.
     */
    public void onPeopleClick() {
    }

    /**
     * Called by PeopleAdapter when a person is tapped outside the start-work context.
     */
    public void selectPeople(People people) {
    }

    @Override
    public void onGetWTRsSuccess(ArrayList<WTRNode> peopleList) {
    }

    @Override
    public void onGetWTRsFail() {
    }

    @Override
    public void onGetWTRsDatesSuccess(ArrayList<WTRNode> peopleList) {
    }

    @Override
    public void onGetUpdatesSuccess() {
    }

    @Override
    public void onGetUpdatesFail() {
    }

    @Override
    public void onDeleteMyPeople() {
    }
}
