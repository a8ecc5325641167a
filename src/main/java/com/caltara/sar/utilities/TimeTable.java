package com.caltara.sar.utilities;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.caltara.sar.MyApplication;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.RequestDayOff;
import com.caltara.sar.ui.fragments.ScheduleFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * The schedule grid of one month: people by rows, days by columns, with a header row of days and
 * a header column of people.
 */
public class TimeTable extends FrameLayout {

    @Inject
    Typeface typeface;

    @Inject
    DataManager dataManager;

    private ScheduleFragment scheduleFragment;
    private FragmentActivity fragmentActivity;

    public TimeTable(Context context) {
        super(context);
        MyApplication.get(context).getApplicationComponent().inject(this);
    }

    public void setScheduleFragment(ScheduleFragment scheduleFragment) {
        this.scheduleFragment = scheduleFragment;
    }

    public void setFragmentActivity(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }

    /**
     * Shows the items of the given month (Calendar month, counted from 0); a person's day that
     * lies in the request's range is highlighted.
     */
    public void setItems(List<? extends IGridItem> items, int year, int month, RequestDayOff requestDayOff) {
    }
}
