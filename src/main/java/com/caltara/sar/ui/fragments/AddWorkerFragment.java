/*
 * Runs a dialog form that creates a new worker. The user enters a first name, a surname and a
 * rate, can attach a cropped avatar from the camera or gallery, can pick a phone number from
 * contacts, and sets role switches that map to a permission level. On OK the input is checked, the
 * active head count is compared with a bound tied to the session's product id, and the presenter
 * is asked to create the worker while a progress fragment is shown. The presenter answers through
 * the AddWorkerMvpView callbacks, which close the progress fragment and, on success, swap the form
 * for a panel showing the worker's code. The fields code, byteArrayPhoto, selectedPhoto,
 * phoneNumber and actionDone carry state between click handlers, activity results and permission
 * results.
 */
package com.caltara.sar.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.telephony.SmsManager;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.android.material.snackbar.Snackbar;
import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.enums.Permissions;
import com.caltara.sar.data.enums.SystemNotificationEnum;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.interfaces.AddWorkerMvpView;
import com.caltara.sar.ui.Presenters.main.AddWorkerPresenter;
import com.caltara.sar.utilities.ConnectionManager;
import com.caltara.sar.utilities.GeneralUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Implements AddWorkerMvpView so the presenter, attached in onCreate, can report the outcome of
 * createAddPeople back to this dialog.
 */
public class AddWorkerFragment extends DialogFragment implements AddWorkerMvpView {

    /**
     * Set in onAttach from the host activity and cleared in onDetach. Currency clicks and the
     * premium button of the limit dialog go through it, so those handlers expect the fragment to
     * be attached.
     */
    private OnAddWorkerListener mListener;


    @BindView(R.id.mainScrollView)
    ScrollView mainScrollView;
    @BindView(R.id.mainRelativeLayout)
    RelativeLayout mainRelativeLayout;
    @BindView(R.id.sendCodeRelativeLayout)
    RelativeLayout sendCodeRelativeLayout;
    @BindView(R.id.addWorkerRelativeLayout)
    RelativeLayout addWorkerRelativeLayout;
    @BindView(R.id.backTextView)
    TextView backTextView;
    @BindView(R.id.nameIconTextView)
    TextView nameIconTextView;
    @BindView(R.id.surnameIconTextView)
    TextView surnameIconTextView;
    @BindView(R.id.rateIconTextView)
    TextView rateIconTextView;
    @BindView(R.id.nameEditText)
    EditText nameEditText;
    @BindView(R.id.surnameEditText)
    EditText surnameEditText;
    @BindView(R.id.rateEditText)
    EditText rateEditText;
    @BindView(R.id.avatarImageView)
    ImageView avatarImageView;
    /**
     * Together with shiftManagerSwitch and workTimeRegistrationSwitch, this switch is read only in
     * onOkButtonClick to pick the Permissions value. The switches hold that choice themselves; no
     * separate field mirrors it.
     */
    @BindView(R.id.supervisorSwitch)
    SwitchCompat supervisorSwitch;
    @BindView(R.id.shiftManagerSwitch)
    SwitchCompat shiftManagerSwitch;
    @BindView(R.id.workTimeRegistrationSwitch)
    SwitchCompat workTimeRegistrationSwitch;
    /**
     * Its checked state is passed to createAddPeople as a flag. onCreateView turns it on, while
     * the reset for the next worker turns it off.
     */
    @BindView(R.id.notificationSwitch)
    SwitchCompat notificationSwitch;
    @BindView(R.id.codeTextView)
    TextView codeTextView;
    @BindView(R.id.codeDescTextView)
    TextView codeDescTextView;
    @BindView(R.id.addNextWorkerButton)
    Button addNextWorkerButton;
    /**
     * Drives the contact-picking flow through switchListener. It stays checked only after a
     * contact with a phone number has been chosen.
     */
    @BindView(R.id.notificationSmsSwitch)
    SwitchCompat notificationSmsSwitch;
    @BindView(R.id.notificationSmsTextView)
    TextView notificationSmsTextView;
    @BindView(R.id.sendCodeDescTextView)
    TextView sendCodeDescTextView;
    @BindView(R.id.okButton)
    Button okButton;
    @BindView(R.id.currencyTextView)
    TextView currencyTextView;


