/*
 * Represents one person's row header as a FastAdapter item in the schedule. The constructor
 * injects the DataManager through the application component, which needs the fragment's context.
 * bindView looks the person up by the first substring of the stored name and shows their name,
 * surname and avatar. A tap sends that same substring to the ScheduleFragment.
 */
package com.caltara.sar.utilities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.caltara.sar.MyApplication;
import com.caltara.sar.R;
import com.caltara.sar.data.DataManager;
import com.caltara.sar.data.model.People;
import com.caltara.sar.ui.fragments.ScheduleFragment;

import java.util.List;

import javax.inject.Inject;

public class GuideYItem extends AbstractItem<GuideYItem, GuideYItem.ViewHolder> implements IGuideYItem {
    private final String name;
    @Inject
    DataManager dataManager;
    private ScheduleFragment scheduleFragment;

    public GuideYItem(String name, ScheduleFragment scheduleFragment) {
        // dataManager stays null until this call returns, and scheduleFragment.getContext() must
        // be non-null. The item therefore has to be created while the fragment is attached.
        MyApplication.get(scheduleFragment.getContext()).getApplicationComponent().inject(this);
        this.scheduleFragment = scheduleFragment;
        this.name = name;
    }

    // The unique ID for this type of Item
    @Override
    public int getType() {
        return R.id.timetable_guide_y_item;
    }

    // The layout to be used for this type of Item
    @Override
    public int getLayoutRes() {
        return R.layout.item_guide_y;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List payloads) {
        super.bindView(holder, payloads);
        // The lookup runs on every bind rather than being cached, so the row shows the
        // DataManager's current data each time it scrolls into view.
        People people = dataManager.getPeople(GeneralUtils.getFirstSubstring(getName()));

        // When no person is found, the text is cleared and the default avatar is shown, so a
        // recycled view does not keep the previous row's values.
        if (people != null) {
            holder.name.setText(GeneralUtils.stringIntegerToString(people.getName()));
            holder.surname.setText(GeneralUtils.stringIntegerToString(people.getSurname()));
            if (people.getImage() != null) {
                // The image is held as Base64 text. A malformed string makes Base64.decode throw
                // IllegalArgumentException, and bytes that are not an image make decodeByteArray
                // return null, which clears the ImageView.
                byte[] b = android.util.Base64.decode(people.getImage(), Base64.DEFAULT);
                Bitmap bit = BitmapFactory.decodeByteArray(b, 0, b.length);
                holder.image.setImageBitmap(bit);
            } else {
                // This branch reads resources through the fragment's context, so it needs the
                // fragment to still be attached. The not-found branch below uses the view's own
                // context.
                holder.image.setImageDrawable(ResourcesCompat.getDrawable(scheduleFragment.getContext().getResources(), R.drawable.avatar, null));
            }
        } else {
            holder.name.setText("");
            holder.surname.setText("");
            holder.image.setImageDrawable(ResourcesCompat.getDrawable(holder.itemView.getContext().getResources(), R.drawable.avatar, null));
        }
        // The background is set on every bind, so a recycled view always gets the guide drawable.
        holder.itemView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.item_guide_bg));

        holder.mainRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same first-substring key as the lookup above is passed, so the click refers
                // to the person shown.
                scheduleFragment.onPoepleScheduleSummaryClick(GeneralUtils.getFirstSubstring(getName()));
            }
        });

    }

    // Unique ID of this item instance
    @Override
    public long getIdentifier() {
        // Each instance gets its own ID even when two items carry the same name.
        return System.identityHashCode(this);
    }


    @Override
    public String getName() {
        return name;
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView name;
        protected TextView surname;
        protected ImageView image;
        protected RelativeLayout mainRelativeLayout;

        public ViewHolder(View view) {
            super(view);
            this.name = view.findViewById(R.id.nameTextView);
            this.surname = view.findViewById(R.id.surnameTextView);
            this.image = view.findViewById(R.id.avatarImageView);
            this.mainRelativeLayout = view.findViewById(R.id.mainRelativeLayout);
        }
    }
}
