/*
 * Connects a LeaveOfAbsenceFragment to its layout. The constructor finds twelve required views
 * under one root and stores them in the fragment. It sends selections on the year and day-off
 * spinners to the fragment's item-selected handlers, and clicks on the back label and send-request
 * button to their click handlers. The four views that have listeners are also kept in fields of
 * this class. unbind therefore sets the fragment's fields to null and then removes each listener
 * through those kept views. unbind runs once; a second call throws IllegalStateException.
 */
package com.caltara.sar.ui.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltara.sar.R;

/**
 * Binds LeaveOfAbsenceFragment's fields, its back and request clicks and its two spinners' item
 * selection to views found under one root; every lookup is required.
 */
public class LeaveOfAbsenceFragment_ViewBinding implements Unbinder {
  /**
   * Only unbind sets this to null, and that null is how a repeated unbind is detected.
   */
  private LeaveOfAbsenceFragment target;

  /**
   * The views that carry listeners, kept so unbind can detach them.
   */
  private View yearSpinnerBound;

  private View dayOffSpinnerBound;

  private View backTextViewBound;

  private View sendRequestButtonBound;

  public LeaveOfAbsenceFragment_ViewBinding(final LeaveOfAbsenceFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field, if the id is missing or
    // the view is not of the expected type.
    target.mainRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mainRelativeLayout, "field 'mainRelativeLayout'", RelativeLayout.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.yearSpinnerArrowTextView = Utils.findRequiredViewAsType(source, R.id.yearSpinnerArrowTextView, "field 'yearSpinnerArrowTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yearSpinner, "field 'yearSpinner' and method 'onYearSpinnerItemSelected'");
    target.yearSpinner = Utils.castView(view, R.id.yearSpinner, "field 'yearSpinner'", Spinner.class);
    // The view is kept before the listener is set. An Android Spinner also reports its first
    // selection through onItemSelected after layout, so the fragment's handler can run without any
    // tap.
    yearSpinnerBound = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the parent and the position reach the fragment; the row view and the row id are
        // dropped.
        target.onYearSpinnerItemSelected(parent, position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.dayOffSpinnerArrowTextView = Utils.findRequiredViewAsType(source, R.id.dayOffSpinnerArrowTextView, "field 'dayOffSpinnerArrowTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dayOffSpinner, "field 'dayOffSpinner' and method 'onDayOffSpinnerItemSelected'");
    target.dayOffSpinner = Utils.castView(view, R.id.dayOffSpinner, "field 'dayOffSpinner'", Spinner.class);
    dayOffSpinnerBound = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Works the same way as the year spinner, but routes to the day-off handler.
        target.onDayOffSpinnerItemSelected(parent, position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.summaryRecyclerView = Utils.findRequiredViewAsType(source, R.id.summaryRecyclerView, "field 'summaryRecyclerView'", RecyclerView.class);
    target.totalDayOffsTextView = Utils.findRequiredViewAsType(source, R.id.totalDayOffsTextView, "field 'totalDayOffsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backTextView, "field 'backTextView' and method 'onBackTextViewClick'");
    target.backTextView = Utils.castView(view, R.id.backTextView, "field 'backTextView'", TextView.class);
    backTextViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackTextViewClick();
      }
    });
    target.noDayOffTextView = Utils.findRequiredViewAsType(source, R.id.noDayOffTextView, "field 'noDayOffTextView'", TextView.class);
    // The button's field name and its handler name differ; the click goes to
    // onRequestLeaveOfAbsenceButtonClick.
    view = Utils.findRequiredView(source, R.id.sendRequestButton, "field 'sendRequestButton' and method 'onRequestLeaveOfAbsenceButtonClick'");
    target.sendRequestButton = Utils.castView(view, R.id.sendRequestButton, "field 'sendRequestButton'", Button.class);
    sendRequestButtonBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestLeaveOfAbsenceButtonClick();
      }
    });
    target.peopleImageView = Utils.findRequiredViewAsType(source, R.id.peopleImageView, "field 'peopleImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    LeaveOfAbsenceFragment target = this.target;
    // A null target means unbind has already run, so the call fails instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRelativeLayout = null;
    target.nameTextView = null;
    target.yearSpinnerArrowTextView = null;
    target.yearSpinner = null;
    target.dayOffSpinnerArrowTextView = null;
    target.dayOffSpinner = null;
    target.summaryRecyclerView = null;
    target.totalDayOffsTextView = null;
    target.backTextView = null;
    target.noDayOffTextView = null;
    target.sendRequestButton = null;
    // The fields are cleared first. Removing the listeners below uses the views kept in this
    // class, so it does not rely on the fragment's fields.
    target.peopleImageView = null;

    ((AdapterView<?>) yearSpinnerBound).setOnItemSelectedListener(null);
    yearSpinnerBound = null;
    ((AdapterView<?>) dayOffSpinnerBound).setOnItemSelectedListener(null);
    dayOffSpinnerBound = null;
    // The spinners above are cast back to AdapterView, as when they were bound, so their
    // item-selected listeners can be set to null.
    backTextViewBound.setOnClickListener(null);
    backTextViewBound = null;
    sendRequestButtonBound.setOnClickListener(null);
    sendRequestButtonBound = null;
  }
}
