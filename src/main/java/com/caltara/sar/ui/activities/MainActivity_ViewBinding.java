/*
 * Binds the views of the main activity's layout onto MainActivity's fields and wires click and
 * touch listeners on five of them to the activity's handler methods. The constructor looks up
 * every view by resource ID under a source view and assigns it, failing at once if one is absent
 * or of the wrong type. unbind later reverses this by nulling all those fields and detaching the
 * listeners. The target reference and the five listener-bearing views are the only state shared
 * between the two, and unbind may run only once after construction.
 */
package com.caltara.sar.ui.activities;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.caltara.sar.R;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call, which sets it to null and so marks the
   * bindings as cleared.
   */
  private MainActivity target;

  /**
   * Kept apart from the activity's own fields because unbind nulls those fields first and then
   * still needs these views to detach their listeners; the next four fields serve the same
   * purpose.
   */
  private View logOutView;

  private View addWorkerView;

  private View enableNfcView;

  private View enableNfcWorkerView;

  private View removeWorkerView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set;
   * otherwise the first required lookup throws.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException when the ID is not found under source,
    // naming the field and, where given, the handler methods. The typed variant also throws when
    // the view is not of the expected class.
    target.mainRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mainRelativeLayout, "field 'mainRelativeLayout'", RelativeLayout.class);
    View view;
    // The view is fetched untyped first so the same reference can both be cast into the field and
    // receive listeners.
    view = Utils.findRequiredView(source, R.id.logOutTextView, "field 'logOutTextView' and method 'onLogOutTextViewClick'");
    target.logOutTextView = Utils.castView(view, R.id.logOutTextView, "field 'logOutTextView'", TextView.class);
    logOutView = view;
    // A debouncing listener drops a click that arrives too soon after one already being handled,
    // so a fast double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogOutTextViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addWorkerButton, "field 'addWorkerButton', method 'onAddWorkerButtonClick', and method 'onAddWorkerButtonButtonTouch'");
    target.addWorkerButton = Utils.castView(view, R.id.addWorkerButton, "field 'addWorkerButton'", ImageButton.class);
    addWorkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddWorkerButtonClick(v);
      }
    });
    // The handler's return value is passed straight back. If it returns true the gesture is
    // consumed, the button's own touch handling is skipped and the click listener above does not
    // fire for it.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onAddWorkerButtonButtonTouch(event);
      }
    });
    target.peoplesRecyclerView = Utils.findRequiredViewAsType(source, R.id.peoplesRecyclerView, "field 'peoplesRecyclerView'", RecyclerView.class);
    target.companyNameAutofitTextView = Utils.findRequiredViewAsType(source, R.id.companyNameAutofitTextView, "field 'companyNameAutofitTextView'", TextView.class);
    target.nfcWorkerInfoTextView = Utils.findRequiredViewAsType(source, R.id.nfcWorkerInfoTextView, "field 'nfcWorkerInfoTextView'", TextView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
    target.nfcGifImageView = Utils.findRequiredViewAsType(source, R.id.nfcGifImageView, "field 'nfcGifImageView'", GifImageView.class);
    target.nfcWorkerGifImageView = Utils.findRequiredViewAsType(source, R.id.nfcWorkerGifImageView, "field 'nfcWorkerGifImageView'", GifImageView.class);
    target.nfcInfoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.nfcInfoRelativeLayout, "field 'nfcInfoRelativeLayout'", RelativeLayout.class);
    target.buttonIconImageView = Utils.findRequiredViewAsType(source, R.id.buttonIconImageView, "field 'buttonIconImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.enableNFCButton, "field 'enableNFCButton', method 'onEnableNFCButtonClick', and method 'onEnableNFCButtonTouch'");
    target.enableNFCButton = Utils.castView(view, R.id.enableNFCButton, "field 'enableNFCButton'", ImageButton.class);
    enableNfcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEnableNFCButtonClick(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onEnableNFCButtonTouch(event);
      }
    });
    view = Utils.findRequiredView(source, R.id.enableNFCWorkerButton, "field 'enableNFCWorkerButton', method 'onEnableNFCWorkerButtonClick', and method 'onEnableNFCWorkerButtonTouch'");
    target.enableNFCWorkerButton = Utils.castView(view, R.id.enableNFCWorkerButton, "field 'enableNFCWorkerButton'", ImageButton.class);
    enableNfcWorkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEnableNFCWorkerButtonClick(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onEnableNFCWorkerButtonTouch(event);
      }
    });
    // These two are bound as plain View, so no cast is checked.
    target.gifForegroundView = Utils.findRequiredView(source, R.id.gifForegroundView, "field 'gifForegroundView'");
    target.gifForegroundWorkerView = Utils.findRequiredView(source, R.id.gifForegroundWorkerView, "field 'gifForegroundWorkerView'");
    target.nfcInfoTextView = Utils.findRequiredViewAsType(source, R.id.nfcInfoTextView, "field 'nfcInfoTextView'", TextView.class);
    target.nfcWorkerInfoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.nfcWorkerInfoRelativeLayout, "field 'nfcWorkerInfoRelativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.removeWorkerButton, "field 'removeWorkerButton', method 'onRemoveWorkerButtonClick', and method 'onRemoveWorkerButtonTouch'");
    target.removeWorkerButton = Utils.castView(view, R.id.removeWorkerButton, "field 'removeWorkerButton'", ImageButton.class);
    removeWorkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveWorkerButtonClick(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onRemoveWorkerButtonTouch(event);
      }
    });
    target.menuInstructionView = Utils.findRequiredView(source, R.id.menuInstructionView, "field 'menuInstructionView'");
    target.selfRegistrationRelativeLayout = Utils.findRequiredViewAsType(source, R.id.selfRegistrationRelativeLayout, "field 'selfRegistrationRelativeLayout'", RelativeLayout.class);
  }

  /**
   * Must be called at most once; after it the activity's bound fields are null and dereferencing
   * them throws.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the check above and throws.
    this.target = null;

    target.mainRelativeLayout = null;
    target.logOutTextView = null;
    target.addWorkerButton = null;
    target.peoplesRecyclerView = null;
    target.companyNameAutofitTextView = null;
    target.nfcWorkerInfoTextView = null;
    target.navigationView = null;
    target.nfcGifImageView = null;
    target.nfcWorkerGifImageView = null;
    target.nfcInfoRelativeLayout = null;
    target.buttonIconImageView = null;
    target.enableNFCButton = null;
    target.enableNFCWorkerButton = null;
    target.gifForegroundView = null;
    target.gifForegroundWorkerView = null;
    target.nfcInfoTextView = null;
    target.nfcWorkerInfoRelativeLayout = null;
    target.removeWorkerButton = null;
    target.menuInstructionView = null;
    target.selfRegistrationRelativeLayout = null;

    // The anonymous listeners capture the activity, so detaching them stops the retained views
    // from holding a reference to it. Touch listeners exist only on the four buttons, which is why
    // logOutView clears just its click listener.
    logOutView.setOnClickListener(null);
    logOutView = null;
    addWorkerView.setOnClickListener(null);
    addWorkerView.setOnTouchListener(null);
    addWorkerView = null;
    enableNfcView.setOnClickListener(null);
    enableNfcView.setOnTouchListener(null);
    enableNfcView = null;
    enableNfcWorkerView.setOnClickListener(null);
    enableNfcWorkerView.setOnTouchListener(null);
    enableNfcWorkerView = null;
    removeWorkerView.setOnClickListener(null);
    removeWorkerView.setOnTouchListener(null);
    removeWorkerView = null;
  }
}
