/*
 * Fills a WTRDateExcelAdapter holder's year, month and icon TextView fields from a row by id.
 * unbind sets them and the holder reference back to null.
 */
package com.caltara.sar.data.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltara.sar.R;

public class WTRDateExcelAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WTRDateExcelAdapter.ViewHolder target;

    public WTRDateExcelAdapter$ViewHolder_ViewBinding(WTRDateExcelAdapter.ViewHolder target, View source) {
        this.target = target;
        // Throws if the id is missing or the view has another class, so the row given to the
        // holder must hold all three ids.
        target.yearTextView = Utils.findRequiredViewAsType(source, R.id.yearTextView, "field 'yearTextView'", TextView.class);
        target.monthTextView = Utils.findRequiredViewAsType(source, R.id.monthTextView, "field 'monthTextView'", TextView.class);
        target.iconTextView = Utils.findRequiredViewAsType(source, R.id.iconTextView, "field 'iconTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        WTRDateExcelAdapter.ViewHolder target = this.target;
        // Clearing works once. A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.yearTextView = null;
        target.monthTextView = null;
        target.iconTextView = null;
    }
}
