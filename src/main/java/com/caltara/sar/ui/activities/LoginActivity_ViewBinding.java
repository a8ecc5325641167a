/*
 * Wires a LoginActivity to its inflated layout using ButterKnife helpers. The constructor looks up
 * every required view by id, stores it into the activity's fields and attaches click listeners
 * that forward to the activity's handler methods. It keeps its own references to the clickable
 * views so that unbind() can later detach those listeners and null every activity field. The
 * binding must be built after the activity's content view exists, and unbind() may run only once.
 */
package com.caltara.sar.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltara.sar.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind(), so a null value marks the binding as
   * already released.
   */
  private LoginActivity target;

  /**
   * This field and the seven like it below hold each view that received a click listener, because
   * unbind() needs them to detach the listeners after the activity's own fields are nulled.
   */
  private View registerButtonView;

  private View forgotPasswordTextViewView;

  private View modeTextViewView;

  private View joinToCompanyButtonView;

  private View addCompanyButtonView;

  private View showPasswordIconTextViewView;

  private View ppIconTextViewView;

  private View ppTextTextViewView;

  /**
   * Uses the window's decor view as the search root, so the whole layout must already be set on
   * the activity; otherwise the required-view lookups below throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it, which means each listener keeps the
   * activity reachable until unbind() removes it.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // One scratch variable reused for every view that needs both a field and a listener.
    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view has a different type, so a layout change surfaces at bind time rather than as a later
    // NullPointerException.
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    // Clickable views are fetched untyped first and cast separately, because the same raw view is
    // also kept in a binding field and given a listener; the description string mentions both the
    // field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.registerButton, "field 'registerButton' and method 'onRegisterButtonClick'");
    target.registerButton = Utils.castView(view, R.id.registerButton, "field 'registerButton'", Button.class);
    registerButtonView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so the
    // handler is not re-entered by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // This handler and the next four receive the clicked view; the show-password and the two
        // pp handlers below take no argument.
        target.onRegisterButtonClick(clickedView);
      }
    });
    target.registerRelativeLayout = Utils.findRequiredViewAsType(source, R.id.registerRelativeLayout, "field 'registerRelativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.forgotPasswordTextView, "field 'forgotPasswordTextView' and method 'onForgotPasswordTextViewClick'");
    target.forgotPasswordTextView = Utils.castView(view, R.id.forgotPasswordTextView, "field 'forgotPasswordTextView'", TextView.class);
    forgotPasswordTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onForgotPasswordTextViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.modeTextView, "field 'modeTextView' and method 'onModeTextViewClick'");
    target.modeTextView = Utils.castView(view, R.id.modeTextView, "field 'modeTextView'", TextView.class);
    modeTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onModeTextViewClick(clickedView);
      }
    });
    target.joinScrollView = Utils.findRequiredViewAsType(source, R.id.joinScrollView, "field 'joinScrollView'", ScrollView.class);
    target.addCompanyNameEditText = Utils.findRequiredViewAsType(source, R.id.addCompanyNameEditText, "field 'addCompanyNameEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.joinToCompanyButton, "field 'joinToCompanyButton' and method 'onJoinToCompanyButtonClick'");
    target.joinToCompanyButton = Utils.castView(view, R.id.joinToCompanyButton, "field 'joinToCompanyButton'", Button.class);
    joinToCompanyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onJoinToCompanyButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCompanyButton, "field 'addCompanyButton' and method 'onAddCompanyButtonClick'");
    target.addCompanyButton = Utils.castView(view, R.id.addCompanyButton, "field 'addCompanyButton'", Button.class);
    addCompanyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddCompanyButtonClick(clickedView);
      }
    });
    target.joinToCompanyErrorTextView = Utils.findRequiredViewAsType(source, R.id.joinToCompanyErrorTextView, "field 'joinToCompanyErrorTextView'", TextView.class);
    target.addCompanyErrorTextView = Utils.findRequiredViewAsType(source, R.id.addCompanyErrorTextView, "field 'addCompanyErrorTextView'", TextView.class);
    // The show-password icon is bound like the buttons above, but its handler is called without
    // the clicked view.
    view = Utils.findRequiredView(source, R.id.showPasswordIconTextView, "field 'showPasswordIconTextView' and method 'onShowPasswordIconTextViewClick'");
    target.showPasswordIconTextView = Utils.castView(view, R.id.showPasswordIconTextView, "field 'showPasswordIconTextView'", TextView.class);
    showPasswordIconTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShowPasswordIconTextViewClick();
      }
    });
    target.emailIconTextView = Utils.findRequiredViewAsType(source, R.id.emailIconTextView, "field 'emailIconTextView'", TextView.class);
    target.passwordIconTextView = Utils.findRequiredViewAsType(source, R.id.passwordIconTextView, "field 'passwordIconTextView'", TextView.class);
    target.passwordRelativeLayout = Utils.findRequiredViewAsType(source, R.id.passwordRelativeLayout, "field 'passwordRelativeLayout'", RelativeLayout.class);
    target.addCompanyNameIconTextView = Utils.findRequiredViewAsType(source, R.id.addCompanyNameIconTextView, "field 'addCompanyNameIconTextView'", TextView.class);
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logoImageView, "field 'logoImageView'", ImageView.class);
    target.joinToCompanyEditText = Utils.findRequiredViewAsType(source, R.id.joinToCompanyEditText, "field 'joinToCompanyEditText'", EditText.class);
    target.joinToCompanyIconTextView = Utils.findRequiredViewAsType(source, R.id.joinToCompanyIconTextView, "field 'joinToCompanyIconTextView'", TextView.class);
    // The pp icon and the pp text view are bound to two separate handler methods,
    // onPpTextViewOnClick and onPPTextTextViewOnClick, so they can react differently.
    view = Utils.findRequiredView(source, R.id.ppIconTextView, "field 'ppIconTextView' and method 'onPpTextViewOnClick'");
    target.ppIconTextView = Utils.castView(view, R.id.ppIconTextView, "field 'ppIconTextView'", TextView.class);
    ppIconTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPpTextViewOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ppTextTextView, "field 'ppTextTextView' and method 'onPPTextTextViewOnClick'");
    target.ppTextTextView = Utils.castView(view, R.id.ppTextTextView, "field 'ppTextTextView'", TextView.class);
    ppTextTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPPTextTextViewOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field before anything else, so a second call
    // hits the exception instead of touching the views again.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity object
    // outlives its layout.
    target.errorTextView = null;
    target.emailEditText = null;
    target.passwordEditText = null;
    target.registerButton = null;
    target.registerRelativeLayout = null;
    target.forgotPasswordTextView = null;
    target.modeTextView = null;
    target.joinScrollView = null;
    target.addCompanyNameEditText = null;
    target.joinToCompanyButton = null;
    target.addCompanyButton = null;
    target.joinToCompanyErrorTextView = null;
    target.addCompanyErrorTextView = null;
    target.showPasswordIconTextView = null;
    target.emailIconTextView = null;
    target.passwordIconTextView = null;
    target.passwordRelativeLayout = null;
    target.addCompanyNameIconTextView = null;
    target.logoImageView = null;
    target.joinToCompanyEditText = null;
    target.joinToCompanyIconTextView = null;
    target.ppIconTextView = null;
    target.ppTextTextView = null;

    // Removing the listeners is required because each one captured the activity; clearing only the
    // fields above would leave the activity reachable through the views.
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    forgotPasswordTextViewView.setOnClickListener(null);
    forgotPasswordTextViewView = null;
    modeTextViewView.setOnClickListener(null);
    modeTextViewView = null;
    joinToCompanyButtonView.setOnClickListener(null);
    joinToCompanyButtonView = null;
    addCompanyButtonView.setOnClickListener(null);
    addCompanyButtonView = null;
    showPasswordIconTextViewView.setOnClickListener(null);
    showPasswordIconTextViewView = null;
    ppIconTextViewView.setOnClickListener(null);
    ppIconTextViewView = null;
    ppTextTextViewView.setOnClickListener(null);
    ppTextTextViewView = null;
  }
}
