/*
 * Represents one day's header as a FastAdapter item in the schedule's RecyclerView. The
 * constructor copies the given date and builds a fixed two-line label: the day-month date above
 * the upper-cased short weekday name. bindView applies that label and colours it green for today
 * and grey otherwise. It also uses a separate background for Saturday and Sunday and sends taps to
 * the owning ScheduleFragment with this item's Calendar.
 */
package com.caltara.sar.utilities;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.caltara.sar.R;
import com.caltara.sar.ui.fragments.ScheduleFragment;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class GuideXItem extends AbstractItem<GuideXItem, GuideXItem.ViewHolder> implements IGuideXItem {
    private final String text;
    private Calendar time = Calendar.getInstance();
    private ScheduleFragment scheduleFragment;

    public GuideXItem(Calendar time, ScheduleFragment scheduleFragment) {
        // Copying the millis instead of keeping the caller's Calendar means later changes to the
        // caller's object do not move this item's date.
        this.time.setTimeInMillis(time.getTimeInMillis());
        this.scheduleFragment = scheduleFragment;

        // The label is built once, so the weekday name uses the default locale as it was at
        // construction.
        String text = "";
        text += getDateString();
        text += "\n";
        text += getDayString();
        this.text = text;
    }

    public Calendar getDateTime() {
        return time;
    }

    /**
     * Calendar months are zero-based, hence the +1. For example, 5 March gives "5-3", with no zero
     * padding.
     */
    public String getDateString() {
        String str = "";
        str += Integer.toString(time.get(Calendar.DAY_OF_MONTH));
        str += "-";
        str += Integer.toString(time.get(Calendar.MONTH) + 1);
        return str;
    }

    // The unique ID for this type of Item
    @Override
    public int getType() {
        return R.id.timetable_guide_x_item;
    }

    // The layout to be used for this type of Item
    @Override
    public int getLayoutRes() {
        return R.layout.item_guide_x;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List payloads) {
        super.bindView(holder, payloads);
        holder.date.setText(text);
        holder.date.setTypeface(null, Typeface.BOLD);
        // The normal background is set first, so a recycled view that last showed a weekend
        // drawable is reset. The weekend check below then overrides it when needed.
        holder.itemView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.item_guide_bg));

        // Unlike the label, "today" is re-checked on every bind against the current clock.
        if (isToday()) {
            holder.date.setTextColor(ResourcesCompat.getColor(scheduleFragment.getResources(), R.color.main_green, null));
        } else {
            holder.date.setTextColor(ResourcesCompat.getColor(scheduleFragment.getResources(), R.color.grey, null));
        }

        if (time.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || time.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            holder.itemView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.item_weekend_bg));
        }

        holder.mainRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getTime and getDateTime return this same Calendar object, so a caller that
                // changes it moves the date used here but not the label text.
                scheduleFragment.onDayScheduleSummaryClick(time);
            }
        });

    }

    public String getDayString() {
        return time.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()).toUpperCase();
    }

    // Unique ID of this item instance
    @Override
    public long getIdentifier() {
        // Two items for the same date get different IDs, and identity hash codes are not
        // guaranteed to be unique.
        return System.identityHashCode(this);
    }

    /**
     * Only year, month and day are compared, so the time of day is ignored.
     */
    public boolean isToday() {
        Calendar today = Calendar.getInstance();
        if (time.get(Calendar.YEAR) != today.get(Calendar.YEAR)) return false;
        if (time.get(Calendar.MONTH) != today.get(Calendar.MONTH)) return false;
        if (time.get(Calendar.DAY_OF_MONTH) != today.get(Calendar.DAY_OF_MONTH)) return false;

        return true;
    }

    public Calendar getTime() {
        return time;
    }

    public String getText() {
        return text;
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView date;
        protected RelativeLayout mainRelativeLayout;

        public ViewHolder(View view) {
            super(view);
            this.date = view.findViewById(R.id.text1);
            this.mainRelativeLayout = view.findViewById(R.id.mainRelativeLayout);
        }
    }

}
