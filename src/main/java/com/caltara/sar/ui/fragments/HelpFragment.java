/*
 * A dialog fragment that shows help text and lets the signed-in user e-mail support. onCreate
 * injects dependencies from the activity's component and attaches the presenter. onCreateView
 * inflates and binds the layout and writes the user's address into the reply text. onDestroy
 * detaches the presenter. Injection must happen in onCreate before onCreateView runs, because
 * onCreateView reads userSession and typeface.
 */
package com.caltara.sar.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.interfaces.HelpMvpView;
import com.caltara.sar.ui.Presenters.main.HelpPresenter;
import com.caltara.sar.utilities.GeneralUtils;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Help screen, with an e-mail to support.
 */
public class HelpFragment extends DialogFragment implements HelpMvpView {

    /**
     * The app's contact address, the one the password reminders are sent from.
     */
    private static final String SUPPORT_EMAIL = "contact@mail.example";

    /**
     * ButterKnife.bind in onCreateView fills these fields; before that call they are null.
     */
    @BindView(R.id.backTextView) TextView backTextView;
    @BindView(R.id.sendEmailReplyDescTextView) TextView sendEmailReplyDescTextView;
    @BindView(R.id.sendButton) Button sendButton;

    /**
     * Assigned during injection in onCreate. They are package-private so the members injector in
     * this package can set them directly.
     */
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

    public static HelpFragment newInstance() {
        return new HelpFragment();
    }

    @OnClick(R.id.backTextView)
    public void onBackTextViewClick() {
        // Allowing state loss means the back tap still closes the dialog after the host has saved
        // its state, where plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    /**
     * Opens the user's mail app on a message to support; the text carries the user's address so
     * that support knows the account.
     */
    @OnClick(R.id.sendButton)
    public void onSendButtonClick() {
        // ACTION_SENDTO with a mailto URI offers only apps that handle mailto, and the support
        // address becomes the recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SUPPORT_EMAIL));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The body starts with the localized email label, a colon, the user's address and two line
        // breaks, which leave room for the user's own text.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.email) + ": "
                + GeneralUtils.stringIntegerToString(userSession.getUser().getEmail()) + "\n\n");
        try {
            // If no app can handle the mailto intent, the exception is swallowed and the tap has
            // no visible effect.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // do nothing
        }
    }

    @OnTouch(R.id.sendButton)
    public boolean onSendButtonTouch(MotionEvent event) {
        // A press zooms the button in and a release zooms it out; a cancelled touch
        // (ACTION_CANCEL) plays neither animation.
        if (event.getAction() == MotionEvent.ACTION_DOWN) sendButton.startAnimation(zoomIn);
        if (event.getAction() == MotionEvent.ACTION_UP) sendButton.startAnimation(zoomOut);
        // Returning false leaves the touch unconsumed, so the button still gets its click and
        // onSendButtonClick runs.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call must come before the next line, because helpPresenter is null until injection
        // sets it.
        MyApplication.get(getActivity()).getActivityComponent(getActivity()).inject(this);
        helpPresenter.onAttachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        ButterKnife.bind(this, view);
        backTextView.setTypeface(typeface);
        sendEmailReplyDescTextView.setText(getString(R.string.answer_email,
                GeneralUtils.stringIntegerToString(userSession.getUser().getEmail())));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        helpPresenter.onDetachView();
    }
}
