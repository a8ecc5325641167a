/*
 * Shows a dialog whose logo spins with an injected rotate animation. onCreate injects the
 * animation from the application component. onCreateView then binds the logo view and starts the
 * animation on it.
 */
package com.caltara.sar.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltara.sar.MyApplication;
import com.caltara.sar.R;

import javax.inject.Inject;
import javax.inject.Named;

public class ProgressFragment extends DialogFragment {
    @BindView(R.id.logoImageView)
    ImageView logoImageView;

    @Inject
    @Named("rotate")
    Animation rotate;

    public ProgressFragment() {
        // Required empty public constructor
    }

    public static ProgressFragment newInstance() {
        ProgressFragment fragment = new ProgressFragment();
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the application component, unlike PremiumFragment's activity component. It must run
        // before onCreateView, which uses rotate.
        MyApplication.get(getActivity()).getApplicationComponent().inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_progress, container, false);
        ButterKnife.bind(this, view);
        // Starts again each time the view is created.
        logoImageView.startAnimation(rotate);

        return view;
    }

}
