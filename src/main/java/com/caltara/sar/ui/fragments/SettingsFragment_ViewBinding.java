/*
 * Constructing the binding finds eight views under source and writes them into the fragment. It
 * connects clicks to the back and OK handlers, connects OK's touch to onOkButtonTouch, and passes
 * each spinner's selected position to its own handler. unbind runs once: it nulls the fragment's
 * fields, then removes each listener through the kept views, casting the spinners back to
 * AdapterView because they are stored as plain View.
 */
package com.caltara.sar.ui.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltara.sar.R;

/**
 * Binds the SettingsFragment views, the back and OK clicks, OK's touch and both spinners' item
 * selection; the listened views are kept so unbind can detach their listeners.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected and rejected.
   */
  private SettingsFragment target;

  private View backTextViewBound;

  private View okButtonBound;

  private View timeSpinnerBound;

  private View currencySpinnerBound;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backTextView, "field 'backTextView' and method 'onBackTextViewClick'");
    target.backTextView = Utils.castView(view, R.id.backTextView, "field 'backTextView'", TextView.class);
    backTextViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackTextViewClick();
      }
    });
    // A missing okButton throws here. The fields bound earlier stay set, and the ones below are
    // never assigned.
    view = Utils.findRequiredView(source, R.id.okButton, "field 'okButton', method 'onOkButtonClick', and method 'onOkButtonTouch'");
    target.okButton = Utils.castView(view, R.id.okButton, "field 'okButton'", Button.class);
    okButtonBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkButtonClick();
      }
    });
    // The handler's result decides whether the touch is consumed. Returning true would stop the
    // debounced click from reaching onOkButtonClick.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent view) {
        return target.onOkButtonTouch(view);
      }
    });
    target.timeSpinnerArrowTextView = Utils.findRequiredViewAsType(source, R.id.timeSpinnerArrowTextView, "field 'timeSpinnerArrowTextView'", TextView.class);
    // Only the position is passed on, not the row view or its id, so the handler has to map the
    // position to a value itself.
    view = Utils.findRequiredView(source, R.id.timeSpinner, "field 'timeSpinner' and method 'onTimeItemSelected'");
    target.timeSpinner = Utils.castView(view, R.id.timeSpinner, "field 'timeSpinner'", Spinner.class);
    timeSpinnerBound = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Android also reports a spinner's initial selection through this listener, so
        // onTimeItemSelected can run without the user doing anything.
        target.onTimeItemSelected(position);
      }

      // A cleared selection is ignored, and the handler's last choice stands.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.currencySpinnerArrowTextView = Utils.findRequiredViewAsType(source, R.id.currencySpinnerArrowTextView, "field 'currencySpinnerArrowTextView'", TextView.class);
    // Bound the same way as the time spinner, with its position going to onCurrencyItemSelected.
    view = Utils.findRequiredView(source, R.id.currencySpinner, "field 'currencySpinner' and method 'onCurrencyItemSelected'");
    target.currencySpinner = Utils.castView(view, R.id.currencySpinner, "field 'currencySpinner'", Spinner.class);
    currencySpinnerBound = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        target.onCurrencyItemSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.currencyLinearLayout = Utils.findRequiredViewAsType(source, R.id.currencyLinearLayout, "field 'currencyLinearLayout'", LinearLayout.class);
    // This lookup comes last, so a layout missing any earlier view throws before this field is
    // set.
    target.mainRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mainRelativeLayout, "field 'mainRelativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the fragment does not keep views from a layout that has been torn down.
    target.backTextView = null;
    target.okButton = null;
    target.timeSpinnerArrowTextView = null;
    target.timeSpinner = null;
    target.currencySpinnerArrowTextView = null;
    target.currencySpinner = null;
    target.currencyLinearLayout = null;
    target.mainRelativeLayout = null;

    backTextViewBound.setOnClickListener(null);
    backTextViewBound = null;
    // Both the click and touch listeners are removed because both of them capture target.
    okButtonBound.setOnClickListener(null);
    okButtonBound.setOnTouchListener(null);
    okButtonBound = null;
    ((AdapterView<?>) timeSpinnerBound).setOnItemSelectedListener(null);
    // timeSpinnerBound is declared as View, so the line above casts it back to AdapterView to
    // clear its listener.
    timeSpinnerBound = null;
    ((AdapterView<?>) currencySpinnerBound).setOnItemSelectedListener(null);
    currencySpinnerBound = null;
  }
}
