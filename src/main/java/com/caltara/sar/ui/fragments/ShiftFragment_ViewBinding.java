/*
 * Uses ButterKnife to connect the views of an inflated layout to ShiftFragment's fields and to
 * route view events to the fragment's handler methods. The constructor looks up each view by id
 * inside the given source view, stores it in the fragment, and attaches click or touch listeners
 * to four of those views, keeping those four in its own fields. unbind reverses this: it sets to
 * null the 22 fragment fields the constructor set, removes the listeners and drops its references.
 * It may run only once, because a second call finds target already null and throws.
 */
package com.caltara.sar.ui.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltara.sar.R;
import com.caltara.sar.data.adapters.numberpicker.NumberPicker;

import me.grantland.widget.AutofitTextView;

public class ShiftFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private ShiftFragment target;

  /**
   * These four references exist so unbind can remove the listeners after the fragment's own fields
   * have been cleared; shiftContentRelativeLayout has no fragment field, so
   * shiftContentRelativeLayoutView is its only reference.
   */
  private View timeButtonView;

  private View backTextViewView;

  private View addShiftButtonView;

  private View shiftContentRelativeLayoutView;

  public ShiftFragment_ViewBinding(final ShiftFragment target, View source) {
    this.target = target;

    // Reused for each view that gets a listener: it is found once, cast into the fragment field
    // where there is one, and the same View object then receives the listeners.
    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type; the quoted text names the field in that error message.
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    target.shortNameEditText = Utils.findRequiredViewAsType(source, R.id.shortNameEditText, "field 'shortNameEditText'", EditText.class);
    target.descEditText = Utils.findRequiredViewAsType(source, R.id.descEditText, "field 'descEditText'", EditText.class);
    target.percentageOfBasicSalaryEditText = Utils.findRequiredViewAsType(source, R.id.percentageOfBasicSalaryEditText, "field 'percentageOfBasicSalaryEditText'", EditText.class);
    target.hoursNumberPicker = Utils.findRequiredViewAsType(source, R.id.hoursNumberPicker, "field 'hoursNumberPicker'", NumberPicker.class);
    target.minutesNumberPicker = Utils.findRequiredViewAsType(source, R.id.minutesNumberPicker, "field 'minutesNumberPicker'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.timeButton, "field 'timeButton', method 'onTimeButtonClick', and method 'onTimeButtonTouch'");
    target.timeButton = Utils.castView(view, R.id.timeButton, "field 'timeButton'", Button.class);
    timeButtonView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while one it has just handled
    // is still pending, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeButtonClick();
      }
    });
    // The fragment's return value is passed straight back to Android; returning true consumes the
    // event, so the view's own touch handling, including click detection, does not run and the
    // click listener above will not fire for that gesture.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTimeButtonTouch(event);
      }
    });
    target.percentageOfBasicSalaryIconTextView = Utils.findRequiredViewAsType(source, R.id.percentageOfBasicSalaryIconTextView, "field 'percentageOfBasicSalaryIconTextView'", TextView.class);
    target.nameIconTextView = Utils.findRequiredViewAsType(source, R.id.nameIconTextView, "field 'nameIconTextView'", TextView.class);
    target.shortNameIconTextView = Utils.findRequiredViewAsType(source, R.id.shortNameIconTextView, "field 'shortNameIconTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backTextView, "field 'backTextView' and method 'onBackTextViewClick'");
    target.backTextView = Utils.castView(view, R.id.backTextView, "field 'backTextView'", TextView.class);
    backTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackTextViewClick();
      }
    });
    target.mainRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mainRelativeLayout, "field 'mainRelativeLayout'", RelativeLayout.class);
    target.percentageOfBasicSalaryRelativeLayout = Utils.findRequiredViewAsType(source, R.id.percentageOfBasicSalaryRelativeLayout, "field 'percentageOfBasicSalaryRelativeLayout'", RelativeLayout.class);
    target.shiftRelativeLayout = Utils.findRequiredViewAsType(source, R.id.shiftRelativeLayout, "field 'shiftRelativeLayout'", RelativeLayout.class);
    target.nameAutofitTextView = Utils.findRequiredViewAsType(source, R.id.nameAutofitTextView, "field 'nameAutofitTextView'", AutofitTextView.class);
    target.barTitleTextView = Utils.findRequiredViewAsType(source, R.id.barTitleTextView, "field 'barTitleTextView'", TextView.class);
    target.fromTextView = Utils.findRequiredViewAsType(source, R.id.fromTextView, "field 'fromTextView'", TextView.class);
    target.toTextView = Utils.findRequiredViewAsType(source, R.id.toTextView, "field 'toTextView'", TextView.class);
    target.descIconTextView = Utils.findRequiredViewAsType(source, R.id.descIconTextView, "field 'descIconTextView'", TextView.class);
    target.timeFromTextView = Utils.findRequiredViewAsType(source, R.id.timeFromTextView, "field 'timeFromTextView'", TextView.class);
    target.timeToTextView = Utils.findRequiredViewAsType(source, R.id.timeToTextView, "field 'timeToTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addShiftButton, "field 'addShiftButton', method 'onAddShiftButtonClick', and method 'onAddShiftButtonTouch'");
    target.addShiftButton = Utils.castView(view, R.id.addShiftButton, "field 'addShiftButton'", Button.class);
    addShiftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddShiftButtonClick();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onAddShiftButtonTouch(event);
      }
    });
    // Only a click handler is bound here and no fragment field is set, so the view is kept solely
    // in shiftContentRelativeLayoutView.
    view = Utils.findRequiredView(source, R.id.shiftContentRelativeLayout, "method 'onShiftContentRelativeLayoutClick'");
    shiftContentRelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShiftContentRelativeLayoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShiftFragment target = this.target;
    // Guards against a second unbind, since this.target is cleared just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;
    target.shortNameEditText = null;
    target.descEditText = null;
    target.percentageOfBasicSalaryEditText = null;
    target.hoursNumberPicker = null;
    target.minutesNumberPicker = null;
    target.timeButton = null;
    target.percentageOfBasicSalaryIconTextView = null;
    target.nameIconTextView = null;
    target.shortNameIconTextView = null;
    target.backTextView = null;
    target.mainRelativeLayout = null;
    target.percentageOfBasicSalaryRelativeLayout = null;
    target.shiftRelativeLayout = null;
    target.nameAutofitTextView = null;
    target.barTitleTextView = null;
    target.fromTextView = null;
    target.toTextView = null;
    target.descIconTextView = null;
    target.timeFromTextView = null;
    target.timeToTextView = null;
    target.addShiftButton = null;

    // The anonymous listeners capture target, so leaving them attached would keep the fragment
    // reachable from its views after unbind.
    timeButtonView.setOnClickListener(null);
    timeButtonView.setOnTouchListener(null);
    timeButtonView = null;
    backTextViewView.setOnClickListener(null);
    backTextViewView = null;
    addShiftButtonView.setOnClickListener(null);
    addShiftButtonView.setOnTouchListener(null);
    addShiftButtonView = null;
    shiftContentRelativeLayoutView.setOnClickListener(null);
    shiftContentRelativeLayoutView = null;
  }
}
