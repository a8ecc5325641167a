/*
 * Shows a dismissible dialog built from the fragment_my_apps layout, whose send button opens a
 * store listing for another app. onCreate injects the typeface before onCreateView binds the views
 * and applies it to the exit text, so that order must hold.
 */
package com.caltara.sar.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltara.sar.MyApplication;
import com.caltara.sar.R;

import javax.inject.Inject;

public class MyAppFragment extends DialogFragment {

    @Inject
    Typeface font;
    @BindView(R.id.exitTextView)
    TextView exitTextView;

    public static MyAppFragment newInstance() {
        return new MyAppFragment();
    }

    @OnClick(R.id.exitTextView)
    public void onExitTextViewClick(){
        // Allowing state loss lets the dialog close even after the host has saved its state; the
        // cost is that this dismissal may not be restored.
        this.dismissAllowingStateLoss();
    }

    @OnClick(R.id.sendButton)
    public void onSendButtonClick(){
        final String appPackageName = "com.rgplanner";
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // The listing opens as a separate document task and is not kept in the back stack once
        // left.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // If no app handles the market scheme, the catch opens the same package on a web page
        // instead; a failure of that second start is not caught.
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
        // This runs after either start, so the dialog closes in both cases.
        this.dismissAllowingStateLoss();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyApplication.get(getActivity())
                .getApplicationComponent()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_apps, container, false);
        ButterKnife.bind(this, v);

        exitTextView.setTypeface(font);

        return v;
    }

}