    /**
     * Null until injection runs in onCreate. It is attached to this view there and detached in
     * onDestroy.
     */
    @Inject
    AddWorkerPresenter addWorkerPresenter;
    @Inject
    Typeface typeface;
    @Inject
    UserSession userSession;


    /**
     * Played on the OK button when it is pressed, paired with zoomOut on release.
     */
    @Inject
    @Named("ZoomInButton")
    Animation zoomIn;

    @Inject
    @Named("ZoomOutButton")
    Animation zoomOut;


    /**
     * Request codes that tell results apart in onActivityResult and onRequestPermissionsResult;
     * each value must stay distinct within its own callback.
     */
    private static final int PICK_IMAGE = 201;
    static final int PICK_CONTACT = 1;
    private static final int CAMERA_REQUEST = 101;
    private static final int PERMISSION_REQUEST_CAMERA = 203;
    private static final int PERMISSION_REQUEST_CONTACT = 1002;
    /**
     * The handler for this result chains to a READ_PHONE_STATE request, and only that second
     * handler sends the SMS.
     */
    private static final int PERMISSION_REQUEST_SEND_SMS = 1003;
    private static final int PERMISSION_REQUEST_READ_PHONE_STATE = 1004;

    /**
     * A fresh random code is generated on every OK tap in form mode, even when validation then
     * fails. The SMS text and the share text both use it.
     */
    private String code;
    /**
     * Holds the PNG bytes of the last cropped and scaled avatar. They are Base64-encoded for the
     * presenter only while selectedPhoto is true, so clearing that flag drops the photo without
     * clearing the array.
     */
    private byte[] byteArrayPhoto;
    private boolean selectedPhoto;
    /**
     * Holds the number chosen from contacts, or null when none is chosen. It is passed to
     * createAddPeople and used as the SMS destination.
     */
    private String phoneNumber;


    /**
     * False while the form is shown and true after onAddWorkerSuccess. It switches the OK button
     * between submitting and dismissing the dialog.
     */
    private boolean actionDone;


    public AddWorkerFragment() {
        // Required empty public constructor
    }


    /**
     * Takes and sets no arguments; all state comes from injection and user input.
     */
    public static AddWorkerFragment newInstance() {
        AddWorkerFragment fragment = new AddWorkerFragment();

        return fragment;
    }


