package com.caltara.sar.data.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.UserSession;
import com.caltara.sar.data.model.WTRSummaryItem;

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

    @Inject
    Typeface typeface;
    @Inject
    UserSession userSession;
    @Inject
    DataManager dataManager;
    @Inject
    @Named("HoursAndMinutes")
    SimpleDateFormat simpleDateFormat;
    @Inject
    @Named("ToMinutesAmPm")
    SimpleDateFormat simpleDateFormatAmPm;

    public WTRSummaryAdapter(Activity activity) {
        this.activity = activity;
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
        wtrSummaryItems = new ArrayList<>();
    }

    @Override
    public WTRSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View summaryView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wtr_summary_item, parent, false);

        return new WTRSummaryViewHolder(summaryView);
    }

    @Override
    public void onBindViewHolder(WTRSummaryViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return wtrSummaryItems.size();
    }

    class WTRSummaryViewHolder extends RecyclerView.ViewHolder {

        public WTRSummaryViewHolder(View itemView) {
            super(itemView);
        }
    }
}
