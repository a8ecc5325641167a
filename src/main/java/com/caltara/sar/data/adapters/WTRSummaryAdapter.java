/*
 * Builds a month list for one person, where each row is a day holding one inflated line per
 * recorded entry. onBindViewHolder reads the time-format preference and the currency from the
 * injected DataManager and UserSession. For each WTRNode of the day it inflates an entry line,
 * formats its times, hours and payment, and routes a tap to the fragment set through
 * setRecordingWorkingTimeFragment. That fragment must be set before any entry is tapped, or the
 * click dereferences null. hoursToText is public, static and needs only a Context.
 */
package com.caltara.sar.data.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.enums.TimePref;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.data.model.WTRNode;
import com.caltara.sar.data.model.WTRSummaryItem;
import com.caltara.sar.ui.fragments.RecordingWorkingTimeFragment;
import com.caltara.sar.utilities.GeneralUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Rows of a person's working time in one month: one row per day with the day's recorded entries.
 */
public class WTRSummaryAdapter extends RecyclerView.Adapter<WTRSummaryAdapter.WTRSummaryViewHolder> {

    private Activity activity;
    private ArrayList<WTRSummaryItem> wtrSummaryItems;
    /**
     * Created once from the activity and reused for every entry line. Day rows inflate from the
     * parent's context instead.
     */
    private LayoutInflater layoutInflater;

    /**
     * Null until setRecordingWorkingTimeFragment is called. It is only used inside the entry click
     * listeners.
     */
    private RecordingWorkingTimeFragment recordingWorkingTimeFragment;

    @Inject
    Typeface typeface;
    @Inject
    UserSession userSession;
    @Inject
    DataManager dataManager;
    /**
     * Used for entry times unless the stored preference selects the AM/PM format below.
     */
    @Inject
    @Named("HoursAndMinutes")
    SimpleDateFormat simpleDateFormat;
    @Inject
    @Named("ToMinutesAmPm")
    SimpleDateFormat simpleDateFormatAmPm;

    public WTRSummaryAdapter(Activity activity) {
        this.activity = activity;
        // Injection runs before any bind, so dataManager, userSession and both formats are ready
        // when rows are drawn.
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
        wtrSummaryItems = new ArrayList<>();
        layoutInflater = LayoutInflater.from(activity);
    }

    public void setRecordingWorkingTimeFragment(RecordingWorkingTimeFragment recordingWorkingTimeFragment) {
        this.recordingWorkingTimeFragment = recordingWorkingTimeFragment;
    }

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    public void setList(ArrayList<WTRSummaryItem> wtrSummaryItems) {
        this.wtrSummaryItems = wtrSummaryItems;
        notifyDataSetChanged();
    }

    @Override
    public WTRSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View summaryView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wtr_summary_item, parent, false);

        return new WTRSummaryViewHolder(summaryView);
    }

    @Override
    public void onBindViewHolder(WTRSummaryViewHolder holder, int position) {
        WTRSummaryItem wtrSummaryItem = wtrSummaryItems.get(position);

        holder.dayTextView.setText(wtrSummaryItem.getDay());
        holder.dayNameTextView.setText(wtrSummaryItem.getDayName());
        // A null name hides the label with GONE, so it takes no space. Both branches set
        // visibility because a recycled row may carry the other state.
        if (wtrSummaryItem.getShiftOrDayOffName() != null) {
            holder.shiftOrDayOffNameTextView.setVisibility(View.VISIBLE);
            holder.shiftOrDayOffNameTextView.setText(wtrSummaryItem.getShiftOrDayOffName());
        } else {
            holder.shiftOrDayOffNameTextView.setVisibility(View.GONE);
        }

        // Rows are recycled, so the entries of an earlier day are cleared first.
        holder.wtrsLinearLayout.removeAllViews();

        // The preference is stored as an int, so it is compared with AMPM's ordinal. Any other
        // stored value falls back to simpleDateFormat.
        SimpleDateFormat timeFormat = dataManager.getTimePrefFromSharedPref() == TimePref.AMPM.ordinal() ? simpleDateFormatAmPm : simpleDateFormat;
        // Read once per day row rather than once per entry line.
        String currencySign = GeneralUtils.getCurrencySign(userSession.getSettings().getCurrency(), activity);

        // A day with no nodes keeps an empty container after the clear above.
        for (final WTRNode wtrNode : wtrSummaryItem.getWtrNodes()) {
            // The container is passed as the parent only to supply layout params; attachToRoot is
            // false because addView below attaches the line.
            View view = layoutInflater.inflate(R.layout.wtr_summary_item_desc, holder.wtrsLinearLayout, false);
            // A new holder is created for each entry line, since these lines are rebuilt rather
            // than recycled.
            ViewHolder viewHolder = new ViewHolder(view);

            viewHolder.timeFromToIconTextView.setTypeface(typeface);
            viewHolder.timeFromToTextView.setText(timeFormat.format(wtrNode.getTimeFrom()) + " - " + timeFormat.format(wtrNode.getTimeTo()));
            viewHolder.paiHoursTextView.setText(hoursToText(wtrNode.getPaidHours(), activity));
            viewHolder.breakHoursTextView.setText(hoursToText(wtrNode.getBreakHours(), activity));
            viewHolder.overtimePayHoursTextView.setText(hoursToText(wtrNode.getOvertimeHours(), activity));
            // The payment is printed as the node holds it, with no rounding here.
            viewHolder.paymentTextView.setText(wtrNode.getPayment() + " " + currencySign);

            // A tap opens the entry for editing or deleting.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each listener captures its own wtrNode, so every line reports its own entry.
                    recordingWorkingTimeFragment.onWTRNodeClick(wtrNode);
                }
            });
            // Lines are added in the order getWtrNodes returns them.
            holder.wtrsLinearLayout.addView(view);
        }
    }

    @Override
    public int getItemCount() {
        return wtrSummaryItems.size();
    }

    /**
     * Hours as hours:minutes with the short hours sign, for example 7.5 gives "07:30 h".
     */
    public static String hoursToText(double hours, Context context) {
        // Rounds to the nearest minute before splitting. For example, 2.25 gives 135 minutes, so
        // "02:15", and 7.99 gives 479.4, rounded to 479, so "07:59". %02d is only a minimum width,
        // so 100 hours prints as "100:00".
        long minutes = Math.round(hours * 60);
        return String.format("%02d:%02d", minutes / 60, minutes % 60) + " " + context.getString(R.string.short_hours);
    }

    /**
     * Plain holder for one entry line; it is rebuilt on every bind.
     */
    class ViewHolder {
        @BindView(R.id.timeFromToIconTextView)
        TextView timeFromToIconTextView;
        @BindView(R.id.timeFromToTextView)
        TextView timeFromToTextView;
        @BindView(R.id.paiHoursTextView)
        TextView paiHoursTextView;
        @BindView(R.id.breakHoursTextView)
        TextView breakHoursTextView;
        @BindView(R.id.overtimePayHoursTextView)
        TextView overtimePayHoursTextView;
        @BindView(R.id.paymentTextView)
        TextView paymentTextView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Day row holder; ButterKnife fills its four fields from wtr_summary_item in the constructor.
     */
    class WTRSummaryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dayTextView)
        TextView dayTextView;
        @BindView(R.id.dayNameTextView)
        TextView dayNameTextView;
        @BindView(R.id.shiftOrDayOffNameTextView)
        TextView shiftOrDayOffNameTextView;
        @BindView(R.id.wtrsLinearLayout)
        LinearLayout wtrsLinearLayout;

        public WTRSummaryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
