/*
 * Binds the year and month text views of a ScheduleDateAdapter row holder by id, and clears them
 * on unbind. A missing id or a view that is not a TextView raises an exception during binding.
 */
package com.caltara.sar.data.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltara.sar.R;

public class ScheduleDateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScheduleDateAdapter.ViewHolder target;

  public ScheduleDateAdapter$ViewHolder_ViewBinding(ScheduleDateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.yearTextView = Utils.findRequiredViewAsType(source, R.id.yearTextView, "field 'yearTextView'", TextView.class);
    target.monthTextView = Utils.findRequiredViewAsType(source, R.id.monthTextView, "field 'monthTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleDateAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yearTextView = null;
    target.monthTextView = null;
  }
}
