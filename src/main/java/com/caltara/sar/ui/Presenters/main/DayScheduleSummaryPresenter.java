/*
 * Gives the day schedule summary screen read-only access to stored data: the rows scheduled for
 * one day, and a shift, a day off or a person looked up by server id. Each of these is passed
 * straight to DataManager, and attaching and detaching only defer to BasePresenter.
 */
package com.caltara.sar.ui.Presenters.main;

import android.app.Activity;

import com.caltara.sar.MyApplication;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.DayOff;
import com.caltara.sar.data.model.People;
import com.caltara.sar.data.model.ScheduleRow;
import com.caltara.sar.data.model.Shift;
import com.caltara.sar.ui.Presenters.interfaces.DayScheduleSummaryMvpView;

import java.util.ArrayList;

import javax.inject.Inject;

public class DayScheduleSummaryPresenter extends BasePresenter<DayScheduleSummaryMvpView> {

    @Inject
    DataManager dataManager;

    /**
     * dataManager stays null until this inject call returns, so the getters below only work once
     * construction has finished.
     */
    public DayScheduleSummaryPresenter(Activity activity) {
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
    }

    @Override
    public void onAttachView(DayScheduleSummaryMvpView mvpView) {
        super.onAttachView(mvpView);
    }

    @Override
    public void onDetachView() {
        super.onDetachView();
    }

    public ArrayList<ScheduleRow> getDayScheduleRows(int year, int month, int day) {
        return dataManager.getDayScheduleRows(year, month, day);
    }

    public Shift getShift(String id) {
        return dataManager.getShift(id);
    }

    public DayOff getDayOff(String shiftServerId) {
        return dataManager.getDayOff(shiftServerId);
    }

    public People getPeople(String peopleServerId) {
        return dataManager.getPeople(peopleServerId);
    }
}
