/*
 * Account dialog for the signed-in user. onCreate injects dependencies and attaches the presenter.
 * onCreateView fills the fields from the session and from the user's people entry, and shows the
 * company and notification sections according to role. The OK button validates the fields, shows a
 * progress view and calls editUser; the presenter answers through onEditUserSuccess or
 * onEditUserFail. A camera or gallery photo arrives in onActivityResult and waits in
 * byteArrayPhoto until OK. Turning on the remove switch opens a confirmation dialog.
 */
package com.caltara.sar.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.enums.Permissions;
import com.caltara.sar.data.enums.SystemNotificationEnum;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.interfaces.MyAccountMvpView;
import com.caltara.sar.ui.Presenters.main.MyAccountPresenter;
import com.caltara.sar.ui.activities.MainActivity;
import com.caltara.sar.utilities.ConnectionManager;
import com.caltara.sar.utilities.GeneralUtils;

import java.io.ByteArrayOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Dialog for the signed-in user's account: e-mail, password, avatar, notifications, company name,
 * and removing the account.
 */
public class MyAccountFragment extends DialogFragment implements MyAccountMvpView {

    /**
     * Request codes that must be distinct. onActivityResult uses PICK_IMAGE and CAMERA_REQUEST to
     * tell the two photo sources apart.
     */
    private static final int PERMISSION_REQUEST_CAMERA = 203;
    private static final int PICK_IMAGE = 201;
    private static final int CAMERA_REQUEST = 101;

    /**
     * ButterKnife.bind in onCreateView fills these fields; they are null before that.
     */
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

    /**
     * Assigned during injection in onCreate, before the presenter is attached.
     */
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

    /**
     * A newly picked avatar as PNG bytes; null keeps the stored avatar.
     */
    private byte[] byteArrayPhoto;

    public MyAccountFragment() {
        // Required empty public constructor
    }

    public static MyAccountFragment newInstance() {
        return new MyAccountFragment();
    }

    @OnClick(R.id.avatarImageView)
    public void onAvatarImageViewClick() {
        showAddSelector();
    }

    @OnClick(R.id.backTextView)
    public void onBackTextViewClick() {
        dismissAllowingStateLoss();
    }

