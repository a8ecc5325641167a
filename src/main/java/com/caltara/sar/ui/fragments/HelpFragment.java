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
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.interfaces.HelpMvpView;
import com.caltara.sar.ui.Presenters.main.HelpPresenter;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Help screen, with an e-mail to support.
 */
public class HelpFragment extends DialogFragment implements HelpMvpView {

    @Inject
    HelpPresenter helpPresenter;
    @Inject
    Typeface typeface;
    @Inject
    UserSession userSession;
    @Inject
    @Named("ZoomInButton")
    Animation zoomIn;
    @Inject
    @Named("ZoomOutButton")
    Animation zoomOut;

    public HelpFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.get(getActivity()).getActivityComponent(getActivity()).inject(this);
        helpPresenter.onAttachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        helpPresenter.onDetachView();
    }
}
