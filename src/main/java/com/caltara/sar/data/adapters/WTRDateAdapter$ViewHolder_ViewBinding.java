/*
 * Fills a WTRDateAdapter holder's year, month and icon TextView fields from a row by id, and
 * unbind sets them back to null.
 */
package com.caltara.sar.data.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltara.sar.R;

public class WTRDateAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WTRDateAdapter.ViewHolder target;

    public WTRDateAdapter$ViewHolder_ViewBinding(WTRDateAdapter.ViewHolder target, View source) {
        this.target = target;
        // Throws if the id is missing or the view is not a TextView, so any row used with this
        // holder needs all three ids.
        target.yearTextView = Utils.findRequiredViewAsType(source, R.id.yearTextView, "field 'yearTextView'", TextView.class);
        target.monthTextView = Utils.findRequiredViewAsType(source, R.id.monthTextView, "field 'monthTextView'", TextView.class);
        target.iconTextView = Utils.findRequiredViewAsType(source, R.id.iconTextView, "field 'iconTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        WTRDateAdapter.ViewHolder target = this.target;
        // A second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.yearTextView = null;
        target.monthTextView = null;
        target.iconTextView = null;
    }
}
