/*
 * Connects a people_summary_item row to the plain ViewHolder helper by storing its image, name and
 * count views in the holder's fields, and sets them back to null on unbind. A second unbind throws
 * because target is nulled before the fields are cleared.
 */
package com.caltara.sar.data.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltara.sar.R;

public class DayScheduleSummaryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DayScheduleSummaryAdapter.ViewHolder target;

  public DayScheduleSummaryAdapter$ViewHolder_ViewBinding(DayScheduleSummaryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if people_summary_item lacks any of these three ids or if a view has another type.
    target.peopleImageView = Utils.findRequiredViewAsType(source, R.id.peopleImageView, "field 'peopleImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DayScheduleSummaryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.peopleImageView = null;
    target.nameTextView = null;
    target.countTextView = null;
  }
}
