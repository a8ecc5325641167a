/*
 * Feeds a list of ScheduleDateItem values to a drop-down list widget as year and month rows.
 * setData stores the list and refreshes. The closed view and the drop-down rows both inflate
 * wtr_month_item and show the item's year and month, with the injected typeface on the icon.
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

public class WTRDateAdapter extends BaseAdapter {

    @Inject
    Typeface typeface;
    /**
     * Null until setData is called, so getCount and getItem throw before then.
     */
    private ArrayList<ScheduleDateItem> scheduleDateItems;
    private final LayoutInflater layoutInflater;
    private Activity activity;

    public WTRDateAdapter(Activity activity) {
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
        // The id is just the position, so ids change when the list is replaced.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call and convertView is not used, so nothing from a
        // previous position carries over.
        View view = layoutInflater.inflate(R.layout.wtr_month_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        ScheduleDateItem scheduleDateItem = getItem(position);
        viewHolder.yearTextView.setText(scheduleDateItem.getYear());
        viewHolder.monthTextView.setText(scheduleDateItem.getStringMonth());
        // Only the icon view gets the typeface. Year and month keep the layout's font.
        viewHolder.iconTextView.setTypeface(typeface);
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Same row as the drop-down entries, so the closed widget looks like the chosen list
        // entry.
        View view = layoutInflater.inflate(R.layout.wtr_month_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        ScheduleDateItem scheduleDateItem = getItem(position);
        viewHolder.yearTextView.setText(scheduleDateItem.getYear());
        viewHolder.monthTextView.setText(scheduleDateItem.getStringMonth());
        viewHolder.iconTextView.setTypeface(typeface);
        return view;
    }

    public void setData(ArrayList<ScheduleDateItem> scheduleDateItems) {
        // Stores the caller's list itself, not a copy. Later changes to it need another notify
        // call.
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

        /**
         * ButterKnife.bind fills the three fields through the binding class. The holder is not
         * kept on the view.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
