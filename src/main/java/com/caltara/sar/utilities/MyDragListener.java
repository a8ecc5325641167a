package com.caltara.sar.utilities;

import android.graphics.Typeface;
import android.view.DragEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.database.FirebaseDatabase;
import com.caltara.sar.MyApplication;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.events.OnDragShiftOrDayOffEvent;
import com.caltara.sar.data.model.UserSession;
import com.squareup.otto.Bus;

import java.text.SimpleDateFormat;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Drag listener of the schedule cells: a shift or leave type dropped onto a person's day is
 * written to the database and SQLite, and the cell is redrawn.
 */
public class MyDragListener implements View.OnDragListener {

    @Inject
    @Named("HoursAndMinutes")
    SimpleDateFormat simpleDateFormat;
    @Inject
    @Named("ToMinutesAmPm")
    SimpleDateFormat simpleDateFormatAmPm;
    @Inject
    DataManager dataManager;
    @Inject
    FirebaseDatabase firebaseDatabase;
    @Inject
    UserSession userSession;
    @Inject
    Typeface typeface;
    @Inject
    Bus bus;
    @Inject
    OnDragShiftOrDayOffEvent onDragShiftOrDayOffEvent;

    private MyApplication myApplication;
    private FragmentActivity fragmentActivity;
    /**
     * A TimePref ordinal.
     */
    private int timePref;

    public MyDragListener(MyApplication myApplication) {
        this.myApplication = myApplication;
        MyApplication.get(myApplication).getApplicationComponent().inject(this);
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        return false;
    }

    public void setTimePref(int timePref) {
        this.timePref = timePref;
    }

    public void setFragmentActivity(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }
}
