/*
 * Connects a DayOffFragment to the views of its inflated layout. The constructor looks up each
 * bound id in the given root, casts the view to the field's type and assigns it. It also attaches
 * click and touch listeners that forward to the fragment's handler methods. unbind() reverses this
 * by clearing the fields and removing the listeners, and it may be called only once per binding.
 */
package com.caltara.sar.ui.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltara.sar.R;
import com.caltara.sar.data.adapters.numberpicker.NumberPicker;

import me.grantland.widget.AutofitTextView;

/**
 * Binds DayOffFragment fields and click and touch handlers to views in the given root. The
 * listener views are kept here so unbind() can detach them later.
 */
public class DayOffFragment_ViewBinding implements Unbinder {
  private DayOffFragment target;

  private View backTextViewView;

  private View dayOffContentRelativeLayoutView;

  private View addDayOffButtonView;

  /**
   * The lookups throw when an id is missing from the layout or its view has another type, and the
   * quoted text names the field and methods in that error. A renamed layout id therefore fails at
   * bind time instead of leaving a null field.
   */
  public DayOffFragment_ViewBinding(final DayOffFragment target, View source) {
    this.target = target;

    // view is reused for each id that has both a field and a listener, so the view is found once
    // and then cast.
    View view;
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    target.shortNameEditText = Utils.findRequiredViewAsType(source, R.id.shortNameEditText, "field 'shortNameEditText'", EditText.class);
    target.descEditText = Utils.findRequiredViewAsType(source, R.id.descEditText, "field 'descEditText'", EditText.class);
    target.percentageOfBasicSalaryEditText = Utils.findRequiredViewAsType(source, R.id.percentageOfBasicSalaryEditText, "field 'percentageOfBasicSalaryEditText'", EditText.class);
    target.hoursNumberPicker = Utils.findRequiredViewAsType(source, R.id.hoursNumberPicker, "field 'hoursNumberPicker'", NumberPicker.class);
    target.minutesNumberPicker = Utils.findRequiredViewAsType(source, R.id.minutesNumberPicker, "field 'minutesNumberPicker'", NumberPicker.class);
    target.paidDayOffSwitch = Utils.findRequiredViewAsType(source, R.id.paidDayOffSwitch, "field 'paidDayOffSwitch'", SwitchCompat.class);
    target.paidDayOffRelativeLayout = Utils.findRequiredViewAsType(source, R.id.paidDayOffRelativeLayout, "field 'paidDayOffRelativeLayout'", RelativeLayout.class);
    target.percentageOfBasicSalaryIconTextView = Utils.findRequiredViewAsType(source, R.id.percentageOfBasicSalaryIconTextView, "field 'percentageOfBasicSalaryIconTextView'", TextView.class);
    target.nameIconTextView = Utils.findRequiredViewAsType(source, R.id.nameIconTextView, "field 'nameIconTextView'", TextView.class);
    target.shortNameIconTextView = Utils.findRequiredViewAsType(source, R.id.shortNameIconTextView, "field 'shortNameIconTextView'", TextView.class);
    target.descIconTextView = Utils.findRequiredViewAsType(source, R.id.descIconTextView, "field 'descIconTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backTextView, "field 'backTextView' and method 'onBackTextViewClick'");
    target.backTextView = Utils.castView(view, R.id.backTextView, "field 'backTextView'", TextView.class);
    backTextViewView = view;
    // DebouncingOnClickListener drops a click that comes right after another debounced click, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackTextViewClick();
      }
    });
    target.mainRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mainRelativeLayout, "field 'mainRelativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dayOffContentRelativeLayout, "field 'dayOffContentRelativeLayout' and method 'onDayOffContentRelativeLayoutClick'");
    target.dayOffContentRelativeLayout = Utils.castView(view, R.id.dayOffContentRelativeLayout, "field 'dayOffContentRelativeLayout'", RelativeLayout.class);
    dayOffContentRelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDayOffContentRelativeLayoutClick();
      }
    });
    target.nameAutofitTextView = Utils.findRequiredViewAsType(source, R.id.nameAutofitTextView, "field 'nameAutofitTextView'", AutofitTextView.class);
    target.barTitleTextView = Utils.findRequiredViewAsType(source, R.id.barTitleTextView, "field 'barTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addDayOffButton, "field 'addDayOffButton', method 'onAddDayOffButtonClick', and method 'onAddDayOffButtonTouch'");
    target.addDayOffButton = Utils.castView(view, R.id.addDayOffButton, "field 'addDayOffButton'", Button.class);
    addDayOffButtonView = view;
    // The add button carries both a click and a touch listener. The touch listener returns the
    // fragment's result, and because that is false the click still follows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddDayOffButtonClick();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onAddDayOffButtonTouch(event);
      }
    });
  }

  @Override
  public void unbind() {
    DayOffFragment target = this.target;
    // A second unbind() fails here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.nameEditText = null;
    target.shortNameEditText = null;
    target.descEditText = null;
    target.percentageOfBasicSalaryEditText = null;
    target.hoursNumberPicker = null;
    target.minutesNumberPicker = null;
    target.paidDayOffSwitch = null;
    target.paidDayOffRelativeLayout = null;
    target.percentageOfBasicSalaryIconTextView = null;
    target.nameIconTextView = null;
    target.shortNameIconTextView = null;
    target.descIconTextView = null;
    target.backTextView = null;
    target.mainRelativeLayout = null;
    target.dayOffContentRelativeLayout = null;
    target.nameAutofitTextView = null;
    target.barTitleTextView = null;
    target.addDayOffButton = null;

    // Removing the listeners drops the anonymous classes that reference the fragment, so views
    // that outlive the binding no longer keep the fragment reachable.
    backTextViewView.setOnClickListener(null);
    backTextViewView = null;
    dayOffContentRelativeLayoutView.setOnClickListener(null);
    dayOffContentRelativeLayoutView = null;
    addDayOffButtonView.setOnClickListener(null);
    addDayOffButtonView.setOnTouchListener(null);
    addDayOffButtonView = null;
  }
}
