/*
 * Binds MyAppFragment's exit text view and send button by id and sends their debounced clicks to
 * the fragment's handlers; unbind may run only once, and it clears the field and detaches both
 * listeners.
 */
package com.caltara.sar.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltara.sar.R;

public class MyAppFragment_ViewBinding implements Unbinder {
  private MyAppFragment target;

  private View exitClickView;

  private View sendClickView;

  public MyAppFragment_ViewBinding(final MyAppFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.exitTextView, "field 'exitTextView' and method 'onExitTextViewClick'");
    target.exitTextView = Utils.castView(view, R.id.exitTextView, "field 'exitTextView'", TextView.class);
    exitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitTextViewClick();
      }
    });
    // The send button has no field in the fragment, so it is looked up only to attach the listener
    // and is reached later only through sendClickView.
    view = Utils.findRequiredView(source, R.id.sendButton, "method 'onSendButtonClick'");
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyAppFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exitTextView = null;

    exitClickView.setOnClickListener(null);
    exitClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
  }
}
