/*
 * Finds the crash screen's error text field in a view tree and stores it on the activity, then
 * clears it again on unbind.
 */
package com.caltara.sar.ui.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltara.sar.R;

public class CrashActivity_ViewBinding implements Unbinder {
  private CrashActivity target;

  public CrashActivity_ViewBinding(CrashActivity target) {
    // With no explicit source it searches the window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public CrashActivity_ViewBinding(CrashActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not an EditText.
    target.errorEditText = Utils.findRequiredViewAsType(source, R.id.errorEditText, "field 'errorEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    CrashActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorEditText = null;
  }
}
