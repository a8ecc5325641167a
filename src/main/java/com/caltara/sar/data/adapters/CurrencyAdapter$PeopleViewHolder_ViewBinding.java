/*
 * Looks up the currencyTextView child of a currency row and stores it on the given
 * PeopleViewHolder, and sets that field back to null on unbind. unbind works only once: target is
 * cleared before the field, so a second call throws IllegalStateException.
 */
package com.caltara.sar.data.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltara.sar.R;

public class CurrencyAdapter$PeopleViewHolder_ViewBinding implements Unbinder {
  private CurrencyAdapter.PeopleViewHolder target;

  public CurrencyAdapter$PeopleViewHolder_ViewBinding(CurrencyAdapter.PeopleViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or the view isn't a TextView.
    target.currencyTextView = Utils.findRequiredViewAsType(source, R.id.currencyTextView, "field 'currencyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CurrencyAdapter.PeopleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currencyTextView = null;
  }
}
