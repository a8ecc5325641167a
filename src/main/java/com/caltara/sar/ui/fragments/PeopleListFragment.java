/*
 * Shows the company's active people in a dialog and sends each tap to the host activity through
 * PeopleListListener, based on the list context; in the start-work context it also gathers a
 * multi-selection. When online, onCreateView asks the presenter to refresh server settings, and
 * onGetUpdatesSuccess or onGetUpdatesFail then fills the list from local data; offline the list is
 * filled at once. Dragging a row saves the whole order through the presenter. The spreadsheet
 * export walks the listed people one at a time: getNextPeopleWTR asks the presenter, a WTRs
 * callback appends that person's rows and advances the index, and after the last person
 * createExcel writes an .xls file for viewExcel to open.
 */
package com.caltara.sar.ui.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.material.snackbar.Snackbar;
import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.adapters.PeopleAdapter;
import com.caltara.sar.data.adapters.WTRDateExcelAdapter;
import com.caltara.sar.data.enums.PeopleListContextEnum;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.PeopleListItem;
import com.caltara.sar.data.model.RequestDayOff;
import com.caltara.sar.data.model.ScheduleDateItem;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.data.model.WTR;
import com.caltara.sar.data.model.WTRNode;
import com.caltara.sar.ui.Presenters.interfaces.PeopleListMvpView;
import com.caltara.sar.ui.Presenters.main.PeopleListPresenter;
import com.caltara.sar.ui.activities.LoginActivity;
import com.caltara.sar.utilities.ConnectionManager;
import com.caltara.sar.utilities.GeneralUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

/**
 * Dialog listing the company's people. What a tap on a person does depends on the list context, a
 * PeopleListContextEnum ordinal given to newInstance. The host activity must implement
 * PeopleListListener, which learns each choice.
 */
public class PeopleListFragment extends DialogFragment implements PeopleListMvpView {

    /**
     * Bundle key under which newInstance stores the context ordinal and onCreate reads it back.
     */
    private static final String ARG_CONTEXT = "arg_context";

    /**
     * Bound by ButterKnife in onCreateView, so these are null before that call; setPeopleList and
     * onPeopleClick touch them and must run only after the view exists.
     */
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
    /**
     * Started on ACTION_DOWN and ACTION_UP of the three image buttons to give them a press effect.
     */
    @Inject
    @Named("ZoomInButton")
    Animation zoomIn;
    @Inject
    @Named("ZoomOutButton")
    Animation zoomOut;
    @Inject
    WTRDateExcelAdapter wtrDateAdapter;
    /**
     * The "Full" format parses the company creation time in getExcelMonths; the "Date" format
     * below is used for the range buttons, the row dates and the file name.
     */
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

    /**
     * Set in onAttach and cleared in onDetach, so every listener call assumes the fragment is
     * still attached.
     */
    private PeopleListListener mListener;

    /**
     * Created empty in onCreate and refilled in place by setPeopleList. The same list is handed to
     * the adapter, reordered by dragging, and read by the selection and export methods.
     */
    private ArrayList<PeopleListItem> peopleListItems;

    /**
     * Kept in a field so the click listener built inside the builder chain can hide the showcase
     * it belongs to.
     */
    private ShowcaseView showcaseView;

    /**
     * The spreadsheet being gathered: the people asked for in turn, the index of the one whose
     * entries are awaited, the rows so far, and the month or the date range asked for (range is
     * true for the range).
     */
    private ArrayList<People> excelPeoples;
    private int excelPeopleIndex;
    private ArrayList<Object[]> excelRows;
    private boolean excelRange;
    private int excelYear;
    private int excelMonth;
    /**
     * Both ends are set only by the range button and are already widened to whole days;
     * onGetWTRsDatesSuccess filters with them, so they must be set before a range request.
     */
    private Calendar excelFrom;
    private Calendar excelTo;

    public PeopleListFragment() {
        // Required empty public constructor
    }

