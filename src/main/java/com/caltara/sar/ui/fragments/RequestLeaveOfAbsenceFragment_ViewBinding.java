/*
 * Constructing the binding finds eight views under source, stores them in the fragment's fields,
 * and connects four of them to the fragment's handler methods. Each date button gets both a click
 * handler and a touch handler, and the result of the touch handler is returned to the view. unbind
 * reverses all of this once: it clears the fragment fields first and then removes the listeners,
 * using the views it kept.
 */
package com.caltara.sar.ui.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltara.sar.R;

/**
 * Binds RequestLeaveOfAbsenceFragment's fields, its clicks and the date buttons' touches to views
 * found under one root; every lookup is required.
 */
public class RequestLeaveOfAbsenceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second call to unbind finds it null and throws.
   */
  private RequestLeaveOfAbsenceFragment target;

  /**
   * Each of these fields holds a view that has a listener, so unbind can still reach that view
   * after the fragment's own field has been cleared.
   */
  private View backTextViewBound;

  private View startDateButtonBound;

  private View finishDateButtonBound;

  private View sendButtonBound;

  public RequestLeaveOfAbsenceFragment_ViewBinding(final RequestLeaveOfAbsenceFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source or if the view has another type. The quoted text
    // names the field in that error message.
    target.mainRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mainRelativeLayout, "field 'mainRelativeLayout'", RelativeLayout.class);
    // The description names both the field and the click method, so a missing view reports both of
    // them.
    view = Utils.findRequiredView(source, R.id.backTextView, "field 'backTextView' and method 'onBackTextViewClick'");
    target.backTextView = Utils.castView(view, R.id.backTextView, "field 'backTextView'", TextView.class);
    backTextViewBound = view;
    // DebouncingOnClickListener drops a click that arrives right after another debounced click, so
    // a quick double tap calls onBackTextViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackTextViewClick();
      }
    });
    target.dayOffSpinner = Utils.findRequiredViewAsType(source, R.id.dayOffSpinner, "field 'dayOffSpinner'", Spinner.class);
    target.dayOffSpinnerArrowTextView = Utils.findRequiredViewAsType(source, R.id.dayOffSpinnerArrowTextView, "field 'dayOffSpinnerArrowTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.startDateButton, "field 'startDateButton', method 'onStartDateButtonClick', and method 'onStartDateButtonTouch'");
    target.startDateButton = Utils.castView(view, R.id.startDateButton, "field 'startDateButton'", Button.class);
    startDateButtonBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartDateButtonClick();
      }
    });
    // The handler's boolean is passed back to Android. If it returns true, the touch is consumed
    // and the click listener above does not fire.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onStartDateButtonTouch(event);
      }
    });
    view = Utils.findRequiredView(source, R.id.finishDateButton, "field 'finishDateButton', method 'onFinishDateButtonClick', and method 'onFinishDateButtonTouch'");
    target.finishDateButton = Utils.castView(view, R.id.finishDateButton, "field 'finishDateButton'", Button.class);
    finishDateButtonBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishDateButtonClick();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onFinishDateButtonTouch(event);
      }
    });
    // infoEditText only gets a field and no listener, so unbind has no bound view to keep for it.
    target.infoEditText = Utils.findRequiredViewAsType(source, R.id.infoEditText, "field 'infoEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendButton, "field 'sendButton' and method 'onSendButtonClick'");
    target.sendButton = Utils.castView(view, R.id.sendButton, "field 'sendButton'", Button.class);
    sendButtonBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    RequestLeaveOfAbsenceFragment target = this.target;
    // Guards against a second unbind call. Clearing target first is what makes that second call
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are nulled so the fragment stops referring to views that belong to a destroyed
    // layout.
    target.mainRelativeLayout = null;
    target.backTextView = null;
    target.dayOffSpinner = null;
    target.dayOffSpinnerArrowTextView = null;
    target.startDateButton = null;
    target.finishDateButton = null;
    target.infoEditText = null;
    target.sendButton = null;

    // The listeners capture target, so they are removed to stop the views from keeping the
    // fragment reachable.
    backTextViewBound.setOnClickListener(null);
    backTextViewBound = null;
    startDateButtonBound.setOnClickListener(null);
    startDateButtonBound.setOnTouchListener(null);
    startDateButtonBound = null;
    finishDateButtonBound.setOnClickListener(null);
    finishDateButtonBound.setOnTouchListener(null);
    finishDateButtonBound = null;
    sendButtonBound.setOnClickListener(null);
    sendButtonBound = null;
  }
}
