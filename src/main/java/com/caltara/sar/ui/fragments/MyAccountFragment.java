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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.interfaces.MyAccountMvpView;
import com.caltara.sar.ui.Presenters.main.MyAccountPresenter;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Dialog for the signed-in user's account: e-mail, password, avatar, notifications, company name,
 * and removing the account.
 */
public class MyAccountFragment extends DialogFragment implements MyAccountMvpView {

    @BindView(R.id.notificationDescTextView) TextView notificationDescTextView;
    @BindView(R.id.notificationNotifyRelativeLayout) RelativeLayout notificationNotifyRelativeLayout;
    @BindView(R.id.notificationSmsRelativeLayout) RelativeLayout notificationSmsRelativeLayout;
    @BindView(R.id.avatarImageView) ImageView avatarImageView;
    @BindView(R.id.emailEditText) EditText emailEditText;
    @BindView(R.id.passwordEditText) EditText passwordEditText;
    @BindView(R.id.mainRelativeLayout) RelativeLayout mainRelativeLayout;
    @BindView(R.id.notificationSwitch) SwitchCompat notificationSwitch;
    @BindView(R.id.removeAccountSwitch) SwitchCompat removeAccountSwitch;
    @BindView(R.id.notificationSmsSwitch) SwitchCompat notificationSmsSwitch;
    @BindView(R.id.notificationSmsTextView) TextView notificationSmsTextView;
    @BindView(R.id.backTextView) TextView backTextView;
    @BindView(R.id.emailIconTextView) TextView emailIconTextView;
    @BindView(R.id.passwordIconTextView) TextView passwordIconTextView;
    @BindView(R.id.companyEditText) EditText companyEditText;
    @BindView(R.id.companyIconTextView) TextView companyIconTextView;
    @BindView(R.id.phoneNumberRelativeLayout) RelativeLayout phoneNumberRelativeLayout;
    @BindView(R.id.phoneNumberEditText) EditText phoneNumberEditText;
    @BindView(R.id.phoneNumberIconTextView) TextView phoneNumberIconTextView;
    @BindView(R.id.okButton) Button okButton;
    @BindView(R.id.companyInfoRelativeLayout) RelativeLayout companyInfoRelativeLayout;
    @BindView(R.id.notificationInfoRelativeLayout) RelativeLayout notificationInfoRelativeLayout;
    @BindView(R.id.ppTextView) TextView ppTextView;

    @Inject
    MyAccountPresenter myAccountPresenter;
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

    public MyAccountFragment() {
        // Required empty public constructor
    }

    @OnClick(R.id.avatarImageView)
    public void onAvatarImageViewClick() {
    }

    @OnClick(R.id.backTextView)
    public void onBackTextViewClick() {
    }

    @OnClick(R.id.okButton)
    public void onOkButtonClick() {
    }

    @OnTouch(R.id.okButton)
    public boolean onOkButtonTouch(MotionEvent event) {
        return false;
    }

    @OnClick(R.id.ppTextView)
    public void onPpTextViewOnClick() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.get(getActivity()).getActivityComponent(getActivity()).inject(this);
        myAccountPresenter.onAttachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_account, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        myAccountPresenter.onDetachView();
    }

    @Override
    public void onEditUserSuccess() {
    }

    @Override
    public void onEditUserFail() {
    }
}
