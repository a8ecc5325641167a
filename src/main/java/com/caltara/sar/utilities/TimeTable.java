/*
 * Lays out one month's schedule as three linked RecyclerViews: a horizontal day header (guideX), a
 * vertical people header (guideY), and the cell grid under FixedGridLayoutManager. The constructor
 * injects dependencies, inflates the layout, attaches the adapters, and wires scroll listeners
 * that keep the three lists aligned. setItems rebuilds all three adapters at once from a flat item
 * list and also hands both headers to the ScheduleFragment. setScheduleFragment and
 * setFragmentActivity must be called before setItems, because setItems builds its items with them
 * and calls the fragment directly.
 */
package com.caltara.sar.utilities;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.RequestDayOff;
import com.caltara.sar.ui.fragments.ScheduleFragment;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

    private RecyclerView guideX;
    private RecyclerView guideY;
    private RecyclerView recyclerView;
    private FixedGridLayoutManager fixedGridLayoutManager;
    private ItemAdapter<GuideXItem> guideXAdapter = new ItemAdapter<>();
    private ItemAdapter<GuideYItem> guideYAdapter = new ItemAdapter<>();
    private ItemAdapter<GridItem> gridAdapter = new ItemAdapter<>();
    /**
     * Set while one list scrolls the others, so their own scroll callbacks do not scroll back.
     */
    private boolean scrollingInLine;

    public TimeTable(Context context) {
        super(context);
        // Injection runs first, so dataManager is already set when setItems reads the time
        // preference.
        MyApplication.get(context).getApplicationComponent().inject(this);

        LayoutInflater.from(context).inflate(R.layout.timetable, this, true);
        guideX = findViewById(R.id.guideX);
        guideY = findViewById(R.id.guideY);
        recyclerView = findViewById(R.id.recycler_view);

        guideX.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        guideY.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        fixedGridLayoutManager = new FixedGridLayoutManager();
        recyclerView.setLayoutManager(fixedGridLayoutManager);

        guideX.setAdapter(FastAdapter.with(guideXAdapter));
        guideY.setAdapter(FastAdapter.with(guideYAdapter));
        recyclerView.setAdapter(FastAdapter.with(gridAdapter));

        // The headers follow the grid, and the grid follows a header that is scrolled itself.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // scrollBy on another list fires that list's onScrolled, which would otherwise
                // scroll this list again and loop. The flag makes the echoed callbacks do nothing.
                if (!scrollingInLine) {
                    scrollingInLine = true;
                    // Horizontal movement of the grid goes only to the day header, and vertical
                    // movement only to the people header.
                    guideX.scrollBy(dx, 0);
                    guideY.scrollBy(0, dy);
                    scrollingInLine = false;
                }
            }
        });
        guideX.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (!scrollingInLine) {
                    scrollingInLine = true;
                    recyclerView.scrollBy(dx, 0);
                    scrollingInLine = false;
                }
            }
        });
        guideY.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (!scrollingInLine) {
                    scrollingInLine = true;
                    recyclerView.scrollBy(0, dy);
                    scrollingInLine = false;
                }
            }
        });
    }

    public void setScheduleFragment(ScheduleFragment scheduleFragment) {
        this.scheduleFragment = scheduleFragment;
    }

    public void setFragmentActivity(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }

    /**
     * Shows the items of the given month (Calendar month, counted from 0); a person's day that
     * lies in the request's range is highlighted. Rows come in the order in which the people first
     * appear in the items; a cell shows the last item of its person and day.
     */
    public void setItems(List<? extends IGridItem> items, int year, int month, RequestDayOff requestDayOff) {
        int timePref = dataManager.getTimePrefFromSharedPref();

        // clear() zeroes every field, including the time of day, before the date is set.
        // getActualMaximum then gives the exact length of this month, for example 29 for month 1
        // in a leap year.
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(year, month, 1);
        int dayCount = day.getActualMaximum(Calendar.DAY_OF_MONTH);

        List<GuideXItem> itemsX = new ArrayList<>();
        for (int i = 1; i <= dayCount; i++) {
            day.set(Calendar.DAY_OF_MONTH, i);
            itemsX.add(new GuideXItem(day, scheduleFragment));
        }

        List<String> peopleServerIds = new ArrayList<>();
        Map<String, IGridItem> dayItems = new HashMap<>();
        for (IGridItem item : items) {
            // Rows are keyed by what getFirstSubstring returns for the person's name, so items
            // whose names give the same key share one row.
            String peopleServerId = GeneralUtils.getFirstSubstring(item.getPersonName());
            // A list rather than a set keeps the rows in the order in which people first appear.
            // The contains check is linear in the number of people.
            if (!peopleServerIds.contains(peopleServerId)) {
                peopleServerIds.add(peopleServerId);
            }
            Calendar start = item.getTimeRange().getStart();
            // An item from another month still gives its person a row, but it fills no cell, so
            // that row can be entirely empty.
            if (start.get(Calendar.YEAR) == year && start.get(Calendar.MONTH) == month) {
                // The key is "<id> <day>", for example "p7 15". A later item for the same person
                // and day replaces the earlier one here.
                dayItems.put(peopleServerId + " " + start.get(Calendar.DAY_OF_MONTH), item);
            }
        }

        List<GuideYItem> itemsY = new ArrayList<>();
        List<GridItem> gridItems = new ArrayList<>();
        for (int row = 0; row < peopleServerIds.size(); row++) {
            String peopleServerId = peopleServerIds.get(row);
            itemsY.add(new GuideYItem(peopleServerId, scheduleFragment));
            for (int column = 0; column < dayCount; column++) {
                // Columns count from 0 and days from 1, so column 0 looks up day 1.
                IGridItem model = dayItems.get(peopleServerId + " " + (column + 1));
                // Days without an item still get an empty cell, so every row has exactly dayCount
                // cells. gridItems is therefore row-major, with one row per person.
                GridItem gridItem = model != null
                        ? new GridItem(model, row, column, fragmentActivity, timePref, requestDayOff)
                        : new GridItem(row, column, fragmentActivity, timePref, requestDayOff);
                // Weekend and today flags come from the header item of the same column, so a cell
                // always matches the day shown above it.
                int dayOfWeek = itemsX.get(column).getTime().get(Calendar.DAY_OF_WEEK);
                gridItem.setIsWeekend(dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY);
                gridItem.setIsToday(itemsX.get(column).isToday());
                gridItems.add(gridItem);
            }
        }

        // The grid list is flat, and this column count is what splits it into rows of dayCount
        // cells. It must match the inner loop above.
        fixedGridLayoutManager.setTotalColumnCount(dayCount);
        guideXAdapter.set(itemsX);
        guideYAdapter.set(itemsY);
        gridAdapter.set(gridItems);

        // The PDF's header row starts with the names column, which this placeholder (the day
        // before day 1) stands for.
        List<GuideXItem> itemsXWithNames = new ArrayList<>();
        // Resets day to the 1st and steps back one day, for example March 1 becomes the last day
        // of February and January 1 becomes December 31 of the year before.
        day.set(year, month, 1);
        day.add(Calendar.DAY_OF_MONTH, -1);
        itemsXWithNames.add(new GuideXItem(day, scheduleFragment));
        itemsXWithNames.addAll(itemsX);
        // The fragment receives the header with the extra leading entry, while the on-screen day
        // header keeps only the real days.
        scheduleFragment.setItemsX(itemsXWithNames);
        scheduleFragment.setItemsY(itemsY);
    }
}
