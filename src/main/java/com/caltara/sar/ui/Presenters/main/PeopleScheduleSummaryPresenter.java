/*
 * Presenter for a per-person schedule summary that fetches schedule rows, shifts, day-offs and
 * people from the injected DataManager and returns them straight to the caller. The constructor
 * must run before any getter, because that is where the activity's component fills dataManager;
 * until then every call would reach a null field. Attaching and detaching only defer to the base
 * class.
 */
package com.caltara.sar.ui.Presenters.main;

import android.app.Activity;

import com.caltara.sar.MyApplication;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.DayOff;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.ScheduleRow;
import com.caltara.sar.data.model.Shift;
import com.caltara.sar.ui.Presenters.interfaces.PeopleScheduleSummaryMvpView;

import java.util.ArrayList;

import javax.inject.Inject;

public class PeopleScheduleSummaryPresenter extends BasePresenter<PeopleScheduleSummaryMvpView> {

    @Inject
    DataManager dataManager;

    public PeopleScheduleSummaryPresenter(Activity activity) {
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
    }

    @Override
    public void onAttachView(PeopleScheduleSummaryMvpView mvpView) {
        super.onAttachView(mvpView);
    }

    @Override
    public void onDetachView() {
        super.onDetachView();
    }

    /**
     * The year and month are passed through unchanged, so they follow whatever numbering
     * DataManager expects.
     */
    public ArrayList<ScheduleRow> getScheduleRows(int year, int month, String peopleServerId) {
        return dataManager.getScheduleRows(year, month, peopleServerId);
    }

    public Shift getShift(String serverId) {
        return dataManager.getShift(serverId);
    }

    public DayOff getDayOff(String serverId) {
        return dataManager.getDayOff(serverId);
    }

    public People getPeople(String serverId) {
        return dataManager.getPeople(serverId);
    }

}
