/*
 * Builds a per-person monthly pay summary in a dialog. The fragment reads a person id, year and
 * month from its arguments and loads that person's schedule rows through the presenter. It folds
 * the rows into one summary item per distinct shift or day off, counting occurrences, paid hours
 * and pay. The grouped list goes to the injected adapter and is then totalled into the header
 * fields for working days, day-off days, hours and payments. Dependencies are injected in onCreate
 * before the presenter is attached, and all view work runs in onCreateView after ButterKnife
 * binding, so the summary is recomputed each time the view is created.
 */
package com.caltara.sar.ui.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.adapters.PeopleScheduleSummaryAdapter;
import com.caltara.sar.data.enums.DayOffPaidEnum;
import com.caltara.sar.data.enums.ShiftOrDayOffEnum;
import com.caltara.sar.data.model.DayOff;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.PeopleScheduleSummaryItem;
import com.caltara.sar.data.model.ScheduleRow;
import com.caltara.sar.data.model.Shift;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.ui.Presenters.interfaces.PeopleScheduleSummaryMvpView;
import com.caltara.sar.ui.Presenters.main.PeopleScheduleSummaryPresenter;
import com.caltara.sar.utilities.GeneralUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class PeopleScheduleSummaryFragment extends DialogFragment implements PeopleScheduleSummaryMvpView {

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back,
     * so both sides must use the same constants.
     */
    private static final String ARG_PEOPLE_SERVER_ID ="arg_people_server_id";
    private static final String ARG_YEAR ="arg_year";
    private static final String ARG_MONTH ="arg_month";

    // Injected
    @Inject PeopleScheduleSummaryAdapter peopleScheduleSummaryAdapter;
    @Inject Typeface typeface;
    @Inject UserSession userSession;
    @Inject PeopleScheduleSummaryPresenter peopleScheduleSummaryPresenter;

    // UI
    @BindView(R.id.barTitleTextView) TextView barTitleTextView;
    @BindView(R.id.backTextView)TextView backTextView;
    @BindView(R.id.summaryRecyclerView)RecyclerView summaryRecyclerView;
    @BindView(R.id.peopleImageView)ImageView peopleImageView;
    @BindView(R.id.nameTextView)TextView nameTextView;
    @BindView(R.id.currencyTextView)TextView currencyTextView;
    @BindView(R.id.numberOfWorkingDaysTextView)TextView numberOfWorkingDaysTextView;
    @BindView(R.id.totalWorkingHoursTextView)TextView totalWorkingHoursTextView;
    @BindView(R.id.totalWorkingPaymentTextView)TextView totalWorkingPaymentTextView;
    @BindView(R.id.numberOfDayOffDaysTextView)TextView numberOfDayOffDaysTextView;
    @BindView(R.id.totalDayOffHoursTextView)TextView totalDayOffHoursTextView;
    @BindView(R.id.totalDayOffPaymentTextView)TextView totalDayOffPaymentTextView;
    @BindView(R.id.totalPaymentTextView)TextView totalPaymentTextView;

    // Variables
    private String peopleServerId;
    /**
     * Used directly as an index into the month-name array in onCreateView, so it must lie within
     * that array's bounds.
     */
    private int year;
    private int month;

    /**
     * Set in onAttach and cleared in onDetach; the listener interface declares no methods, so the
     * field only records that the host activity implements it.
     */
    private PeopleScheduleSummaryListener mListener;

    /**
     * dismissAllowingStateLoss lets the dialog close even after the host's state has been saved,
     * where a plain dismiss would throw.
     */
    @OnClick(R.id.backTextView)
    public void onBackTextViewClick(){
        this.dismissAllowingStateLoss();
    }

    // Methods
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any host activity that does not implement PeopleScheduleSummaryListener makes attachment
        // fail with a RuntimeException.
        if (activity instanceof PeopleScheduleSummaryListener) {
            mListener = (PeopleScheduleSummaryListener) activity;
        } else {
            throw new RuntimeException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener=null;
    }

    /**
     * Arguments travel in a Bundle so they survive the framework recreating the fragment, which it
     * does through the empty constructor.
     */
    public static PeopleScheduleSummaryFragment newInstance(String peopleServerId, int year, int month) {
        PeopleScheduleSummaryFragment fragment = new PeopleScheduleSummaryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PEOPLE_SERVER_ID, peopleServerId);
        args.putInt(ARG_YEAR, year);
        args.putInt(ARG_MONTH, month);
        fragment.setArguments(args);
        return fragment;
    }

    public PeopleScheduleSummaryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before anything touches the presenter, adapter, typeface or session
        // fields, which are null until then.
        MyApplication.get(getActivity())
                .getActivityComponent(getActivity())
                .inject(this);
        // Without arguments the fields keep their defaults: a null id and zero for both year and
        // month.
        if (getArguments() != null) {
            peopleServerId = getArguments().getString(ARG_PEOPLE_SERVER_ID);
            year = getArguments().getInt(ARG_YEAR);
            month = getArguments().getInt(ARG_MONTH);
        }
        // Paired with onDetachView in onDestroy, so the presenter holds this fragment from
        // creation until destruction, across any view recreation in between.
        peopleScheduleSummaryPresenter.onAttachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_people_schedule_summary, container, false);
        // Binding must precede every use of the annotated views below; before it they are null.
        ButterKnife.bind(this,view);
        backTextView.setTypeface(typeface);
        String [] months = getResources().getStringArray(R.array.main_month_names);
        // The title is the year, a space, then the month name found at index month.
        barTitleTextView.setText(String.valueOf(year)+" "+(months[month]));
        summaryRecyclerView.setAdapter(peopleScheduleSummaryAdapter);
        summaryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Expects the presenter to return a person for peopleServerId, since its fields are read
        // directly. A set image is a Base64 string decoded into bitmap bytes; otherwise the
        // default avatar drawable is shown.
        People people = peopleScheduleSummaryPresenter.getPeople(peopleServerId);
        if (people.getImage()!=null){
            byte[] imageAsBytes = Base64.decode(people.getImage().getBytes(), Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not a decodable image, which leaves
            // the image view empty rather than showing the avatar.
            Bitmap bitmap=BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
            peopleImageView.setImageBitmap(bitmap);
        }else {
            peopleImageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.avatar,null));
        }
        nameTextView.setText(GeneralUtils.stringIntegerToString(people.getName())+" "+
                GeneralUtils.stringIntegerToString(people.getSurname()));
        currencyTextView.setText(GeneralUtils.getCurrencySign(userSession.getSettings().getCurrency(),getContext()));
        // Runs last because it and calculateSummary write to the adapter and views set up above.
        showSummaryShiftsAndDayOffs();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        peopleScheduleSummaryPresenter.onDetachView();
    }

    /**
     * Groups the month's rows by shift or day-off id. A row carries a first id, typed by getShift
     * as shift or day off, and an optional second id that is handled as a shift. Each id either
     * adds to an existing item with the same id or, if none matches, creates a new item with count
     * 1. Pay for one occurrence is rate × (salaryPercent / 100) × paidHours, rounded to cents;
     * e.g. rate 12.5, percent 100 and 7.5 paid hours give 93.75. A zero rate, zero hours or zero
     * percent adds no pay.
     */
    private void showSummaryShiftsAndDayOffs (){
        // Get list of ScheduleRow from repo
        ArrayList<ScheduleRow> scheduleRows = peopleScheduleSummaryPresenter.getScheduleRows(year,month,peopleServerId);
        // Summary items grouped by shift or day off
        ArrayList<PeopleScheduleSummaryItem> summaryItems = new ArrayList<>();
        // Only written when a new item is created, and never read outside those branches;
        // additions to existing items compute the hourly amount inline.
        double hourPayment=0;

        // For every shift and day off do
        People people = peopleScheduleSummaryPresenter.getPeople(peopleServerId);
        for (ScheduleRow scheduleRow: scheduleRows){
            // sar1 marks that the row's first id was added to an existing item, sar2 the same for
            // the second id; together they decide below which ids still need a new item.
            boolean sar1 = false;
            boolean sar2 = false;
            // Items are created only after no match is found, so each id has at most one item;
            // when both ids of a row are equal, that single item receives both additions.
            for (PeopleScheduleSummaryItem item:summaryItems){
                if (scheduleRow.getShiftOrDayOffServerId().equals(item.getShiftOrDayOffServerId())){
                    if (scheduleRow.getShift()==ShiftOrDayOffEnum.SHIFT.ordinal()){
                        Shift shift = peopleScheduleSummaryPresenter.getShift(scheduleRow.getShiftOrDayOffServerId());
                        item.setNumberOfShitOrDayOff(item.getNumberOfShitOrDayOff()+1);
                        // Running totals are rounded to two decimals after each addition, e.g. 7.5
                        // + 0.333 gives 7.83 rather than 7.833.
                        item.setTotalHours(Math.round((item.getTotalHours()+shift.getPaidHours())*100.0)/100.0);
                        if (people.getRate()!=0 && shift.getPaidHours()!=0 && shift.getSalaryPercent()!=0){
                            double amount = people.getRate()*(shift.getSalaryPercent()/100);
                            amount = shift.getPaidHours()*amount;
                            item.setTotalPayment(Math.round((item.getTotalPayment()+amount)*100.0)/100.0);
                        }else {
                            item.setTotalPayment(item.getTotalPayment());
                        }
                    }else {
                        DayOff dayOff = peopleScheduleSummaryPresenter.getDayOff(scheduleRow.getShiftOrDayOffServerId());
                        item.setNumberOfShitOrDayOff(item.getNumberOfShitOrDayOff()+1);
                        item.setTotalHours(Math.round((item.getTotalHours()+dayOff.getPaidHours())*100.0)/100.0);
                        // Day-off pay also requires the day off to carry the PAY value of
                        // DayOffPaidEnum; otherwise only its hours and count grow.
                        if (dayOff.getPay() == DayOffPaidEnum.PAY.ordinal() && people.getRate()!=0 && dayOff.getPaidHours()!=0 && dayOff.getSalaryPercent()!=0){
                            double amount = people.getRate()*(dayOff.getSalaryPercent()/100);
                            amount = dayOff.getPaidHours()*amount;
                            item.setTotalPayment(Math.round((item.getTotalPayment()+amount)*100.0)/100.0);
                        }else {
                            item.setTotalPayment(item.getTotalPayment());
                        }
                    }
                    sar1 = true;
                }

                // The second id is matched against every item regardless of the row's type, and is
                // always priced as a shift.
                if (scheduleRow.getSecondShiftId()!=null){
                    if (scheduleRow.getSecondShiftId().equals(item.getShiftOrDayOffServerId())){
                        Shift shift = peopleScheduleSummaryPresenter.getShift(scheduleRow.getSecondShiftId());
                        item.setNumberOfShitOrDayOff(item.getNumberOfShitOrDayOff()+1);
                        item.setTotalHours(Math.round((item.getTotalHours()+shift.getPaidHours())*100.0)/100.0);
                        if (people.getRate()!=0 && shift.getPaidHours()!=0 && shift.getSalaryPercent()!=0){
                            double amount = people.getRate()*(shift.getSalaryPercent()/100);
                            amount = shift.getPaidHours()*amount;
                            item.setTotalPayment(Math.round((item.getTotalPayment()+amount)*100.0)/100.0);
                        }else {
                            item.setTotalPayment(item.getTotalPayment());
                        }
                        sar2 = true;
                    }
                }
            }
            // Only rows with at least one unmatched id reach this block. For day-off rows sar2
            // stays false unless a second id matched, so the !sar1 check inside decides whether
            // anything is created.
            if (!sar1 || !sar2 ){
                if (scheduleRow.getShift()==ShiftOrDayOffEnum.SHIFT.ordinal()){
                    // Holds the item created for the first shift in this row so a second shift
                    // with the same id can be folded into it below.
                    PeopleScheduleSummaryItem item1 = null;
                    if (!sar1){
                        Shift shift = peopleScheduleSummaryPresenter.getShift(scheduleRow.getShiftOrDayOffServerId());
                        // A first id with no stored shift is skipped, so that row adds nothing to
                        // the summary for it.
                        if (shift!=null){
                            double amount = 0;
                            if (people.getRate()!=0 && shift.getPaidHours()!=0 && shift.getSalaryPercent()!=0){
                                hourPayment = people.getRate()*(shift.getSalaryPercent()/100);
                                amount = shift.getPaidHours()*hourPayment;
                                amount = Math.round(amount*100.0)/100.0;
                            }
                            item1 = new PeopleScheduleSummaryItem(userSession.getSettings().getCurrency(),
                                    shift.getName(),1, scheduleRow.getShiftOrDayOffServerId(),shift.getPaidHours(),amount, ShiftOrDayOffEnum.SHIFT.ordinal());
                            summaryItems.add(item1);
                        }
                    }
                    // Taken when the ids differ, including a null second id, and the second one
                    // has not been counted yet. Example: first "A", second "B", neither grouped
                    // yet, so items A and B are each created with count 1.
                    if (!scheduleRow.getShiftOrDayOffServerId().equals(scheduleRow.getSecondShiftId()) && !sar2){
                        // If there is second shift
                        if (scheduleRow.getSecondShiftId()!=null && scheduleRow.getSecondShiftId().length()>0 && !scheduleRow.getSecondShiftId().equals("000")){
                            Shift shift = peopleScheduleSummaryPresenter.getShift(scheduleRow.getSecondShiftId());
                            if (shift!=null){
                            double amount = 0;
                            if (people.getRate()!=0 && shift.getPaidHours()!=0 && shift.getSalaryPercent()!=0){
                                hourPayment = people.getRate()*(shift.getSalaryPercent()/100);
                                amount = shift.getPaidHours()*hourPayment;
                                amount = Math.round(amount*100.0)/100.0;
                            }

                            PeopleScheduleSummaryItem item2 = new PeopleScheduleSummaryItem(userSession.getSettings().getCurrency(),
                                    shift.getName(),1, scheduleRow.getSecondShiftId(),shift.getPaidHours(),amount, ShiftOrDayOffEnum.SHIFT.ordinal());
                            summaryItems.add(item2);
                            }
                        }
                    } else {
                        // Reached either when both ids are equal or when the second id was already
                        // grouped (and counted above); only the first case folds the second shift
                        // into item1, which is non-null only if this row created it in this pass.
                        if (item1!=null && !sar2){
                            // Example: first and second id both "A" with no item for "A" yet:
                            // item1 is created with count 1 and this step raises it to 2, doubling
                            // hours and pay, matching what the matching loop does when an "A" item
                            // already exists.
                            Shift shift = peopleScheduleSummaryPresenter.getShift(scheduleRow.getSecondShiftId());
                            item1.setNumberOfShitOrDayOff(item1.getNumberOfShitOrDayOff()+1);
                            item1.setTotalHours(Math.round((item1.getTotalHours()+shift.getPaidHours())*100.0)/100.0);
                            if (people.getRate()!=0 && shift.getPaidHours()!=0 && shift.getSalaryPercent()!=0){
                                double amount = people.getRate()*(shift.getSalaryPercent()/100);
                                amount = shift.getPaidHours()*amount;
                                item1.setTotalPayment(Math.round((item1.getTotalPayment()+amount)*100.0)/100.0);
                            }else {
                                item1.setTotalPayment(item1.getTotalPayment());
                            }
                        }
                    }
                }else {
                    // Day-off rows create at most one item, from the first id; the second id of
                    // such a row is only counted when it matches an existing item.
                    if (!sar1){
                        DayOff dayOff = peopleScheduleSummaryPresenter.getDayOff(scheduleRow.getShiftOrDayOffServerId());
                        if (dayOff!=null){
                            double amount = 0;
                            if (dayOff.getPay() == DayOffPaidEnum.PAY.ordinal() && people.getRate()!=0 && dayOff.getPaidHours()!=0 && dayOff.getSalaryPercent()!=0){
                                hourPayment = people.getRate()*(dayOff.getSalaryPercent()/100);
                                amount = dayOff.getPaidHours()*hourPayment;
                                amount = Math.round(amount*100.0)/100.0;
                            }
                            PeopleScheduleSummaryItem item2 = new PeopleScheduleSummaryItem(userSession.getSettings().getCurrency(),
                                    dayOff.getName(),1, scheduleRow.getShiftOrDayOffServerId(),dayOff.getPaidHours(),amount, ShiftOrDayOffEnum.DAYOFF.ordinal());
                            summaryItems.add(item2);
                        }
                    }
                }
            }
        }
        // Send to adapter
        peopleScheduleSummaryAdapter.setList(summaryItems);
        // Totals come from the same list handed to the adapter, so header and rows agree.
        calculateSummary(summaryItems);
    }

    /**
     * Splits items by their shift flag into working and day-off groups, summing counts, hours and
     * pay. Hours are shown as HH:MM with the short-hours suffix, and group payments with the
     * currency sign from the user settings.
     */
    private void calculateSummary(ArrayList<PeopleScheduleSummaryItem> summaryItems){
        double totalShiftHours = 0;
        double totalShiftSalary = 0;
        double totalDayOffHours = 0;
        double totalDayOffSalary = 0;
        int shiftNumber = 0;
        int dayOffNumber = 0;

        for (PeopleScheduleSummaryItem item: summaryItems){
            if (item.getShift() == ShiftOrDayOffEnum.SHIFT.ordinal()){
                shiftNumber = shiftNumber + item.getNumberOfShitOrDayOff();
                totalShiftHours = totalShiftHours + item.getTotalHours();
                totalShiftSalary = totalShiftSalary + item.getTotalPayment();
            } else {
                dayOffNumber = dayOffNumber + item.getNumberOfShitOrDayOff();
                totalDayOffHours = totalDayOffHours + item.getTotalHours();
                totalDayOffSalary = totalDayOffSalary + item.getTotalPayment();
            }
        }
        double totalPayment = totalShiftSalary + totalDayOffSalary;
        // Total payment is rounded once, after summing the two unrounded group salaries.
        totalPayment = Math.round(totalPayment*100.0)/100.0;
        totalPaymentTextView.setText(String.valueOf(totalPayment));
        numberOfDayOffDaysTextView.setText(String.valueOf(dayOffNumber));
        numberOfWorkingDaysTextView.setText(String.valueOf(shiftNumber));
        // Rounding to two decimals first keeps the minute part below 60, e.g. 7.999 becomes 8.0
        // and shows "08:00" rather than a rounded 60 minutes.
        totalDayOffHours = Math.round(totalDayOffHours*100.0)/100.0;
        // Hours under 10 get a leading zero, and so do minutes under 10. Example: 7.05 hours gives
        // (int) 7 and 7.05 × 60 % 60 ≈ 3 minutes, shown as "07:03"; 12.5 hours shows as "12:30".
        if ((int) totalDayOffHours < 10) {
            double minutesNumber = (totalDayOffHours * 60) % 60;
            if (Math.round(minutesNumber)<10){
                totalDayOffHoursTextView.setText("0" + String.valueOf((int) totalDayOffHours) + ":0" + String.valueOf(Math.round(minutesNumber)) + " "+getActivity().getString(R.string.short_hours));
            }else {
                totalDayOffHoursTextView.setText("0" + String.valueOf((int) totalDayOffHours) + ":" + String.valueOf(Math.round(minutesNumber)) + " "+getActivity().getString(R.string.short_hours));
            }
        } else {
            double minutesNumber = (totalDayOffHours * 60) % 60;
            if (Math.round(minutesNumber)<10){
                totalDayOffHoursTextView.setText(String.valueOf((int) totalDayOffHours) + ":0" + String.valueOf(Math.round(minutesNumber)) + " "+getActivity().getString(R.string.short_hours));
            }else {
                totalDayOffHoursTextView.setText(String.valueOf((int) totalDayOffHours) + ":" + String.valueOf(Math.round(minutesNumber)) + " "+getActivity().getString(R.string.short_hours));
            }
        }
        totalShiftHours = Math.round(totalShiftHours*100.0)/100.0;
        // Same HH:MM formatting as the day-off hours above, applied to the shift total.
        if ((int) totalShiftHours < 10) {
            double minutesNumber = (totalShiftHours * 60) % 60;
            if (Math.round(minutesNumber)<10){
                totalWorkingHoursTextView.setText("0" + String.valueOf((int) totalShiftHours) + ":0" + String.valueOf(Math.round(minutesNumber)) + " "+getActivity().getString(R.string.short_hours));
            }else {
                totalWorkingHoursTextView.setText("0" + String.valueOf((int) totalShiftHours) + ":" + String.valueOf(Math.round(minutesNumber)) + " "+getActivity().getString(R.string.short_hours));
            }
        } else {
            double minutesNumber = (totalShiftHours * 60) % 60;
            if (Math.round(minutesNumber)<10){
                totalWorkingHoursTextView.setText(String.valueOf((int) totalShiftHours) + ":0" + String.valueOf(Math.round(minutesNumber)) + " "+getActivity().getString(R.string.short_hours));
            }else {
                totalWorkingHoursTextView.setText(String.valueOf((int) totalShiftHours) + ":" + String.valueOf(Math.round(minutesNumber)) + " "+getActivity().getString(R.string.short_hours));
            }
        }
        // Each group salary is rounded only here, after the total payment was already computed
        // from the unrounded sums.
        totalDayOffSalary = Math.round(totalDayOffSalary*100.0)/100.0;
        totalDayOffPaymentTextView.setText(String.valueOf(totalDayOffSalary)+" "+GeneralUtils.getCurrencySign(userSession.getSettings().getCurrency(),getActivity()));
        totalShiftSalary = Math.round(totalShiftSalary*100.0)/100.0;
        totalWorkingPaymentTextView.setText(String.valueOf(totalShiftSalary)+" "+GeneralUtils.getCurrencySign(userSession.getSettings().getCurrency(),getActivity()));
    }

    /**
     * Host activities must implement this interface for onAttach to succeed; it declares no
     * callbacks.
     */
    public interface PeopleScheduleSummaryListener {

    }
}
