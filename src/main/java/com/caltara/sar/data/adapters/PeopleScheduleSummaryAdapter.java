/*
 * Lists per-person schedule summaries in a RecyclerView. Each row shows the name, a count of
 * shifts or days off, total hours with an "h" suffix, and total payment followed by a currency
 * sign. setList replaces the list and addElement extends it, and each is followed by a full
 * refresh. The activity is kept for resolving the currency sign and for the injection done in the
 * constructor.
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
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.PeopleScheduleSummaryItem;
import com.caltara.sar.utilities.GeneralUtils;
import com.squareup.otto.Bus;

import java.util.ArrayList;

import javax.inject.Inject;

public class PeopleScheduleSummaryAdapter extends RecyclerView.Adapter<PeopleScheduleSummaryAdapter.PeopleScheduleSummaryViewHolder> {

    /**
     * Filled by the activity component's inject call in the constructor.
     */
    @Inject Bus bus;
    @Inject Typeface typeface;
    @Inject DataManager dataManager;

    private ArrayList<PeopleScheduleSummaryItem> peopleScheduleSummaryItems;
    private Activity activity;

    public PeopleScheduleSummaryAdapter(Activity activity) {
        this.activity = activity;
        peopleScheduleSummaryItems = new ArrayList<>();
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
    }

    public void setList(ArrayList<PeopleScheduleSummaryItem> peopleScheduleSummaryItems) {
        this.peopleScheduleSummaryItems = peopleScheduleSummaryItems;
        notifyDataSetChanged();
    }

    /**
     * Appends to whichever list is current, which after setList is the caller's own list object.
     * notifyDataSetChanged redraws every row, not only the new one.
     */
    public void addElement(PeopleScheduleSummaryItem peopleScheduleSummaryItem) {
        peopleScheduleSummaryItems.add(peopleScheduleSummaryItem);
        notifyDataSetChanged();
    }

    @Override
    public PeopleScheduleSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View peopleScheduleSummaryView = LayoutInflater.from(parent.getContext()).inflate(R.layout.people_schedule_summary_item, parent, false);
        return new PeopleScheduleSummaryViewHolder(peopleScheduleSummaryView);
    }

    @Override
    public void onBindViewHolder(PeopleScheduleSummaryViewHolder holder, int position) {
        PeopleScheduleSummaryItem peopleScheduleSummaryItem = peopleScheduleSummaryItems.get(position);
        holder.nameTextView.setText(GeneralUtils.stringIntegerToString(peopleScheduleSummaryItem.getName()));
        holder.numberOfShiftOrDayOffTextView.setText(String.valueOf(peopleScheduleSummaryItem.getNumberOfShitOrDayOff()));
        // Values are joined to their suffixes by string concatenation, so a total of 40 shows as
        // "40 h", and a payment shows as the number, a space, then the currency sign.
        holder.totalHoursTextView.setText(peopleScheduleSummaryItem.getTotalHours() + " h");
        holder.totalPaymentTextView.setText(peopleScheduleSummaryItem.getTotalPayment() + " " + GeneralUtils.getCurrencySign(peopleScheduleSummaryItem.getCurrency(), activity));
    }

    @Override
    public int getItemCount() {
        return peopleScheduleSummaryItems.size();
    }


    /**
     * ViewHolder
     */
    class PeopleScheduleSummaryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameTextView) TextView nameTextView;
        @BindView(R.id.numberOfShiftOrDayOffTextView) TextView numberOfShiftOrDayOffTextView;
        @BindView(R.id.totalHoursTextView) TextView totalHoursTextView;
        @BindView(R.id.totalPaymentTextView) TextView totalPaymentTextView;

        public PeopleScheduleSummaryViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four annotated TextView fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
