/*
 * Connects each view field of a PeopleAdapter row holder to the matching child of the inflated
 * row, and later clears those fields. The constructor looks up seven views by id inside the given
 * source view and casts each one to the type its field declares. unbind sets the same seven fields
 * to null, so the holder stops keeping the views.
 */
package com.caltara.sar.data.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltara.sar.R;

public class PeopleAdapter$PeopleViewHolder_ViewBinding implements Unbinder {
  private PeopleAdapter.PeopleViewHolder target;

  public PeopleAdapter$PeopleViewHolder_ViewBinding(PeopleAdapter.PeopleViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so the row layout must contain all seven ids with matching view types.
    target.peopleImageView = Utils.findRequiredViewAsType(source, R.id.peopleImageView, "field 'peopleImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.surnameTextView = Utils.findRequiredViewAsType(source, R.id.surnameTextView, "field 'surnameTextView'", TextView.class);
    target.mainRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mainRelativeLayout, "field 'mainRelativeLayout'", RelativeLayout.class);
    target.requestDayOffRelativeLayout = Utils.findRequiredViewAsType(source, R.id.requestDayOffRelativeLayout, "field 'requestDayOffRelativeLayout'", RelativeLayout.class);
    target.requestDayOffTextView = Utils.findRequiredViewAsType(source, R.id.requestDayOffTextView, "field 'requestDayOffTextView'", TextView.class);
    target.requestDayOffIconTextView = Utils.findRequiredViewAsType(source, R.id.requestDayOffIconTextView, "field 'requestDayOffIconTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PeopleAdapter.PeopleViewHolder target = this.target;
    // Clearing target marks this binding as used, so a second unbind call finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.peopleImageView = null;
    target.nameTextView = null;
    target.surnameTextView = null;
    target.mainRelativeLayout = null;
    target.requestDayOffRelativeLayout = null;
    target.requestDayOffTextView = null;
    target.requestDayOffIconTextView = null;
  }
}
