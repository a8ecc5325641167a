/*
 * Displays one card per DayScheduleSummaryItem, showing a shift or day-off name, a head count and
 * a numbered list of people with photos. onBindViewHolder builds the people list by hand: it
 * empties the card's peopleLinearLayout, then for each person inflates a people_summary_item view,
 * fills it through the ViewHolder helper and appends it. setList replaces the item list and
 * addElement grows it, and each one then refreshes every card. Injected fields are set in the
 * constructor, before any binding.
 */
package com.caltara.sar.data.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.DayScheduleSummaryItem;
import com.caltara.sar.data.model.People;
import com.caltara.sar.utilities.GeneralUtils;
import com.squareup.otto.Bus;

import java.util.ArrayList;

import javax.inject.Inject;

public class DayScheduleSummaryAdapter extends RecyclerView.Adapter<DayScheduleSummaryAdapter.DayScheduleSummaryViewHolder> {
    @Inject
    DataManager dataManager;
    @Inject
    Bus bus;
    @Inject
    Typeface typeface;

    /**
     * Kept so its getResources() can load the avatar drawable.
     */
    private Activity activity;
    private ArrayList<DayScheduleSummaryItem> dayScheduleSummaryItems;
    /**
     * Built from the activity and used only for the nested person rows; the card views themselves
     * are inflated with the parent's context.
     */
    private LayoutInflater layoutInflater;

    public DayScheduleSummaryAdapter(Activity activity) {
        this.activity = activity;
        dayScheduleSummaryItems = new ArrayList<>();
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
        layoutInflater = LayoutInflater.from(activity);
    }

    /**
     * Stores the caller's list object itself, so later outside changes show only after another
     * notify. Passing null makes getItemCount throw.
     */
    public void setList(ArrayList<DayScheduleSummaryItem> dayScheduleSummaryItems) {
        this.dayScheduleSummaryItems = dayScheduleSummaryItems;
        notifyDataSetChanged();
    }

    /**
     * Appends to whichever list is current, including one handed in through setList, and redraws
     * every card rather than just the new one.
     */
    public void addElement(DayScheduleSummaryItem dayScheduleSummaryItem) {
        dayScheduleSummaryItems.add(dayScheduleSummaryItem);
        notifyDataSetChanged();
    }

    @Override
    public DayScheduleSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.day_schedule_summary_item, parent, false);
        return new DayScheduleSummaryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DayScheduleSummaryViewHolder holder, int position) {
        DayScheduleSummaryItem dayScheduleSummaryItem = dayScheduleSummaryItems.get(position);

        // Uses the injected typeface, which is why injection has to finish in the constructor
        // before the first bind.
        holder.numberOfPeopleIconTextView.setTypeface(typeface);

        holder.shiftOrDayOffNameTextView.setText(GeneralUtils.stringIntegerToString(dayScheduleSummaryItem.getShiftOrDayOffName()));
        // The number shown comes from getNumberOfPoeple, not from the size of getPeoples(), so the
        // two can differ.
        holder.numberOfPeopleTextView.setText(String.valueOf(dayScheduleSummaryItem.getNumberOfPoeple()));

        // Holders are recycled, so without this the rows from a previously bound item would stay
        // and the new people would be appended after them.
        holder.peopleLinearLayout.removeAllViews();

        // One-based label: for three people the count views read 1, 2 and 3.
        int count = 1;

        for (People people : dayScheduleSummaryItem.getPeoples()) {
            // attachToRoot is false, so the row gets the linear layout's layout params but is
            // added only by the addView below.
            View view = layoutInflater.inflate(R.layout.people_summary_item, holder.peopleLinearLayout, false);
            ViewHolder viewHolder = new ViewHolder(view);

            viewHolder.nameTextView.setText(GeneralUtils.stringIntegerToString(people.getName()) + " " + GeneralUtils.stringIntegerToString(people.getSurname()));
            viewHolder.countTextView.setText(String.valueOf(count));

            if (people.getImage() != null) {
                // The image string is read as Base64 with default flags. decode throws
                // IllegalArgumentException on malformed input, and decodeByteArray returns null if
                // the bytes aren't an image.
                byte[] imageAsBytes = Base64.decode(people.getImage(), Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
                viewHolder.peopleImageView.setImageBitmap(bitmap);
            } else
                viewHolder.peopleImageView.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.avatar, null));
            holder.peopleLinearLayout.addView(view);
            count++;
        }
    }

    @Override
    public int getItemCount() {
        return dayScheduleSummaryItems.size();
    }

    /**
     * Not a RecyclerView holder. A new one is created for every person row on every bind, only to
     * reach that row's three views through ButterKnife.
     */
    class ViewHolder {
        @BindView(R.id.peopleImageView)
        ImageView peopleImageView;
        @BindView(R.id.nameTextView)
        TextView nameTextView;
        @BindView(R.id.countTextView)
        TextView countTextView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class DayScheduleSummaryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shiftOrDayOffNameTextView)
        TextView shiftOrDayOffNameTextView;
        @BindView(R.id.numberOfPeopleTextView)
        TextView numberOfPeopleTextView;
        @BindView(R.id.numberOfPeopleIconTextView)
        TextView numberOfPeopleIconTextView;
        @BindView(R.id.mainLinearLayout)
        LinearLayout mainLinearLayout;
        @BindView(R.id.peopleLinearLayout)
        LinearLayout peopleLinearLayout;

        public DayScheduleSummaryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