    /**
     * Turning the SMS switch on starts the contact picker, asking for READ_CONTACTS first if
     * needed, and then unchecks the switch at once. onActivityResult re-checks it only after a
     * number is found.
     */
    private CompoundButton.OnCheckedChangeListener switchListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                if ((ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)) {
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},
                            PERMISSION_REQUEST_CONTACT);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, PICK_CONTACT);
                }

                // This uncheck re-enters the listener with false, so the else branch restores the
                // label and clears phoneNumber before the picker returns.
                notificationSmsSwitch.setChecked(false);
            } else {
                notificationSmsTextView.setText(getString(R.string.notification_sms));

                phoneNumber = null;
            }

        }
    };


    /**
     * dismissAllowingStateLoss closes the dialog even if the host has already saved its state,
     * instead of throwing.
     */
    @OnClick(R.id.backTextView)
    public void onBackTextViewClick() {
        dismissAllowingStateLoss();

    }


    @OnClick(R.id.currencyTextView)
    public void onCurrencyTextViewClick() {
        mListener.onCurrencyClick();
    }


    @OnClick(R.id.avatarImageView)
    public void onAvatarImageViewClick() {
        showAddSelector();
    }


    /**
     * Returning false leaves the touch event unconsumed, so onOkButtonClick still fires; this
     * handler only adds the press and release animations.
     */
    @OnTouch(R.id.okButton)
    public boolean onOkButtonTouch(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            okButton.startAnimation(zoomIn);
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {

            okButton.startAnimation(zoomOut);
        }

        return false;

    }


    /**
     * Works in two modes. Before success it validates and submits; after success, when actionDone
     * is true, it only closes the dialog. The steps run in order: new code, permission mapping,
     * field checks, plan bound, connectivity, then the presenter call. Any failed check shows a
     * message and returns without calling the presenter.
     */
    @OnClick(R.id.okButton)
    public void onOkButtonClick() {

        if (!actionDone) {
            // generate code
            code = GeneralUtils.getRandomCode();

            // The first matching branch wins. Supervisor plus shift manager gives
            // SCHEDULER_AND_SUPERVISOR with NOTIFY. Supervisor plus work time registration still
            // gives SUPERVISOR with DONTNOTIFY, because the supervisor test comes first. Shift
            // manager alone gives SHEDULER with NOTIFY. No switch on keeps WORKER with DONTNOTIFY.
            Permissions permission = Permissions.WORKER;
            // Sent as the enum's ordinal, so the presenter receives an int, and reordering
            // SystemNotificationEnum changes the value sent. NOTIFY is chosen only in branches
            // where the shift manager switch is on.
            int systemNotificationEnum = SystemNotificationEnum.DONTNOTIFY.ordinal();

            if (shiftManagerSwitch.isChecked() && supervisorSwitch.isChecked()) {


                permission = Permissions.SCHEDULER_AND_SUPERVISOR;
                systemNotificationEnum = SystemNotificationEnum.NOTIFY.ordinal();


            } else if (supervisorSwitch.isChecked()) {

                permission = Permissions.SUPERVISOR;


            } else if (shiftManagerSwitch.isChecked() && workTimeRegistrationSwitch.isChecked()) {


                permission = Permissions.WORK_TIME_REGISTRATION_AND_SCHEDULER;
                systemNotificationEnum = SystemNotificationEnum.NOTIFY.ordinal();


            } else if (shiftManagerSwitch.isChecked()) {


                permission = Permissions.SHEDULER;
                systemNotificationEnum = SystemNotificationEnum.NOTIFY.ordinal();


            } else if (workTimeRegistrationSwitch.isChecked()) {

                permission = Permissions.WORK_TIME_REGISTRATION;


            }


            // Only empty text is rejected here; a name made only of spaces passes.
            if (nameEditText.getText().toString().length() == 0) {
                GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.fill_first_name_field));

                return;
            }

            if (surnameEditText.getText().toString().length() == 0) {
                GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.fill_last_name_field));

                return;
            }

            if (rateEditText.getText().toString().length() == 0) {
                GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.fill_rate_field));

                return;
            }

            // The parse only has to succeed, so a negative rate passes. Text such as "abc" or
            // "1,5" throws NumberFormatException and gets the same message as an empty field. The
            // value is parsed again for the presenter call.
            try {
                Double.valueOf(rateEditText.getText().toString());
            } catch (Exception e) {
                GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.fill_rate_field));

                return;
            }



            // A product id of exactly "none" skips the bound entirely, and an id matching none of
            // the branches below also passes unchecked. getProductId must not return null here,
            // since equals is called on it.
            if(!userSession.getSettings().getProductId().equals("none")) {
                // The active people are read once, before the branch of the plan.
                ArrayList<People> people = addWorkerPresenter.getActivePeoples();

                // For the N_workers plans the dialog opens when the active count exceeds N+2; for
                // this single-worker plan the bound is 2. For example, with 10_workers_24 and 12
                // active people, 12 > 12 is false and the worker is submitted. With 13 active
                // people the limit dialog opens and nothing is sent.
                if (userSession.getSettings().getProductId().equals("1_worker_24")) {
                    if (people.size() > 2) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("worker_24_10_workers") || userSession.getSettings().getProductId().equals("10_workers_24")) {
                    if (people.size() > 12) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("worker_24_20_workers") || userSession.getSettings().getProductId().equals("20_workers_24")) {
                    if (people.size() > 22) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("worker_24_30_workers") || userSession.getSettings().getProductId().equals("30_workers_24")) {
                    if (people.size() > 32) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("worker_24_40_workers") || userSession.getSettings().getProductId().equals("40_workers_24")) {
                    if (people.size() > 42) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("worker_24_50_workers") || userSession.getSettings().getProductId().equals("50_workers_24")) {
                    if (people.size() > 52) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("worker_24_60_workers") || userSession.getSettings().getProductId().equals("60_workers_24")) {
                    if (people.size() > 62) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("worker_24_70_workers") || userSession.getSettings().getProductId().equals("70_workers_24")) {
                    if (people.size() > 72) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("worker_24_80_workers") || userSession.getSettings().getProductId().equals("80_workers_24")) {
                    if (people.size() > 82) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("worker_24_90_workers") || userSession.getSettings().getProductId().equals("90_workers_24")) {
                    if (people.size() > 92) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("worker_24_100_workers") || userSession.getSettings().getProductId().equals("100_workers_24")) {
                    if (people.size() > 102) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("110_workers_24")) {
                    if (people.size() > 112) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("120_workers_24")) {
                    if (people.size() > 122) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("130_workers_24")) {
                    if (people.size() > 132) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("140_workers_24")) {
                    if (people.size() > 142) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("150_workers_24")) {
                    if (people.size() > 152) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("160_workers_24")) {
                    if (people.size() > 162) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("170_workers_24")) {
                    if (people.size() > 172) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("180_workers_24")) {
                    if (people.size() > 182) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("190_workers_24")) {
                    if (people.size() > 192) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("200_workers_24")) {
                    if (people.size() > 202) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("210_workers_24")) {
                    if (people.size() > 212) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("220_workers_24")) {
                    if (people.size() > 222) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("230_workers_24")) {
                    if (people.size() > 232) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("240_workers_24")) {
                    if (people.size() > 242) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("250_workers_24")) {
                    if (people.size() > 252) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("260_workers_24")) {
                    if (people.size() > 262) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("270_workers_24")) {
                    if (people.size() > 272) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("280_workers_24")) {
                    if (people.size() > 282) {
                        showCompanyInactivetDialog();
                        return;
                    }
                } else if (userSession.getSettings().getProductId().equals("290_workers_24")) {
                    if (people.size() > 292) {
                        showCompanyInactivetDialog();
                        return;
                    }
                }
            }

            // When offline, only a snackbar is shown and no progress fragment is opened, so there
            // is nothing to close.
            if (ConnectionManager.isConnected(getActivity())) {
                // The progress fragment stays open until one of the three presenter callbacks
                // closes it.
                GeneralUtils.showProgressFragment(getActivity().getSupportFragmentManager());

                // The photo is sent as Base64 text only when selectedPhoto is set, otherwise as
                // null. phoneNumber is null when no contact was chosen.
                addWorkerPresenter.createAddPeople(nameEditText.getText().toString(),
                        surnameEditText.getText().toString(),
                        selectedPhoto ? Base64.encodeToString(byteArrayPhoto, Base64.DEFAULT) : null,
                        code,
                        Double.valueOf(rateEditText.getText().toString()),
                        phoneNumber,
                        notificationSwitch.isChecked(),
                        permission,
                        systemNotificationEnum);

            } else {
                Snackbar.make(mainRelativeLayout, getString(R.string.check_internet_connection), Snackbar.LENGTH_LONG).show();
            }


        } else {
            // After a successful creation, the same button acts as a close button.
            dismissAllowingStateLoss();
        }


    }


    /**
     * Builds a non-cancelable dialog from dialog_company_limit, so back presses and outside taps
     * do not close it. Users with BOSS permission get the boss text and a working cancel view; for
     * everyone else the cancel view has no listener. The OK view calls the host's
     * onShowPremiumFragmentClick and does not dismiss the dialog itself.
     */
    private void showCompanyInactivetDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_company_limit);
        dialog.setTitle("");
        dialog.setCancelable(false);

        TextView infoTextView = (TextView) dialog.findViewById(R.id.infoTextView);
        TextView okTextView = (TextView) dialog.findViewById(R.id.okTextView);
        TextView cancelTextView = (TextView) dialog.findViewById(R.id.cancelTextView);

        TextView infoIconTextView = (TextView) dialog.findViewById(R.id.infoIconTextView);
        infoIconTextView.setTypeface(typeface);


        // Compares the stored int with the BOSS ordinal, so this check depends on Permissions
        // keeping its order.
        if (userSession.getUser().getPermissions() == Permissions.BOSS.ordinal()) {

            infoTextView.setText(getString(R.string.employee_limit_boss));

            cancelTextView.setOnClickListener(view -> {
                dialog.dismiss();
            });

        } else {
            infoTextView.setText(getString(R.string.employee_limit));

        }


        okTextView.setOnClickListener(view -> {

            mListener.onShowPremiumFragmentClick();
        });


        dialog.show();
    }


    /**
     * Returns the dialog to form mode for another worker. Clearing selectedPhoto drops the old
     * avatar from the next submission even though byteArrayPhoto keeps its bytes. If the SMS
     * switch was on, unchecking it runs switchListener, which clears phoneNumber.
     * notificationSwitch ends up off here, while onCreateView starts it on.
     */
    @OnClick(R.id.addNextWorkerButton)
    public void onAddNextWorkerButtonClick() {

        addWorkerRelativeLayout.setVisibility(View.VISIBLE);
        actionDone = false;
        sendCodeRelativeLayout.setVisibility(View.GONE);
        selectedPhoto = false;
        avatarImageView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.avatar_select, null));
        nameEditText.setText("");
        surnameEditText.setText("");
        rateEditText.setText("");
        notificationSmsTextView.setText(getString(R.string.notification_sms));
        shiftManagerSwitch.setChecked(false);
        supervisorSwitch.setChecked(false);
        workTimeRegistrationSwitch.setChecked(false);
        notificationSwitch.setChecked(false);
        notificationSmsSwitch.setChecked(false);

    }


    /**
     * The host must implement OnAddWorkerListener, or attaching throws a RuntimeException. This is
     * what lets the click handlers call mListener without a null check while attached.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnAddWorkerListener) {
            mListener = (OnAddWorkerListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * Injection has to come first: addWorkerPresenter, typeface, userSession and both animations
     * are null until inject runs. The presenter is attached right after, so its callbacks reach
     * this view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        MyApplication.get(getActivity()).getActivityComponent(getActivity()).inject(this);
        addWorkerPresenter.onAttachView(this);


        IntentFilter filter = new IntentFilter();
        filter.addAction("sms_sent");
        filter.addAction("sms_delivered");

    }


    /**
     * Binds the views with ButterKnife before any of them is touched, then applies the icon
     * typeface and default states. The currency sign is looked up from the session settings each
     * time the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_worker, container, false);
        ButterKnife.bind(this, view);

        backTextView.setTypeface(typeface);
        rateIconTextView.setTypeface(typeface);
        nameIconTextView.setTypeface(typeface);
        surnameIconTextView.setTypeface(typeface);
        okButton.setTypeface(typeface);
        // The general notification switch starts on for each newly created view.
        notificationSwitch.setChecked(true);
        avatarImageView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.avatar_select, null));

        // Only the SMS switch gets a change listener; the role switches are read on demand in
        // onOkButtonClick.
        notificationSmsSwitch.setOnCheckedChangeListener(switchListener);

        currencyTextView.setText(GeneralUtils.getCurrencySign(userSession.getSettings().getCurrency(), getContext()));

        return view;
    }


    /**
     * Pairs with onAttachView in onCreate, so the presenter stops calling back once the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        addWorkerPresenter.onDetachView();
    }


    /**
     * Handles three request codes in turn: camera capture, gallery pick and contact pick. The
     * camera and gallery paths both crop, scale and PNG-encode the image into byteArrayPhoto and
     * show it on the avatar; the contact path fills phoneNumber. A cancelled camera or gallery
     * result is ignored, and a cancelled contact pick leaves the switch unchecked because
     * switchListener already unchecked it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {

            try {
                // The capture intent is started without an output file, so the image comes back as
                // a bitmap in the "data" extra. Missing extras throw and land in the catch below.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");


                if (bitmap == null) {
                    return;
                }

                // The bitmap is cropped first, then scaled with 210 as the size argument. setPhoto
                // runs the same steps, so both sources give the same kind of avatar.
                Bitmap scaledBitmap = GeneralUtils.scaleDown(GeneralUtils.getCroppedBitmap(bitmap), 210.0F, true);


                // convert new bitmap to byteArray
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                byteArrayPhoto = bos.toByteArray();


                // The flag is set only after the bytes exist, so a failure above leaves the
                // earlier photo state as it was.
                selectedPhoto = true;

                BitmapDrawable drawable = new BitmapDrawable(getResources(), scaledBitmap);
                avatarImageView.setBackground(drawable);


            } catch (OutOfMemoryError e) {

                // OutOfMemoryError is an Error, not an Exception, so it needs its own catch; both
                // branches end with the same message.
                GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.something_goes_wrong));

                return;
            } catch (Exception e) {
                GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.something_goes_wrong));

                return;
            }


        }
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK) {


            try {

                // Tries decoding with 1000 as the size, and retries with 500 if that runs out of
                // memory. Only a second out-of-memory shows the out_of_memory message.
                setPhoto(data, 1000);
            } catch (java.lang.OutOfMemoryError e) {

                try {
                    setPhoto(data, 500);
                } catch (OutOfMemoryError ex) {

                    GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.out_of_memory));
                }
            } catch (Exception e) {
                GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.something_goes_wrong));

                return;
            }


        }


        if (requestCode == PICK_CONTACT) {
            if (resultCode == Activity.RESULT_OK) {


                try {
                    Uri contactData = data.getData();
                    // managedQuery ties the cursor to the activity's lifecycle. A null cursor or a
                    // missing column throws and is handled by the catch below.
                    Cursor c = getActivity().managedQuery(contactData, null, null, null, null);
                    if (c.moveToFirst()) {


                        String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

                        // HAS_PHONE_NUMBER is read as a string and compared with "1"; any other
                        // value leaves phoneNumber empty.
                        String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                        String phoneNumber = "";
                        if (hasPhone.equalsIgnoreCase("1")) {
                            // Only the first phone row is used when the contact has several
                            // numbers.
                            Cursor phones = getActivity().getContentResolver().query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                    new String[]{id}, null);
                            phones.moveToFirst();
                            phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));


                        }


                        // An empty number resets the same three things the catch block resets: the
                        // field, the label and the switch.
                        if(phoneNumber == null || phoneNumber.length() == 0) {

                            GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.something_goes_wrong));

                            this.phoneNumber = null;
                            notificationSmsTextView.setText(getString(R.string.notification_sms));
                            notificationSmsSwitch.setChecked(false);
                            return;
                        }


                        // The local phoneNumber shadows the field, and only this line copies the
                        // result into the field.
                        this.phoneNumber = phoneNumber;
                        notificationSmsTextView.setText(getString(R.string.notification_sms_with_number, phoneNumber));
                        // The listener is removed around setChecked(true). Otherwise checking the
                        // switch would run switchListener, start another contact pick and uncheck
                        // the switch again.
                        notificationSmsSwitch.setOnCheckedChangeListener(null);
                        notificationSmsSwitch.setChecked(true);
                        notificationSmsSwitch.setOnCheckedChangeListener(switchListener);

                    }

                } catch (Exception e) {

                    GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.something_goes_wrong));

                    this.phoneNumber = null;
                    notificationSmsTextView.setText(getString(R.string.notification_sms));
                    notificationSmsSwitch.setChecked(false);
                    return;

                }


            }
        }

    }


    /**
     * Shared by both gallery attempts. size is passed to getBitmapFromUri, and a null bitmap
     * returns without changing any state. It can throw OutOfMemoryError, which onActivityResult
     * catches to retry with a smaller size.
     */
    private void setPhoto(Intent data, int size) {
        Uri targetUri = data.getData();


        Bitmap bitmap = GeneralUtils.getBitmapFromUri(getActivity(), targetUri, size);

        if (bitmap == null) {

            return;

        }

        bitmap = GeneralUtils.scaleDown(GeneralUtils.getCroppedBitmap(bitmap), 210.0F, true);


        // convert new bitmap to byteArray
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        byteArrayPhoto = bos.toByteArray();


        selectedPhoto = true;

        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);

        avatarImageView.setBackground(drawable);
    }


    /**
     * Called by the presenter after creation. It closes the progress fragment opened in
     * onOkButtonClick, switches to the code panel, and sets actionDone so the next OK tap
     * dismisses. The worker's name is still read from nameEditText, which is why the form is
     * cleared only in onAddNextWorkerButtonClick.
     */
    @Override
    public void onAddWorkerSuccess(String workerCode) {

        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());

        addWorkerRelativeLayout.setVisibility(View.GONE);
        actionDone = true;
        sendCodeRelativeLayout.setVisibility(View.VISIBLE);
        codeTextView.setText(workerCode);
        // Scrolls to the top so the code panel is seen from its start.
        mainScrollView.scrollTo(0, 0);
        sendCodeDescTextView.setText(getString(R.string.code_for_worker_desc, nameEditText.getText().toString()));
        codeDescTextView.setText(getString(R.string.code_for_worker, nameEditText.getText().toString()));

    }


    /**
     * Leaves the form and actionDone unchanged so the user can tap OK again; that tap generates a
     * new code.
     */
    @Override
    public void onAddWorkerFail() {

        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.something_goes_wrong));
    }


    /**
     * Shows the presenter's own message instead of the generic one.
     */
    @Override
    public void onAddFail(String message) {

        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, message);

    }

    /**
     * Each case checks only the first grant result, and an empty result array counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {

            case PERMISSION_REQUEST_CONTACT:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, PICK_CONTACT);

                } else {
                    // Keeps the SMS switch off when contacts cannot be read, so no number is
                    // attached.
                    notificationSmsSwitch.setChecked(false);
                }
                break;

            // A granted SEND_SMS sends nothing yet; it goes on to ask for READ_PHONE_STATE, and
            // the message is sent only from that result.
            case PERMISSION_REQUEST_SEND_SMS:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                            PERMISSION_REQUEST_READ_PHONE_STATE);
                }
                break;

            case PERMISSION_REQUEST_READ_PHONE_STATE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                    SmsManager sms = SmsManager.getDefault();


                    // Both PendingIntents use request code 0 but different actions, so they are
                    // distinct broadcasts named sms_sent and sms_delivered.
                    PendingIntent sentPI = PendingIntent.getBroadcast(getActivity(), 0, new Intent("sms_sent"), 0);
                    PendingIntent deliveredPI = PendingIntent.getBroadcast(getActivity(), 0, new Intent("sms_delivered"), 0);


                    try {

                        // The text combines the app address kept by the presenter with the code
                        // field generated on the last OK tap. SmsManager throws
                        // IllegalArgumentException for an empty destination or text, and that
                        // message is shown as a snackbar.
                        sms.sendTextMessage(phoneNumber,
                                null,
                                getString(R.string.add_worker_sms, addWorkerPresenter.getAppAddressFromSharedPref(), code),
                                sentPI,
                                deliveredPI);


                    } catch (IllegalArgumentException iae) {
                        GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, iae.getMessage());
                    }

                }
                break;


            case PERMISSION_REQUEST_CAMERA:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // A device without a camera app throws ActivityNotFoundException, which is
                    // swallowed, so nothing happens.
                    try {
                        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
                    } catch (ActivityNotFoundException e) {
                    }

                }
                break;


            default:
                break;

        }

    }


    /**
     * Sends the same invitation text as the SMS path through the system share chooser, needing no
     * SMS permission and no chosen phone number.
     */
    private void sendSms() {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.add_worker_sms, addWorkerPresenter.getAppAddressFromSharedPref(), code));
        share.setType("text/plain");
        startActivity(Intent.createChooser(share, getString(R.string.send_sms)));
    }


    /**
     * Offers camera or gallery, and the icon and label of each choice run the same code. The
     * dialog closes right after the action starts, and results arrive later in onActivityResult
     * under CAMERA_REQUEST or PICK_IMAGE.
     */
    private void showAddSelector() {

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


        photoIconTextView.setOnClickListener(view -> {

            // Without CAMERA permission the capture waits for onRequestPermissionsResult, which
            // starts it on grant.
            if ((ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        PERMISSION_REQUEST_CAMERA);
            } else {

                try {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
                } catch (ActivityNotFoundException e) {
                }

            }

            dialog.dismiss();
        });


        galleryIconTextView.setOnClickListener(view -> {

            Intent getIntent = new Intent(Intent.ACTION_GET_CONTENT);
            getIntent.setType("image/*");

            Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pickIntent.setType("image/*");

            Intent chooserIntent = Intent.createChooser(getIntent, getString(R.string.select_Image));
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pickIntent});

            startActivityForResult(chooserIntent, PICK_IMAGE);

            dialog.dismiss();
        });


        photoTextView.setOnClickListener(view -> {

            if ((ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        PERMISSION_REQUEST_CAMERA);
            } else {

                try {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
                } catch (ActivityNotFoundException e) {
                }

            }

            dialog.dismiss();
        });


        galleryTextView.setOnClickListener(view -> {

            Intent getIntent = new Intent(Intent.ACTION_GET_CONTENT);
            getIntent.setType("image/*");

            Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pickIntent.setType("image/*");

            Intent chooserIntent = Intent.createChooser(getIntent, getString(R.string.select_Image));
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pickIntent});

            startActivityForResult(chooserIntent, PICK_IMAGE);

            dialog.dismiss();
        });


        dialog.show();
    }


    /**
     * Callbacks the host activity must provide, enforced in onAttach.
     */
    public interface OnAddWorkerListener {
        void onShowPremiumFragmentClick();

        void onCurrencyClick();
    }


}
