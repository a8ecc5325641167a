/*
 * Runs once for each inflated view, when ButterKnife.bind is called from onCreateView. The
 * constructor looks up each required view in the given root, casts it to the field's type and
 * attaches the two listeners; unbind() reverses all of it. A lookup throws if the id is missing or
 * the view has another type, and the message names the field. A layout change therefore fails at
 * bind time instead of later.
 */
package com.caltara.sar.ui.fragments;

import android.view.View;
import android.widget.AdapterView;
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
 * Binds RecordingWorkingTimeFragment fields, the back click and the month spinner selection to
 * views in the given root. The listener views are kept here so unbind() can detach them later.
 */
public class RecordingWorkingTimeFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can clear the fragment's fields; set to null by unbind, which marks this
   * binding as used up.
   */
  private RecordingWorkingTimeFragment target;

  /**
   * Separate reference to the click view, needed because unbind clears the fragment's field before
   * it removes the listener.
   */
  private View backTextViewView;

  private View monthSpinnerView;

  public RecordingWorkingTimeFragment_ViewBinding(final RecordingWorkingTimeFragment target, View source) {
    this.target = target;

    View view;
    target.mainRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mainRelativeLayout, "field 'mainRelativeLayout'", RelativeLayout.class);
    // The description names both the field and the handler, so a missing view reports everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.backTextView, "field 'backTextView' and method 'onBackTextViewClick'");
    target.backTextView = Utils.castView(view, R.id.backTextView, "field 'backTextView'", TextView.class);
    backTextViewView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a burst
    // of taps calls onBackTextViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackTextViewClick();
      }
    });
    target.peopleImageView = Utils.findRequiredViewAsType(source, R.id.peopleImageView, "field 'peopleImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.monthSpinner, "field 'monthSpinner' and method 'onMonthSpinnerItemSelected'");
    target.monthSpinner = Utils.castView(view, R.id.monthSpinner, "field 'monthSpinner'", Spinner.class);
    monthSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        target.onMonthSpinnerItemSelected(parent, position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.spinnerArrowTextView = Utils.findRequiredViewAsType(source, R.id.spinnerArrowTextView, "field 'spinnerArrowTextView'", TextView.class);
    target.summaryRecyclerView = Utils.findRequiredViewAsType(source, R.id.summaryRecyclerView, "field 'summaryRecyclerView'", RecyclerView.class);
    target.summaryIconTextView = Utils.findRequiredViewAsType(source, R.id.summaryIconTextView, "field 'summaryIconTextView'", TextView.class);
    target.totalPaiHoursTextView = Utils.findRequiredViewAsType(source, R.id.totalPaiHoursTextView, "field 'totalPaiHoursTextView'", TextView.class);
    target.totalBreakHoursTextView = Utils.findRequiredViewAsType(source, R.id.totalBreakHoursTextView, "field 'totalBreakHoursTextView'", TextView.class);
    target.totalOvertimePayHoursTextView = Utils.findRequiredViewAsType(source, R.id.totalOvertimePayHoursTextView, "field 'totalOvertimePayHoursTextView'", TextView.class);
    target.totalPaymentTextView = Utils.findRequiredViewAsType(source, R.id.totalPaymentTextView, "field 'totalPaymentTextView'", TextView.class);
    target.currencyTextView = Utils.findRequiredViewAsType(source, R.id.currencyTextView, "field 'currencyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordingWorkingTimeFragment target = this.target;
    // A second unbind throws, so unbind must be called only once for each bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRelativeLayout = null;
    target.backTextView = null;
    target.peopleImageView = null;
    target.nameTextView = null;
    target.monthSpinner = null;
    target.spinnerArrowTextView = null;
    target.summaryRecyclerView = null;
    target.summaryIconTextView = null;
    target.totalPaiHoursTextView = null;
    target.totalBreakHoursTextView = null;
    target.totalOvertimePayHoursTextView = null;
    target.totalPaymentTextView = null;
    target.currencyTextView = null;

    // The listeners are removed so the views no longer lead back to the fragment.
    backTextViewView.setOnClickListener(null);
    backTextViewView = null;
    ((AdapterView<?>) monthSpinnerView).setOnItemSelectedListener(null);
    monthSpinnerView = null;
  }
}