    /**
     * Checks the fields as the sign-in screen does, then the boss's company name and the SMS
     * number, and hands everything to the presenter; only the first fault is reported.
     */
    @OnClick(R.id.okButton)
    public void onOkButtonClick() {
        // The checks run in order and stop at the first failure, each showing its own snackbar.
        if (emailEditText.getText().toString().length() == 0) {
            GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.fill_email_field));
            return;
        }

        // The pattern only needs one or more characters, an @, and one or more characters. "a@b"
        // and "a@b@c" pass; "ab" and "@b" fail.
        Pattern pattern = Pattern.compile("^(.+)@(.+)$");
        Matcher matcher = pattern.matcher(emailEditText.getText().toString());

        if (!matcher.matches()) {
            GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.email_security));
            return;
        }

        // An empty password gets its own message. Otherwise the length check below catches it:
        // "12345" fails and "123456" passes.
        if (passwordEditText.getText().toString().length() == 0) {
            GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.fill_password_field));
            return;
        }

        if (passwordEditText.getText().toString().length() < 6) {
            GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.password_security));
            return;
        }

        // Only the boss edits the company name; null tells the presenter to leave it alone.
        String companyName = null;
        // Roles are stored as enum ordinals, so reordering the Permissions constants would change
        // which users this branch matches.
        if (userSession.getUser().getPermissions() == Permissions.BOSS.ordinal()) {
            if (companyEditText.getText().toString().length() == 0) {
                GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.fill_company_name_field));
                return;
            }
            companyName = companyEditText.getText().toString();
        }

        // A number is stored only while SMS notifications are on; null turns them off.
        String dayOffPhoneNumber = null;
        if (notificationSmsSwitch.isChecked()) {
            if (phoneNumberEditText.getText().toString().length() == 0) {
                GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.fill_phone_number_field));
                return;
            }
            dayOffPhoneNumber = phoneNumberEditText.getText().toString();
        }

        // Connectivity is checked only after validation, so input errors still show while offline.
        if (!ConnectionManager.isConnected(getActivity())) {
            GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.check_internet_connection));
            return;
        }

        String image = null;
        if (byteArrayPhoto != null) {
            // Base64.DEFAULT wraps the output with line breaks; onCreateView decodes stored images
            // with the same flag.
            image = Base64.encodeToString(byteArrayPhoto, Base64.DEFAULT);
        }

        // The progress view opens before the request is sent, and both callbacks close it.
        GeneralUtils.showProgressFragment(getActivity().getSupportFragmentManager());
        // The notification switch is sent as an ordinal: NOTIFY when checked, DONTNOTIFY when not.
        myAccountPresenter.editUser(emailEditText.getText().toString(), passwordEditText.getText().toString(), image, dayOffPhoneNumber,
                (notificationSwitch.isChecked() ? SystemNotificationEnum.NOTIFY : SystemNotificationEnum.DONTNOTIFY).ordinal(), companyName);
    }

    @OnTouch(R.id.okButton)
    public boolean onOkButtonTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) okButton.startAnimation(zoomIn);
        if (event.getAction() == MotionEvent.ACTION_UP) okButton.startAnimation(zoomOut);
        // Returning false keeps the touch unconsumed, so the OK click still reaches
        // onOkButtonClick.
        return false;
    }

    @OnClick(R.id.ppTextView)
    public void onPpTextViewOnClick() {
        try {
            // If no app can open the link, the exception is swallowed and nothing happens.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-docs.example/pp.html")));
        } catch (ActivityNotFoundException e) {
            // do nothing
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the presenter call below, which would otherwise meet a null
        // field.
        MyApplication.get(getActivity()).getActivityComponent(getActivity()).inject(this);
        myAccountPresenter.onAttachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_account, container, false);
        ButterKnife.bind(this, view);
        backTextView.setTypeface(typeface);
        emailIconTextView.setTypeface(typeface);
        passwordIconTextView.setTypeface(typeface);
        companyIconTextView.setTypeface(typeface);
        phoneNumberIconTextView.setTypeface(typeface);

        // The stored email and password are filled in, so pressing OK without edits resends them
        // and passes the checks in onOkButtonClick.
        emailEditText.setText(GeneralUtils.stringIntegerToString(userSession.getUser().getEmail()));
        passwordEditText.setText(GeneralUtils.stringIntegerToString(userSession.getUser().getPassword()));

        if (userSession.getUser().getImage() != null) {
            // The stored image is Base64 text. It is decoded to bytes and then to a bitmap, and
            // that bitmap becomes the avatar background.
            byte[] imageArray = Base64.decode(userSession.getUser().getImage(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageArray, 0, imageArray.length);
            avatarImageView.setBackground(new BitmapDrawable(getResources(), bitmap));
        } else {
            avatarImageView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.avatar, null));
        }

        // Only the boss sees and fills the company field, which matches the company check in
        // onOkButtonClick.
        if (userSession.getUser().getPermissions() == Permissions.BOSS.ordinal()) {
            companyInfoRelativeLayout.setVisibility(View.VISIBLE);
            companyEditText.setText(GeneralUtils.stringIntegerToString(userSession.getSettings().getCompanyName()));
        }

        // Leave requests go to the roles that make the schedule, so only they see these settings.
        if (userSession.getUser().getPermissions() == Permissions.BOSS.ordinal()
                || userSession.getUser().getPermissions() == Permissions.SHEDULER.ordinal()
                || userSession.getUser().getPermissions() == Permissions.SCHEDULER_AND_SUPERVISOR.ordinal()
                || userSession.getUser().getPermissions() == Permissions.WORK_TIME_REGISTRATION_AND_SCHEDULER.ordinal()) {
            notificationInfoRelativeLayout.setVisibility(View.VISIBLE);
        }

        // The user's own people entry holds the leave-request notification settings.
        People people = myAccountPresenter.getPeople(userSession.getUser().getPeopleServerId());
        // The switch is turned on only when the stored value equals NOTIFY's ordinal; otherwise it
        // keeps its state from the layout.
        if (people.getDayOffSystemNotification() == SystemNotificationEnum.NOTIFY.ordinal()) {
            notificationSwitch.setChecked(true);
        }
        // A stored number means SMS notifications are on. The switch is turned on, the number is
        // shown in the label and the field, and the number row is shown.
        if (people.getDayOffPhoneNumber() != null) {
            notificationSmsSwitch.setChecked(true);
            notificationSmsTextView.setText(getString(R.string.notification_sms_with_number, people.getDayOffPhoneNumber()));
            phoneNumberEditText.setText(people.getDayOffPhoneNumber());
            phoneNumberRelativeLayout.setVisibility(View.VISIBLE);
        }

        // Listeners are set after the switches are filled in, so filling them starts nothing.
        notificationSmsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Turning SMS off hides the number row and resets the label to text without a number.
            // Turning it on only shows the row, and the label keeps its text.
            phoneNumberRelativeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (!isChecked) {
                notificationSmsTextView.setText(getString(R.string.notification_sms));
            }
        });

        // Only turning the switch on opens the dialog. The dialog's "No" answer sets it back to
        // false, which passes through here and does nothing.
        removeAccountSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                showRemoveAccountDialog();
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached in onDestroy because it was attached in onCreate.
        myAccountPresenter.onDetachView();
    }

    @Override
    public void onEditUserSuccess() {
        // Closes the progress view, asks MainActivity to show the company name when that activity
        // is the host, then closes this dialog.
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).showCompanyName();
        dismissAllowingStateLoss();
    }

    @Override
    public void onEditUserFail() {
        // The dialog stays open with all its input, so the user can press OK again.
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.something_goes_wrong));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick returns here, leaving byteArrayPhoto and the avatar
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            Bitmap bitmap = null;
            if (requestCode == CAMERA_REQUEST) {
                // ACTION_IMAGE_CAPTURE without an output URI returns only a small thumbnail bitmap
                // in the "data" extra.
                bitmap = (Bitmap) data.getExtras().get("data");
            } else if (requestCode == PICK_IMAGE) {
                bitmap = GeneralUtils.getBitmapFromUri(getActivity(), data.getData(), 1000);
            }
            // An unknown request code or a failed load leaves bitmap null, and the method stops
            // without changing anything.
            if (bitmap == null)
                return;
            // Cropped, scaled to 210 and kept as PNG, as the people screen does.
            Bitmap resizeBitmap = GeneralUtils.scaleDown(GeneralUtils.getCroppedBitmap(bitmap), 210, true);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores the quality value of 100 for this format.
            resizeBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            // The photo is only kept here; it is sent on the next OK, and closing the dialog
            // without OK discards it.
            byteArrayPhoto = byteArrayOutputStream.toByteArray();
            avatarImageView.setBackground(new BitmapDrawable(getResources(), resizeBitmap));
        } catch (OutOfMemoryError e) {
            GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.out_of_memory));
        } catch (Exception e) {
            GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.something_goes_wrong));
        }
    }

    private void showAddSelector() {
        // Shows a small chooser dialog. Both the icon and the text of each row start the same
        // action.
        final Dialog dialog = new Dialog(getActivity(), R.style.CustomTransparentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_photo_selector);
        dialog.setTitle("");

        TextView photoIconTextView = (TextView) dialog.findViewById(R.id.photoIconTextView);
        TextView galleryIconTextView = (TextView) dialog.findViewById(R.id.galleryIconTextView);
        TextView photoTextView = (TextView) dialog.findViewById(R.id.photoTextView);
        TextView galleryTextView = (TextView) dialog.findViewById(R.id.galleryTextView);

        photoIconTextView.setTypeface(typeface);
        galleryIconTextView.setTypeface(typeface);

        View.OnClickListener photoListener = (View v) -> {
            // Without camera permission, this tap only asks for the permission, and the camera is
            // not started during this tap.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA);
            } else {
                try {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
                } catch (ActivityNotFoundException anfe) {
                }
            }
            // The chooser closes in both branches, including when only the permission was
            // requested.
            dialog.dismiss();
        };

        View.OnClickListener galleryListener = (View v) -> {
            // The system chooser lists apps that can supply any image type, and the result comes
            // back with request code PICK_IMAGE.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_Image)), PICK_IMAGE);
            dialog.dismiss();
        };

        photoIconTextView.setOnClickListener(photoListener);
        photoTextView.setOnClickListener(photoListener);
        galleryIconTextView.setOnClickListener(galleryListener);
        galleryTextView.setOnClickListener(galleryListener);

        dialog.show();
    }

    /**
     * "Yes" removes the account and goes back to the sign-in screen; "No" turns the switch off.
     */
    private void showRemoveAccountDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_remove_account);
        dialog.setTitle("");
        // The dialog cannot be cancelled, so back or an outside tap cannot close it while the
        // switch is still on; the user must answer Yes or No.
        dialog.setCancelable(false);

        ((TextView) dialog.findViewById(R.id.infoIconTextView)).setTypeface(typeface);

        dialog.findViewById(R.id.yesTextView).setOnClickListener((View v) -> {
            dialog.dismiss();
            // The dialog closes before removeUser is called, which receives the activity and the
            // user's email as text.
            myAccountPresenter.removeUser(getActivity(), GeneralUtils.stringIntegerToString(userSession.getUser().getEmail()));
        });

        dialog.findViewById(R.id.noTextView).setOnClickListener((View v) -> {
            // Unchecking fires the switch listener with false, which does nothing, so the dialog
            // does not open again.
            removeAccountSwitch.setChecked(false);
            dialog.dismiss();
        });

        dialog.show();
    }
}
