/*
 * Shows shift and day-off items as draggable colored tiles in a RecyclerView. Injection supplies
 * the formatters, typeface and DataManager, and the item list starts empty. setList or addElement
 * changes the list and redraws it. onBindViewHolder takes the shift or day-off branch for each
 * item and fills the name, times, description icon and color. It also tags the tile with its kind
 * and server id. Pressing a tile starts a drag that carries the tile view itself.
 */
package com.caltara.sar.data.adapters;

import android.app.Activity;
import android.content.ClipData;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.enums.ShiftOrDayOffEnum;
import com.caltara.sar.data.enums.TimePref;
import com.caltara.sar.data.model.ShiftOrDayOffItem;
import com.caltara.sar.ui.fragments.ScheduleFragment;
import com.caltara.sar.utilities.GeneralUtils;
import com.squareup.otto.Bus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

public class ShiftOrDayOffAdapter extends RecyclerView.Adapter<ShiftOrDayOffAdapter.ShiftOrDayOfViewHolder> {

    @Inject
    Bus bus;
    @Inject
    Typeface typeface;
    @Inject
    DataManager dataManager;
    @Inject
    @Named("HoursAndMinutes")
    SimpleDateFormat simpleDateFormat;
    @Inject
    @Named("ToMinutesAmPm")
    SimpleDateFormat simpleDateFormatAmPm;

    private ArrayList<ShiftOrDayOffItem> shiftOrDayOffItems;
    private ScheduleFragment scheduleFragment;
    private Activity activity;

    public ShiftOrDayOffAdapter(Activity activity) {
        this.activity = activity;
        shiftOrDayOffItems = new ArrayList<>();
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
    }

    public void setList(ArrayList<ShiftOrDayOffItem> shiftOrDayOffItems) {
        // Keeps the caller's reference, not a copy. Later edits to that list by the caller show
        // here only after a notify call.
        this.shiftOrDayOffItems = shiftOrDayOffItems;
        notifyDataSetChanged();
    }

    public void addElement(ShiftOrDayOffItem shiftOrDayOffItem) {
        shiftOrDayOffItems.add(shiftOrDayOffItem);
        notifyDataSetChanged();
    }

    public void setScheduleFragment(ScheduleFragment scheduleFragment) {
        this.scheduleFragment = scheduleFragment;
    }

    @Override
    public ShiftOrDayOfViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shift_or_day_off_item, parent, false);
        return new ShiftOrDayOfViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShiftOrDayOfViewHolder holder, int position) {
        final ShiftOrDayOffItem shiftOrDayOffItem = shiftOrDayOffItems.get(position);
        // Rows are recycled, so the background and the description icon are reset first. Without
        // this, a reused row could keep the icon from an earlier item that had a description.
        holder.mainRelativeLayout.setBackgroundResource(R.drawable.item_bg);
        holder.descIconTextView.setVisibility(View.GONE);
        // An item with no shift is treated as a day off, so getDayOff must then be non-null.
        if (shiftOrDayOffItem.getShift() != null) {
            // These two tags describe the tile for the drag. They hold its kind as the enum
            // ordinal in string form, and its server id.
            holder.mainRelativeLayout.setTag(R.string.tag_is_shift, String.valueOf(ShiftOrDayOffEnum.SHIFT.ordinal()));
            holder.mainRelativeLayout.setTag(R.string.tag_shift_or_day_off_server_id, shiftOrDayOffItem.getShift().getServerId());
            holder.nameTextView.setText(GeneralUtils.stringIntegerToString(shiftOrDayOffItem.getShift().getShortName()));
            // Times are shown only when both are non-zero. A shift with timeFrom set and timeTo 0
            // shows two blank fields, not one.
            if (shiftOrDayOffItem.getShift().getTimeFrom() != 0L && shiftOrDayOffItem.getShift().getTimeTo() != 0L) {
                // The stored time preference is compared with the AMPM ordinal. Any other value
                // falls back to the hours-and-minutes format.
                if (dataManager.getTimePrefFromSharedPref() == TimePref.AMPM.ordinal()) {
                    holder.fromTextView.setText(simpleDateFormatAmPm.format(shiftOrDayOffItem.getShift().getTimeFrom()));
                    holder.toTextView.setText(simpleDateFormatAmPm.format(shiftOrDayOffItem.getShift().getTimeTo()));
                } else {
                    holder.fromTextView.setText(simpleDateFormat.format(shiftOrDayOffItem.getShift().getTimeFrom()));
                    holder.toTextView.setText(simpleDateFormat.format(shiftOrDayOffItem.getShift().getTimeTo()));
                }
            } else {
                holder.fromTextView.setText("");
                holder.toTextView.setText("");
            }
            // The icon appears only for a non-empty description. Null and an empty string both
            // keep it hidden.
            if (shiftOrDayOffItem.getShift().getDesc() != null && shiftOrDayOffItem.getShift().getDesc().length() > 0) {
                holder.descIconTextView.setVisibility(View.VISIBLE);
                holder.descIconTextView.setTypeface(typeface);
            }
            GeneralUtils.setColorFilter(shiftOrDayOffItem.getShift().getColor(), holder.mainRelativeLayout);
        } else {
            holder.mainRelativeLayout.setTag(R.string.tag_is_shift, String.valueOf(ShiftOrDayOffEnum.DAYOFF.ordinal()));
            holder.mainRelativeLayout.setTag(R.string.tag_shift_or_day_off_server_id, shiftOrDayOffItem.getDayOff().getServerId());
            holder.nameTextView.setText(GeneralUtils.stringIntegerToString(shiftOrDayOffItem.getDayOff().getShortName()));
            // Day offs have no times, so both fields are cleared. This drops any text left by a
            // recycled shift row.
            holder.fromTextView.setText("");
            holder.toTextView.setText("");
            if (shiftOrDayOffItem.getDayOff().getDesc() != null && shiftOrDayOffItem.getDayOff().getDesc().length() > 0) {
                holder.descIconTextView.setVisibility(View.VISIBLE);
                holder.descIconTextView.setTypeface(typeface);
            }
            GeneralUtils.setColorFilter(shiftOrDayOffItem.getDayOff().getColor(), holder.mainRelativeLayout);
        }
        // A new listener is set on every bind, replacing the one from the row's previous item.
        holder.mainRelativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // The clip data is empty. The dragged view itself is passed as local state and
                    // carries the two tags set above.
                    ClipData data = ClipData.newPlainText("", "");
                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

                    // startDragAndDrop exists from API 24 (Android N). Older versions use
                    // startDrag with the same arguments.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        view.startDragAndDrop(data, shadowBuilder, view, 0);
                    } else {
                        view.startDrag(data, shadowBuilder, view, 0);
                    }
                    // Returning true consumes the press. Other actions return false and pass on.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return shiftOrDayOffItems.size();
    }

    /**
     * Holds the five views of one row. ButterKnife.bind fills them by id through this holder's
     * binding class.
     */
    class ShiftOrDayOfViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTextView)
        TextView nameTextView;
        @BindView(R.id.fromTextView)
        TextView fromTextView;
        @BindView(R.id.toTextView)
        TextView toTextView;
        @BindView(R.id.descIconTextView)
        TextView descIconTextView;
        @BindView(R.id.mainRelativeLayout)
        RelativeLayout mainRelativeLayout;

        public ShiftOrDayOfViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
