/*
 * Feeds ScheduleDateItem values to a drop-down list widget. Drop-down rows show each item's year
 * and month in wtr_month_item, using the injected typeface on the icon. The closed view is the
 * wtr_month_excel_item layout, with nothing filled in from the items. setData replaces the list
 * and refreshes.
 */
package com.caltara.sar.data.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.model.ScheduleDateItem;

import java.util.ArrayList;

import javax.inject.Inject;

public class WTRDateExcelAdapter extends BaseAdapter {

    @Inject
    Typeface typeface;
    /**
     * Null until setData is called, so getCount and getItem throw if called first.
     */
    private ArrayList<ScheduleDateItem> scheduleDateItems;
    private final LayoutInflater layoutInflater;
    private Activity activity;

    public WTRDateExcelAdapter(Activity activity) {
        this.activity = activity;
        this.layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
    }

    @Override
    public int getCount() {
        return scheduleDateItems.size();
    }

    @Override
    public ScheduleDateItem getItem(int position) {
        return scheduleDateItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift whenever the list is replaced.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row on each call and ignores convertView, then fills it from the item
        // at position.
        View view = layoutInflater.inflate(R.layout.wtr_month_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        ScheduleDateItem scheduleDateItem = getItem(position);
        viewHolder.yearTextView.setText(scheduleDateItem.getYear());
        viewHolder.monthTextView.setText(scheduleDateItem.getStringMonth());
        viewHolder.iconTextView.setTypeface(typeface);
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed view ignores position and convertView, so it looks the same whichever item is
        // selected. getItem is not called here, so an out-of-range position does not throw.
        View view = layoutInflater.inflate(R.layout.wtr_month_excel_item, parent, false);
        return view;
    }

    public void setData(ArrayList<ScheduleDateItem> scheduleDateItems) {
        // Keeps the caller's list object, not a copy.
        this.scheduleDateItems = scheduleDateItems;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.yearTextView)
        TextView yearTextView;
        @BindView(R.id.monthTextView)
        TextView monthTextView;
        @BindView(R.id.iconTextView)
        TextView iconTextView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
