/*
 * Connects the finish-work fragment to its inflated layout. The constructor looks up every view by
 * id, stores it in the fragment's field, and attaches click and touch handlers that call the
 * fragment's methods; unbind undoes all of it. The object must be built after the layout exists
 * and unbound once when the views go away. Between the two calls the fragment's fields hold live
 * views. After unbind they are all null, and the four listener views no longer call into the
 * fragment.
 */
package com.caltara.sar.ui.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltara.sar.R;
import com.caltara.sar.data.adapters.numberpicker.NumberPicker;

/**
 * Binds WTRFinishFragment fields and click and touch handlers to views in the given root. The
 * listener views are kept here so unbind() can detach them later.
 */
public class WTRFinishFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views and the handler calls. unbind sets it to null, which is
   * how a second unbind call is recognised.
   */
  private WTRFinishFragment target;

  /**
   * Kept apart from the fragment's own field because unbind nulls that field before it removes
   * this view's listener.
   */
  private View backTextViewView;

  /**
   * The finish button, kept for the same reason as backTextViewView so unbind can remove its click
   * listener.
   */
  private View finishWorkButtonView;

  /**
   * The time button carries both a click and a touch listener, and unbind removes both through
   * this reference.
   */
  private View timeButtonView;

  /**
   * Like timeButtonView, this holds a view with a click listener and a touch listener to remove
   * later.
   */
  private View dateButtonView;

  /**
   * source must be the root that holds every id below. Each required lookup throws an
   * IllegalStateException when its id is missing, so one absent view stops the whole binding. The
   * quoted text names the field, and the method where there is one, for that message.
   */
  public WTRFinishFragment_ViewBinding(final WTRFinishFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    target.timeFromTextView = Utils.findRequiredViewAsType(source, R.id.timeFromTextView, "field 'timeFromTextView'", TextView.class);
    target.timeToTextView = Utils.findRequiredViewAsType(source, R.id.timeToTextView, "field 'timeToTextView'", TextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.surnameTextView = Utils.findRequiredViewAsType(source, R.id.surnameTextView, "field 'surnameTextView'", TextView.class);
    target.currencyTextView = Utils.findRequiredViewAsType(source, R.id.currencyTextView, "field 'currencyTextView'", TextView.class);
    target.paymentTextView = Utils.findRequiredViewAsType(source, R.id.paymentTextView, "field 'paymentTextView'", TextView.class);
    target.deleteWTRDescTextView = Utils.findRequiredViewAsType(source, R.id.deleteWTRDescTextView, "field 'deleteWTRDescTextView'", TextView.class);
    target.percentageOfBasicSalaryEditText = Utils.findRequiredViewAsType(source, R.id.percentageOfBasicSalaryEditText, "field 'percentageOfBasicSalaryEditText'", TextView.class);
    target.overtimePercentageOfBasicSalaryEditText = Utils.findRequiredViewAsType(source, R.id.overtimePercentageOfBasicSalaryEditText, "field 'overtimePercentageOfBasicSalaryEditText'", TextView.class);
    target.peopleImageView = Utils.findRequiredViewAsType(source, R.id.peopleImageView, "field 'peopleImageView'", ImageView.class);
    // Views with handlers are first found as a plain View and cast afterwards, because the same
    // object is both stored in the field and given the listener. The cast throws if the layout's
    // view is not of the field's type.
    view = Utils.findRequiredView(source, R.id.backTextView, "field 'backTextView' and method 'onBackTextViewClick'");
    target.backTextView = Utils.castView(view, R.id.backTextView, "field 'backTextView'", TextView.class);
    backTextViewView = view;
    // The debouncing listener lets only one click through until the main thread has run its posted
    // reset, so a quick double tap reaches onBackTextViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackTextViewClick();
      }
    });
    target.percentageOfBasicSalaryIconTextView = Utils.findRequiredViewAsType(source, R.id.percentageOfBasicSalaryIconTextView, "field 'percentageOfBasicSalaryIconTextView'", TextView.class);
    target.overtimePercentageOfBasicSalaryIconTextView = Utils.findRequiredViewAsType(source, R.id.overtimePercentageOfBasicSalaryIconTextView, "field 'overtimePercentageOfBasicSalaryIconTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finishWorkButton, "field 'finishWorkButton' and method 'onFinishWorkButtonClick'");
    target.finishWorkButton = Utils.castView(view, R.id.finishWorkButton, "field 'finishWorkButton'", ImageButton.class);
    finishWorkButtonView = view;
    // Same debounced click path as the back view, this time ending in onFinishWorkButtonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFinishWorkButtonClick();
      }
    });
    target.overtimeSwitch = Utils.findRequiredViewAsType(source, R.id.overtimeSwitch, "field 'overtimeSwitch'", SwitchCompat.class);
    target.deleteWTRSwitch = Utils.findRequiredViewAsType(source, R.id.deleteWTRSwitch, "field 'deleteWTRSwitch'", SwitchCompat.class);
    target.breakSwitch = Utils.findRequiredViewAsType(source, R.id.breakSwitch, "field 'breakSwitch'", SwitchCompat.class);
    target.mainRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mainRelativeLayout, "field 'mainRelativeLayout'", RelativeLayout.class);
    target.deleteWTRRelativeLayout = Utils.findRequiredViewAsType(source, R.id.deleteWTRRelativeLayout, "field 'deleteWTRRelativeLayout'", RelativeLayout.class);
    target.overtimeInfoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.overtimeInfoRelativeLayout, "field 'overtimeInfoRelativeLayout'", RelativeLayout.class);
    target.breakInfoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.breakInfoRelativeLayout, "field 'breakInfoRelativeLayout'", RelativeLayout.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timeButton, "field 'timeButton', method 'onTimeButtonClick', and method 'onTimeButtonTouch'");
    target.timeButton = Utils.castView(view, R.id.timeButton, "field 'timeButton'", Button.class);
    timeButtonView = view;
    // The platform hands each touch to the OnTouchListener before the view's own click handling,
    // so whether this listener runs depends on the touch handler's result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeButtonClick();
      }
    });
    // The return value of onTimeButtonTouch decides whether the event is consumed. It returns
    // false, so the click listener above still fires.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTimeButtonTouch(event);
      }
    });
    view = Utils.findRequiredView(source, R.id.dateButton, "field 'dateButton', method 'onDateButtonClick', and method 'onDateButtonTouch'");
    target.dateButton = Utils.castView(view, R.id.dateButton, "field 'dateButton'", Button.class);
    dateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateButtonClick();
      }
    });
    // Same arrangement as the time button: onDateButtonTouch sees every touch first, and its
    // result decides whether onDateButtonClick can follow.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onDateButtonTouch(event);
      }
    });
    // The pickers are the app's own NumberPicker type, not the platform's, so the cast checks
    // against that class.
    target.hoursNumberPicker = Utils.findRequiredViewAsType(source, R.id.hoursNumberPicker, "field 'hoursNumberPicker'", NumberPicker.class);
    target.minutesNumberPicker = Utils.findRequiredViewAsType(source, R.id.minutesNumberPicker, "field 'minutesNumberPicker'", NumberPicker.class);
    target.overtimeHoursNumberPicker = Utils.findRequiredViewAsType(source, R.id.overtimeHoursNumberPicker, "field 'overtimeHoursNumberPicker'", NumberPicker.class);
    target.overtimeMinutesNumberPicker = Utils.findRequiredViewAsType(source, R.id.overtimeMinutesNumberPicker, "field 'overtimeMinutesNumberPicker'", NumberPicker.class);
    target.breakHoursNumberPicker = Utils.findRequiredViewAsType(source, R.id.breakHoursNumberPicker, "field 'breakHoursNumberPicker'", NumberPicker.class);
    target.breakMinutesNumberPicker = Utils.findRequiredViewAsType(source, R.id.breakMinutesNumberPicker, "field 'breakMinutesNumberPicker'", NumberPicker.class);
  }

  /**
   * Clears in three steps. The target goes first, so a repeated call fails fast. Then every
   * fragment field is cleared, so the fragment holds no views once they are gone. Last come the
   * listeners, whose anonymous classes capture the fragment.
   */
  @Override
  public void unbind() {
    WTRFinishFragment target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match the fields set in the constructor; a field left out here keeps its view
    // after unbind.
    target.timeFromTextView = null;
    target.timeToTextView = null;
    target.nameTextView = null;
    target.surnameTextView = null;
    target.currencyTextView = null;
    target.paymentTextView = null;
    target.deleteWTRDescTextView = null;
    target.percentageOfBasicSalaryEditText = null;
    target.overtimePercentageOfBasicSalaryEditText = null;
    target.peopleImageView = null;
    target.backTextView = null;
    target.percentageOfBasicSalaryIconTextView = null;
    target.overtimePercentageOfBasicSalaryIconTextView = null;
    target.finishWorkButton = null;
    target.overtimeSwitch = null;
    target.deleteWTRSwitch = null;
    target.breakSwitch = null;
    target.mainRelativeLayout = null;
    target.deleteWTRRelativeLayout = null;
    target.overtimeInfoRelativeLayout = null;
    target.breakInfoRelativeLayout = null;
    target.dateTextView = null;
    target.timeButton = null;
    target.dateButton = null;
    target.hoursNumberPicker = null;
    target.minutesNumberPicker = null;
    target.overtimeHoursNumberPicker = null;
    target.overtimeMinutesNumberPicker = null;
    target.breakHoursNumberPicker = null;
    target.breakMinutesNumberPicker = null;

    // Listeners are removed through the saved views because the fragment fields are already null.
    // Only the time and date buttons had touch listeners, so only they clear one.
    backTextViewView.setOnClickListener(null);
    backTextViewView = null;
    finishWorkButtonView.setOnClickListener(null);
    finishWorkButtonView = null;
    timeButtonView.setOnClickListener(null);
    timeButtonView.setOnTouchListener(null);
    timeButtonView = null;
    dateButtonView.setOnClickListener(null);
    dateButtonView.setOnTouchListener(null);
    dateButtonView = null;
  }
}