    /**
     * Keeps the context in the arguments rather than in a field, so it survives when the framework
     * recreates the fragment. Pass a PeopleListContextEnum ordinal.
     */
    public static PeopleListFragment newInstance(int context) {
        PeopleListFragment fragment = new PeopleListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CONTEXT, context);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.backTextView)
    public void onBackTextViewClick() {
        // dismissAllowingStateLoss is used throughout, so closing does not throw when the activity
        // state has already been saved.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.addWorkerButton)
    public void onAddWorkerButtonClick() {
        // The listener is told first and the dialog closes afterwards; once the dialog is
        // dismissed the fragment may detach and mListener becomes null.
        mListener.onAddWorkerClick();
        dismissAllowingStateLoss();
    }

    @OnTouch(R.id.addWorkerButton)
    public boolean onOkButtonTouch(MotionEvent event) {
        // Returns false so the touch is not consumed and the click handler still fires.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            addWorkerButton.startAnimation(zoomIn);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            addWorkerButton.startAnimation(zoomOut);
        }
        return false;
    }

    /**
     * Hands the selected people to the host, which starts their working time.
     */
    @OnClick(R.id.startWorkerButton)
    public void onStartWorkerButtonClick() {
        // Collects only ticked rows. The button shows only while at least one row is ticked (see
        // onPeopleClick), so the list is normally not empty.
        List<People> peoples = new ArrayList<>();
        for (PeopleListItem peopleListItem : peopleListItems) {
            if (peopleListItem.isSelected()) {
                peoples.add(peopleListItem.getPeople());
            }
        }
        mListener.onStartWorkClick(peoples);
        dismissAllowingStateLoss();
    }

    @OnTouch(R.id.startWorkerButton)
    public boolean onStartButtonTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startWorkerButton.startAnimation(zoomIn);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            startWorkerButton.startAnimation(zoomOut);
        }
        return false;
    }

    /**
     * Selects everyone whose working time is not running yet and hands them all to the host.
     */
    @OnClick(R.id.selectAllButton)
    public void onSelectAllButtonClick() {
        List<People> peoples = new ArrayList<>();
        for (PeopleListItem peopleListItem : peopleListItems) {
            // Skips anyone with a running entry. If everyone is already working, nothing is sent
            // and the dialog stays open, though the adapter is still told to redraw.
            if (!isPeopleAlreadyStartWTR(peopleListItem.getPeople().getServerId())) {
                peopleListItem.setSelected(true);
                peoples.add(peopleListItem.getPeople());
            }
        }
        peopleAdapter.notifyDataSetChanged();
        if (peoples.size() > 0) {
            mListener.onStartWorkClick(peoples);
            dismissAllowingStateLoss();
        }
    }

    @OnTouch(R.id.selectAllButton)
    public boolean onSelectAllButtonTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            selectAllButton.startAnimation(zoomIn);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            selectAllButton.startAnimation(zoomOut);
        }
        return false;
    }

    @OnClick(R.id.excelTextView)
    public void onExcelTextViewClick() {
        showExcelDialog();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Checks the host type once at attach time, so the later casts and listener calls need no
        // further check.
        if (activity instanceof PeopleListListener) {
            mListener = (PeopleListListener) activity;
        } else {
            throw new RuntimeException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the presenter is used two lines below.
        MyApplication.get(getActivity()).getActivityComponent(getActivity()).inject(this);
        // Without arguments the context stays 0, the first enum ordinal.
        if (getArguments() != null) {
            peopleListContext = getArguments().getInt(ARG_CONTEXT);
        }
        // The presenter is attached here and detached in onDestroy, so it spans the fragment's
        // whole life rather than only its view's.
        peopleListPresenter.onAttachView(this);
        peopleListItems = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_people_list, container, false);
        ButterKnife.bind(this, view);

        backTextView.setTypeface(typeface);
        excelTextView.setTypeface(typeface);

        // The adapter is shared by the whole activity, so it is pointed at this list and context
        // before it gets any rows.
        peopleAdapter.setContext(peopleListContext);
        peopleAdapter.setPeopleListFragment(this);
        peopleAdapter.setList(peopleListItems);
        // The layout manager must be set for the RecyclerView to lay out any rows.
        peoplesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        peoplesRecyclerView.setAdapter(peopleAdapter);
        // Hooks up the drag callback declared below.
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(peoplesRecyclerView);

        // Adding workers is offered only in the plain people list, select-all only when starting
        // work, and export only in the list and recording contexts.
        if (peopleListContext != PeopleListContextEnum.PEOPLELIST.ordinal()) {
            addWorkerButton.setVisibility(View.GONE);
        }
        // The start button shows once someone is selected (onPeopleClick).
        startWorkerButton.setVisibility(View.GONE);
        if (peopleListContext != PeopleListContextEnum.WTRSTARTWORK.ordinal()) {
            selectAllButton.setVisibility(View.GONE);
        }
        if (peopleListContext != PeopleListContextEnum.PEOPLELIST.ordinal()
                && peopleListContext != PeopleListContextEnum.RECORDINGWORKINGTIME.ordinal()) {
            excelTextView.setVisibility(View.GONE);
        }

        // When online, the progress fragment stays up until onGetUpdatesSuccess or
        // onGetUpdatesFail closes it and builds the list. Offline, the local copy is shown
        // straight away with a warning.
        if (ConnectionManager.isConnected(getActivity())) {
            GeneralUtils.showProgressFragment(getActivity().getSupportFragmentManager());
            peopleListPresenter.checkServerSettings(peopleListContext);
        } else {
            setPeopleList();
            Snackbar.make(mainRelativeLayout, getString(R.string.check_internet_connection), Snackbar.LENGTH_LONG).show();
        }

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
     * Fills the list with the active people from SQLite, in the order the user set by dragging
     * (the same order the schedule uses), or by surname while no order has been set. In the leave
     * context each row gets that person's leave requests.
     */
    private void setPeopleList() {
        // All three values come from the presenter; the boolean tells whether a saved drag order
        // exists.
        ArrayList<People> peoples = peopleListPresenter.getActivePeoplesWithoutBoss();
        ArrayList<RequestDayOff> requestDayOffs = peopleListPresenter.getRequestDayOffs();
        boolean saveUserOrder = peopleListPresenter.getPeopleOrderFromSharedPref();

        peopleListItems.clear();
        for (People people : peoples) {
            // A person's requests are picked by matching server id, so this is a nested scan of
            // people times requests.
            ArrayList<RequestDayOff> peopleRequestDayOffs = new ArrayList<>();
            for (RequestDayOff requestDayOff : requestDayOffs) {
                if (people.getServerId().equals(requestDayOff.getPeopleServerId())) {
                    peopleRequestDayOffs.add(requestDayOff);
                }
            }
            PeopleListItem peopleListItem = new PeopleListItem(false, people, peopleRequestDayOffs);
            if (saveUserOrder) {
                peopleListItem.setOrder(peopleListPresenter.getPeopleOrderNumberFromSharedPref(people.getServerId()));
            }
            peopleListItems.add(peopleListItem);
        }

        if (saveUserOrder) {
            Collections.sort(peopleListItems, new Comparator<PeopleListItem>() {
                @Override
                public int compare(PeopleListItem lhs, PeopleListItem rhs) {
                    // Sorts ascending by stored position; for example, orders 2 and 5 give -3, so
                    // the first item comes first.
                    return lhs.getOrder() - rhs.getOrder();
                }
            });
        } else {
            Collections.sort(peopleListItems, new Comparator<PeopleListItem>() {
                @Override
                public int compare(PeopleListItem o1, PeopleListItem o2) {
                    // Surnames pass through stringIntegerToString before comparing, and
                    // String.compareTo is case-sensitive, so upper-case initials sort before
                    // lower-case ones.
                    return GeneralUtils.stringIntegerToString(o1.getPeople().getSurname())
                            .compareTo(GeneralUtils.stringIntegerToString(o2.getPeople().getSurname()));
                }
            });
        }
        // Set again after sorting, so the adapter shows the final order.
        peopleAdapter.setList(peopleListItems);

        noWorkersInfoTextView.setVisibility(peopleListItems.size() == 0 ? View.VISIBLE : View.GONE);

        // The drag hint is useful only with two or more rows. The flag is saved before the hint is
        // shown, so it appears at most once, even if the user leaves the screen without closing
        // it.
        if (peopleListItems.size() > 1 && !peopleListPresenter.getShowInstructionPeopleOrderFromSharedPref()) {
            peopleListPresenter.setShowInstructionPeopleOrderFromSharedPref(true);
            showInstruction();
        }
    }

    /**
     * Dragging a row (after a long press) moves it; the new positions are stored at once as the
     * people order, which the schedule then uses too.
     */
    private ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Example: dragging the first row of A, B, C down one place gives from 0 and to 1; the
            // swap makes B, A, C and every item's order is rewritten to its new index.
            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();
            Collections.swap(peopleListItems, from, to);
            peopleAdapter.notifyItemMoved(from, to);
            // Renumbers and saves every row on each move, so the saved order always matches the
            // visible list; the work grows with the list size on every drag step.
            for (int i = 0; i < peopleListItems.size(); i++) {
                peopleListItems.get(i).setOrder(i);
                peopleListPresenter.setPeopleOrderNumberFromSharedPref(i, peopleListItems.get(i).getPeople().getServerId());
            }
            // Marks that a custom order exists, so setPeopleList sorts by it instead of by
            // surname.
            peopleListPresenter.setPeopleOrderFromSharedPref(true);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }
    };

    /**
     * Tells once that the rows can be dragged into the order the schedule uses.
     */
    private void showInstruction() {
        // A 60dp square button, 20dp from the bottom-right corner, replaces the showcase's end
        // button; the same params are applied again after build through setButtonPosition.
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(GeneralUtils.dpToPx(60, getActivity()),
                GeneralUtils.dpToPx(60, getActivity()));
        lps.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        int margin = GeneralUtils.dpToPx(20, getActivity());
        lps.setMargins(0, 0, margin, margin);

        Button button = new Button(getActivity());
        button.setLayoutParams(lps);
        button.setText(getString(R.string.icon_check));
        button.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        button.setTypeface(typeface);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.small_rounded_button, null));

        // blockAllTouches keeps the list unusable until the user taps the showcase, whose click
        // listener hides it.
        showcaseView = new ShowcaseView.Builder(getActivity(), true)
                .setTarget(new ViewTarget(instructionView))
                .setContentTitle(getString(R.string.sorted_instruction_title))
                .setContentText(getString(R.string.sorted_instruction_desc))
                .setStyle(R.style.CustomShowcaseTheme2)
                .replaceEndButton(button)
                .blockAllTouches()
                .setOnClickListener(view -> showcaseView.hide())
                .setParent(mainRelativeLayout, 1)
                .build();
        showcaseView.setButtonPosition(lps);
    }

    /**
     * Called by PeopleAdapter when a person's leave-request badge is tapped.
     */
    public void onPeopleGetRequestDayOff(RequestDayOff requestDayOff) {
        mListener.onRequestDayOffClick(requestDayOff);
        dismissAllowingStateLoss();
    }

    /**
     * True when the person's working time is already running.
     */
    public boolean isPeopleAlreadyStartWTR(String peopleServerId) {
        // Scans all running entries from the presenter on every call; select-all calls this once
        // per person.
        for (WTR wtr : peopleListPresenter.getWTRs()) {
            if (peopleServerId.equals(wtr.getPeopleServerId())) {
                return true;
            }
        }
        return false;
    }

    public void showMessage(String message) {
        GeneralUtils.showLongSnackbar(getActivity(), mainRelativeLayout, message);
    }

    /**
     * Called by PeopleAdapter after a tap on a person while picking workers to start.
     */
    public void onPeopleClick() {
        // Visits every row rather than stopping at the first hit; the button's visibility follows
        // whether any row is ticked.
        boolean selected = false;
        for (PeopleListItem peopleListItem : peopleListItems) {
            if (peopleListItem.isSelected()) {
                selected = true;
            }
        }
        startWorkerButton.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    /**
     * Called by PeopleAdapter when a person is tapped outside the start-work context.
     */
    public void selectPeople(People people) {
        // Each context has its own listener method; any context not named here falls through to
        // onPeopleClick. The dialog closes after any of them.
        if (peopleListContext == PeopleListContextEnum.LEAVEOFABSENCE.ordinal()) {
            mListener.onLeaveOfAbsencePeopleClick(people);
        } else if (peopleListContext == PeopleListContextEnum.RECORDINGWORKINGTIME.ordinal()) {
            mListener.onRecordingWorkingTimePeopleClick(people);
        } else {
            mListener.onPeopleClick(people);
        }
        dismissAllowingStateLoss();
    }

    /**
     * The spreadsheet dialog: a month picked from the spinner, or a date range from the two date
     * buttons. Either choice closes it and gathers the entries of every listed person.
     */
    private void showExcelDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_excel_wtr);
        // Matches the no-title window feature requested above.
        dialog.setTitle("");

        final View dialogMainLinearLayout = dialog.findViewById(R.id.mainLinearLayout);
        ((TextView) dialog.findViewById(R.id.iconTextView)).setTypeface(typeface);
        Spinner monthSpinner = (Spinner) dialog.findViewById(R.id.monthSpinner);
        final Button startDateButton = (Button) dialog.findViewById(R.id.startDateButton);
        final Button finishDateButton = (Button) dialog.findViewById(R.id.finishDateButton);
        Button getDatesExcelButton = (Button) dialog.findViewById(R.id.getDatesExcelButton);

        // The months run from the company's creation to December of next year, as in the
        // schedule. The closed spinner always shows the same "pick a month" view, and a pick only
        // counts when it changes the selection, so the last month (which holds no entries yet) is
        // selected first and that first selection event is skipped.
        final ArrayList<ScheduleDateItem> scheduleDateItems = getExcelMonths();
        wtrDateAdapter.setData(scheduleDateItems);
        monthSpinner.setAdapter(wtrDateAdapter);
        monthSpinner.setSelection(scheduleDateItems.size() - 1);
        monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private boolean spinnerDateChange;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first callback after setting the adapter comes from the programmatic
                // selection. The flag becomes true only after it, so only later picks by the user
                // start an export.
                if (spinnerDateChange) {
                    dialog.dismiss();
                    excelRange = false;
                    // The year is stored as text in ScheduleDateItem and the month as a 0-based
                    // int that also indexes the month names in getExcelMonths.
                    excelYear = Integer.valueOf(scheduleDateItems.get(position).getYear());
                    excelMonth = scheduleDateItems.get(position).getMonth();
                    startExcel();
                }
                spinnerDateChange = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // By default the range runs from the first of the current month to today; the date pickers
        // edit these two Calendars in place.
        final Calendar from = Calendar.getInstance();
        from.set(Calendar.DAY_OF_MONTH, 1);
        final Calendar to = Calendar.getInstance();
        startDateButton.setText(simpleDateFormatDate.format(from.getTime()));
        finishDateButton.setText(simpleDateFormatDate.format(to.getTime()));

        startDateButton.setOnClickListener(view -> showDatePicker(from, startDateButton));
        finishDateButton.setOnClickListener(view -> showDatePicker(to, finishDateButton));

        getDatesExcelButton.setOnClickListener(view -> {
            // The range covers whole days: from the start day's first moment to the end day's
            // last one.
            Calendar rangeFrom = Calendar.getInstance();
            rangeFrom.setTime(from.getTime());
            rangeFrom.set(Calendar.HOUR_OF_DAY, 0);
            rangeFrom.set(Calendar.MINUTE, 0);
            rangeFrom.set(Calendar.SECOND, 0);
            rangeFrom.set(Calendar.MILLISECOND, 0);
            Calendar rangeTo = Calendar.getInstance();
            rangeTo.setTime(to.getTime());
            rangeTo.set(Calendar.HOUR_OF_DAY, 23);
            rangeTo.set(Calendar.MINUTE, 59);
            rangeTo.set(Calendar.SECOND, 59);
            rangeTo.set(Calendar.MILLISECOND, 999);
            // Example: a start on the 10th and an end on the 9th puts rangeTo before rangeFrom, so
            // the snackbar shows inside the dialog, which stays open for the user to correct the
            // dates.
            if (rangeTo.before(rangeFrom)) {
                GeneralUtils.showLongSnackbar(getActivity(), dialogMainLinearLayout, getString(R.string.wrong_dates));
                return;
            }
            dialog.dismiss();
            excelRange = true;
            excelFrom = rangeFrom;
            excelTo = rangeTo;
            startExcel();
        });

        dialog.show();
    }

    private void showDatePicker(final Calendar calendar, final Button button) {
        new DatePickerDialog(getActivity(), (DatePicker view, int year, int month, int dayOfMonth) -> {
            // Only the date fields change; the Calendar keeps its time of day, which the range
            // button later overwrites.
            calendar.set(year, month, dayOfMonth);
            button.setText(simpleDateFormatDate.format(calendar.getTime()));
        }, calendar.get(YEAR), calendar.get(MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private ArrayList<ScheduleDateItem> getExcelMonths() {
        ArrayList<ScheduleDateItem> scheduleDateItems = new ArrayList<>();
        Calendar companyCreateDate = Calendar.getInstance();
        try {
            // If parsing fails, the creation date stays at now, so the list begins with the
            // current month.
            companyCreateDate.setTime(simpleDateFormat.parse(userSession.getSettings().getCreateCompanyTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar now = Calendar.getInstance();
        int companyCreateMonth = companyCreateDate.get(MONTH);
        String[] monthList = getResources().getStringArray(R.array.main_month_names);
        // For a company created in October of year Y, with now in year N, the list holds October
        // to December of Y and then every month up to December of N+1. companyCreateMonth drops to
        // 0 after the first year, so later years start in January.
        for (int i = companyCreateDate.get(YEAR); i < now.get(YEAR) + 2; i++) {
            for (int j = companyCreateMonth; j < 12; j++) {
                scheduleDateItems.add(new ScheduleDateItem(j, monthList[j], String.valueOf(i)));
            }
            companyCreateMonth = 0;
        }
        return scheduleDateItems;
    }

    /**
     * Asks the presenter for the entries of each listed person in turn; the answers carry no
     * person, so the next one is asked only when the previous one has answered.
     */
    private void startExcel() {
        // The people are copied now, so a change to the visible list during the export does not
        // shift the indexes the callbacks rely on.
        excelPeoples = new ArrayList<>();
        for (PeopleListItem peopleListItem : peopleListItems) {
            excelPeoples.add(peopleListItem.getPeople());
        }
        excelRows = new ArrayList<>();
        excelPeopleIndex = 0;
        // This progress fragment is closed either in getNextPeopleWTR after the last person or in
        // onGetWTRsFail.
        GeneralUtils.showProgressFragment(getActivity().getSupportFragmentManager());
        getNextPeopleWTR();
    }

    private void getNextPeopleWTR() {
        // With no listed people this is true at once, and a sheet with only the header row is
        // written.
        if (excelPeopleIndex == excelPeoples.size()) {
            GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
            createExcel();
            return;
        }
        String peopleServerId = excelPeoples.get(excelPeopleIndex).getServerId();
        // A range request is answered through onGetWTRsDatesSuccess, which filters by excelFrom
        // and excelTo; a month request is answered through onGetWTRsSuccess.
        if (excelRange) {
            peopleListPresenter.getServerWTR(excelFrom, excelTo, peopleServerId);
        } else {
            peopleListPresenter.getServerWTR(excelYear, excelMonth, peopleServerId);
        }
    }

    private void addExcelRows(ArrayList<WTRNode> wtrNodes) {
        People people = excelPeoples.get(excelPeopleIndex);
        // SimpleDateFormat uses the device's default time zone, so times appear as local clock
        // times.
        SimpleDateFormat hoursAndMinutes = new SimpleDateFormat("HH:mm");
        // Entries are sorted by start time within each person, while the people keep the list
        // order.
        Collections.sort(wtrNodes, new Comparator<WTRNode>() {
            @Override
            public int compare(WTRNode o1, WTRNode o2) {
                return o1.getTimeFrom().compareTo(o2.getTimeFrom());
            }
        });
        for (WTRNode wtrNode : wtrNodes) {
            excelRows.add(new Object[]{
                    GeneralUtils.stringIntegerToString(people.getName()),
                    GeneralUtils.stringIntegerToString(people.getSurname()),
                    simpleDateFormatDate.format(new Date(wtrNode.getTimeFrom())),
                    hoursAndMinutes.format(new Date(wtrNode.getTimeFrom())),
                    hoursAndMinutes.format(new Date(wtrNode.getTimeTo())),
                    wtrNode.getPaidHours(),
                    wtrNode.getOvertimeHours(),
                    wtrNode.getPayment()});
        }
        // Advancing the index and asking for the next person here chains the requests: each
        // success leads to exactly one more request, until the index reaches the size.
        excelPeopleIndex++;
        getNextPeopleWTR();
    }

    /**
     * Writes the gathered rows as a spreadsheet in the app's files folder and offers it to a
     * viewer through the FileProvider.
     */
    private void createExcel() {
        // Example: month index 2 gives the name "3." followed by the year; a range joins its two
        // formatted dates with " - ". The name is used both for the sheet and for the file.
        String name = excelRange
                ? simpleDateFormatDate.format(excelFrom.getTime()) + " - " + simpleDateFormatDate.format(excelTo.getTime())
                : String.valueOf(excelMonth + 1) + "." + String.valueOf(excelYear);
        // Saved in the app's private files folder, which viewExcel then shares through a content
        // URI.
        File file = new File(getActivity().getFilesDir(), getString(R.string.summary_of_working_time) + " " + name + ".xls");
        try {
            WritableWorkbook workbook = Workbook.createWorkbook(file);
            WritableSheet sheet = workbook.createSheet(name, 0);
            String[] header = {getString(R.string.first_name), getString(R.string.surname), getString(R.string.date),
                    getString(R.string.time_from), getString(R.string.time_to), getString(R.string.paid_working_time),
                    getString(R.string.overtime),
                    getString(R.string.payment) + " " + GeneralUtils.getCurrencySign(userSession.getSettings().getCurrency(), getActivity())};
            // The header is on row 0 and data starts at row 1, hence row + 1 below.
            for (int column = 0; column < header.length; column++) {
                sheet.addCell(new Label(column, 0, header[column]));
            }
            // Hours and pay are number cells; a value the entry lacks leaves its cell empty.
            for (int row = 0; row < excelRows.size(); row++) {
                for (int column = 0; column < header.length; column++) {
                    Object value = excelRows.get(row)[column];
                    // Double values become numeric cells so spreadsheet apps can sum them; any
                    // other non-null value is written as text.
                    if (value instanceof Double) {
                        sheet.addCell(new Number(column, row + 1, (Double) value));
                    } else if (value != null) {
                        sheet.addCell(new Label(column, row + 1, (String) value));
                    }
                }
            }
            // write must come before close for the cells to reach the file.
            workbook.write();
            workbook.close();
        } catch (Exception e) {
            // Any failure while writing is reported through the presenter and shown as a generic
            // message, and no viewer is opened.
            peopleListPresenter.sendCrashReport(e.toString());
            showMessage(getString(R.string.something_goes_wrong));
            return;
        }
        viewExcel(file);
    }

    private void viewExcel(File file) {
        // The file is shared by content URI so another app can read it from the private folder;
        // FileProvider needs this authority to match a provider declared for the app.
        Uri path = FileProvider.getUriForFile(getContext(),
                getContext().getApplicationContext().getPackageName() + ".my.package.name.provider", file);
        Intent excelOpenIntent = new Intent(Intent.ACTION_VIEW);
        excelOpenIntent.setDataAndType(path, "application/vnd.ms-excel");
        // NO_HISTORY keeps the viewer out of the back stack, and the read grant lets it open the
        // URI.
        excelOpenIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        excelOpenIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(excelOpenIntent);
            showExcelGeneratedDialog();
        } catch (ActivityNotFoundException e) {
            // When no installed app handles the type, the user is offered an app-store search
            // instead.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.no_excel_file));
            builder.setMessage(getString(R.string.download_app));
            builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                    marketIntent.setData(Uri.parse("market://search?q=xls"));
                    try {
                        startActivity(marketIntent);
                    } catch (ActivityNotFoundException e) {
                        // No app store is installed either, so there is nothing to open.
                    }
                }
            });
            builder.setNegativeButton(getString(R.string.no), null);
            builder.create().show();
        }
    }

    private void showExcelGeneratedDialog() {
        // Reuses the company-inactive layout and changes only its text. The dialog is not
        // cancelable, so only the OK label closes it.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_company_inactive);
        dialog.setTitle("");
        dialog.setCancelable(false);

        TextView infoTextView = (TextView) dialog.findViewById(R.id.infoTextView);
        TextView infoIconTextView = (TextView) dialog.findViewById(R.id.infoIconTextView);
        TextView okTextView = (TextView) dialog.findViewById(R.id.okTextView);

        infoIconTextView.setTypeface(typeface);

        infoTextView.setText(getString(R.string.excel_successfully));
        okTextView.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void onGetWTRsSuccess(ArrayList<WTRNode> peopleList) {
        // A month result is added as it is, with no date filter.
        addExcelRows(peopleList);
    }

    @Override
    public void onGetWTRsFail() {
        // The export stops here. The index is not advanced and no file is written; the rows
        // gathered so far remain until the next startExcel resets them.
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        showMessage(getString(R.string.something_goes_wrong));
    }

    /**
     * The months asked for are whole, so only the entries that start inside the range are kept.
     */
    @Override
    public void onGetWTRsDatesSuccess(ArrayList<WTRNode> peopleList) {
        // Example: for a range from the 10th to the 20th, an entry starting on the 21st is
        // dropped, while one starting at 23:30 on the 20th is kept, because excelTo is that day's
        // last millisecond.
        ArrayList<WTRNode> wtrNodes = new ArrayList<>();
        for (WTRNode wtrNode : peopleList) {
            if (wtrNode.getTimeFrom() >= excelFrom.getTimeInMillis() && wtrNode.getTimeFrom() <= excelTo.getTimeInMillis()) {
                wtrNodes.add(wtrNode);
            }
        }
        addExcelRows(wtrNodes);
    }

    @Override
    public void onGetUpdatesSuccess() {
        // Both update outcomes build the list from local data, so a failed refresh still shows the
        // stored people.
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        setPeopleList();
    }

    @Override
    public void onGetUpdatesFail() {
        GeneralUtils.closeProgressFragment(getActivity().getSupportFragmentManager());
        setPeopleList();
        showMessage(getString(R.string.something_goes_wrong));
    }

    @Override
    public void onDeleteMyPeople() {
        // Marks the user as signed out and opens the login screen; the dialog is not dismissed
        // here.
        peopleListPresenter.setSignIn(false);
        startActivity(LoginActivity.getStartIntent(getActivity()));
    }

    /**
     * Implemented by the host activity, which opens the screen each choice leads to.
     */
    public interface PeopleListListener {
        void onAddWorkerClick();

        void onPeopleClick(People people);

        void onLeaveOfAbsencePeopleClick(People people);

        void onRequestDayOffClick(RequestDayOff requestDayOff);

        void onRecordingWorkingTimePeopleClick(People people);

        /**
         * From the select-all button this list leaves out anyone whose working time is already
         * running.
         */
        void onStartWorkClick(List<People> people);
    }
}
