/*
 * Connects a HelpFragment to its layout. The constructor finds the back label, the reply text and
 * the send button under the root and stores them in the fragment. It routes the back click, the
 * send click and the send touch to the fragment's handlers. unbind clears the fields and listeners
 * once; calling it a second time throws.
 */
package com.caltara.sar.ui.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltara.sar.R;

/**
 * Binds the HelpFragment views, the back click and the send button's click and touch; the
 * listened views are kept so unbind can detach their listeners.
 */
public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  /**
   * These two views are kept apart from the fragment's fields so unbind can reach them after the
   * fields are set to null.
   */
  private View backClickView;

  private View sendClickView;

  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backTextView, "field 'backTextView' and method 'onBackTextViewClick'");
    target.backTextView = Utils.castView(view, R.id.backTextView, "field 'backTextView'", TextView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackTextViewClick();
      }
    });
    target.sendEmailReplyDescTextView = Utils.findRequiredViewAsType(source, R.id.sendEmailReplyDescTextView, "field 'sendEmailReplyDescTextView'", TextView.class);
    // One required lookup supplies the field, the click handler and the touch handler; the message
    // names all three in case the view is missing.
    view = Utils.findRequiredView(source, R.id.sendButton, "field 'sendButton', method 'onSendButtonClick', and method 'onSendButtonTouch'");
    target.sendButton = Utils.castView(view, R.id.sendButton, "field 'sendButton'", Button.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendButtonClick();
      }
    });
    // The touch listener returns whatever onSendButtonTouch returns. That method returns false, so
    // the touch is not consumed and the click listener added above still fires.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent view) {
        return target.onSendButtonTouch(view);
      }
    });
  }

  @Override
  public void unbind() {
    HelpFragment target = this.target;
    // A null target means unbind has already run; a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTextView = null;
    target.sendEmailReplyDescTextView = null;
    target.sendButton = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    sendClickView.setOnClickListener(null);
    // The send button carries two listeners, and both must be removed for the fragment to be
    // released.
    sendClickView.setOnTouchListener(null);
    sendClickView = null;
  }
}
