/*
 * Binds the six view fields of a WTRPeopleViewHolder to views inside a row and clears them again.
 * The constructor looks up each view in source by id and writes it into the holder. unbind nulls
 * the fields and can run only once, because it clears its own target reference first.
 */
package com.caltara.sar.data.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltara.sar.R;

/**
 * Binding for WTRPeopleViewHolder; each lookup fails fast if the layout lacks the id or the view
 * has another type.
 */
public class WTRPeopleAdapter$WTRPeopleViewHolder_ViewBinding implements Unbinder {
  private WTRPeopleAdapter.WTRPeopleViewHolder target;

  public WTRPeopleAdapter$WTRPeopleViewHolder_ViewBinding(WTRPeopleAdapter.WTRPeopleViewHolder target,
      View source) {
    this.target = target;

    // All six lookups happen at construction, so a missing id or wrong type throws before the
    // holder is ever bound to data.
    target.mainRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mainRelativeLayout, "field 'mainRelativeLayout'", RelativeLayout.class);
    target.peopleImageView = Utils.findRequiredViewAsType(source, R.id.peopleImageView, "field 'peopleImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.timeIconTextView = Utils.findRequiredViewAsType(source, R.id.timeIconTextView, "field 'timeIconTextView'", TextView.class);
    target.timeFromTextView = Utils.findRequiredViewAsType(source, R.id.timeFromTextView, "field 'timeFromTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WTRPeopleAdapter.WTRPeopleViewHolder target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the next unbind call fails
    // the check above.
    this.target = null;

    target.mainRelativeLayout = null;
    target.peopleImageView = null;
    target.nameTextView = null;
    target.timeIconTextView = null;
    target.timeFromTextView = null;
    target.timeTextView = null;
  }
}
