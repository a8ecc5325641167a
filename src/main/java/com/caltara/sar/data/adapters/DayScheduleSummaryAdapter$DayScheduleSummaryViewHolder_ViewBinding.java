/*
 * Connects a day_schedule_summary_item row to its DayScheduleSummaryViewHolder. The constructor
 * finds five child views by id and writes them into the holder's fields, and unbind sets those
 * same fields back to null. unbind works once: target is cleared before the fields, so a repeated
 * call throws IllegalStateException.
 */
package com.caltara.sar.data.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltara.sar.R;

public class DayScheduleSummaryAdapter$DayScheduleSummaryViewHolder_ViewBinding implements Unbinder {
  private DayScheduleSummaryAdapter.DayScheduleSummaryViewHolder target;

  public DayScheduleSummaryAdapter$DayScheduleSummaryViewHolder_ViewBinding(DayScheduleSummaryAdapter.DayScheduleSummaryViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has a different type, so
    // the layout must contain all five ids.
    target.shiftOrDayOffNameTextView = Utils.findRequiredViewAsType(source, R.id.shiftOrDayOffNameTextView, "field 'shiftOrDayOffNameTextView'", TextView.class);
    target.numberOfPeopleTextView = Utils.findRequiredViewAsType(source, R.id.numberOfPeopleTextView, "field 'numberOfPeopleTextView'", TextView.class);
    target.mainLinearLayout = Utils.findRequiredViewAsType(source, R.id.mainLinearLayout, "field 'mainLinearLayout'", LinearLayout.class);
    target.peopleLinearLayout = Utils.findRequiredViewAsType(source, R.id.peopleLinearLayout, "field 'peopleLinearLayout'", LinearLayout.class);
    target.numberOfPeopleIconTextView = Utils.findRequiredViewAsType(source, R.id.numberOfPeopleIconTextView, "field 'numberOfPeopleIconTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DayScheduleSummaryAdapter.DayScheduleSummaryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the null check above detect a second unbind.
    this.target = null;

    target.shiftOrDayOffNameTextView = null;
    target.numberOfPeopleTextView = null;
    target.mainLinearLayout = null;
    target.peopleLinearLayout = null;
    target.numberOfPeopleIconTextView = null;
  }
}
