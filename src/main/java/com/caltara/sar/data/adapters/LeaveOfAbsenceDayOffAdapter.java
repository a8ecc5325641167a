/*
 * Supplies DayOff entries to an ArrayAdapter-backed widget. Both the shown row and each drop-down
 * row are labelled with the day-off name, passed through GeneralUtils.stringIntegerToString.
 * setData replaces the whole content.
 */
package com.caltara.sar.data.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.caltara.sar.data.model.DayOff;
import com.caltara.sar.utilities.GeneralUtils;

import java.util.List;

public class LeaveOfAbsenceDayOffAdapter
        extends ArrayAdapter<DayOff> {
    public LeaveOfAbsenceDayOffAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter inflates textViewResourceId here, so that layout's root must be a TextView
        // for the cast below; the text it sets by default is then overwritten.
        View v = super.getView(position, convertView, parent);
        ((TextView) v).setText(GeneralUtils.stringIntegerToString(getItem(position).getName()));
        return v;
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows come from the same super.getView call, so they use the same layout as the
        // closed row.
        View v = super.getView(position, convertView, parent);

        ((TextView) v).setText(GeneralUtils.stringIntegerToString(getItem(position).getName()));
        return v;
    }

    public void setData(List<DayOff> dayOffs) {
        // Clears first, so a null list leaves the adapter empty before the loop throws
        // NullPointerException.
        clear();
        for (DayOff dayOff : dayOffs) {
            add(dayOff);
        }
        notifyDataSetChanged();
    }
}
