/*
 * Contract for items in the schedule grid: each one supplies a name, time range, colour and person
 * name, and handles clicks.
 */
package com.caltara.sar.utilities;

import android.view.View;

public interface IGridItem {
    public String getName();

    public TimeRange getTimeRange();

    public int getItemColor();

    public String getPersonName();

    public void onClick(View v);
}
