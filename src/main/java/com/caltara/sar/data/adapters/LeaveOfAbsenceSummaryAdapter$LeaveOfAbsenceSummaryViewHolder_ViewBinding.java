/*
 * Connects a leave_of_absence_summary_item row to its holder by storing the date and day-off name
 * views, and nulls both fields on unbind. unbind can run only once: target is cleared before the
 * fields, so a repeat call hits the null check and throws IllegalStateException.
 */
package com.caltara.sar.data.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltara.sar.R;

public class LeaveOfAbsenceSummaryAdapter$LeaveOfAbsenceSummaryViewHolder_ViewBinding implements Unbinder {
  private LeaveOfAbsenceSummaryAdapter.LeaveOfAbsenceSummaryViewHolder target;

  public LeaveOfAbsenceSummaryAdapter$LeaveOfAbsenceSummaryViewHolder_ViewBinding(LeaveOfAbsenceSummaryAdapter.LeaveOfAbsenceSummaryViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is missing from the row or isn't a TextView.
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    target.nameDayOffTextView = Utils.findRequiredViewAsType(source, R.id.nameDayOffTextView, "field 'nameDayOffTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaveOfAbsenceSummaryAdapter.LeaveOfAbsenceSummaryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTextView = null;
    target.nameDayOffTextView = null;
  }
}
