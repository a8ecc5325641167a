/*
 * Binds the add-worker fragment's layout views onto AddWorkerFragment's fields and routes taps on
 * five of them to the fragment's handlers, with the OK button also forwarding raw touch events.
 * Construction does all lookups under a caller-supplied root view and throws on the first missing
 * or mistyped view. unbind nulls every bound field and detaches the listeners, and may be called
 * only once.
 */
package com.caltara.sar.ui.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltara.sar.R;

public class AddWorkerFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses its null state to reject a second
   * call.
   */
  private AddWorkerFragment target;

  /**
   * These five views are held here as well as in the fragment's fields so unbind can still detach
   * their listeners after nulling the fields.
   */
  private View avatarView;

  private View backView;

  private View okView;

  private View currencyView;

  private View addNextWorkerView;

  /**
   * Only this two-argument form exists, so the caller must pass the fragment's inflated root. A
   * view outside that root is not found and causes an IllegalStateException naming the field.
   */
  public AddWorkerFragment_ViewBinding(final AddWorkerFragment target, View source) {
    this.target = target;

    target.mainRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mainRelativeLayout, "field 'mainRelativeLayout'", RelativeLayout.class);
    target.addWorkerRelativeLayout = Utils.findRequiredViewAsType(source, R.id.addWorkerRelativeLayout, "field 'addWorkerRelativeLayout'", RelativeLayout.class);
    View view;
    // Fetched as a plain View, then cast into the field, so that one reference serves both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.avatarImageView, "field 'avatarImageView' and method 'onAvatarImageViewClick'");
    target.avatarImageView = Utils.castView(view, R.id.avatarImageView, "field 'avatarImageView'", ImageView.class);
    avatarView = view;
    // The handler takes no argument, so the clicked view is dropped. Debouncing ignores a repeat
    // click that comes before the previous one has finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarImageViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.backTextView, "field 'backTextView' and method 'onBackTextViewClick'");
    target.backTextView = Utils.castView(view, R.id.backTextView, "field 'backTextView'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackTextViewClick();
      }
    });
    // Views with no listener are bound in one typed step; a view of another class at that ID makes
    // the cast fail with an IllegalStateException.
    target.nameIconTextView = Utils.findRequiredViewAsType(source, R.id.nameIconTextView, "field 'nameIconTextView'", TextView.class);
    target.surnameIconTextView = Utils.findRequiredViewAsType(source, R.id.surnameIconTextView, "field 'surnameIconTextView'", TextView.class);
    target.rateIconTextView = Utils.findRequiredViewAsType(source, R.id.rateIconTextView, "field 'rateIconTextView'", TextView.class);
    target.notificationSmsTextView = Utils.findRequiredViewAsType(source, R.id.notificationSmsTextView, "field 'notificationSmsTextView'", TextView.class);
    target.sendCodeDescTextView = Utils.findRequiredViewAsType(source, R.id.sendCodeDescTextView, "field 'sendCodeDescTextView'", TextView.class);
    target.codeDescTextView = Utils.findRequiredViewAsType(source, R.id.codeDescTextView, "field 'codeDescTextView'", TextView.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    target.surnameEditText = Utils.findRequiredViewAsType(source, R.id.surnameEditText, "field 'surnameEditText'", EditText.class);
    target.rateEditText = Utils.findRequiredViewAsType(source, R.id.rateEditText, "field 'rateEditText'", EditText.class);
    target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.mainScrollView, "field 'mainScrollView'", ScrollView.class);
    // The five switches are bound for their state only; no listener is attached here, so any
    // change handling must come from the fragment itself.
    target.shiftManagerSwitch = Utils.findRequiredViewAsType(source, R.id.shiftManagerSwitch, "field 'shiftManagerSwitch'", SwitchCompat.class);
    target.supervisorSwitch = Utils.findRequiredViewAsType(source, R.id.supervisorSwitch, "field 'supervisorSwitch'", SwitchCompat.class);
    target.notificationSwitch = Utils.findRequiredViewAsType(source, R.id.notificationSwitch, "field 'notificationSwitch'", SwitchCompat.class);
    target.notificationSmsSwitch = Utils.findRequiredViewAsType(source, R.id.notificationSmsSwitch, "field 'notificationSmsSwitch'", SwitchCompat.class);
    target.workTimeRegistrationSwitch = Utils.findRequiredViewAsType(source, R.id.workTimeRegistrationSwitch, "field 'workTimeRegistrationSwitch'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.okButton, "field 'okButton', method 'onOkButtonClick', and method 'onOkButtonTouch'");
    target.okButton = Utils.castView(view, R.id.okButton, "field 'okButton'", Button.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkButtonClick();
      }
    });
    // The touch listener is registered alongside the click listener. If onOkButtonTouch returns
    // true the gesture is consumed before the button's own touch handling, and the click never
    // fires.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onOkButtonTouch(event);
      }
    });
    view = Utils.findRequiredView(source, R.id.currencyTextView, "field 'currencyTextView' and method 'onCurrencyTextViewClick'");
    target.currencyTextView = Utils.castView(view, R.id.currencyTextView, "field 'currencyTextView'", TextView.class);
    currencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCurrencyTextViewClick();
      }
    });
    target.sendCodeRelativeLayout = Utils.findRequiredViewAsType(source, R.id.sendCodeRelativeLayout, "field 'sendCodeRelativeLayout'", RelativeLayout.class);
    target.codeTextView = Utils.findRequiredViewAsType(source, R.id.codeTextView, "field 'codeTextView'", TextView.class);
    // Last lookup in the constructor. A failure at any earlier lookup leaves the fields assigned
    // so far set and the rest untouched, since nothing is rolled back.
    view = Utils.findRequiredView(source, R.id.addNextWorkerButton, "field 'addNextWorkerButton' and method 'onAddNextWorkerButtonClick'");
    target.addNextWorkerButton = Utils.castView(view, R.id.addNextWorkerButton, "field 'addNextWorkerButton'", Button.class);
    addNextWorkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddNextWorkerButtonClick();
      }
    });
  }

  /**
   * Calling this twice throws IllegalStateException; after it, every bound field of the fragment
   * is null.
   */
  @Override
  public void unbind() {
    AddWorkerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRelativeLayout = null;
    target.addWorkerRelativeLayout = null;
    target.avatarImageView = null;
    target.backTextView = null;
    target.nameIconTextView = null;
    target.surnameIconTextView = null;
    target.rateIconTextView = null;
    target.notificationSmsTextView = null;
    target.sendCodeDescTextView = null;
    target.codeDescTextView = null;
    target.nameEditText = null;
    target.surnameEditText = null;
    target.rateEditText = null;
    target.mainScrollView = null;
    target.shiftManagerSwitch = null;
    target.supervisorSwitch = null;
    target.notificationSwitch = null;
    target.notificationSmsSwitch = null;
    target.workTimeRegistrationSwitch = null;
    target.okButton = null;
    target.currencyTextView = null;
    target.sendCodeRelativeLayout = null;
    target.codeTextView = null;
    target.addNextWorkerButton = null;

    // Only okView has a touch listener to remove; the other four carried click listeners alone.
    // Detaching them drops each listener's captured reference to the fragment.
    avatarView.setOnClickListener(null);
    avatarView = null;
    backView.setOnClickListener(null);
    backView = null;
    okView.setOnClickListener(null);
    okView.setOnTouchListener(null);
    okView = null;
    currencyView.setOnClickListener(null);
    currencyView = null;
    addNextWorkerView.setOnClickListener(null);
    addNextWorkerView = null;
  }
}
