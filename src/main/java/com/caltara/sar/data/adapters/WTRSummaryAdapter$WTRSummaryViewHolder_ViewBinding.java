/*
 * Fills the four views of a day row in WTRSummaryAdapter: the day, its name, the shift or leave
 * name, and the container for the day's entries. Lookups fail fast on a missing id or wrong type.
 * unbind can run only once and nulls all four fields.
 */
package com.caltara.sar.data.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltara.sar.R;

/**
 * Links WTRSummaryViewHolder fields to views in wtr_summary_item by id and releases them on
 * unbind.
 */
public class WTRSummaryAdapter$WTRSummaryViewHolder_ViewBinding implements Unbinder {
  private WTRSummaryAdapter.WTRSummaryViewHolder target;

  public WTRSummaryAdapter$WTRSummaryViewHolder_ViewBinding(WTRSummaryAdapter.WTRSummaryViewHolder target,
      View source) {
    this.target = target;

    target.dayTextView = Utils.findRequiredViewAsType(source, R.id.dayTextView, "field 'dayTextView'", TextView.class);
    target.dayNameTextView = Utils.findRequiredViewAsType(source, R.id.dayNameTextView, "field 'dayNameTextView'", TextView.class);
    target.shiftOrDayOffNameTextView = Utils.findRequiredViewAsType(source, R.id.shiftOrDayOffNameTextView, "field 'shiftOrDayOffNameTextView'", TextView.class);
    // The adapter adds one entry line into this container at every bind.
    target.wtrsLinearLayout = Utils.findRequiredViewAsType(source, R.id.wtrsLinearLayout, "field 'wtrsLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WTRSummaryAdapter.WTRSummaryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayTextView = null;
    target.dayNameTextView = null;
    target.shiftOrDayOffNameTextView = null;
    target.wtrsLinearLayout = null;
  }
}
