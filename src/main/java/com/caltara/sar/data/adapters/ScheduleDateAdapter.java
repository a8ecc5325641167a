/*
 * Backs a dropdown list of year and month entries with a BaseAdapter. setData supplies the items,
 * and both the closed view and each dropdown row inflate month_item on every call and fill in the
 * year and month text. The closed view differs only in drawing both texts white.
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

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.model.ScheduleDateItem;

import java.util.ArrayList;

import javax.inject.Inject;

public class ScheduleDateAdapter extends BaseAdapter {

    @Inject Typeface typeface;

    private Activity activity;
    private final LayoutInflater layoutInflater;

    /**
     * Only assigned in setData, so setData must run before getCount or getItem is called.
     */
    private ArrayList<ScheduleDateItem> scheduleDateItems;

    public ScheduleDateAdapter(Activity activity) {
        this.activity = activity;

        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
    }

    @Override
    public int getCount() {
        return scheduleDateItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to an entry only while the list
        // order is unchanged.
        return position;
    }

    @Override
    public ScheduleDateItem getItem(int position) {
        return scheduleDateItems.get(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.month_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        ScheduleDateItem scheduleDateItem = getItem(position);
        viewHolder.yearTextView.setText(scheduleDateItem.getYear());
        viewHolder.monthTextView.setText(scheduleDateItem.getStringMonth());

        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = layoutInflater.inflate(R.layout.month_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        ScheduleDateItem scheduleDateItem = getItem(position);
        // Only the closed view sets white text; dropdown rows keep the colours given by the
        // month_item layout.
        viewHolder.yearTextView.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.white, null));
        viewHolder.monthTextView.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.white, null));
        viewHolder.yearTextView.setText(scheduleDateItem.getYear());
        viewHolder.monthTextView.setText(scheduleDateItem.getStringMonth());

        return view;
    }

    public void setData(ArrayList<ScheduleDateItem> scheduleDateItems) {
        this.scheduleDateItems = scheduleDateItems;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.yearTextView) TextView yearTextView;
        @BindView(R.id.monthTextView) TextView monthTextView;

        /**
         * A plain holder, not a RecyclerView one; ButterKnife.bind fills its two fields from the
         * given row view.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
