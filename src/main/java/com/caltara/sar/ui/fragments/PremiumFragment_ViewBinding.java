/*
 * Binds PremiumFragment's seven view fields and its three click handlers to views under a given
 * root. The constructor looks up each view, failing if one is missing or of the wrong type, and
 * wires the pay, info and close clicks to the fragment. unbind undoes all of this once, and a
 * second call throws.
 */
package com.caltara.sar.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltara.sar.R;

public class PremiumFragment_ViewBinding implements Unbinder {
  private PremiumFragment target;

  /**
   * This field and the next two hold the clickable views apart from the fragment's fields, so
   * unbind can remove their listeners after those fields are nulled.
   */
  private View payButtonClickView;

  private View cancelSubscriptionExtraInfoClickView;

  private View closeTextViewClickView;

  @UiThread
  public PremiumFragment_ViewBinding(final PremiumFragment target, View source) {
    this.target = target;

    View view;
    target.mainRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mainRelativeLayout, "field 'mainRelativeLayout'", RelativeLayout.class);
    // One required lookup serves both the field and the click handler. The text names both in the
    // error if the id is missing.
    view = Utils.findRequiredView(source, R.id.payButton, "field 'payButton' and method 'onPayButtonClick'");
    target.payButton = Utils.castView(view, R.id.payButton, "field 'payButton'", Button.class);
    payButtonClickView = view;
    // Debounced, so a quick double tap on pay runs onPayButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayButtonClick();
      }
    });
    target.counterRadioGroup = Utils.findRequiredViewAsType(source, R.id.counterRadioGroup, "field 'counterRadioGroup'", RadioGroup.class);
    target.priceRelativeLayout = Utils.findRequiredViewAsType(source, R.id.priceRelativeLayout, "field 'priceRelativeLayout'", RelativeLayout.class);
    target.moneyDescTextView = Utils.findRequiredViewAsType(source, R.id.moneyDescTextView, "field 'moneyDescTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancelSubscriptionExtraInfoTextView, "field 'cancelSubscriptionExtraInfoTextView' and method 'onCancelSubscriptionExtraInfoTextViewClick'");
    target.cancelSubscriptionExtraInfoTextView = Utils.castView(view, R.id.cancelSubscriptionExtraInfoTextView, "field 'cancelSubscriptionExtraInfoTextView'", TextView.class);
    cancelSubscriptionExtraInfoClickView = view;
    // Opens the fragment's subscription info dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelSubscriptionExtraInfoTextViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeTextView, "field 'closeTextView' and method 'onCloseTextViewClick'");
    target.closeTextView = Utils.castView(view, R.id.closeTextView, "field 'closeTextView'", TextView.class);
    closeTextViewClickView = view;
    // Routes to the fragment's close handler, which dismisses the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseTextViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumFragment target = this.target;
    // Throws on a second unbind, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRelativeLayout = null;
    target.payButton = null;
    target.counterRadioGroup = null;
    target.priceRelativeLayout = null;
    target.moneyDescTextView = null;
    target.cancelSubscriptionExtraInfoTextView = null;
    target.closeTextView = null;

    // Removes each listener so the anonymous classes no longer keep the fragment reachable through
    // their captured target.
    payButtonClickView.setOnClickListener(null);
    payButtonClickView = null;
    cancelSubscriptionExtraInfoClickView.setOnClickListener(null);
    cancelSubscriptionExtraInfoClickView = null;
    closeTextViewClickView.setOnClickListener(null);
    closeTextViewClickView = null;
  }
}
