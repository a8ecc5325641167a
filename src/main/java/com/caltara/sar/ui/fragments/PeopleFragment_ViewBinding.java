/*
 * Looks up the widgets of the person-editing screen inside a given root view, stores them in
 * PeopleFragment's fields, and routes taps on the avatar, back label and OK button to the
 * fragment's handler methods. The constructor does every lookup and listener setup in one pass,
 * and unbind undoes it by nulling the fields and detaching the three listeners. Call unbind only
 * once per binding, because a second call throws.
 */
package com.caltara.sar.ui.fragments;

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

public class PeopleFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and unbind uses a null value here to detect
   * that it has already run.
   */
  private PeopleFragment target;

  /**
   * Views that got a click listener are kept so unbind can detach it; views bound without a
   * listener need no such field.
   */
  private View avatarClickView;

  private View backClickView;

  private View okClickView;

  /**
   * Each lookup uses the given id inside source and fails with an exception naming the quoted
   * field or method if the id is absent or the view has the wrong class, so a layout change that
   * drops or retypes a widget fails here rather than later.
   */
  public PeopleFragment_ViewBinding(final PeopleFragment target, View source) {
    this.target = target;

    target.mainRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mainRelativeLayout, "field 'mainRelativeLayout'", RelativeLayout.class);
    View view;
    // One lookup serves both the field and the click wiring, so the field and the listener always
    // refer to the same view instance.
    view = Utils.findRequiredView(source, R.id.avatarImageView, "field 'avatarImageView' and method 'onAvatarImageViewClick'");
    target.avatarImageView = Utils.castView(view, R.id.avatarImageView, "field 'avatarImageView'", ImageView.class);
    avatarClickView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The final target captured here is what the handler reaches, and unbind removes this
        // listener so a later click cannot call into a fragment whose fields are cleared.
        target.onAvatarImageViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.backTextView, "field 'backTextView' and method 'onBackTextViewClick'");
    target.backTextView = Utils.castView(view, R.id.backTextView, "field 'backTextView'", TextView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackTextViewClick();
      }
    });
    // These widgets are only read or updated by the fragment and get no listener.
    target.nameIconTextView = Utils.findRequiredViewAsType(source, R.id.nameIconTextView, "field 'nameIconTextView'", TextView.class);
    target.surnameIconTextView = Utils.findRequiredViewAsType(source, R.id.surnameIconTextView, "field 'surnameIconTextView'", TextView.class);
    target.rateIconTextView = Utils.findRequiredViewAsType(source, R.id.rateIconTextView, "field 'rateIconTextView'", TextView.class);
    target.notificationSmsTextView = Utils.findRequiredViewAsType(source, R.id.notificationSmsTextView, "field 'notificationSmsTextView'", TextView.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    target.surnameEditText = Utils.findRequiredViewAsType(source, R.id.surnameEditText, "field 'surnameEditText'", EditText.class);
    target.rateEditText = Utils.findRequiredViewAsType(source, R.id.rateEditText, "field 'rateEditText'", EditText.class);
    target.shiftManagerSwitch = Utils.findRequiredViewAsType(source, R.id.shiftManagerSwitch, "field 'shiftManagerSwitch'", SwitchCompat.class);
    target.supervisorSwitch = Utils.findRequiredViewAsType(source, R.id.supervisorSwitch, "field 'supervisorSwitch'", SwitchCompat.class);
    target.deletePeopleSwitch = Utils.findRequiredViewAsType(source, R.id.deletePeopleSwitch, "field 'deletePeopleSwitch'", SwitchCompat.class);
    target.notificationSwitch = Utils.findRequiredViewAsType(source, R.id.notificationSwitch, "field 'notificationSwitch'", SwitchCompat.class);
    target.notificationSmsSwitch = Utils.findRequiredViewAsType(source, R.id.notificationSmsSwitch, "field 'notificationSmsSwitch'", SwitchCompat.class);
    target.workTimeRegistrationSwitch = Utils.findRequiredViewAsType(source, R.id.workTimeRegistrationSwitch, "field 'workTimeRegistrationSwitch'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.okButton, "field 'okButton' and method 'onOkButtonClick'");
    target.okButton = Utils.castView(view, R.id.okButton, "field 'okButton'", Button.class);
    okClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkButtonClick();
      }
    });
    target.codeTextView = Utils.findRequiredViewAsType(source, R.id.codeTextView, "field 'codeTextView'", TextView.class);
    target.codeDescTextView = Utils.findRequiredViewAsType(source, R.id.codeDescTextView, "field 'codeDescTextView'", TextView.class);
    target.currencyTextView = Utils.findRequiredViewAsType(source, R.id.currencyTextView, "field 'currencyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable while this.target is cleared first, which makes
    // the state guard take effect before any field is touched.
    PeopleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected once the fragment's view is gone, even while
    // the fragment object lives on.
    target.mainRelativeLayout = null;
    target.avatarImageView = null;
    target.backTextView = null;
    target.nameIconTextView = null;
    target.surnameIconTextView = null;
    target.rateIconTextView = null;
    target.notificationSmsTextView = null;
    target.nameEditText = null;
    target.surnameEditText = null;
    target.rateEditText = null;
    target.shiftManagerSwitch = null;
    target.supervisorSwitch = null;
    target.deletePeopleSwitch = null;
    target.notificationSwitch = null;
    target.notificationSmsSwitch = null;
    target.workTimeRegistrationSwitch = null;
    target.okButton = null;
    target.codeTextView = null;
    target.codeDescTextView = null;
    target.currencyTextView = null;

    // The listeners capture the fragment, so leaving them attached would keep it reachable from
    // these views.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    okClickView.setOnClickListener(null);
    okClickView = null;
  }
}
