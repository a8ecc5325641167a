/*
 * Edits one worker record in a dialog. newInstance packs a People into the arguments, onCreate
 * injects dependencies and reads the record back, and onCreateView fills the name, rate, code,
 * permission, notification and avatar controls from it. The user can replace the avatar from the
 * camera or a gallery chooser, pick a contact for SMS, or mark the worker for deletion;
 * onActivityResult receives the results and keeps them in byteArrayPhoto, selectedPhoto and
 * phoneNumber. onOkButtonClick validates the fields, folds the switches into a Permissions value
 * and calls PeoplePresenter.editPeople, which answers through onEditPeopleSuccess or
 * onEditPeopleFail. The presenter is attached in onCreate and detached in onDestroy.
 */
package com.caltara.sar.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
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

import com.google.android.material.snackbar.Snackbar;
import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.enums.PeopleStatus;
import com.caltara.sar.data.enums.Permissions;
import com.caltara.sar.data.enums.SystemNotificationEnum;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.interfaces.PeopleMvpView;
import com.caltara.sar.ui.Presenters.main.PeoplePresenter;
import com.caltara.sar.utilities.ConnectionManager;
import com.caltara.sar.utilities.GeneralUtils;

import java.io.ByteArrayOutputStream;

import javax.inject.Inject;

public class PeopleFragment extends DialogFragment implements PeopleMvpView {

    /**
     * Bundle key under which newInstance stores the People and from which onCreate reads it back.
     */
    private final static String ARG_PEOPLE = "arg_people";

    /**
     * Record being edited. onCreateView and onOkButtonClick dereference it, so the fragment has to
     * be created through newInstance with a non-null People.
     */
    private People people;

    private OnWorkersListener mListener;

    /**
     * Request codes. The two PERMISSION_REQUEST values go to requestPermissions; PICK_IMAGE,
     * CAMERA_REQUEST and PICK_CONTACT go to startActivityForResult and are matched in
     * onActivityResult.
     */
    private static final int PERMISSION_REQUEST_CAMERA = 203;
    private static final int PERMISSION_REQUEST_CONTACT = 1002;
    private static final int PICK_IMAGE = 201;
    private static final int CAMERA_REQUEST = 101;
    /**
     * PNG bytes of a newly chosen avatar. They are read only when selectedPhoto is true, and both
     * are set together after a camera or gallery image has been processed.
     */
    private byte[] byteArrayPhoto;
    private boolean selectedPhoto;
    /**
     * Number chosen for schedule SMS notifications, passed unchanged to editPeople; null means no
     * SMS number.
     */
    private String phoneNumber;

    @BindView(R.id.mainRelativeLayout)
    RelativeLayout mainRelativeLayout;
    @BindView(R.id.backTextView)
    TextView backTextView;
    @BindView(R.id.avatarImageView)
    ImageView avatarImageView;
    @BindView(R.id.shiftManagerSwitch)
    SwitchCompat shiftManagerSwitch;
    @BindView(R.id.workTimeRegistrationSwitch)
    SwitchCompat workTimeRegistrationSwitch;
    @BindView(R.id.supervisorSwitch)
    SwitchCompat supervisorSwitch;
    @BindView(R.id.rateIconTextView)
    TextView rateIconTextView;
    @BindView(R.id.nameIconTextView)
    TextView nameIconTextView;
    @BindView(R.id.surnameIconTextView)
    TextView surnameIconTextView;
    @BindView(R.id.nameEditText)
    EditText nameEditText;
    @BindView(R.id.surnameEditText)
    EditText surnameEditText;
    @BindView(R.id.rateEditText)
    EditText rateEditText;
    @BindView(R.id.notificationSwitch)
    SwitchCompat notificationSwitch;
    @BindView(R.id.notificationSmsSwitch)
    SwitchCompat notificationSmsSwitch;
    @BindView(R.id.deletePeopleSwitch)
    SwitchCompat deletePeopleSwitch;
    @BindView(R.id.okButton)
    Button okButton;
    @BindView(R.id.codeTextView)
    TextView codeTextView;
    @BindView(R.id.codeDescTextView)
    TextView codeDescTextView;
    @BindView(R.id.notificationSmsTextView)
    TextView notificationSmsTextView;
    @BindView(R.id.currencyTextView)
    TextView currencyTextView;

    @Inject
    UserSession userSession;

    @Inject
    PeoplePresenter peoplePresenter;

