/*
 * Shows one month of a staff schedule in a dialog, lets scheduler roles drag shifts and days off
 * onto it, and can export the month as a PDF image. Loading runs as a chain of presenter
 * callbacks. onCreateView asks for a settings check, and the success callback builds the people
 * list and asks for the change counter. That callback either fetches the server schedule or goes
 * straight to recreateScheduleTimeTable, and setShifts then fills the TimeTable view. Later edits
 * arrive as Otto bus events that patch employeePlanItems in place instead of reloading. When
 * opened for a leave request, the screen also shows that request with accept and decline buttons.
 */
package com.caltara.sar.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.SmsManager;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.material.snackbar.Snackbar;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;
import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.adapters.ScheduleDateAdapter;
import com.caltara.sar.data.adapters.ShiftOrDayOffAdapter;
import com.caltara.sar.data.enums.Permissions;
import com.caltara.sar.data.enums.ScheduleInstruction;
import com.caltara.sar.data.enums.ShiftOrDayOffEnum;
import com.caltara.sar.data.enums.ShiftOrDayOffOption;
import com.caltara.sar.data.enums.TimePref;
import com.caltara.sar.data.events.OnDragShiftOrDayOffEvent;
import com.caltara.sar.data.events.OnScheduleChangeEvent;
import com.caltara.sar.data.model.DayOff;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.PeopleListItem;
import com.caltara.sar.data.model.RequestDayOff;
import com.caltara.sar.data.model.ScheduleDateItem;
import com.caltara.sar.data.model.ScheduleRow;
import com.caltara.sar.data.model.Shift;
import com.caltara.sar.data.model.ShiftOrDayOffItem;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.interfaces.ScheduleMvpView;
import com.caltara.sar.ui.Presenters.main.SchedulePresenter;
import com.caltara.sar.ui.activities.LoginActivity;
import com.caltara.sar.utilities.ConnectionManager;
import com.caltara.sar.utilities.EmployeePlanItem;
import com.caltara.sar.utilities.GeneralUtils;
import com.caltara.sar.utilities.GuideXItem;
import com.caltara.sar.utilities.GuideYItem;
import com.caltara.sar.utilities.ShiftDragListener;
import com.caltara.sar.utilities.TimeTable;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.DAY_OF_WEEK;
import static java.util.Calendar.DAY_OF_YEAR;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.SATURDAY;
import static java.util.Calendar.SUNDAY;
import static java.util.Calendar.YEAR;

public class ScheduleFragment extends DialogFragment implements ScheduleMvpView {

    /**
     * Bundle key for the server id of a leave request. Its presence in the arguments switches the
     * screen into request-review mode in onCreate.
     */
    private static final String ARG_DAY_OFF_REQUEST = "arg_day_off_request";

    /**
     * Request code passed to requestPermissions when write access to external storage has not been
     * granted.
     */
    private  static final int PERMISSION_REQUEST_STORAGE = 1003;

    @Inject
    Typeface typeface;
    @Inject
    SchedulePresenter schedulePresenter;
    @Inject
    ShiftOrDayOffAdapter shiftOrDayOffAdapter;
    @Inject
    UserSession userSession;
    @Inject
    ScheduleDateAdapter scheduleDateAdapter;
    /**
     * Formats the leave request's start and end dates for the request panel.
     */
    @Inject
    @Named("Date")
    SimpleDateFormat simpleDateFormatDate;
    /**
     * Parses the company creation time in setSpinnerData. A parse failure is only logged, and the
     * current instant is used instead.
     */
    @Inject
    @Named("Full")
    SimpleDateFormat simpleDateFormat;
    /**
     * Used for shift times in the PDF when the stored time preference is TimePref.AMPM; the
     * 24-hour format below is used for every other value.
     */
    @Inject
    @Named("ToMinutesAmPm")
    SimpleDateFormat simpleDateFormatAmPm;
    @Inject
    @Named("HoursAndMinutes")
    SimpleDateFormat simpleDateFormat24h;
    /**
     * Otto bus. This fragment is registered only between onStart and onStop, so schedule and drag
     * events posted while it is stopped do not reach it.
     */
    @Inject
    Bus bus;
    @BindView(R.id.scheduleRelativeLayout)
    RelativeLayout scheduleRelativeLayout;
    @BindView(R.id.mainRelativeLayout)
    RelativeLayout mainRelativeLayout;
    @BindView(R.id.requestDayOffRelativeLayout)
    RelativeLayout requestDayOffRelativeLayout;
    @BindView(R.id.noShiftOrDayOffRelativeLayout)
    RelativeLayout noShiftOrDayOffRelativeLayout;
    @BindView(R.id.noWorkersRelativeLayout)
    RelativeLayout noWorkersRelativeLayout;
    @BindView(R.id.shiftsAndDayOffRelativeLayout)
    RelativeLayout shiftsAndDayOffRelativeLayout;
    @BindView(R.id.infoRelativeLayout)
    RelativeLayout infoRelativeLayout;
    @BindView(R.id.leaveOfAbsenceTypeTextView)
    TextView leaveOfAbsenceTypeTextView;
    @BindView(R.id.leaveOfAbsenceDateTextView)
    TextView leaveOfAbsenceDateTextView;
    @BindView(R.id.leaveOfAbsenceDateIconTextView)
    TextView leaveOfAbsenceDateIconTextView;
    @BindView(R.id.leaveOfAbsenceSummaryCountDescTextView)
    TextView leaveOfAbsenceSummaryCountDescTextView;
    @BindView(R.id.leaveOfAbsenceSummaryCountTextView)
    TextView leaveOfAbsenceSummaryCountTextView;
    @BindView(R.id.leaveOfAbsenceTakenCountDescTextView)
    TextView leaveOfAbsenceTakenCountDescTextView;
    @BindView(R.id.leaveOfAbsenceTakenCountTextView)
    TextView leaveOfAbsenceTakenCountTextView;
    @BindView(R.id.leaveOfAbsencePlannedCountDescTextView)
    TextView leaveOfAbsencePlannedCountDescTextView;
    @BindView(R.id.leaveOfAbsencePlannedCountTextView)
    TextView leaveOfAbsencePlannedCountTextView;
    @BindView(R.id.leaveOfAbsenceInfoTextView)
    TextView leaveOfAbsenceInfoTextView;
    @BindView(R.id.leaveOfAbsenceInfoIconTextView)
    TextView leaveOfAbsenceInfoIconTextView;
    @BindView(R.id.dontAcceptButton)
    Button dontAcceptButton;
    @BindView(R.id.acceptButton)
    Button acceptButton;
    @BindView(R.id.backTextView)
    TextView backTextView;
    @BindView(R.id.spinnerArrowTextView)
    TextView spinnerArrowTextView;
    @BindView(R.id.addShiftTextView)
    TextView addShiftTextView;
    @BindView(R.id.addWorkerButton)
    ImageButton addWorkerButton;
    @BindView(R.id.notificationTextView)
    TextView notificationTextView;
    @BindView(R.id.deleteShiftOrDayOffTextView)
    TextView deleteShiftOrDayOffTextView;
    @BindView(R.id.editShiftOrDayOffTextView)
    TextView editShiftOrDayOffTextView;
    @BindView(R.id.moveShiftsLeftTextView)
    TextView moveShiftsLeftTextView;
    @BindView(R.id.moveShiftsRightTextView)
    TextView moveShiftsRightTextView;
    @BindView(R.id.pdfCreatorTextView)
    TextView pdfCreatorTextView;
    @BindView(R.id.noShiftOrDayOfInfoIconTextView)
    TextView noShiftOrDayOfInfoIconTextView;
    @BindView(R.id.monthSpinner)
    Spinner monthSpinner;
    /**
     * Horizontal palette of shift and day-off items that the user drags onto the time table.
     */
    @BindView(R.id.shiftsAndDayOffListView)
    RecyclerView shiftsAndDayOffListView;

    //Instruction
    @BindView(R.id.monthInstruction)
    View monthInstruction;

    /**
     * Anchor views for the guided tour. Each ScheduleInstruction step in showInstruction points
     * its ShowcaseView at one of them.
     */
    @BindView(R.id.dateInstructionView)
    View dateInstructionView;

    @BindView(R.id.peopleInstructionView)
    View peopleInstructionView;

    @BindView(R.id.dragAndDropInstructionView)
    View dragAndDropInstructionView;


    /**
     * Rebuilt from scratch on every recreateScheduleTimeTable call. It stays null until the first
     * schedule load finishes, which is why the event handler checks it before use.
     */
    private TimeTable scheduleTimeTable;
    /**
     * Tour overlay currently on screen. onClickListener hides it before showInstruction replaces
     * it with the next step.
     */
    private ShowcaseView showcaseView;

    /**
     * Non-null only when the fragment was created with newInstanceWithDayOffRequest. It gates the
     * request panel and the summary refresh after each edit.
     */
    private RequestDayOff requestDayOff;

    /**
     * Host callbacks, set in onAttach and cleared in onDetach.
     */
    private ScheduleListener mListener;

    /**
     * Holds the rows of the last person processed by setShifts, because the field is reassigned
     * for each person there. createBitmapForPdf reads it again to decide weekend shading.
     */
    private ArrayList<ScheduleRow> scheduleRows;
    /**
     * Active people in display order, built in onCheckSettingsForUpdatesSuccess.
     * recreateScheduleTimeTable and setShifts read it, so it must be built before either runs.
     */
    private ArrayList<PeopleListItem> peopleListItems;
    private ArrayList<ScheduleDateItem> scheduleDateItems;
    /**
     * Ids of people whose schedule was changed on this screen. The list is the payload of the
     * notification and the precondition for accepting a request.
     */
    private ArrayList<String> peopleServerIds;
    /**
     * Cells handed to the TimeTable. Each person gets at least one per day, and more on a day with
     * several stored rows.
     */
    private List<EmployeePlanItem> employeePlanItems;

    /**
     * False until the first spinner callback, so the selection made while the spinner is set up
     * does not start a second schedule load.
     */
    private boolean spinnerDateChange;

    /**
     * Year and zero-based month, as in Calendar.MONTH, of the month shown. They drive every
     * presenter query, the PDF title and the PDF file name.
     */
    private int selectedYear;
    private int selectedMonth;

    /**
     * Column and row guides set through setItemsX and setItemsY. createBitmapForPdf sizes its
     * bitmap from them, so both must be set before an export starts.
     */
    List<GuideXItem> itemsX;
    List<GuideYItem> itemsY;

    /**
     * Drop handler shared by the edit and delete targets. onCreate hands it this fragment.
     */
    @Inject
    ShiftDragListener shiftDragListener;

    /**
     * Normal mode: there are no arguments, so onCreate skips the request handling.
     */
    public static ScheduleFragment newInstance() {
        return new ScheduleFragment();
    }

