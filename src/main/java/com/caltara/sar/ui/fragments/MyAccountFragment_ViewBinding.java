/*
 * Connects a MyAccountFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it to the field's type and stores it in the fragment. It also attaches click
 * listeners to the avatar, back text, OK button and ppTextView, and a touch listener to the OK
 * button. The views that carry listeners are kept in this object's own fields, so unbind can still
 * detach them after the fragment's fields are cleared. unbind may run only once: it drops the
 * fragment reference, nulls every bound field and removes every listener.
 */
package com.caltara.sar.ui.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltara.sar.R;

public class MyAccountFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how a second unbind call is
   * detected.
   */
  private MyAccountFragment target;

  private View avatarClickView;

  private View backClickView;

  private View okClickView;

  private View ppClickView;

  /**
   * A missing id or a view of the wrong class throws at once, with the quoted description naming
   * the field or method that needed it, so the layout must contain every id listed here.
   */
  public MyAccountFragment_ViewBinding(final MyAccountFragment target, View source) {
    this.target = target;

    View view;
    target.notificationDescTextView = Utils.findRequiredViewAsType(source, R.id.notificationDescTextView, "field 'notificationDescTextView'", TextView.class);
    target.notificationNotifyRelativeLayout = Utils.findRequiredViewAsType(source, R.id.notificationNotifyRelativeLayout, "field 'notificationNotifyRelativeLayout'", RelativeLayout.class);
    target.notificationSmsRelativeLayout = Utils.findRequiredViewAsType(source, R.id.notificationSmsRelativeLayout, "field 'notificationSmsRelativeLayout'", RelativeLayout.class);
    // The lookup and the cast are separate here because the same view is needed both as a typed
    // field and as a plain View that receives the listener.
    view = Utils.findRequiredView(source, R.id.avatarImageView, "field 'avatarImageView' and method 'onAvatarImageViewClick'");
    target.avatarImageView = Utils.castView(view, R.id.avatarImageView, "field 'avatarImageView'", ImageView.class);
    avatarClickView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap calls onAvatarImageViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarImageViewClick();
      }
    });
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    target.mainRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mainRelativeLayout, "field 'mainRelativeLayout'", RelativeLayout.class);
    target.notificationSwitch = Utils.findRequiredViewAsType(source, R.id.notificationSwitch, "field 'notificationSwitch'", SwitchCompat.class);
    target.removeAccountSwitch = Utils.findRequiredViewAsType(source, R.id.removeAccountSwitch, "field 'removeAccountSwitch'", SwitchCompat.class);
    target.notificationSmsSwitch = Utils.findRequiredViewAsType(source, R.id.notificationSmsSwitch, "field 'notificationSmsSwitch'", SwitchCompat.class);
    target.notificationSmsTextView = Utils.findRequiredViewAsType(source, R.id.notificationSmsTextView, "field 'notificationSmsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backTextView, "field 'backTextView' and method 'onBackTextViewClick'");
    target.backTextView = Utils.castView(view, R.id.backTextView, "field 'backTextView'", TextView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackTextViewClick();
      }
    });
    target.emailIconTextView = Utils.findRequiredViewAsType(source, R.id.emailIconTextView, "field 'emailIconTextView'", TextView.class);
    target.passwordIconTextView = Utils.findRequiredViewAsType(source, R.id.passwordIconTextView, "field 'passwordIconTextView'", TextView.class);
    target.companyEditText = Utils.findRequiredViewAsType(source, R.id.companyEditText, "field 'companyEditText'", EditText.class);
    target.companyIconTextView = Utils.findRequiredViewAsType(source, R.id.companyIconTextView, "field 'companyIconTextView'", TextView.class);
    target.phoneNumberRelativeLayout = Utils.findRequiredViewAsType(source, R.id.phoneNumberRelativeLayout, "field 'phoneNumberRelativeLayout'", RelativeLayout.class);
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phoneNumberEditText, "field 'phoneNumberEditText'", EditText.class);
    target.phoneNumberIconTextView = Utils.findRequiredViewAsType(source, R.id.phoneNumberIconTextView, "field 'phoneNumberIconTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.okButton, "field 'okButton', method 'onOkButtonClick', and method 'onOkButtonTouch'");
    target.okButton = Utils.castView(view, R.id.okButton, "field 'okButton'", Button.class);
    okClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkButtonClick();
      }
    });
    // Whatever onOkButtonTouch returns decides whether the touch is consumed; returning true stops
    // the view from handling the event itself, so the click listener above would not fire for that
    // gesture.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent view) {
        return target.onOkButtonTouch(view);
      }
    });
    target.companyInfoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.companyInfoRelativeLayout, "field 'companyInfoRelativeLayout'", RelativeLayout.class);
    target.notificationInfoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.notificationInfoRelativeLayout, "field 'notificationInfoRelativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ppTextView, "field 'ppTextView' and method 'onPpTextViewOnClick'");
    target.ppTextView = Utils.castView(view, R.id.ppTextView, "field 'ppTextView'", TextView.class);
    ppClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPpTextViewOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyAccountFragment target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment is first read into a local variable, so the rest of the method can still reach
    // it after this field is cleared.
    this.target = null;

    // Nulling the view fields releases the fragment's hold on this view hierarchy.
    target.notificationDescTextView = null;
    target.notificationNotifyRelativeLayout = null;
    target.notificationSmsRelativeLayout = null;
    target.avatarImageView = null;
    target.emailEditText = null;
    target.passwordEditText = null;
    target.mainRelativeLayout = null;
    target.notificationSwitch = null;
    target.removeAccountSwitch = null;
    target.notificationSmsSwitch = null;
    target.notificationSmsTextView = null;
    target.backTextView = null;
    target.emailIconTextView = null;
    target.passwordIconTextView = null;
    target.companyEditText = null;
    target.companyIconTextView = null;
    target.phoneNumberRelativeLayout = null;
    target.phoneNumberEditText = null;
    target.phoneNumberIconTextView = null;
    target.okButton = null;
    target.companyInfoRelativeLayout = null;
    target.notificationInfoRelativeLayout = null;
    target.ppTextView = null;

    // Listeners are removed through the saved views because the fragment's fields were just
    // nulled; without this, each view would keep a listener that still references the fragment.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    okClickView.setOnClickListener(null);
    // The OK button is the only view with a touch listener, so it is the only one that clears both
    // kinds of listener.
    okClickView.setOnTouchListener(null);
    okClickView = null;
    ppClickView.setOnClickListener(null);
    ppClickView = null;
  }
}
