package com.caltara.sar.data.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.model.WTRItem;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Rows of the main screen: the workers whose working time is running, each with its start time.
 */
public class WTRPeopleAdapter extends RecyclerView.Adapter<WTRPeopleAdapter.WTRPeopleViewHolder> {

    private Activity activity;
    private ArrayList<WTRItem> wtrItems;

    @Inject
    Typeface typeface;

    public WTRPeopleAdapter(Activity activity) {
        this.activity = activity;
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
        wtrItems = new ArrayList<>();
    }

    @Override
    public WTRPeopleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View wtrView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wtr_item, parent, false);

        return new WTRPeopleViewHolder(wtrView);
    }

    @Override
    public void onBindViewHolder(WTRPeopleViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return wtrItems.size();
    }

    class WTRPeopleViewHolder extends RecyclerView.ViewHolder {

        public WTRPeopleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
