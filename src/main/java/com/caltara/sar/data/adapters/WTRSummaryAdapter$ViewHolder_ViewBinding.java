/*
 * Fills the six text fields of a WTRSummaryAdapter.ViewHolder from one inflated entry line and
 * clears them on unbind. Each lookup checks both the id and the TextView type, so a changed layout
 * throws at construction rather than at the first setText. unbind works once; a second call throws
 * because the target reference is already null.
 */
package com.caltara.sar.data.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltara.sar.R;

/**
 * Links the entry line fields to views in wtr_summary_item_desc.
 */
public class WTRSummaryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WTRSummaryAdapter.ViewHolder target;

  public WTRSummaryAdapter$ViewHolder_ViewBinding(WTRSummaryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // paiHoursTextView keeps its spelling because it must match R.id.paiHoursTextView in the
    // layout.
    target.timeFromToIconTextView = Utils.findRequiredViewAsType(source, R.id.timeFromToIconTextView, "field 'timeFromToIconTextView'", TextView.class);
    target.timeFromToTextView = Utils.findRequiredViewAsType(source, R.id.timeFromToTextView, "field 'timeFromToTextView'", TextView.class);
    target.paiHoursTextView = Utils.findRequiredViewAsType(source, R.id.paiHoursTextView, "field 'paiHoursTextView'", TextView.class);
    target.breakHoursTextView = Utils.findRequiredViewAsType(source, R.id.breakHoursTextView, "field 'breakHoursTextView'", TextView.class);
    target.overtimePayHoursTextView = Utils.findRequiredViewAsType(source, R.id.overtimePayHoursTextView, "field 'overtimePayHoursTextView'", TextView.class);
    target.paymentTextView = Utils.findRequiredViewAsType(source, R.id.paymentTextView, "field 'paymentTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WTRSummaryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call fails the null check above.
    this.target = null;

    target.timeFromToIconTextView = null;
    target.timeFromToTextView = null;
    target.paiHoursTextView = null;
    target.breakHoursTextView = null;
    target.overtimePayHoursTextView = null;
    target.paymentTextView = null;
  }
}
