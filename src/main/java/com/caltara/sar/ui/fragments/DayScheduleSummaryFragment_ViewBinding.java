/*
 * Connects a DayScheduleSummaryFragment to its inflated layout. The constructor finds the back
 * label, the title label and the summary list under the given root, stores them in the fragment's
 * fields, and sends back clicks to onBackTextViewClick. unbind undoes all of this once, clearing
 * the fields and removing the listener.
 */
package com.caltara.sar.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltara.sar.R;

/**
 * Binds DayScheduleSummaryFragment's fields and its back click to views found under one root;
 * every lookup is required.
 */
public class DayScheduleSummaryFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null here marks the binding as cleared, so
   * a second unbind throws.
   */
  private DayScheduleSummaryFragment target;

  /**
   * Kept separately so unbind can still remove the click listener after the fragment's field has
   * been set to null.
   */
  private View backTextViewBound;

  public DayScheduleSummaryFragment_ViewBinding(final DayScheduleSummaryFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout has no view with this id; the message names the
    // field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.backTextView, "field 'backTextView' and method 'onBackTextViewClick'");
    target.backTextView = Utils.castView(view, R.id.backTextView, "field 'backTextView'", TextView.class);
    backTextViewBound = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click has
    // finished on the main thread, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackTextViewClick();
      }
    });
    target.barTitleTextView = Utils.findRequiredViewAsType(source, R.id.barTitleTextView, "field 'barTitleTextView'", TextView.class);
    target.summaryRecyclerView = Utils.findRequiredViewAsType(source, R.id.summaryRecyclerView, "field 'summaryRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DayScheduleSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTextView = null;
    target.barTitleTextView = null;
    target.summaryRecyclerView = null;

    backTextViewBound.setOnClickListener(null);
    backTextViewBound = null;
  }
}