    @Inject
    Typeface typeface;

    static final int PICK_CONTACT = 1;

    /**
     * Listener for the SMS switch. Turning it on requests READ_CONTACTS if that permission is
     * missing, and otherwise opens the contact picker. Turning it off clears the chosen number and
     * restores the plain label.
     */
    private CompoundButton.OnCheckedChangeListener switchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, PERMISSION_REQUEST_CONTACT);
                } else {
                    Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(contactPickerIntent, PICK_CONTACT);
                }
                // Unchecking here re-enters this listener with false, which clears phoneNumber and
                // the label. The switch therefore stays on only after onActivityResult sets a
                // number while the listener is detached.
                notificationSmsSwitch.setChecked(false);
            } else {
                notificationSmsTextView.setText(getString(R.string.notification_sms));
                phoneNumber = null;
            }
        }
    };

    public PeopleFragment() {}

    /**
     * Only the People goes into the arguments, which the fragment keeps when it is re-created;
     * everything else is rebuilt from it in onCreateView.
     */
    public static PeopleFragment newInstance(People people) {
        PeopleFragment fragment = new PeopleFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PEOPLE, people);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.avatarImageView)
    public void onAvatarImageViewClick(){
        showAddSelector();
    }

    @OnClick(R.id.backTextView)
    public void onBackTextViewClick(){
        // Closes the dialog even after the activity state has been saved, and sends nothing.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.okButton)
    public void onOkButtonClick(){
        // The three empty-field checks run in order and stop at the first failure, so only one
        // snackbar is shown. Text made only of spaces passes these checks.
        if(nameEditText.getText().toString().length()==0){
            GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.fill_first_name_field));
            return;
        }

        if(surnameEditText.getText().toString().length()==0){
            GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.fill_last_name_field));
            return;
        }

        if(rateEditText.getText().toString().length()==0){
            GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.fill_rate_field));
            return;
        }

        // The switches fold into one Permissions value, and the first match wins. Shift manager
        // plus supervisor gives SCHEDULER_AND_SUPERVISOR whatever the work time switch says.
        // Supervisor alone gives SUPERVISOR, also ignoring work time. Shift manager plus work time
        // gives WORK_TIME_REGISTRATION_AND_SCHEDULER, then shift manager alone gives SHEDULER and
        // work time alone gives WORK_TIME_REGISTRATION. With nothing checked the value stays
        // WORKER.
        Permissions permissions = Permissions.WORKER;
        if(shiftManagerSwitch.isChecked()&&supervisorSwitch.isChecked()){
            permissions = Permissions.SCHEDULER_AND_SUPERVISOR;
        } else if(supervisorSwitch.isChecked()){
            permissions = Permissions.SUPERVISOR;
        } else if(shiftManagerSwitch.isChecked()&&workTimeRegistrationSwitch.isChecked()){
            permissions = Permissions.WORK_TIME_REGISTRATION_AND_SCHEDULER;
        } else if(shiftManagerSwitch.isChecked()){
            permissions = Permissions.SHEDULER;
        } else if(workTimeRegistrationSwitch.isChecked()){
            permissions = Permissions.WORK_TIME_REGISTRATION;
        }

        // A newly chosen photo is Base64-encoded from byteArrayPhoto. Otherwise the worker's
        // existing Base64 string is sent back, or null when the worker had no image.
        String image = null;
        if(selectedPhoto){
            image = Base64.encodeToString(byteArrayPhoto, Base64.DEFAULT);
        } else if(people.getImage()!=null){
            image = people.getImage();
        }

        // Without a connection only a snackbar is shown: no progress fragment opens and nothing is
        // sent.
        if(ConnectionManager.isConnected(getActivity())){
            Double rate;
            try {
                rate = Double.valueOf(rateEditText.getText().toString());
            } catch (NumberFormatException e) {
                GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.fill_rate_field));
                return;
            }
            // The progress fragment opened here is closed by onEditPeopleSuccess or
            // onEditPeopleFail.
            GeneralUtils.showProgressFragment(getActivity().getSupportFragmentManager());
            // Rate text that Double.valueOf cannot parse, such as a lone "." or "-", is rejected
            // above. Status is sent as the PeopleStatus ordinal, so reordering that enum
            // changes the value sent. The day-off fields pass through unchanged.
            peoplePresenter.editPeople(nameEditText.getText().toString(), surnameEditText.getText().toString(), image, people.getCode(), rate, phoneNumber, notificationSwitch.isChecked(), permissions, people.getServerId(), people.getId(), (deletePeopleSwitch.isChecked() ? PeopleStatus.DELETED : PeopleStatus.ACTIVE).ordinal(), people.getDayOffPhoneNumber(), people.getDayOffSystemNotification());
        } else {
            Snackbar.make(mainRelativeLayout, getString(R.string.check_internet_connection), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity has to implement OnWorkersListener; attaching to any other activity
        // throws.
        if (activity instanceof OnWorkersListener) {
            mListener = (OnWorkersListener) activity;
        } else {
            throw new RuntimeException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to an activity it is no longer attached to.
        mListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first: it fills the presenter used just below and the userSession
        // and typeface fields that onCreateView uses.
        MyApplication.get(getActivity()).getActivityComponent(getActivity()).inject(this);

        if (getArguments() != null) {
            people = getArguments().getParcelable(ARG_PEOPLE);
        }

        // Paired with onDetachView in onDestroy.
        peoplePresenter.onAttachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_people, container, false);
        // Binds the @BindView fields and @OnClick methods to this view, so none of those fields
        // can be used before this call.
        ButterKnife.bind(this, mainView);

        backTextView.setTypeface(typeface);
        rateIconTextView.setTypeface(typeface);
        nameIconTextView.setTypeface(typeface);
        surnameIconTextView.setTypeface(typeface);
        okButton.setTypeface(typeface);

        nameEditText.setText(GeneralUtils.stringIntegerToString(people.getName()));
        surnameEditText.setText(GeneralUtils.stringIntegerToString(people.getSurname()));
        rateEditText.setText(String.valueOf(people.getRate()));
        codeTextView.setText(people.getCode());
        codeDescTextView.setText(getString(R.string.code_for_worker, GeneralUtils.stringIntegerToString(people.getName())));

        // Permissions is stored as the enum ordinal. Each branch checks the switches that
        // onOkButtonClick reads back to get the same value. SCHEDULER_AND_SUPERVISOR and
        // SUPERVISOR also turn on work time registration. WORKER, or any other value, leaves all
        // three switches off.
        if(people.getPermissions()==Permissions.SCHEDULER_AND_SUPERVISOR.ordinal()){
            shiftManagerSwitch.setChecked(true);
            supervisorSwitch.setChecked(true);
            workTimeRegistrationSwitch.setChecked(true);
        }

        if(people.getPermissions()==Permissions.SUPERVISOR.ordinal()){
            supervisorSwitch.setChecked(true);
            workTimeRegistrationSwitch.setChecked(true);
        }

        if(people.getPermissions()==Permissions.SHEDULER.ordinal()){
            shiftManagerSwitch.setChecked(true);
        }

        if(people.getPermissions()==Permissions.WORK_TIME_REGISTRATION_AND_SCHEDULER.ordinal()){
            shiftManagerSwitch.setChecked(true);
            workTimeRegistrationSwitch.setChecked(true);
        }

        if(people.getPermissions()==Permissions.WORK_TIME_REGISTRATION.ordinal()){
            workTimeRegistrationSwitch.setChecked(true);
        }

        // Only the NOTIFY ordinal turns this switch on; any other value leaves it off.
        if(people.getScheduleSystemNotification()==SystemNotificationEnum.NOTIFY.ordinal()){
            notificationSwitch.setChecked(true);
        }

        // This runs before switchListener is attached at the end of this method, so restoring a
        // saved number does not open the contact picker. Keeping the number in phoneNumber means
        // saving without changes sends it again.
        if(people.getSchedulePhoneNumber()!=null){
            notificationSmsSwitch.setChecked(true);
            notificationSmsTextView.setText(getString(R.string.notification_sms_with_number, people.getSchedulePhoneNumber()));
            phoneNumber = people.getSchedulePhoneNumber();
        }

        // The stored image is Base64. It is decoded to bytes and then to a bitmap for the avatar
        // background. When there is no stored image, the bundled avatar drawable is used.
        if (people.getImage() != null) {
            byte[] imageArray = Base64.decode(people.getImage(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageArray, 0, imageArray.length);
            BitmapDrawable bitmapRes = new BitmapDrawable(getResources(), bitmap);
            avatarImageView.setBackground(bitmapRes);
        } else {
            avatarImageView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.avatar, null));
        }

        // Attached only after the initial switch states above have been set, for the reason given
        // at the saved SMS number check.
        notificationSmsSwitch.setOnCheckedChangeListener(switchListener);

        // Checking the delete switch asks for confirmation; unchecking it does nothing more.
        deletePeopleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    showDeleteDialog();
                }
            }
        });

        currencyTextView.setText(GeneralUtils.getCurrencySign(userSession.getSettings().getCurrency(), getContext()));

        return mainView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the onAttachView call made in onCreate.
        peoplePresenter.onDetachView();
    }

    @Override
    public void onEditPeopleSuccess() {
        // Closes the progress fragment opened by onOkButtonClick and then the dialog. On failure
        // the dialog stays open so the user can try again.
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        dismissAllowingStateLoss();
    }

    @Override
    public void onEditPeopleFail() {
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.something_goes_wrong));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The three request checks are separate ifs, but the codes 101, 201 and 1 differ, so at
        // most one branch runs. For the camera, the capture app returns a small bitmap in the
        // "data" extra. That bitmap is cropped and scaled with limit 210 before it is stored as
        // PNG bytes.
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            try {
                    Bitmap cameraBitmap = (Bitmap) data.getExtras().get("data");
                    // A missing bitmap leaves the avatar and selectedPhoto as they were.
                    if (null == cameraBitmap)
                        return;
                    Bitmap resizeCameraBitmap = GeneralUtils.scaleDown(GeneralUtils.getCroppedBitmap(cameraBitmap), 210, true);

                    ByteArrayOutputStream byteArrayOutputStreamCamera = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 100 does not change the output.
                    resizeCameraBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStreamCamera);
                    byteArrayPhoto = byteArrayOutputStreamCamera.toByteArray();
                    selectedPhoto = true;
                    BitmapDrawable bitmapRes = new BitmapDrawable(this.getResources(), resizeCameraBitmap);
                    avatarImageView.setBackground(bitmapRes);
            } catch (OutOfMemoryError e) {
                GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.something_goes_wrong));
                return;
            } catch (Exception e) {
                GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.something_goes_wrong));
                return;
            }
        }

        // Gallery images are loaded with size 1000 first. On OutOfMemoryError the same Uri is
        // tried again with 500, and only a second OutOfMemoryError shows the out of memory
        // message.
        if (requestCode == PICK_IMAGE
                && resultCode == Activity.RESULT_OK) {
            try {
                setPhoto(data, 1000);
            } catch (OutOfMemoryError error1) {
                try{
                    setPhoto(data, 500);
                } catch (OutOfMemoryError e){
                    GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.out_of_memory));
                }
            } catch (Exception e) {
                GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.something_goes_wrong));
            }
        }

        // Check which request we're responding to
        if (requestCode == PICK_CONTACT) {
            // Make sure the request was successful
            if (resultCode == Activity.RESULT_OK) {
                // Get the URI that points to the selected contact
                try {
                    Cursor cursor = null;
                    String phoneNo = "";
                    Uri uri = data.getData();
                    // The picked contact Uri gives one row, from which _ID and HAS_PHONE_NUMBER
                    // are read. When the flag is "1", the phone table is queried for rows with
                    // that contact id. The data1 column of the first row, which holds the phone
                    // number, is used.
                    cursor = getActivity().managedQuery(uri, null, null, null, null);
                    if (cursor.moveToFirst()) {
                        int phoneIndex = cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID);
                        String id = cursor.getString(phoneIndex);
                        String number = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        if (number.equalsIgnoreCase("1")) {
                            Cursor phones = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                            phones.moveToFirst();
                            phoneNo = phones.getString(phones.getColumnIndex("data1"));
                        }

                        // An empty result, which includes a contact without any phone number,
                        // clears phoneNumber, resets the label and switch, and shows a snackbar.
                        if (phoneNo == null || phoneNo.length() == 0) {
                            GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.something_goes_wrong));
                            phoneNumber = null;
                            notificationSmsTextView.setText(getString(R.string.notification_sms));
                            notificationSmsSwitch.setChecked(false);
                            return;
                        }

                        phoneNumber = phoneNo;
                        notificationSmsTextView.setText(getString(R.string.notification_sms_with_number, phoneNo));
                        // The listener is removed while the switch is set on, so this change does
                        // not reopen the contact picker, and it is restored afterwards.
                        notificationSmsSwitch.setOnCheckedChangeListener(null);
                        notificationSmsSwitch.setChecked(true);
                        notificationSmsSwitch.setOnCheckedChangeListener(switchListener);
                    }
                } catch (Exception e) {
                    GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.something_goes_wrong));
                    phoneNumber = null;
                    notificationSmsTextView.setText(getString(R.string.notification_sms));
                    notificationSmsSwitch.setChecked(false);
                }
            }
        }
    }

    /**
     * Loads the picked image through GeneralUtils.getBitmapFromUri with the given size limit, then
     * follows the same steps as the camera path: crop, scale with limit 210, store PNG bytes, set
     * selectedPhoto and show the image. A null bitmap returns with nothing changed. An
     * OutOfMemoryError propagates to onActivityResult, which retries with a smaller size.
     */
    private void setPhoto(Intent data, int size){
        Uri selectedImageUri = data.getData();
        Bitmap galleryBitmap = GeneralUtils.getBitmapFromUri(getActivity(), selectedImageUri, size);

        if (null == galleryBitmap) // Can't load bitmap
            return;

        Bitmap resizeGalleryBitmap = GeneralUtils.scaleDown(GeneralUtils.getCroppedBitmap(galleryBitmap), 210, true);

        ByteArrayOutputStream byteArrayOutputStreamGallery = new ByteArrayOutputStream();
        resizeGalleryBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStreamGallery);
        byteArrayPhoto = byteArrayOutputStreamGallery.toByteArray();
        selectedPhoto = true;
        BitmapDrawable bitmapRes = new BitmapDrawable(this.getResources(), resizeGalleryBitmap);
        avatarImageView.setBackground(bitmapRes);
    }

    /**
     * Shows a photo source dialog whose icon and text views act in pairs. Both camera views start
     * a capture with CAMERA_REQUEST, or request the CAMERA permission if it is missing. Both
     * gallery views open a chooser with PICK_IMAGE. Every click closes the dialog.
     */
    private void showAddSelector(){
        // custom dialog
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

        photoIconTextView.setOnClickListener((View v) -> {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // When the permission is missing, only the request is made here, and no
                    // capture starts from this click.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA);
                } else {
                    // If no app handles image capture, the exception is swallowed and nothing
                    // opens.
                    try {
                        startActivityForResult(
                                new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                                CAMERA_REQUEST);
                    } catch (ActivityNotFoundException anfe) {
                    }
                }
                dialog.dismiss();
        });

        galleryIconTextView.setOnClickListener((View v) -> {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");

                Intent intent2 = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent2.setType("image/*");

                // The chooser offers GET_CONTENT for any image type and adds the MediaStore
                // ACTION_PICK intent as an extra initial option. Both return with PICK_IMAGE.
                Intent chooser = Intent.createChooser(intent,
                        getString(R.string.select_Image));
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { intent2 });

                startActivityForResult(chooser, PICK_IMAGE);
                dialog.dismiss();
        });

        // Same actions as the camera and gallery icon views above.
        photoTextView.setOnClickListener((View v) -> {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA);
                } else {
                    try {
                        startActivityForResult(
                                new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                                CAMERA_REQUEST);
                    } catch (ActivityNotFoundException anfe) {
                    }
                }
                dialog.dismiss();
        });

        galleryTextView.setOnClickListener((View v) -> {

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");

                Intent intent2 = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent2.setType("image/*");

                Intent chooser = Intent.createChooser(intent,
                        getString(R.string.select_Image));
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { intent2 });

                startActivityForResult(chooser, PICK_IMAGE);
                dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Confirmation for deletion. Yes only closes the dialog and leaves the switch on, so the next
     * OK sends PeopleStatus.DELETED. No turns the switch back off, which the delete listener
     * ignores.
     */
    private void showDeleteDialog(){
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_finish_wtr);
        dialog.setTitle("");

        ((TextView) dialog.findViewById(R.id.infoTextView)).setText(getString(R.string.remove_worker_info));
        TextView yesTextView = (TextView) dialog.findViewById(R.id.yesTextView);
        TextView noTextView = (TextView) dialog.findViewById(R.id.noTextView);

        ((TextView) dialog.findViewById(R.id.infoIconTextView)).setTypeface(typeface);

        yesTextView.setOnClickListener((View v) -> dialog.dismiss());

        noTextView.setOnClickListener((View v) -> {
            deletePeopleSwitch.setChecked(false);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Callback the host activity has to implement; onAttach enforces it.
     */
    public interface OnWorkersListener {
        void onAddWorkerClick();
    }
}
