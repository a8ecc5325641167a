/*
 * Fills a ShiftOrDayOffAdapter row holder's five view fields from its inflated row by id, and
 * unbind sets them back to null.
 */
package com.caltara.sar.data.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltara.sar.R;

public class ShiftOrDayOffAdapter$ShiftOrDayOfViewHolder_ViewBinding implements Unbinder {
    /**
     * The bound holder. unbind sets it to null, so a second unbind throws.
     */
    private ShiftOrDayOffAdapter.ShiftOrDayOfViewHolder target;

    public ShiftOrDayOffAdapter$ShiftOrDayOfViewHolder_ViewBinding(ShiftOrDayOffAdapter.ShiftOrDayOfViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view has another class, so the row layout
        // must hold all five ids.
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.fromTextView = Utils.findRequiredViewAsType(source, R.id.fromTextView, "field 'fromTextView'", TextView.class);
        target.toTextView = Utils.findRequiredViewAsType(source, R.id.toTextView, "field 'toTextView'", TextView.class);
        target.descIconTextView = Utils.findRequiredViewAsType(source, R.id.descIconTextView, "field 'descIconTextView'", TextView.class);
        target.mainRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mainRelativeLayout, "field 'mainRelativeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ShiftOrDayOffAdapter.ShiftOrDayOfViewHolder target = this.target;
        // Bindings can be cleared only once. Calling unbind again fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.nameTextView = null;
        target.fromTextView = null;
        target.toTextView = null;
        target.descIconTextView = null;
        target.mainRelativeLayout = null;
    }
}
