/*
 * Shows a list of Currency objects in a RecyclerView, with one currency_item row per entry whose
 * text comes from getCurrency(). The constructor injects dependencies from the activity's
 * component and starts with an empty list. Callers fill that list through getList(), which hands
 * out the adapter's own list.
 */
package com.caltara.sar.data.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.model.Currency;

import java.util.ArrayList;

import javax.inject.Inject;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.PeopleViewHolder> {
    @Inject
    Typeface typeface;

    private ArrayList<Currency> currencies;

    public CurrencyAdapter(Activity activity) {
        // Injection runs before anything else, so typeface is set before any row is bound.
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
        currencies = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy. Adding or removing through it doesn't tell the
     * RecyclerView, so the caller must call notifyDataSetChanged or a similar method afterwards.
     */
    public ArrayList<Currency> getList() {
        return currencies;
    }

    @Override
    public PeopleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.currency_item, parent, false);
        return new PeopleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PeopleViewHolder holder, int position) {
        Currency currency = currencies.get(position);

        holder.currencyTextView.setText(currency.getCurrency());
    }

    @Override
    public int getItemCount() {
        return currencies.size();
    }

    /**
     * position must lie in 0..getItemCount()-1, otherwise ArrayList throws
     * IndexOutOfBoundsException.
     */
    public Currency getItem(int position) {
        return currencies.get(position);
    }

    class PeopleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.currencyTextView)
        TextView currencyTextView;

        public PeopleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
