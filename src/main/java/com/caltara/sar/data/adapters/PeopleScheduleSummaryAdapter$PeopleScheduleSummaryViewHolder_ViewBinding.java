/*
 * Ties the four text fields of a PeopleScheduleSummaryAdapter row holder to views found by id in
 * the row, and clears them again on unbind. Each lookup throws if its id is absent or the view
 * found is not a TextView, so the row layout must supply all four.
 */
package com.caltara.sar.data.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltara.sar.R;

public class PeopleScheduleSummaryAdapter$PeopleScheduleSummaryViewHolder_ViewBinding implements Unbinder {
  private PeopleScheduleSummaryAdapter.PeopleScheduleSummaryViewHolder target;

  public PeopleScheduleSummaryAdapter$PeopleScheduleSummaryViewHolder_ViewBinding(
      PeopleScheduleSummaryAdapter.PeopleScheduleSummaryViewHolder target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.numberOfShiftOrDayOffTextView = Utils.findRequiredViewAsType(source, R.id.numberOfShiftOrDayOffTextView, "field 'numberOfShiftOrDayOffTextView'", TextView.class);
    target.totalHoursTextView = Utils.findRequiredViewAsType(source, R.id.totalHoursTextView, "field 'totalHoursTextView'", TextView.class);
    target.totalPaymentTextView = Utils.findRequiredViewAsType(source, R.id.totalPaymentTextView, "field 'totalPaymentTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PeopleScheduleSummaryAdapter.PeopleScheduleSummaryViewHolder target = this.target;
    // Clearing target first marks this binding as used, so a second unbind call throws
    // IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.numberOfShiftOrDayOffTextView = null;
    target.totalHoursTextView = null;
    target.totalPaymentTextView = null;
  }
}
