/*
 * Connects PeopleScheduleSummaryFragment's view fields to views found under a root view, and sends
 * clicks on the back text view to the fragment's onBackTextViewClick. The constructor fills every
 * field and keeps the clickable view. unbind must then be called exactly once: it nulls those
 * fields and removes the listener, and a second call throws.
 */
package com.caltara.sar.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltara.sar.R;

public class PeopleScheduleSummaryFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs. A null value marks the bindings as already cleared.
   */
  private PeopleScheduleSummaryFragment target;

  /**
   * Kept apart from the fragment's backTextView field so that unbind can still remove the click
   * listener after that field has been nulled.
   */
  private View backTextViewClickView;

  @UiThread
  public PeopleScheduleSummaryFragment_ViewBinding(final PeopleScheduleSummaryFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not a
    // RecyclerView. The quoted text names the field in that error message.
    target.summaryRecyclerView = Utils.findRequiredViewAsType(source, R.id.summaryRecyclerView, "field 'summaryRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click binding, so the error text names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.backTextView, "field 'backTextView' and method 'onBackTextViewClick'");
    target.backTextView = Utils.castView(view, R.id.backTextView, "field 'backTextView'", TextView.class);
    backTextViewClickView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // released, so a fast double tap calls onBackTextViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackTextViewClick();
      }
    });
    target.barTitleTextView = Utils.findRequiredViewAsType(source, R.id.barTitleTextView, "field 'barTitleTextView'", TextView.class);
    target.peopleImageView = Utils.findRequiredViewAsType(source, R.id.peopleImageView, "field 'peopleImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.totalPaymentTextView = Utils.findRequiredViewAsType(source, R.id.totalPaymentTextView, "field 'totalPaymentTextView'", TextView.class);
    target.numberOfDayOffDaysTextView = Utils.findRequiredViewAsType(source, R.id.numberOfDayOffDaysTextView, "field 'numberOfDayOffDaysTextView'", TextView.class);
    target.totalDayOffHoursTextView = Utils.findRequiredViewAsType(source, R.id.totalDayOffHoursTextView, "field 'totalDayOffHoursTextView'", TextView.class);
    target.totalDayOffPaymentTextView = Utils.findRequiredViewAsType(source, R.id.totalDayOffPaymentTextView, "field 'totalDayOffPaymentTextView'", TextView.class);
    target.totalWorkingPaymentTextView = Utils.findRequiredViewAsType(source, R.id.totalWorkingPaymentTextView, "field 'totalWorkingPaymentTextView'", TextView.class);
    target.totalWorkingHoursTextView = Utils.findRequiredViewAsType(source, R.id.totalWorkingHoursTextView, "field 'totalWorkingHoursTextView'", TextView.class);
    target.numberOfWorkingDaysTextView = Utils.findRequiredViewAsType(source, R.id.numberOfWorkingDaysTextView, "field 'numberOfWorkingDaysTextView'", TextView.class);
    target.currencyTextView = Utils.findRequiredViewAsType(source, R.id.currencyTextView, "field 'currencyTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleScheduleSummaryFragment target = this.target;
    // Guards against a second unbind. Without it, the code would read fields through a null
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the guard above.
    this.target = null;

    target.summaryRecyclerView = null;
    target.backTextView = null;
    target.barTitleTextView = null;
    target.peopleImageView = null;
    target.nameTextView = null;
    target.totalPaymentTextView = null;
    target.numberOfDayOffDaysTextView = null;
    target.totalDayOffHoursTextView = null;
    target.totalDayOffPaymentTextView = null;
    target.totalWorkingPaymentTextView = null;
    target.totalWorkingHoursTextView = null;
    target.numberOfWorkingDaysTextView = null;
    target.currencyTextView = null;

    // Uses the saved view because target.backTextView is already null here. Removing the listener
    // drops the anonymous class's hold on the fragment.
    backTextViewClickView.setOnClickListener(null);
    backTextViewClickView = null;
  }
}