    /**
     * Request-review mode. Only the server id travels in the arguments, and the request itself is
     * looked up through the presenter in onCreate.
     */
    public static ScheduleFragment newInstanceWithDayOffRequest(String requestDayOffServerId) {
        ScheduleFragment fragment = new ScheduleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DAY_OFF_REQUEST, requestDayOffServerId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * dismissAllowingStateLoss does not throw when the host state has already been saved, so
     * closing works even when a callback arrives late.
     */
    @OnClick(R.id.backTextView)
    public void onBackTextViewClick() {
        dismissAllowingStateLoss();
    }

    /**
     * The export starts only when storage access is already granted. Otherwise the permission is
     * requested, and this tap does nothing more.
     */
    @OnClick(R.id.pdfCreatorTextView)
    public void onPdfCreatorTextViewClick() {
        if(isStoragePermissionGranted()){
            new createPDFAsyncTask().execute();
        }
    }

    /**
     * Accepting needs at least one change recorded in peopleServerIds, so the requested days are
     * put on the schedule first. The presenter then deletes the request with the flag true, and
     * onDeleteRequestDayOffSuccess or onDeleteRequestDayOffFail closes the progress dialog.
     */
    @OnClick(R.id.acceptButton)
    public void onAcceptButtonClick() {
        if (peopleServerIds.size() == 0) {
            GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.fill_request_leave_of_absence));
        } else {
            if (ConnectionManager.isConnected(getActivity())) {
                GeneralUtils.showProgressFragment(getActivity().getSupportFragmentManager());
                schedulePresenter.deleteDayOffRequest(requestDayOff.getPeopleServerId(), requestDayOff.getServerId(), true);
            } else {
                GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.check_internet_connection));
            }
        }
    }

    /**
     * Declining needs no prior edits. It deletes the request with the flag false and finishes
     * through the same callbacks as accepting.
     */
    @OnClick(R.id.dontAcceptButton)
    public void onDontAcceptButtonClick() {
        if (ConnectionManager.isConnected(getActivity())) {
            GeneralUtils.showProgressFragment(getActivity().getSupportFragmentManager());
            schedulePresenter.deleteDayOffRequest(requestDayOff.getPeopleServerId(), requestDayOff.getServerId(), false);
        } else {
            GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.check_internet_connection));
        }
    }

    /**
     * Sends the notification for the collected ids, duplicates included. Success closes the whole
     * screen in onSystemNotificationSendSuccess, while failure keeps it open with a snackbar.
     */
    @OnClick(R.id.notificationTextView)
    public void onNotificationTextViewClick() {
        if (peopleServerIds.size() == 0) {
            GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.no_changes_to_schedule));
        } else {
            GeneralUtils.showProgressFragment(getActivity().getSupportFragmentManager());
            schedulePresenter.sendMessage(peopleServerIds);
        }
    }

    /**
     * Scrolls the palette by 50 dp. The pixel value depends on screen density, so at density 2
     * this is 100 px to the left.
     */
    @OnClick(R.id.moveShiftsLeftTextView)
    public void onMoveShiftsLeftTextViewClick() {
        shiftsAndDayOffListView.smoothScrollBy(GeneralUtils.dpToPx(-50, getActivity()), 0);
    }

    /**
     * Same step as the left arrow, in the other direction.
     */
    @OnClick(R.id.moveShiftsRightTextView)
    public void onMoveShiftsRightTextViewClick() {
        shiftsAndDayOffListView.smoothScrollBy(GeneralUtils.dpToPx(50, getActivity()), 0);
    }

    /**
     * Opens a small chooser whose two rows pass the choice on to the host as onAddShiftClick or
     * onAddDayOffClick.
     */
    @OnClick(R.id.addShiftTextView)
    public void onAddShiftTextViewClick() {
        showAddSelector();
    }

    /**
     * The host handles adding a worker and this screen closes, so the next opening builds a fresh
     * people list.
     */
    @OnClick(R.id.addWorkerButton)
    public void onAddWorkerButtonClick() {
        mListener.onAddWorkerClick();
        dismissAllowingStateLoss();
    }

    /**
     * Reads the chosen month from the adapter item, where getYear holds the year as text that is
     * parsed back to an int. A later selection asks for the change counter of the new month, which
     * leads to a table rebuild, and stores the month in the preferences so the next opening starts
     * there.
     */
    @OnItemSelected(R.id.monthSpinner)
    public void onMonthSpinnerItemSelected(AdapterView<?> parent, int position) {
        selectedYear = Integer.valueOf(scheduleDateAdapter.getItem(position).getYear());
        selectedMonth = scheduleDateAdapter.getItem(position).getMonth();

        if(spinnerDateChange){
            schedulePresenter.getScheduleChangeCounter(selectedYear, selectedMonth);
            schedulePresenter.setScheduleYearFromSharedPref(selectedYear);
            schedulePresenter.setScheduleMonthFromSharedPref(selectedMonth);
        }
        // The first callback only records the month, because onCheckSettingsForUpdatesSuccess
        // already requests the counter for it.
        spinnerDateChange = true;
    }

    /**
     * Uses the Activity variant of onAttach and fails fast with a RuntimeException when the host
     * lacks ScheduleListener, so the listener calls elsewhere can rely on it while the fragment is
     * attached.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof ScheduleListener) {
            mListener = (ScheduleListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this point any listener call would throw NullPointerException, so callbacks must
        // not reach the host once the fragment is detached.
        mListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first, because the presenter, adapters and formats used below are all
        // injected fields.
        MyApplication.get(getActivity()).getActivityComponent(getActivity()).inject(this);
        schedulePresenter.onAttachView(this);

        // In request mode, the start month of the request is written to the preferences before
        // onCreateView calls setSpinnerData, so the spinner opens on that month. For a request
        // starting on 3 May 2024, the stored values are 2024 and 4.
        if (getArguments() != null) {
            String requestDayOffServerId = getArguments().getString(ARG_DAY_OFF_REQUEST);
            requestDayOff = schedulePresenter.getRequestDayOff(requestDayOffServerId);

            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(requestDayOff.getTimefrom()));

            schedulePresenter.setScheduleYearFromSharedPref(cal.get(Calendar.YEAR));
            schedulePresenter.setScheduleMonthFromSharedPref(cal.get(Calendar.MONTH));
        }

        // These lists are created here rather than in onCreateView, so they exist before any
        // button or presenter callback uses them. The adapter gets the same scheduleDateItems
        // object that setSpinnerData fills later.
        employeePlanItems = new ArrayList<>();
        peopleServerIds = new ArrayList<>();
        scheduleDateItems = new ArrayList<>();
        scheduleDateAdapter.setData(scheduleDateItems);
        shiftDragListener.setScheduleFragment(this);
    }

    /**
     * Binds the views, fills the month spinner and, when online, starts the load chain with
     * checkServerSettings. Offline, it only shows a snackbar and the table stays empty.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule, container, false);
        ButterKnife.bind(this, view);

        backTextView.setTypeface(typeface);
        spinnerArrowTextView.setTypeface(typeface);
        addShiftTextView.setTypeface(typeface);
        moveShiftsLeftTextView.setTypeface(typeface);
        moveShiftsRightTextView.setTypeface(typeface);
        editShiftOrDayOffTextView.setTypeface(typeface);
        deleteShiftOrDayOffTextView.setTypeface(typeface);
        pdfCreatorTextView.setTypeface(typeface);
        notificationTextView.setTypeface(typeface);
        leaveOfAbsenceInfoIconTextView.setTypeface(typeface);
        leaveOfAbsenceDateIconTextView.setTypeface(typeface);
        noShiftOrDayOfInfoIconTextView.setTypeface(typeface);

        monthSpinner.setAdapter(scheduleDateAdapter);

        // The palette scrolls sideways, and the arrow buttons drive it with smoothScrollBy.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        shiftsAndDayOffListView.setLayoutManager(layoutManager);
        shiftsAndDayOffListView.setAdapter(shiftOrDayOffAdapter);

        // Runs before the load starts, so selectedYear and selectedMonth already hold the month to
        // load when the presenter callbacks need them.
        setSpinnerData();

        if (ConnectionManager.isConnected(getActivity())) {
            GeneralUtils.showProgressFragment(getActivity().getSupportFragmentManager());
            schedulePresenter.checkServerSettings();
        } else {
            Snackbar.make(mainRelativeLayout, getString(R.string.check_internet_connection), Snackbar.LENGTH_LONG).show();
        }

        // Each drop target is tagged under the same key with the ordinal of its
        // ShiftOrDayOffOption. The shared shiftDragListener can read that tag to tell edit from
        // delete.
        editShiftOrDayOffTextView.setTag(R.string.tag_delete_or_edit_shift_or_day_off,ShiftOrDayOffOption.EDIT.ordinal());
        deleteShiftOrDayOffTextView.setTag(R.string.tag_delete_or_edit_shift_or_day_off,ShiftOrDayOffOption.DELETE.ordinal());

        editShiftOrDayOffTextView.setOnDragListener(shiftDragListener);
        deleteShiftOrDayOffTextView.setOnDragListener(shiftDragListener);

//        Show information about request day off
        if (requestDayOff != null) {
            // Request panel: the leave type, the date range, the note, and the taken and planned
            // counts from setRequestSummary.
            requestDayOffRelativeLayout.setVisibility(View.VISIBLE);
            DayOff requestDayOffType = schedulePresenter.getDayOff(requestDayOff.getDayOffServerId());
            leaveOfAbsenceTypeTextView.setText(GeneralUtils.stringIntegerToString(requestDayOffType.getName()));
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(requestDayOff.getTimefrom()));

            // A request with an empty note hides the whole note row instead of showing it blank.
            if(requestDayOff.getInfo().length() == 0){
                infoRelativeLayout.setVisibility(View.GONE);
            }

            leaveOfAbsenceDateTextView
                    .setText(
                            (simpleDateFormatDate.format(new Date(requestDayOff.getTimefrom())) + " - "
                                    + simpleDateFormatDate.format(new Date(requestDayOff.getTimeTo()))));
            // The total label names the year in which the request starts, which is the same year
            // setRequestSummary counts in.
            leaveOfAbsenceSummaryCountDescTextView.setText(getString(R.string.total_in, String.valueOf(cal.get(Calendar.YEAR))));

            leaveOfAbsenceTakenCountDescTextView.setText(getString(R.string.leave_of_absence_taken_desc,
                    GeneralUtils.stringIntegerToString(requestDayOffType.getName())));

            leaveOfAbsencePlannedCountDescTextView.setText(getString(R.string.leave_of_absence_planned_desc,
                    GeneralUtils.stringIntegerToString(requestDayOffType.getName())));

            leaveOfAbsenceInfoTextView.setText(requestDayOff.getInfo());

            setRequestSummary();
        }

        // Worker, supervisor and work-time-registration users see the schedule read-only, because
        // the add button, the notify button and the drag palette are hidden.
        if (userSession.getUser().getPermissions() == Permissions.WORKER.ordinal()
                || userSession.getUser().getPermissions() == Permissions.SUPERVISOR.ordinal()
                || userSession.getUser().getPermissions() == Permissions.WORK_TIME_REGISTRATION.ordinal()) {
            addShiftTextView.setVisibility(View.GONE);
            notificationTextView.setVisibility(View.GONE);
            shiftsAndDayOffRelativeLayout.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with onAttachView in onCreate. The presenter keeps this view for the fragment's
        // whole life.
        schedulePresenter.onDetachView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register call in onStart. Each registration must be matched by exactly
        // one unregister.
        bus.unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        bus.register(this);
    }

    /**
     * Fills the spinner with the months a schedule can exist for and selects the month to open.
     */
    private void setSpinnerData() {
        Calendar companyCreateDate = Calendar.getInstance();

        // If parsing fails, companyCreateDate keeps the current instant, which is not before 1
        // January, so the else branch below applies.
        try {
            companyCreateDate.setTime(simpleDateFormat.parse(userSession.getSettings().getCreateCompanyTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // now is moved to 1 January of the current year. A company created during this year is
        // therefore not before it, and the list then starts at January of this year, because
        // now.get(MONTH) is 0.
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        now.set(DAY_OF_YEAR, 1);

        int companyCreateMonth;
        int companyCreateYear;

        if (companyCreateDate.before(now)) {
            companyCreateYear = companyCreateDate.get(YEAR);
            companyCreateMonth = companyCreateDate.get(MONTH);
        } else {
            companyCreateYear = now.get(YEAR);
            companyCreateMonth = now.get(MONTH);
        }

        // now is reset to the real current date for the loop bounds and for the current-month
        // index.
        now.setTime(new Date());

        // actualMonthCount is the index of the month stored in the preferences, or -1 when that
        // month is not in the list. currentMonthCount is the index of today's month and serves as
        // the fallback.
        int actualMonthCount = -1;
        int currentMonthCount = 0;

        String[] monthList = getResources().getStringArray(R.array.main_month_names);
        // Lists each month from the start month through December of next year. For a company
        // created in March 2022, with today in 2024, that is March 2022 to December 2025: 10 + 12
        // + 12 + 12 = 46 entries. Only the first year starts mid-year, since companyCreateMonth is
        // reset to 0 after it.
        for (int i = companyCreateYear; i < now.get(YEAR) + 2; i++) {

            for (int j = companyCreateMonth; j < 12; j++) {
                scheduleDateItems.add(new ScheduleDateItem(j, monthList[j], String.valueOf(i)));

                if(schedulePresenter.getScheduleYearFromSharedPref() == i){
                    if(schedulePresenter.getScheduleMonthFromSharedPref() == j){
                        actualMonthCount = scheduleDateItems.size() - 1;
                    }
                }

                if(now.get(YEAR) == i){
                    if(now.get(MONTH) == j){
                        currentMonthCount = scheduleDateItems.size() - 1;
                    }
                }
            }
            companyCreateMonth = 0;
        }
        scheduleDateAdapter.setData(scheduleDateItems);

        // Prefers the stored month. The selected fields are set directly here, because the first
        // spinner callback does not start a load.
        if(actualMonthCount != -1){
            monthSpinner.setSelection(actualMonthCount);
            selectedYear = Integer.valueOf(scheduleDateAdapter.getItem(actualMonthCount).getYear());
            selectedMonth = scheduleDateAdapter.getItem(actualMonthCount).getMonth();
        }else{
            monthSpinner.setSelection(currentMonthCount);
            selectedYear = Integer.valueOf(scheduleDateAdapter.getItem(currentMonthCount).getYear());
            selectedMonth = scheduleDateAdapter.getItem(currentMonthCount).getMonth();
        }
    }

    /**
     * Builds the cells for the selected month and hands them to the TimeTable; Boss accounts get
     * no row. Each stored row on a day becomes a cell whose name is the people id plus the second
     * shift id, or 000, and whose value is the shift flag plus the shift or day-off id. A day
     * without rows gets one empty cell with the 000 suffix, so every day has a slot to drop onto.
     */
    public void setShifts() {
        employeePlanItems = new ArrayList<>();
        for (PeopleListItem peopleListItem : peopleListItems) {
            if (peopleListItem.getPeople().getPermissions().intValue() == Permissions.BOSS.ordinal()) {
                continue;
            }
            // Rows are reloaded for each person into the field, so after the loop the field holds
            // the last person's rows.
            scheduleRows = schedulePresenter.getScheduleRows(selectedYear, selectedMonth, peopleListItem.getPeople().getServerId());
            Calendar c = Calendar.getInstance();
            // c starts on day 1, so a shorter selected month cannot roll into the next one.
            // getActualMaximum is read after YEAR and MONTH are set, so it gives the selected
            // month's length. For example, February 2024 gives days 1 to 29.
            c.set(DAY_OF_MONTH, 1);
            c.set(YEAR, selectedYear);
            c.set(MONTH, selectedMonth);

            // Runs from getActualMinimum, which is 1, up to and including getActualMaximum, so
            // April gives 30 iterations.
            for (int i = c.getActualMinimum(DAY_OF_MONTH); i < c.getActualMaximum(DAY_OF_MONTH) + 1; i++) {
                boolean firstExists = false;
                // Each stored row of this person is compared with day i by its day of month.
                for (ScheduleRow scheduleRow : scheduleRows) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(YEAR, scheduleRow.getYear());
                    calendar.set(MONTH, scheduleRow.getMonth());
                    calendar.set(DAY_OF_MONTH, scheduleRow.getDay());
                    // The row's date is normalized to a midnight instant by GeneralUtils, and the
                    // second Calendar gets the previous-midnight instant. The two form the cell's
                    // time range.
                    calendar.setTimeInMillis(GeneralUtils.calendarToMidnightMillis(calendar));
                        //previous midnight
                    Calendar prevMidnight = Calendar.getInstance();
                    prevMidnight.setTime(calendar.getTime());
                    prevMidnight.setTimeInMillis(GeneralUtils.calendarToPrevMidnightMillis(prevMidnight));

                    // More than one matching row on the same day gives more than one cell for that
                    // day.
                    if (i == calendar.get(DAY_OF_MONTH)) {
                        if (scheduleRow.getPeopleServerId().equals(peopleListItem.getPeople().getServerId())) {

                            // 000 stands for no second shift, the same marker createBitmapForPdf
                            // checks for.
                            String secondShiftId = scheduleRow.getSecondShiftId() != null
                                    ? scheduleRow.getSecondShiftId() : "000";
                            employeePlanItems.add(new EmployeePlanItem(scheduleRow.getPeopleServerId() + " " + secondShiftId,
                                    scheduleRow.getShift() + " " + scheduleRow.getShiftOrDayOffServerId(),
                                    calendar.getTime(), prevMidnight.getTime()));
                            firstExists = true;
                        }
                    }
                }

                // Empty day: c is moved to this day and normalized the same way as the rows above,
                // and the cell gets an empty value string.
                if (!firstExists) {
                    c.set(DAY_OF_MONTH, i);
                    c.setTimeInMillis(GeneralUtils.calendarToMidnightMillis(c));
                    //previous midnight
                    Calendar prevMidnight = Calendar.getInstance();
                    prevMidnight.setTime(c.getTime());
                    prevMidnight.setTimeInMillis(GeneralUtils.calendarToPrevMidnightMillis(prevMidnight));

                    employeePlanItems.add(new EmployeePlanItem(peopleListItem.getPeople().getServerId() + " 000", "",
                            c.getTime(), prevMidnight.getTime()));
                }
            }
        }

        // With no non-boss people, the list stays empty and the TimeTable is left without items.
        if (employeePlanItems.size() > 0) {
            scheduleTimeTable.setItems(employeePlanItems, selectedYear, selectedMonth, requestDayOff);
        }
    }

    /**
     * Presenter callback after the settings check. It builds peopleListItems from the active
     * people and orders them, shows the empty-team hint when exactly one person is active, fills
     * the palette, and asks for the month's change counter, which continues the load chain.
     */
    @Override
    public void onCheckSettingsForUpdatesSuccess() {
        ArrayList<People> peoples = schedulePresenter.getActivePeoples();
        peopleListItems = new ArrayList<>();
        // When a saved order exists, each person gets their stored order number and the list is
        // sorted by it. Otherwise the list is sorted by decoded surname.
        boolean saveUserOrder = schedulePresenter.getPeopleOrderFromSharedPref();
        for (People people : peoples) {
            PeopleListItem peopleListItem = new PeopleListItem();
            peopleListItem.setPeople(people);

            if(saveUserOrder){
                Log.i("jjj", "ORD:11111111 ");
                int order = schedulePresenter.getPeopleOrderNumberFromSharedPref(people.getServerId());
                peopleListItem.setOrder(order);
                Log.i("jjj", "ORD: " + peopleListItem.getOrder());
            }
            peopleListItems.add(peopleListItem);
        }

        if (saveUserOrder){
            Collections.sort(peopleListItems, new Comparator<PeopleListItem>() {
                @Override
                public int compare(PeopleListItem lhs, PeopleListItem rhs) {

                    Log.i("jjj", "order: " + lhs.getOrder());
                    // Ascending by order, so orders 3, 1 and 2 give the sequence 1, 2, 3. Equal
                    // orders keep their relative position, because Collections.sort is stable.
                    return lhs.getOrder() - rhs.getOrder();
                }
            });
        }else{
            Collections.sort(peopleListItems, new Comparator<PeopleListItem>() {
                @Override
                public int compare(PeopleListItem o1, PeopleListItem o2) {
                    // A missing surname is replaced in the People object itself by the encoded
                    // form of x. The person sorts as x, and the value stays set after sorting.
                    if (o1.getPeople().getSurname() == null) {
                        o1.getPeople().setSurname(GeneralUtils.stringToStringInteger("x"));
                    }
                    if (o2.getPeople().getSurname() == null) {
                        o2.getPeople().setSurname(GeneralUtils.stringToStringInteger("x"));
                    }
                    return GeneralUtils.stringIntegerToString(o1.getPeople().getSurname())
                            .compareTo(GeneralUtils.stringIntegerToString(o2.getPeople().getSurname()));
                }
            });
        }

        // A single active person triggers the empty-team hint, with a 30 dp add-person icon scaled
        // from the 48 dp drawable, and the PDF export is hidden.
        if (peoples.size() == 1) {
            noWorkersRelativeLayout.setVisibility(View.VISIBLE);
            Bitmap bitmap = ((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.ic_person_add_white_48dp, null)).getBitmap();
            BitmapDrawable drawable = new BitmapDrawable(getResources(),
                    Bitmap.createScaledBitmap(bitmap, GeneralUtils.dpToPx(30, getActivity()), GeneralUtils.dpToPx(30, getActivity()), true));

            addWorkerButton.setImageDrawable(drawable);

            pdfCreatorTextView.setVisibility(View.GONE);
        }

        // The palette is filled before the counter request, so it is ready when the table appears.
        setShiftsAndDayOffRecyclerView();
        schedulePresenter.getScheduleChangeCounter(selectedYear, selectedMonth);
    }

    /**
     * Zero-based, as in Calendar.MONTH, so January is 0.
     */
    public int getSelectedMonth() {
        return selectedMonth;
    }

    public int getSelectedYear() {
        return selectedYear;
    }

    /**
     * A failure at any step of the load chain closes the progress dialog and the whole screen.
     */
    @Override
    public void onCheckSettingsForUpdatesFail() {
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        dismissAllowingStateLoss();
    }

    @Override
    public void onGetServerScheduleSuccess() {
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        // The server schedule has been stored, so the table is rebuilt from the presenter's data.
        recreateScheduleTimeTable();
    }

    @Override
    public void onGetServerScheduleFail() {
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        dismissAllowingStateLoss();
    }

    /**
     * serverMoreUpdated means the server holds changes newer than the local copy. The month is
     * then fetched with changeCount, and the rebuild waits for onGetServerScheduleSuccess;
     * otherwise the local data is used right away.
     */
    @Override
    public void onCheckScheduleChangeCounterSuccess(boolean serverMoreUpdated, int changeCount) {
        if (serverMoreUpdated) {
            schedulePresenter.getServerSchedule(selectedYear, selectedMonth, changeCount);
        } else {
            GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
            recreateScheduleTimeTable();
        }
    }

    @Override
    public void onCheckScheduleChangeCounterFail() {
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        dismissAllowingStateLoss();
    }

    /**
     * Shows the message carried by the failed event and rebuilds the table from stored data, so
     * the table again shows the stored state.
     */
    public void onChangeScheduleFail(String message) {
        GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, message);
        recreateScheduleTimeTable();
    }

    /**
     * On success the screen closes right after the snackbar is posted on its layout.
     */
    @Override
    public void onSystemNotificationSendSuccess() {
        GeneralUtils.showLongSnackbarWithGreenText(getActivity(), mainRelativeLayout, getString(R.string.notification_has_been_sent));
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        dismissAllowingStateLoss();

    }

    @Override
    public void onSystemNotificationSendFail() {
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.something_goes_wrong));
    }

    /**
     * Accept or decline has finished, so the request screen closes.
     */
    @Override
    public void onDeleteRequestDayOffSuccess() {
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        dismissAllowingStateLoss();
    }

    @Override
    public void onDeleteRequestDayOffFail() {
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.something_goes_wrong));
    }

    /**
     * The sign-in flag is cleared and the login screen is started.
     */
    @Override
    public void onDeleteMyPeople() {
        schedulePresenter.setSignIn(false);
        startActivity(LoginActivity.getStartIntent(getActivity()));
    }

    /**
     * Title-less chooser with an icon and a label for each of the two options.
     */
    private void showAddSelector() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_selector);
        dialog.setTitle("");

        TextView addShiftIconTextView = (TextView) dialog.findViewById(R.id.addShiftIconTextView);
        TextView addShiftTextView = (TextView) dialog.findViewById(R.id.addShiftTextView);
        TextView addDayOffIconTextView = (TextView) dialog.findViewById(R.id.addDayOffIconTextView);
        TextView addDayOffTextView = (TextView) dialog.findViewById(R.id.addDayOffTextView);

        addShiftIconTextView.setTypeface(typeface);
        addDayOffIconTextView.setTypeface(typeface);

        // The icon and the label of each row share one action, so a tap anywhere on the row works.
        // The chooser closes after the host has been notified.
        addShiftIconTextView.setOnClickListener(view -> {
            mListener.onAddShiftClick();
            dialog.dismiss();
        });
        addShiftTextView.setOnClickListener(view -> {
            mListener.onAddShiftClick();
            dialog.dismiss();
        });
        addDayOffIconTextView.setOnClickListener(view -> {
            mListener.onAddDayOffClick();
            dialog.dismiss();
        });
        addDayOffTextView.setOnClickListener(view -> {
            mListener.onAddDayOffClick();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Forwards an edit request from the palette to the host.
     */
    public void onShiftEdit(Shift shift) {
        mListener.onEditShift(shift);
    }

    public void onDayOffEdit(DayOff dayOff) {
        mListener.onEditDayOff(dayOff);
    }

    public void setShiftsAndDayOffRecyclerView() {
//Instruction
        if (schedulePresenter.getPreferenceScheduleInstruction() == ScheduleInstruction.DRAGANDDROP.ordinal()) {
            // Once the tour has reached the drag-and-drop step, that step is shown only if there
            // is at least one shift or day off to drag.
            ArrayList<DayOff> dayOffs = schedulePresenter.getActiveDayOffs();
            ArrayList<Shift> shifts = schedulePresenter.getShifts();

            if (dayOffs.size() > 0 || shifts.size() > 0) {
                showInstruction(
                        getString(R.string.instruction_schedule_drag_and_drop_title),
                        getString(R.string.instruction_schedule_drag_and_drop_desc),
                        ScheduleInstruction.DRAGANDDROP);
            }
        }

        // The lists are read again, so the merge below can remove shifts without touching the
        // lists used for the check above.
        ArrayList<ShiftOrDayOffItem> shiftOrDayOffItems = new ArrayList<>();
        ArrayList<DayOff> dayOffs = schedulePresenter.getActiveDayOffs();
        ArrayList<Shift> shifts = schedulePresenter.getShifts();

        // Merges the two lists by usage. Before each day off, every remaining shift with a greater
        // used value is placed and removed. With days off used 5 and 2 and shifts used 7, 3 and 1,
        // the order becomes shift 7, day off 5, shift 3, day off 2, and then shift 1 from the loop
        // below. Removing through the iterator keeps the scan valid.
        for (DayOff d : dayOffs) {
            for (Iterator<Shift> itShift = shifts.iterator(); itShift.hasNext(); ) {
                Shift s = itShift.next();
                if (d.getUsed() < s.getUsed()) {
                    shiftOrDayOffItems.add(new ShiftOrDayOffItem(null, s));
                    itShift.remove();
                }
            }
            shiftOrDayOffItems.add(new ShiftOrDayOffItem(d, null));
        }

        // Shifts never placed before a day off go last, in their original order.
        for (Shift s : shifts) {
            shiftOrDayOffItems.add(new ShiftOrDayOffItem(null, s));
        }

        // The scroll arrows and the empty hint depend only on whether the palette has any item.
        if (shiftOrDayOffItems.size() > 0) {
            moveShiftsLeftTextView.setVisibility(View.VISIBLE);
            moveShiftsRightTextView.setVisibility(View.VISIBLE);
        } else {
            moveShiftsLeftTextView.setVisibility(View.GONE);
            moveShiftsRightTextView.setVisibility(View.GONE);
        }

        shiftOrDayOffAdapter.setList(shiftOrDayOffItems);

        if (shiftOrDayOffItems.size() == 0) {
            noShiftOrDayOffRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            noShiftOrDayOffRelativeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Discards the old TimeTable view and adds a fresh one that fills scheduleRelativeLayout, so
     * nothing from the previous month remains. Scheduler-type users in a team of more than one
     * person see the current tour step, and setShifts then fills the new table. peopleListItems
     * must already exist.
     */
    public void recreateScheduleTimeTable() {
        scheduleRelativeLayout.removeAllViews();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        scheduleTimeTable = new TimeTable(getActivity());
        scheduleTimeTable.setScheduleFragment(this);
        scheduleTimeTable.setFragmentActivity(getActivity());
        scheduleRelativeLayout.addView(scheduleTimeTable, layoutParams);

//Instruction
        if ((userSession.getUser().getPermissions() == Permissions.SHEDULER.ordinal()
                || userSession.getUser().getPermissions() == Permissions.SCHEDULER_AND_SUPERVISOR.ordinal()
                || userSession.getUser().getPermissions() == Permissions.BOSS.ordinal()
                || userSession.getUser().getPermissions() == Permissions.WORK_TIME_REGISTRATION_AND_SCHEDULER.ordinal())
                && peopleListItems.size() > 1) {

            // Each branch shows the tour step whose ordinal equals the stored progress. A value
            // past the last handled step matches no branch, so no tour is shown.
            if (schedulePresenter.getPreferenceScheduleInstruction() == ScheduleInstruction.CALENDAR.ordinal()) {
                showInstruction(
                        getString(R.string.instruction_schedule_calendar_title),
                        getString(R.string.instruction_schedule_calendar_desc),
                        ScheduleInstruction.CALENDAR);
            } else if (schedulePresenter.getPreferenceScheduleInstruction() == ScheduleInstruction.NOTIFY.ordinal()) {
                showInstruction(
                        getString(R.string.instruction_schedule_notifications_title),
                        getString(R.string.instruction_schedule_notifications_desc),
                        ScheduleInstruction.NOTIFY);
            } else if (schedulePresenter.getPreferenceScheduleInstruction() == ScheduleInstruction.SHIFTORDAYOFF.ordinal()) {
                showInstruction(
                        getString(R.string.instruction_schedule_shift_or_dayoff_title),
                        getString(R.string.instruction_schedule_shift_or_dayoff_desc),
                        ScheduleInstruction.SHIFTORDAYOFF);
            } else if (schedulePresenter.getPreferenceScheduleInstruction() == ScheduleInstruction.PDF.ordinal()) {
                showInstruction(
                        getString(R.string.instruction_schedule_pdf_title),
                        getString(R.string.instruction_schedule_pdf_desc),
                        ScheduleInstruction.PDF);
            } else if (schedulePresenter.getPreferenceScheduleInstruction() == ScheduleInstruction.DAYSUMMARY.ordinal()) {
                showInstruction(
                        getString(R.string.instruction_schedule_day_summary_title),
                        getString(R.string.instruction_schedule_day_summary_desc),
                        ScheduleInstruction.DAYSUMMARY);
            } else if (schedulePresenter.getPreferenceScheduleInstruction() == ScheduleInstruction.PEOPLESUMMARY.ordinal()) {
                showInstruction(
                        getString(R.string.instruction_schedule_people_summary_title),
                        getString(R.string.instruction_schedule_people_summary_desc),
                        ScheduleInstruction.PEOPLESUMMARY);
            } else if (schedulePresenter.getPreferenceScheduleInstruction() == ScheduleInstruction.DRAGANDDROP.ordinal()) {
                ArrayList<DayOff> dayOffs = schedulePresenter.getActiveDayOffs();
                ArrayList<Shift> shifts = schedulePresenter.getShifts();

                if (dayOffs.size() > 0 || shifts.size() > 0) {
                    showInstruction(
                            getString(R.string.instruction_schedule_drag_and_drop_title),
                            getString(R.string.instruction_schedule_drag_and_drop_desc),
                            ScheduleInstruction.DRAGANDDROP);
                }
            }
        }
        // Filling comes after the new view is created, because setShifts writes to
        // scheduleTimeTable.
        setShifts();
    }

    /**
     * Applies one edit reported on the bus without reloading. The old cell with the same person,
     * start and end is removed, then a replacement is added holding the new shift, or an empty
     * value for a removal so the day can still take a drop. Description-only edits skip the list
     * change but still redraw.
     */
    @Subscribe
    public void onScheduleChangeEvent(OnScheduleChangeEvent onScheduleChangeEvent) {
        if (!onScheduleChangeEvent.isError()) {
            if (!onScheduleChangeEvent.isEditDesc()) {
                // The person id is taken with getFirstSubstring from the cell name, which
                // setShifts builds as the people id followed by a space. Because of the break,
                // only the first match is removed.
                for (Iterator<EmployeePlanItem> it = employeePlanItems.iterator(); it.hasNext(); ) {
                    EmployeePlanItem planItem = it.next();
                    if (GeneralUtils.getFirstSubstring(planItem.getPersonName())
                            .equals(onScheduleChangeEvent.getPeopleServerId())) {
                        if (planItem.getTimeRange().getStart().getTime().getTime() == onScheduleChangeEvent.getTimeFrom().getTime()) {
                            if (planItem.getTimeRange().getEnd().getTime().getTime() == onScheduleChangeEvent.getTimeTo().getTime()) {
                                it.remove();
                                break;
                            }
                        }
                    }
                }
                if (!onScheduleChangeEvent.isRemove()) {
                    employeePlanItems.add(new EmployeePlanItem(
                            onScheduleChangeEvent.getPeopleServerId() + " " + onScheduleChangeEvent.getSecondShiftId(),
                            onScheduleChangeEvent.getShift()
                                    + " " + onScheduleChangeEvent.getShiftOrDayOffServerId(),
                            onScheduleChangeEvent.getTimeFrom(),
                            onScheduleChangeEvent.getTimeTo()));
                } else {
                    employeePlanItems.add(new EmployeePlanItem(
                            onScheduleChangeEvent.getPeopleServerId() + " " + onScheduleChangeEvent.getSecondShiftId(),
                            "",
                            onScheduleChangeEvent.getTimeFrom(),
                            onScheduleChangeEvent.getTimeTo()));
                }
            }
            // The table exists only after the first rebuild. An event arriving before then updates
            // the list alone.
            if (scheduleTimeTable != null) {
                scheduleTimeTable.setItems(employeePlanItems, selectedYear, selectedMonth, requestDayOff);
            }
        } else {
            onChangeScheduleFail(onScheduleChangeEvent.getMsg());
        }
        // Failed edits name no person. The list may hold the same person more than once, and any
        // entry at all enables sending notifications and accepting a leave request.
        if (!onScheduleChangeEvent.isError()) {
            peopleServerIds.add(onScheduleChangeEvent.getPeopleServerId());
        }
        // The counts are recomputed after every event, so the request panel reflects the edit.
        if (requestDayOff != null) {
            setRequestSummary();
        }
    }

    /**
     * While an item is dragged, the edit and delete targets replace the scroll arrows. When the
     * drag ends, the arrows come back.
     */
    @Subscribe
    public void onDragShiftOrDayOffEvent(OnDragShiftOrDayOffEvent onDragShiftOrDayOffEvent) {
        if (onDragShiftOrDayOffEvent.isDragged()) {
            editShiftOrDayOffTextView.setVisibility(View.VISIBLE);
            deleteShiftOrDayOffTextView.setVisibility(View.VISIBLE);
            moveShiftsLeftTextView.setVisibility(View.GONE);
            moveShiftsRightTextView.setVisibility(View.GONE);
        } else {
            editShiftOrDayOffTextView.setVisibility(View.GONE);
            deleteShiftOrDayOffTextView.setVisibility(View.GONE);
            moveShiftsLeftTextView.setVisibility(View.VISIBLE);
            moveShiftsRightTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wraps the bitmap as one PDF page that is 100 units larger on each axis, and writes it to
     * app-private storage. The file is named after the schedule label and the month: month 0 of
     * 2024 gives 1.2024.pdf. The file is opened in a viewer and a copy is written through savePdf.
     * This path returns null, which onPostExecute treats as success. If anything throws, the copy
     * is still attempted and its result is returned.
     */
    public String bitmapToPDF(Bitmap bitmap) {
        try {
            Document document = new Document();
            Rectangle pageSize = new Rectangle((bitmap.getWidth() + 100), (bitmap.getHeight() + 100));

            document.setPageSize(pageSize);

            final File mPdfFile = new File(getContext().getFilesDir(), getString(R.string.main_menu_schedule) + " "
                    + String.valueOf(selectedMonth + 1) + "." + String.valueOf(selectedYear) + ".pdf");

            // The writer is attached to the document before open, as iText requires, so the
            // content goes to this file.
            PdfWriter.getInstance(document, new FileOutputStream(mPdfFile));

            document.open();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byteArray = stream.toByteArray();

            document.setMargins(10, 10, 10, 10);

            Image image = Image.getInstance(byteArray);
            document.add(image);
            document.close();

            viewPdf(mPdfFile);
            savePdf(bitmap);

            return null;

        } catch (Exception e) {
            e.printStackTrace();
            return savePdf(bitmap);
        }
    }

    /**
     * Writes the same one-page PDF, under the same file name, into a Documents folder on external
     * storage. It returns null on success and a generic error message when anything throws; for
     * example, FileOutputStream throws when the folder does not exist.
     */
    private String savePdf(Bitmap bitmap) {
        try {
            Document document = new Document();
            Rectangle pageSize = new Rectangle((bitmap.getWidth() + 100), (bitmap.getHeight() + 100));

            document.setPageSize(pageSize);

            String path = Environment.getExternalStorageDirectory() + "/Documents";
            PdfWriter.getInstance(document, new FileOutputStream(
                    path + "/" + getString(R.string.main_menu_schedule) + " "
                            + String.valueOf(selectedMonth + 1) + "." + String.valueOf(selectedYear) + ".pdf"));

            document.open();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byteArray = stream.toByteArray();

            document.setMargins(10, 10, 10, 10);

            Image image = Image.getInstance(byteArray);
            document.add(image);
            document.close();

            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return getString(R.string.something_goes_wrong);
        }
    }

    /**
     * Exposes the private file through a FileProvider whose authority is the package name plus a
     * fixed suffix. That authority must match the provider declared in the manifest, or
     * getUriForFile throws IllegalArgumentException. The read grant lets the viewer open the
     * content URI, and NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
     */
    private void viewPdf(File mPdfFile) {
        Uri path = FileProvider.getUriForFile(getContext(),
                getContext().getApplicationContext().getPackageName() + ".my.package.name.provider", mPdfFile);
        Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
        pdfOpenintent.setDataAndType(path, "application/pdf");
        pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        pdfOpenintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(pdfOpenintent);
        } catch (ActivityNotFoundException e) {
            // No installed app can view PDFs, so a dialog offers to open an app-store page for a
            // reader app.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.no_pdf_file));
            builder.setMessage(getString(R.string.download_app));
            builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                    marketIntent.setData(Uri.parse("market://details?id=com.adobe.reader"));
                    try {
                        startActivity(marketIntent);
                    } catch (ActivityNotFoundException e) {
                        // No app store is installed either, so there is nothing to open.
                    }
                }
            });
            builder.setNegativeButton(getString(R.string.no), null);
            AlertDialog ad = builder.create();
            ad.show();
        }
    }

    /**
     * Creates an empty file in the cache directory, with the URL's last path segment as the name
     * prefix, and returns null when creation fails with an IOException.
     */
    private File getTempFile(Context context, String url) {
        File file = null;
        try {
            String fileName = Uri.parse(url).getLastPathSegment();
            file = File.createTempFile(fileName, null, context.getCacheDir());
        } catch (IOException e) {
        }
        return file;
    }

    /**
     * Draws the whole month onto one ARGB bitmap and returns the result of bitmapToPDF. With d for
     * one dp in pixels, the layout is a 200 px band for the title, a 50d header row of day labels,
     * then one 72d row per person, in 50d-wide columns with the name column at x 0. With 5 people
     * at 1 px per dp, the height is 5 × 72 + 50 + 200 = 610 px. This runs on the task's background
     * thread.
     */
    private String createBitmapForPdf() {
        Bitmap newBitmap;

        // Chooses between the AM/PM and the 24-hour format for shift times.
        int timePref = schedulePresenter.getTimePrefFromSharedPref();
        final int contentWidth = itemsX.size() * GeneralUtils.dpToPx(50, getContext());

        Bitmap bitmap = Bitmap.createBitmap(
                contentWidth, itemsY.size() * GeneralUtils.dpToPx(72, getContext())
                        + GeneralUtils.dpToPx(50, getContext()) + 200, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas();
        // The bitmap is attached first, so the white fill gives the page its background.
        canvas.setBitmap(bitmap);
        canvas.drawColor(Color.WHITE);

        String monthYear = getResources().getStringArray(R.array.main_month_names)[selectedMonth] + " " + selectedYear;

        Paint title = new Paint();
        title.setTextSize(70);
        title.setTextAlign(Paint.Align.CENTER);
        // breakText counts how many characters fit the width, and offset centres that span within
        // the string, so a title that is too long loses characters equally at both ends. For 20
        // characters of which 16 fit, offset is 2 and characters 2 to 17 are drawn.
        int start = title.breakText(monthYear, true, contentWidth, null);
        int offset = (monthYear.length() - start) / 2;
        // Centred at half the width, with the baseline at 170 inside the 200 px band.
        canvas.drawText(monthYear, offset, offset + start, contentWidth / 2, 170, title);

        // Grid outlines: black, 2 px stroke and no fill.
        Paint paintBlue = new Paint();
        paintBlue.setColor(Color.BLACK);
        paintBlue.setStrokeWidth(2);
        paintBlue.setStyle(Paint.Style.STROKE);

        int xModifier = 0;
        // Header labels start at itemsX index 1, and item i is drawn from x 50d × i. At 1 px per
        // dp, item 3 spans x 150 to 200 and y 200 to 250. Saturday and Sunday headers get a light
        // grey fill before the outline.
        for (int i = 1; i < itemsX.size(); i++) {
            if (itemsX.get(i).getTime().get(DAY_OF_WEEK) ==
                    SATURDAY || itemsX.get(i).getTime().get(DAY_OF_WEEK) == SUNDAY) {
                Paint paint = new Paint();
                paint.setColor(ResourcesCompat.getColor(getResources(), R.color.very_light_grey, null));
                canvas.drawRect(new Rect(GeneralUtils.dpToPx(50, getContext()) * xModifier
                                + GeneralUtils.dpToPx(50, getContext()),
                        200, GeneralUtils.dpToPx(50, getContext()) * xModifier + GeneralUtils.dpToPx(100, getContext()),
                        GeneralUtils.dpToPx(50, getContext()) + 200), paint);
            }

            Rect parentRect = new Rect(GeneralUtils.dpToPx(50, getContext()) * xModifier
                    + GeneralUtils.dpToPx(50, getContext()),
                    200, GeneralUtils.dpToPx(50, getContext()) * xModifier + GeneralUtils.dpToPx(100, getContext()),
                    GeneralUtils.dpToPx(50, getContext()) + 200);
            canvas.drawRect(parentRect, paintBlue);

            Paint blue = new Paint();
            blue.setTextSize(GeneralUtils.dpToPx(8, getContext()));
            blue.setTextAlign(Paint.Align.CENTER);
            int widthOfText = parentRect.width();

            // Each label is cut to the cell width and centred on the cell, the same way as the
            // title.
            start = blue.breakText(itemsX.get(i).getText(), true, widthOfText, null);
            offset = (itemsX.get(i).getText().length() - start) / 2;
            canvas.drawText(itemsX.get(i).getText(), offset, offset + start, parentRect.exactCenterX(), parentRect.exactCenterY(), blue);
            xModifier++;
        }

        int yModifier = 0;
        // One row per GuideYItem, in itemsY order. Row k spans y from 72d × k + 50d + 200 to 72d ×
        // k + 122d + 200, so at 1 px per dp row 2 runs from 394 to 466.
        for (GuideYItem guideYItem : itemsY) {

            // Grid cell i of this row spans x from 50d × i + 50d to 50d × i + 100d.
            for (int i = 0; i < itemsX.size(); i++) {
                if (itemsX.get(i).getTime().get(DAY_OF_WEEK) ==
                        SATURDAY || itemsX.get(i).getTime().get(DAY_OF_WEEK) == SUNDAY) {
                    boolean hasContent = false;

                    // hasContent checks scheduleRows, the rows setShifts loaded last, by day
                    // number alone.
                    for(ScheduleRow scheduleRow : scheduleRows){
                        if(scheduleRow.getDay() == itemsX.get(i).getTime().get(DAY_OF_MONTH)){
                            hasContent = true;
                        }
                    }

                    // The shading is drawn 1 px inside the cell on every side, with x computed
                    // from i − 1.
                    if(!hasContent){
                        Paint paint = new Paint();
                        paint.setColor(ResourcesCompat.getColor(getResources(), R.color.schedule_very_light_grey, null));
                        canvas.drawRect(GeneralUtils.dpToPx(50, getContext()) * (i - 1)
                                        + GeneralUtils.dpToPx(50, getContext()) + 1,
                                GeneralUtils.dpToPx(72, getContext()) * yModifier
                                        + GeneralUtils.dpToPx(50, getContext())
                                        + 1 + 200,
                                (i - 1) * GeneralUtils.dpToPx(50, getContext())
                                        + GeneralUtils.dpToPx(100, getContext()) - 1,
                                GeneralUtils.dpToPx(72, getContext()) * yModifier
                                        + GeneralUtils.dpToPx(122, getContext()) - 1 + 200,
                                paint);
                    }
                }

                canvas.drawRect(new Rect(GeneralUtils.dpToPx(50, getContext()) * i
                                + GeneralUtils.dpToPx(50, getContext()),
                        GeneralUtils.dpToPx(72, getContext()) * yModifier
                        + GeneralUtils.dpToPx(50, getContext()) + 200,
                        GeneralUtils.dpToPx(50, getContext()) * i + GeneralUtils.dpToPx(100, getContext()),
                        GeneralUtils.dpToPx(72, getContext()) * yModifier
                        + GeneralUtils.dpToPx(122, getContext()) + 200), paintBlue);
            }

            // Name cell at the left edge, 50d wide, with the same height as the row.
            Rect parentRect = new Rect(0, GeneralUtils.dpToPx(72, getContext()) * yModifier
                    + GeneralUtils.dpToPx(50, getContext()) + 200,
                    GeneralUtils.dpToPx(50, getContext()),
                    GeneralUtils.dpToPx(72, getContext()) * yModifier
                    + GeneralUtils.dpToPx(122, getContext()) + 200);
            canvas.drawRect(parentRect, paintBlue);

            Paint blue = new Paint();
            blue.setTextSize(GeneralUtils.dpToPx(8, getContext()));
            blue.setTextAlign(Paint.Align.CENTER);
            int widthOfText = parentRect.width();


            // The person is looked up by the id at the start of the guide name, and the first and
            // last names are decoded for display.
            People people = schedulePresenter.getPeople(GeneralUtils.getFirstSubstring(guideYItem.getName()));
            String firstName = GeneralUtils.stringIntegerToString(people.getName());
            String lastName = GeneralUtils.stringIntegerToString(people.getSurname());

            // A stored image is Base64 text, decoded to a bitmap and scaled to 35d square. Without
            // one, the bundled avatar is used and drawn 3d from the top instead of 6d.
            if (people.getImage() != null) {
                byte[] decodedString = Base64.decode(people.getImage(), Base64.DEFAULT);

                Bitmap newBitmap2;
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                newBitmap2 = Bitmap.createScaledBitmap(decodedByte, GeneralUtils.dpToPx(35, getContext()),
                        GeneralUtils.dpToPx(35, getContext()), false);
                canvas.drawBitmap(newBitmap2, parentRect.left + GeneralUtils.dpToPx(7, getContext()),
                        parentRect.top + GeneralUtils.dpToPx(6, getContext()), null);
            } else {
                newBitmap = Bitmap.createScaledBitmap(BitmapFactory
                        .decodeResource(getResources(), R.drawable.avatar), GeneralUtils.dpToPx(35, getContext()),
                        GeneralUtils.dpToPx(35, getContext()), false);
                canvas.drawBitmap(newBitmap, parentRect.left + GeneralUtils.dpToPx(7, getContext()),
                        parentRect.top + GeneralUtils.dpToPx(3, getContext()), null);
            }


            // The first name is drawn 17d and the surname 5d above the bottom of the cell, each
            // centred and cut to the cell width like the title.
            start = blue.breakText(firstName, true, widthOfText, null);
            offset = (firstName.length() - start) / 2;
            canvas.drawText(firstName, offset, offset + start, parentRect.exactCenterX(),
                    parentRect.bottom - GeneralUtils.dpToPx(17, getContext()), blue);

            start = blue.breakText(lastName, true, widthOfText, null);
            offset = (lastName.length() - start) / 2;
            canvas.drawText(lastName, offset, offset + start, parentRect.exactCenterX(),
                    parentRect.bottom - GeneralUtils.dpToPx(5, getContext()), blue);


            // Rows are fetched again for this person and month. Each is drawn in the column
            // starting at day × 50d, so at 1 px per dp day 3 spans x 150 to 200.
            for (ScheduleRow scheduleRow : schedulePresenter.getScheduleRows(selectedYear, selectedMonth, GeneralUtils.getFirstSubstring(guideYItem.getName()))) {
                Shift shift = null;
                Shift shift2 = null;
                DayOff dayOff = null;
                Paint shiftPaint = new Paint();
                Paint dayOffPaint = new Paint();

                // A shift row takes its fill from the shift's colour. A second shift id that is
                // non-empty and not 000 also loads that shift, whose colour goes into dayOffPaint
                // and fills the lower half. A day-off row uses the day off's colour.
                if (scheduleRow.getShift() == ShiftOrDayOffEnum.SHIFT.ordinal()) {
                    if (scheduleRow.getSecondShiftId() != null) {
                        if (scheduleRow.getSecondShiftId().length() > 0
                                && !scheduleRow.getSecondShiftId().equals("000")) {
                            shift2 = schedulePresenter.getShift(scheduleRow.getSecondShiftId());
                            dayOffPaint.setColor(shift2.getColor());
                        }
                    }
                    shift = schedulePresenter.getShift(scheduleRow.getShiftOrDayOffServerId());
                    shiftPaint.setColor(shift.getColor());
                } else {
                    dayOff = schedulePresenter.getDayOff(scheduleRow.getShiftOrDayOffServerId());
                    shiftPaint.setColor(dayOff.getColor());
                }

                Rect rect = null;
                Rect rect2 = null;

                // Two shifts split the cell: the first takes the upper 36d, from 50d to 86d below
                // the row offset, and the second the lower 36d, from 86d to 122d. A single shift
                // or a day off fills the whole 72d.
                if (shift2 != null) {
                    rect = new Rect((scheduleRow.getDay()) * GeneralUtils.dpToPx(50, getContext()),
                            GeneralUtils.dpToPx(72, getContext()) * yModifier
                                    + GeneralUtils.dpToPx(50, getContext()) + 200,
                            (scheduleRow.getDay()) * GeneralUtils.dpToPx(50, getContext())
                                    + GeneralUtils.dpToPx(50, getContext()),
                            GeneralUtils.dpToPx(72, getContext()) * yModifier
                            + GeneralUtils.dpToPx(86, getContext()) + 200);

                    canvas.drawRect(rect, shiftPaint);
                    // The outline is drawn over the fill, so every cell keeps its border.
                    canvas.drawRect(rect, paintBlue);


                    rect2 = new Rect((scheduleRow.getDay()) * GeneralUtils.dpToPx(50, getContext()),
                            (GeneralUtils.dpToPx(72, getContext()) * yModifier)
                                    + GeneralUtils.dpToPx(86, getContext()) + 200,
                            (scheduleRow.getDay()) * GeneralUtils.dpToPx(50, getContext())
                                    + GeneralUtils.dpToPx(50, getContext()),
                            (GeneralUtils.dpToPx(72, getContext()) * yModifier)
                                    + GeneralUtils.dpToPx(122, getContext()) + 200);

                    canvas.drawRect(rect2, dayOffPaint);
                    canvas.drawRect(rect2, paintBlue);
                } else {
                    rect = new Rect((scheduleRow.getDay()) * GeneralUtils.dpToPx(50, getContext()),
                            GeneralUtils.dpToPx(72, getContext()) * yModifier
                                    + GeneralUtils.dpToPx(50, getContext()) + 200,
                            (scheduleRow.getDay()) * GeneralUtils.dpToPx(50, getContext())
                                    + GeneralUtils.dpToPx(50, getContext()),
                            GeneralUtils.dpToPx(72, getContext()) * yModifier
                            + GeneralUtils.dpToPx(122, getContext()) + 200);

                    canvas.drawRect(rect, shiftPaint);
                    canvas.drawRect(rect, paintBlue);
                }

                //Time Text
                Paint paintTime = new Paint();
                // White text, 8d high, for the short names and the times.
                paintTime.setTextSize(GeneralUtils.dpToPx(8, getContext()));
                paintTime.setTextAlign(Paint.Align.CENTER);
                paintTime.setColor(Color.WHITE);
                widthOfText = rect.width();
                // The short name shown in the middle comes from the shift for shift rows and from
                // the day off otherwise.
                String number = GeneralUtils
                        .stringIntegerToString(scheduleRow.getShift() == ShiftOrDayOffEnum.SHIFT.ordinal() ? shift.getShortName()
                                : dayOff.getShortName());

                // Split cell: each half shows its short name 2d below its centre, its start time
                // 8d below its top and its end time 2d above its bottom.
                if (shift2 != null) {
                    String number2 = GeneralUtils.stringIntegerToString(shift2.getShortName());

                    start = paintTime.breakText(number, true, widthOfText, null);
                    offset = (number.length() - start) / 2;
                    canvas.drawText(number, offset, offset + start, rect.exactCenterX(),
                            rect.exactCenterY() + GeneralUtils.dpToPx(2, getContext()), paintTime);

                    start = paintTime.breakText(number2, true, widthOfText, null);
                    offset = (number2.length() - start) / 2;
                    canvas.drawText(number2, offset, offset + start, rect2.exactCenterX(),
                            rect2.exactCenterY() + GeneralUtils.dpToPx(2, getContext()), paintTime);

                    //timeStart && timeEnd
                    if (timePref == TimePref.AMPM.ordinal()) {
                        String timeStart;
                        String timeEnd;
                        // A stored time of 0 means no time is set, so an empty string is drawn.
                        if (shift.getTimeFrom() == 0) {
                            timeStart = "";
                        } else {
                            timeStart = simpleDateFormatAmPm.format(shift.getTimeFrom());
                        }

                        start = paintTime.breakText(timeStart, true, widthOfText, null);
                        offset = (timeStart.length() - start) / 2;
                        canvas.drawText(timeStart, offset, offset + start, rect.exactCenterX(),
                                rect.top + GeneralUtils.dpToPx(8, getContext()), paintTime);

                        if (shift.getTimeTo() == 0) {
                            timeEnd = "";
                        } else {
                            timeEnd = simpleDateFormatAmPm.format(shift.getTimeTo());
                        }

                        start = paintTime.breakText(timeEnd, true, widthOfText, null);
                        offset = (timeEnd.length() - start) / 2;
                        canvas.drawText(timeEnd, offset, offset + start, rect.exactCenterX(),
                                rect.bottom - GeneralUtils.dpToPx(2, getContext()), paintTime);

                        String timeStart2;
                        String timeEnd2;

                        if (shift2.getTimeFrom() == 0) {
                            timeStart2 = "";
                        } else {
                            timeStart2 = simpleDateFormatAmPm.format(shift2.getTimeFrom());
                        }
                        start = paintTime.breakText(timeStart2, true, widthOfText, null);
                        offset = (timeStart2.length() - start) / 2;
                        canvas.drawText(timeStart2, offset, offset + start, rect2.exactCenterX(),
                                rect2.top + GeneralUtils.dpToPx(8, getContext()), paintTime);

                        if (shift2.getTimeTo() == 0) {
                            timeEnd2 = "";
                        } else {
                            timeEnd2 = simpleDateFormatAmPm.format(shift2.getTimeTo());
                        }

                        start = paintTime.breakText(timeEnd2, true, widthOfText, null);
                        offset = (timeEnd2.length() - start) / 2;
                        canvas.drawText(timeEnd2, offset, offset + start, rect2.exactCenterX(),
                                rect2.bottom - GeneralUtils.dpToPx(2, getContext()), paintTime);
                    } else {
                        String timeStart;
                        String timeEnd;
                        if (shift.getTimeFrom() == 0) {
                            timeStart = "";
                        } else {
                            timeStart = simpleDateFormat24h.format(shift.getTimeFrom());
                        }

                        start = paintTime.breakText(timeStart, true, widthOfText, null);
                        offset = (timeStart.length() - start) / 2;
                        canvas.drawText(timeStart, offset, offset + start, rect.exactCenterX(),
                                rect.top + GeneralUtils.dpToPx(8, getContext()), paintTime);

                        if (shift.getTimeTo() == 0) {
                            timeEnd = "";
                        } else {
                            timeEnd = simpleDateFormat24h.format(shift.getTimeTo());
                        }

                        start = paintTime.breakText(timeEnd, true, widthOfText, null);
                        offset = (timeEnd.length() - start) / 2;
                        canvas.drawText(timeEnd, offset, offset + start, rect.exactCenterX(),
                                rect.bottom - GeneralUtils.dpToPx(2, getContext()), paintTime);

                        String timeStart2;
                        String timeEnd2;

                        if (shift2.getTimeFrom() == 0) {
                            timeStart2 = "";
                        } else {
                            timeStart2 = simpleDateFormat24h.format(shift2.getTimeFrom());
                        }
                        start = paintTime.breakText(timeStart2, true, widthOfText, null);
                        offset = (timeStart2.length() - start) / 2;
                        canvas.drawText(timeStart2, offset, offset + start, rect2.exactCenterX(),
                                rect2.top + GeneralUtils.dpToPx(8, getContext()), paintTime);

                        if (shift2.getTimeTo() == 0) {
                            timeEnd2 = "";
                        } else {
                            timeEnd2 = simpleDateFormat24h.format(shift2.getTimeTo());
                        }

                        start = paintTime.breakText(timeEnd2, true, widthOfText, null);
                        offset = (timeEnd2.length() - start) / 2;
                        canvas.drawText(timeEnd2, offset, offset + start, rect2.exactCenterX(),
                                rect2.bottom - GeneralUtils.dpToPx(2, getContext()), paintTime);
                    }
                } else {
                    // Whole cell: the short name is drawn 4d below the centre. Shift rows add the
                    // start time 17d below the top and the end time 7d above the bottom, while
                    // day-off rows show only the name.
                    start = paintTime.breakText(number, true, widthOfText, null);
                    offset = (number.length() - start) / 2;
                    canvas.drawText(number, offset, offset + start, rect.exactCenterX(),
                            rect.exactCenterY() + GeneralUtils.dpToPx(4, getContext()), paintTime);

                    //timeStart && timeEnd
                    if (scheduleRow.getShift() == ShiftOrDayOffEnum.SHIFT.ordinal()) {
                        if (timePref == TimePref.AMPM.ordinal()) {
                            String timeStart;
                            String timeEnd;
                            if (shift.getTimeFrom() == 0) {
                                timeStart = "";
                            } else {
                                timeStart = simpleDateFormatAmPm.format(shift.getTimeFrom());
                            }

                            start = paintTime.breakText(timeStart, true, widthOfText, null);
                            offset = (timeStart.length() - start) / 2;
                            canvas.drawText(timeStart, offset, offset + start, rect.exactCenterX(),
                                    rect.top + GeneralUtils.dpToPx(17, getContext()), paintTime);

                            if (shift.getTimeTo() == 0) {
                                timeEnd = "";
                            } else {
                                timeEnd = simpleDateFormatAmPm.format(shift.getTimeTo());
                            }

                            start = paintTime.breakText(timeEnd, true, widthOfText, null);
                            offset = (timeEnd.length() - start) / 2;
                            canvas.drawText(timeEnd, offset, offset + start, rect.exactCenterX(),
                                    rect.bottom - GeneralUtils.dpToPx(7, getContext()), paintTime);
                        } else {
                            String timeStart;
                            String timeEnd;
                            if (shift.getTimeFrom() == 0) {
                                timeStart = "";
                            } else {
                                timeStart = simpleDateFormat24h.format(shift.getTimeFrom());
                            }

                            start = paintTime.breakText(timeStart, true, widthOfText, null);
                            offset = (timeStart.length() - start) / 2;
                            canvas.drawText(timeStart, offset, offset + start, rect.exactCenterX(),
                                    rect.top + GeneralUtils.dpToPx(17, getContext()), paintTime);

                            if (shift.getTimeTo() == 0) {
                                timeEnd = "";
                            } else {
                                timeEnd = simpleDateFormat24h.format(shift.getTimeTo());
                            }

                            start = paintTime.breakText(timeEnd, true, widthOfText, null);
                            offset = (timeEnd.length() - start) / 2;
                            canvas.drawText(timeEnd, offset, offset + start, rect.exactCenterX(),
                                    rect.bottom - GeneralUtils.dpToPx(7, getContext()), paintTime);

                        }
                    }
                }
            }
            yModifier++;
        }
        // The finished bitmap is written and opened by bitmapToPDF, whose return value becomes the
        // task's message.
        return bitmapToPDF(bitmap);
    }

    /**
     * Below API 23 the permission is granted at install. From API 23 on, a missing grant starts
     * the system request and returns false, so the caller stops, and the export runs on a later
     * tap once access is granted.
     */
    public boolean isStoragePermissionGranted() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},PERMISSION_REQUEST_STORAGE);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation

            return true;
        }
    }

    /**
     * Runs createBitmapForPdf off the main thread, with a progress dialog around it. A null result
     * means success and shows the success dialog; any other string is an error message for a
     * snackbar.
     */
    private class createPDFAsyncTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            GeneralUtils.showProgressFragment(getActivity().getSupportFragmentManager());
        }

        @Override
        protected String doInBackground(Void... voids) {
            // A large month can exhaust memory while the bitmap is allocated. The error is
            // reported through the presenter and turned into the generic message, and the message
            // is returned.
            try {
                return createBitmapForPdf();
            } catch (OutOfMemoryError outOfMemoryError) {
                schedulePresenter.sendCrashReport(outOfMemoryError.getMessage());
                return getString(R.string.something_goes_wrong);
            }
        }

        @Override
        protected void onPostExecute(String message) {
            super.onPostExecute(message);
            // onPostExecute runs on the main thread, so the progress dialog and the snackbar can
            // be handled here.
            GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
            if (message != null) {
                GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, message);
            } else {
                showExcelGeneratedDialog();
            }
        }
    }

    /**
     * itemsX sets the PDF width and the columns of the exported grid.
     */
    public void setItemsX(List<GuideXItem> itemsX){
        this.itemsX = itemsX;
    }

    /**
     * itemsY sets the rows of the exported grid, one person per item.
     */
    public void setItemsY(List<GuideYItem> itemsY){
        this.itemsY = itemsY;
    }


    /**
     * Opens a person's month summary for scheduler-type roles; any other role gets a permission
     * message.
     */
    public void onPoepleScheduleSummaryClick(String peopleServerId){
        if (userSession.getUser().getPermissions() == Permissions.SHEDULER.ordinal()
                || userSession.getUser().getPermissions() == Permissions.SCHEDULER_AND_SUPERVISOR.ordinal()
                || userSession.getUser().getPermissions() == Permissions.BOSS.ordinal()
                || userSession.getUser().getPermissions() == Permissions.WORK_TIME_REGISTRATION_AND_SCHEDULER.ordinal()) {
            mListener.onPeopleScheduleSummaryClick(peopleServerId, selectedYear, selectedMonth);
        }else{
            GeneralUtils.showLongSnackbar(getActivity(),
                    mainRelativeLayout,getString(R.string.permission_danied));
        }
    }

    /**
     * Passes the year, zero-based month and day of the tapped column to the host. No role check is
     * made here.
     */
    public void onDayScheduleSummaryClick(Calendar calendar){
        mListener.onDayScheduleSummaryClick(calendar.get(YEAR), calendar.get(MONTH), calendar.get(DAY_OF_MONTH));
    }

    /**
     * Sends one SMS, with broadcasts for the sent and delivered reports. SmsManager throws
     * IllegalArgumentException for an empty number or text, and that case is shown as a failure
     * snackbar.
     */
    private void sendSms(String phoneNumber, String message) {
        SmsManager smsManager = SmsManager.getDefault();
        PendingIntent sentPI = PendingIntent.getBroadcast(getActivity(), 0, new Intent("sms_sent"), 0);
        PendingIntent deliveredPI = PendingIntent.getBroadcast(getActivity(), 0, new Intent("sms_delivered"), 0);
        try {
            smsManager.sendTextMessage(phoneNumber, null, message, sentPI, deliveredPI);
        } catch (IllegalArgumentException e) {
            GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, getString(R.string.failed_to_send_sms));
        }
    }

    /**
     * Counts the requester's rows of the requested leave type in the year the request starts,
     * split at today. With today on 10 March and rows on 9, 10 and 11 March, taken is 2, planned
     * is 1 and the total is 3.
     */
    private void setRequestSummary(){
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(requestDayOff.getTimefrom()));

        ArrayList<ScheduleRow> peopleSchedules = schedulePresenter
                .getPeopleScheduleRowsInSpecificYear(requestDayOff.getPeopleServerId(),
                        requestDayOff.getDayOffServerId(), cal.get(YEAR));
        Calendar calNow = Calendar.getInstance();
        int takenDayOffsCount = 0;
        int plannedDayOffsCount = 0;

        for(ScheduleRow s : peopleSchedules){
            Calendar calSchedule = Calendar.getInstance();
            calSchedule.set(YEAR, s.getYear());
            calSchedule.set(MONTH, s.getMonth());
            calSchedule.set(DAY_OF_MONTH, s.getDay());

            // days up to and including today count as taken, later ones as planned
            if(calNow.get(YEAR) > s.getYear()
                    || calNow.get(YEAR) == s.getYear()
                    && (calNow.get(MONTH) > s.getMonth()
                    || calNow.get(MONTH) == s.getMonth()
                    && (calNow.get(DAY_OF_MONTH) > s.getDay() || calNow.get(DAY_OF_MONTH) == s.getDay()))){
                takenDayOffsCount ++;
            }else{
                plannedDayOffsCount ++;
            }
        }

        DayOff dayOff = schedulePresenter.getDayOff(requestDayOff.getDayOffServerId());
        leaveOfAbsenceTakenCountTextView.setText(String.valueOf(takenDayOffsCount));
        leaveOfAbsencePlannedCountTextView.setText(String.valueOf(plannedDayOffsCount));
        leaveOfAbsenceSummaryCountTextView.setText(String.valueOf(plannedDayOffsCount+takenDayOffsCount));

    }

    /**
     * Info dialog that cannot be cancelled, so only its OK text closes it.
     */
    private void showInfoDialog(){
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_draggable_list);
        dialog.setTitle("");
        dialog.setCancelable(false);

        TextView infoTextView = (TextView) dialog.findViewById(R.id.infoTextView);
        TextView okTextView = (TextView) dialog.findViewById(R.id.okTextView);

        infoTextView.setText(getString(R.string.cancel_sub_info) + getString(R.string.subscription_extra_info));

        okTextView.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Success notice after an export. It cannot be cancelled, so it stays until OK is tapped.
     */
    private void showExcelGeneratedDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_company_inactive);
        dialog.setTitle("");
        dialog.setCancelable(false);

        TextView infoTextView = (TextView) dialog.findViewById(R.id.infoTextView);
        TextView infoIconTextView = (TextView) dialog.findViewById(R.id.infoIconTextView);
        TextView okTextView = (TextView) dialog.findViewById(R.id.okTextView);

        infoIconTextView.setTypeface(typeface);

        infoTextView.setText(getString(R.string.pdf_successfully));
        okTextView.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Callbacks the host Activity must provide. Month values passed on are zero-based.
     */
    public interface ScheduleListener {

        void onAddShiftClick();

        void onAddDayOffClick();

        void onEditShift(Shift shift);

        void onEditDayOff(DayOff dayOff);

        void onAddWorkerClick();

        void onPeopleScheduleSummaryClick(String peopleServerId, int year, int month);

        void onDayScheduleSummaryClick(int year, int month, int day);
    }

    /**
     * Builds a round 60d confirm button at the bottom right with 20d margins. It then builds a
     * ShowcaseView over mainRelativeLayout that blocks touches and points at this step's anchor
     * view. That button replaces the end button, and the same layout parameters are applied again
     * after the build. An instruction value without a case leaves showcaseView unchanged.
     */
    public void showInstruction(String title, String description, final ScheduleInstruction scheduleInstruction) {

        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(GeneralUtils.dpToPx(60, getActivity()),
                GeneralUtils.dpToPx(60, getActivity()));
        lps.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        int margin = ((Number) (GeneralUtils.dpToPx(20, getActivity()))).intValue();
        lps.setMargins(0, 0, margin, margin);

        Button button = new Button(getActivity());
        button.setLayoutParams(lps);
        button.setText(getString(R.string.icon_check));
        button.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        button.setTypeface(typeface);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.small_rounded_button, null));

        switch (scheduleInstruction) {
            case CALENDAR:
                showcaseView = new ShowcaseView.Builder(getActivity(), true)
                        .setTarget(new ViewTarget(monthInstruction))
                        .setContentTitle(title)
                        .setContentText(description)
                        .setStyle(R.style.CustomShowcaseTheme2)
                        .replaceEndButton(button)
                        .blockAllTouches()
                        .setOnClickListener(onClickListener)
                        .setParent(mainRelativeLayout, 1)
                        .build();
                break;
            case NOTIFY:
                showcaseView = new ShowcaseView.Builder(getActivity(), true)
                        .setTarget(new ViewTarget(notificationTextView))
                        .setContentTitle(title)
                        .setContentText(description)
                        .setStyle(R.style.CustomShowcaseTheme2)
                        .replaceEndButton(button)
                        .blockAllTouches()
                        .setOnClickListener(onClickListener)
                        .setParent(mainRelativeLayout, 1)
                        .build();
                break;
            case SHIFTORDAYOFF:
                showcaseView = new ShowcaseView.Builder(getActivity(), true)
                        .setTarget(new ViewTarget(addShiftTextView))
                        .setContentTitle(title)
                        .setContentText(description)
                        .setStyle(R.style.CustomShowcaseTheme2)
                        .replaceEndButton(button)
                        .blockAllTouches()
                        .setOnClickListener(onClickListener)
                        .setParent(mainRelativeLayout, 1)
                        .build();
                break;
            case PDF:
                showcaseView = new ShowcaseView.Builder(getActivity(), true)
                        .setTarget(new ViewTarget(pdfCreatorTextView))
                        .setContentTitle(title)
                        .setContentText(description)
                        .setStyle(R.style.CustomShowcaseTheme2)
                        .replaceEndButton(button)
                        .setOnClickListener(onClickListener)
                        .blockAllTouches()
                        .setParent(mainRelativeLayout, 1)
                        .build();
                break;
            case DAYSUMMARY:
                showcaseView = new ShowcaseView.Builder(getActivity(), true)
                        .setTarget(new ViewTarget(dateInstructionView))
                        .setContentTitle(title)
                        .setContentText(description)
                        .setStyle(R.style.CustomShowcaseTheme2)
                        .replaceEndButton(button)
                        .setOnClickListener(onClickListener)
                        .blockAllTouches()
                        .setParent(mainRelativeLayout, 1)
                        .build();
                break;
            case PEOPLESUMMARY:
                showcaseView = new ShowcaseView.Builder(getActivity(), true)
                        .setTarget(new ViewTarget(peopleInstructionView))
                        .setContentTitle(title)
                        .setContentText(description)
                        .setStyle(R.style.CustomShowcaseTheme2)
                        .replaceEndButton(button)
                        .setOnClickListener(onClickListener)
                        .blockAllTouches()
                        .setParent(mainRelativeLayout, 1)
                        .build();
                break;
            case DRAGANDDROP:
                showcaseView = new ShowcaseView.Builder(getActivity(), true)
                        .setTarget(new ViewTarget(dragAndDropInstructionView))
                        .setContentTitle(title)
                        .setContentText(description)
                        .setStyle(R.style.CustomShowcaseTheme2)
                        .replaceEndButton(button)
                        .setOnClickListener(onClickListener)
                        .blockAllTouches()
                        .setParent(mainRelativeLayout, 1)
                        .build();
                break;
        }
        showcaseView.setButtonPosition(lps);
    }


    /**
     * Handles a tap on the tour button. The stored step is increased by one and the current
     * overlay is hidden. For scheduler-type roles, the next step in ScheduleInstruction ordinal
     * order is shown. Once the value passes the last handled step, nothing more appears, so the
     * tour stays finished on later openings too.
     */
    private View.OnClickListener onClickListener
            = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            int scheduleInstructionCount = schedulePresenter.getPreferenceScheduleInstruction();
            schedulePresenter.setPreferenceScheduleInstruction(scheduleInstructionCount + 1);

            showcaseView.hide();

            if (userSession.getUser().getPermissions() == Permissions.SHEDULER.ordinal()
                    || userSession.getUser().getPermissions() == Permissions.SCHEDULER_AND_SUPERVISOR.ordinal()
                    || userSession.getUser().getPermissions() == Permissions.BOSS.ordinal()
                    || userSession.getUser().getPermissions() == Permissions.WORK_TIME_REGISTRATION_AND_SCHEDULER.ordinal()) {

                if (schedulePresenter.getPreferenceScheduleInstruction() == ScheduleInstruction.CALENDAR.ordinal()) {
                    showInstruction(
                            getString(R.string.instruction_schedule_calendar_title),
                            getString(R.string.instruction_schedule_calendar_desc),
                            ScheduleInstruction.CALENDAR);
                } else if (schedulePresenter.getPreferenceScheduleInstruction() == ScheduleInstruction.NOTIFY.ordinal()) {
                    showInstruction(
                            getString(R.string.instruction_schedule_notifications_title),
                            getString(R.string.instruction_schedule_notifications_desc),
                            ScheduleInstruction.NOTIFY);
                } else if (schedulePresenter.getPreferenceScheduleInstruction() == ScheduleInstruction.SHIFTORDAYOFF.ordinal()) {
                    showInstruction(
                            getString(R.string.instruction_schedule_shift_or_dayoff_title),
                            getString(R.string.instruction_schedule_shift_or_dayoff_desc),
                            ScheduleInstruction.SHIFTORDAYOFF);
                } else if (schedulePresenter.getPreferenceScheduleInstruction() == ScheduleInstruction.PDF.ordinal()) {
                    showInstruction(
                            getString(R.string.instruction_schedule_pdf_title),
                            getString(R.string.instruction_schedule_pdf_desc),
                            ScheduleInstruction.PDF);
                } else if (schedulePresenter.getPreferenceScheduleInstruction() == ScheduleInstruction.DAYSUMMARY.ordinal()) {
                    showInstruction(
                            getString(R.string.instruction_schedule_day_summary_title),
                            getString(R.string.instruction_schedule_day_summary_desc),
                            ScheduleInstruction.DAYSUMMARY);
                } else if (schedulePresenter.getPreferenceScheduleInstruction() == ScheduleInstruction.PEOPLESUMMARY.ordinal()) {
                    showInstruction(
                            getString(R.string.instruction_schedule_people_summary_title),
                            getString(R.string.instruction_schedule_people_summary_desc),
                            ScheduleInstruction.PEOPLESUMMARY);
                } else if (schedulePresenter.getPreferenceScheduleInstruction() == ScheduleInstruction.DRAGANDDROP.ordinal()) {
                    ArrayList<DayOff> dayOffs = schedulePresenter.getActiveDayOffs();
                    ArrayList<Shift> shifts = schedulePresenter.getShifts();

                    // The drag-and-drop step is skipped when there is nothing to drag. The stored
                    // progress already points at it, though, so it can appear on a later opening
                    // once shifts or days off exist.
                    if (dayOffs.size() > 0 || shifts.size() > 0) {
                        showInstruction(
                                getString(R.string.instruction_schedule_drag_and_drop_title),
                                getString(R.string.instruction_schedule_drag_and_drop_desc),
                                ScheduleInstruction.DRAGANDDROP);
                    }
                }
            }
        }
    };


}
