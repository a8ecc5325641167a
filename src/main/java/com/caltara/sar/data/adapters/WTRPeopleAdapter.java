/*
 * Shows a list of WTRItem entries, one row per item. Each row has the person's photo or a default
 * avatar, the name, the start time and the elapsed hours and minutes. The constructor gets the
 * typeface from the activity component, and setList replaces the list by reference. Taps and long
 * taps go straight to the activity, which must be a MainActivity for the casts in the listeners to
 * succeed.
 */
package com.caltara.sar.data.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.model.WTRItem;
import com.caltara.sar.ui.activities.MainActivity;
import com.caltara.sar.utilities.GeneralUtils;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

/**
 * Rows of the main screen: the workers whose working time is running, each with its start time.
 */
public class WTRPeopleAdapter extends RecyclerView.Adapter<WTRPeopleAdapter.WTRPeopleViewHolder> {

    /**
     * Used for resources, the time format and as the click target. It is also the key for the
     * injection lookup.
     */
    private Activity activity;
    private ArrayList<WTRItem> wtrItems;

    @Inject
    Typeface typeface;

    public WTRPeopleAdapter(Activity activity) {
        this.activity = activity;
        // Injection runs before any bind, so typeface is set by the time onBindViewHolder applies
        // it.
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
        // Starts empty, so getItemCount returns 0 until setList is called.
        wtrItems = new ArrayList<>();
    }

    public void setList(ArrayList<WTRItem> list) {
        // The caller's list is kept by reference, and later edits to it show only after another
        // notify call. null must not be passed, because getItemCount calls size on it.
        wtrItems = list;
        notifyDataSetChanged();
    }

    public ArrayList<WTRItem> getList() {
        return wtrItems;
    }

    @Override
    public WTRPeopleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View wtrView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wtr_item, parent, false);

        return new WTRPeopleViewHolder(wtrView);
    }

    @Override
    public void onBindViewHolder(WTRPeopleViewHolder holder, int position) {
        final WTRItem wtrItem = wtrItems.get(position);

        if (wtrItem.getPeople().getImage() != null) {
            // The image is held as a Base64 string. If the bytes are not a decodable image,
            // decodeByteArray returns null and the view shows nothing.
            byte[] bytesImage = Base64.decode(wtrItem.getPeople().getImage(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytesImage, 0, bytesImage.length);
            holder.peopleImageView.setImageBitmap(bitmap);
        } else {
            // Rows are recycled, so this branch must reset the avatar; otherwise an earlier
            // person's photo would stay.
            holder.peopleImageView.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.avatar, null));
        }

        holder.nameTextView.setText(GeneralUtils.stringIntegerToString(wtrItem.getPeople().getName())
                + " " + GeneralUtils.stringIntegerToString(wtrItem.getPeople().getSurname()));

        holder.timeIconTextView.setTypeface(typeface);
        // getTimeFormat follows the device's 12- or 24-hour setting.
        holder.timeFromTextView.setText(DateFormat.getTimeFormat(activity).format(new Date(wtrItem.getStartTime())));

        // Whole minutes since the start, shown as hours and minutes; the main screen rebinds the
        // rows every minute.
        long minutes = (new Date().getTime() - wtrItem.getStartTime()) / 60000;
        // Example: a start 125 minutes ago gives 125 / 60 = 2 and 125 % 60 = 5, so the row shows
        // "2", the short hours text, "5" and the short minutes text. Minutes are not zero-padded
        // here.
        holder.timeTextView.setText(minutes / 60 + " " + activity.getString(R.string.short_hours) + " "
                + minutes % 60 + " " + activity.getString(R.string.short_minutes));

        // A new listener is set on every bind and captures this row's wtrItem, so a recycled row
        // never reports the previous item.
        holder.mainRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) activity).onWTRItemClick(wtrItem);
            }
        });

        holder.mainRelativeLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ((MainActivity) activity).onWTRItemLongClick(wtrItem);
                // Returning true consumes the long press, so no plain click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return wtrItems.size();
    }

    /**
     * ButterKnife.bind fills these fields from the inflated wtr_item row in the constructor.
     */
    class WTRPeopleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mainRelativeLayout) RelativeLayout mainRelativeLayout;
        @BindView(R.id.peopleImageView) ImageView peopleImageView;
        @BindView(R.id.nameTextView) TextView nameTextView;
        @BindView(R.id.timeIconTextView) TextView timeIconTextView;
        @BindView(R.id.timeFromTextView) TextView timeFromTextView;
        @BindView(R.id.timeTextView) TextView timeTextView;

        public WTRPeopleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
