/*
 * Presenter for the working-time records screen: it loads a person's records for a date range from
 * the remote database and passes shift, day-off, schedule-row and saved year/month lookups through
 * to DataManager. getServerWTR splits the range into calendar months, starts one single-value read
 * per month and collects the results into one shared list. The view hears success only once every
 * month's read has returned a snapshot. The constructor must run first, because it injects every
 * field the other methods use.
 */
package com.caltara.sar.ui.Presenters.main;

import android.app.Activity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.caltara.sar.MyApplication;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.DayOff;
import com.caltara.sar.data.model.ScheduleRow;
import com.caltara.sar.data.model.Shift;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.data.model.WTRCounter;
import com.caltara.sar.data.model.WTRNode;
import com.caltara.sar.ui.Presenters.interfaces.RecordingWorkingTimeMvpView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;
import javax.inject.Named;

public class RecordingWorkingTimePresenter extends BasePresenter<RecordingWorkingTimeMvpView> {

    @Inject
    DataManager dataManager;
    @Inject
    FirebaseDatabase firebaseDatabase;
    @Inject
    UserSession userSession;
    @Inject
    @Named("Date")
    SimpleDateFormat simpleDateFormatDate;

    public RecordingWorkingTimePresenter(Activity activity) {
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
    }

    @Override
    public void onAttachView(RecordingWorkingTimeMvpView mvpView) {
        super.onAttachView(mvpView);
    }

    @Override
    public void onDetachView() {
        super.onDetachView();
    }

    /**
     * Example of the month list: from 15 Jan to 10 Mar gives three entries, 15 Jan, 1 Feb and 1
     * Mar, because after the first step the day is reset to 1. The loop stops at 1 Apr, which is
     * not before the end. An end equal to or before the start gives no months.
     */
    public void getServerWTR(Calendar calendarFrom, Calendar calendarTo, String peopleServerId) {
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(calendarFrom.getTime());
        // wtrCounter holds how many month reads were started and wtrAddedCounter how many have
        // answered; every listener of this call shares both.
        final WTRCounter wtrCounter = new WTRCounter();
        wtrCounter.setCounter(0);
        final WTRCounter wtrAddedCounter = new WTRCounter();
        wtrAddedCounter.setCounter(0);
        final ArrayList<Calendar> calendars = new ArrayList<>();
        while(currentCalendar.before(calendarTo)) {
            Calendar newC = Calendar.getInstance();
            newC.setTime(currentCalendar.getTime());
            calendars.add(newC);
            currentCalendar.add(Calendar.MONTH, 1);
            currentCalendar.set(Calendar.DAY_OF_MONTH, 1);
            wtrCounter.setCounter(wtrCounter.getCounter() + 1);
        }


        final ArrayList<WTRNode> wtrNodesFinal = new ArrayList<>();

        for (Calendar c : calendars) {
            firebaseDatabase.getReference("companys")
                    .child(userSession.getUser().getCompanyServerId())
                    .child("wtr")
                    .child(String.valueOf(c.get(Calendar.YEAR)))
                    .child(String.valueOf(c.get(Calendar.MONTH)))
                    .child(peopleServerId)
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            if (dataSnapshot != null) {
                                if (dataSnapshot.hasChildren()) {
                                    for (DataSnapshot wtrDs : dataSnapshot.getChildren()) {
                                        WTRNode wtrNode = wtrDs.getValue(WTRNode.class);
                                        wtrNode.setWtrServerId(wtrDs.getKey());
                                        wtrNodesFinal.add(wtrNode);
                                    }
                                }
                                // A month with no children still counts as answered, so empty
                                // months don't hold back the success callback.
                                wtrAddedCounter.setCounter(wtrAddedCounter.getCounter() + 1);
                                // Nodes are appended in the order the reads answer, which need not
                                // be month order.
                                if (wtrAddedCounter.getCounter() == wtrCounter.getCounter()) {
                                    if (isViewAttached())
                                        getMvpView().onGetWTRsSuccess(wtrNodesFinal);
                                }
                            } else {
                                // A null snapshot reports failure without counting the month, so
                                // success can no longer fire for this call.
                                if (isViewAttached())
                                    getMvpView().onGetWTRsFail();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            // Each cancelled read reports failure on its own, so several failures
                            // may reach the view for one call.
                            if (isViewAttached())
                                getMvpView().onGetWTRsFail();
                        }
                    });
        }

        // When no month is queried no callback will arrive, so the empty list is reported here.
        if (calendars.isEmpty() && isViewAttached()) {
            getMvpView().onGetWTRsSuccess(wtrNodesFinal);
        }
    }

    /**
     * The saved year and month are stored and read through DataManager; this presenter adds no
     * range or default of its own.
     */
    public int getWTRYearFromSharedPref() {
        return dataManager.getWTRYearFromSharedPref();
    }

    public void setWTRYearFromSharedPref(int wtrYear) {
        dataManager.setWTRYearFromSharedPref(wtrYear);
    }

    public int getWTRMonthFromSharedPref() {
        return dataManager.getWTRMonthFromSharedPref();
    }

    public void setWTRMonthFromSharedPref(int wtrMonth) {
        dataManager.setWTRMonthFromSharedPref(wtrMonth);
    }

    public ScheduleRow getScheduleRow(int year, int month, int day, String peopleServerId) {
        return dataManager.getScheduleRow(year, month, day, peopleServerId);
    }

    public Shift getShift(String serverId) {
        return dataManager.getShift(serverId);
    }

    public DayOff getDayOff(String serverId) {
        return dataManager.getDayOff(serverId);
    }

}
