/*
 * Lists LeaveOfAbsenceItem entries in a RecyclerView, with one row per item showing its formatted
 * date and day-off name. The constructor creates an empty list and injects typeface and the
 * "Date"-qualified SimpleDateFormat. setList then replaces the whole list and refreshes every row.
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
import com.caltara.sar.data.model.LeaveOfAbsenceItem;
import com.caltara.sar.utilities.GeneralUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Named;

public class LeaveOfAbsenceSummaryAdapter extends RecyclerView.Adapter<LeaveOfAbsenceSummaryAdapter.LeaveOfAbsenceSummaryViewHolder> {
    @Inject
    Typeface typeface;
    /**
     * The qualifier picks the SimpleDateFormat binding named "Date". onBindViewHolder needs it, so
     * binding a row before injection would throw NullPointerException.
     */
    @Inject
    @Named("Date")
    SimpleDateFormat simpleDateFormat;
    private Activity activity;

    private ArrayList<LeaveOfAbsenceItem> leaveOfAbsenceItems;

    public LeaveOfAbsenceSummaryAdapter(Activity activity) {
        this.activity = activity;
        leaveOfAbsenceItems = new ArrayList<>();
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
    }

    /**
     * Keeps the caller's list object rather than copying it; a null list makes getItemCount throw.
     */
    public void setList(ArrayList<LeaveOfAbsenceItem> leaveOfAbsenceItems) {
        this.leaveOfAbsenceItems = leaveOfAbsenceItems;
        notifyDataSetChanged();
    }

    @Override
    public LeaveOfAbsenceSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.leave_of_absence_summary_item, parent, false);
        return new LeaveOfAbsenceSummaryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LeaveOfAbsenceSummaryViewHolder holder, int position) {
        LeaveOfAbsenceItem leaveOfAbsenceItem = leaveOfAbsenceItems.get(position);

        // On every bind, getDate() is wrapped in a Date and formatted with the injected pattern.
        holder.dateTextView.setText(simpleDateFormat.format(new Date(leaveOfAbsenceItem.getDate())));
        holder.nameDayOffTextView.setText(GeneralUtils.stringIntegerToString(leaveOfAbsenceItem.getDayOffName()));
    }

    @Override
    public int getItemCount() {
        return leaveOfAbsenceItems.size();
    }

    class LeaveOfAbsenceSummaryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateTextView)
        TextView dateTextView;
        @BindView(R.id.nameDayOffTextView)
        TextView nameDayOffTextView;

        public LeaveOfAbsenceSummaryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
