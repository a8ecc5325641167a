/*
 * Shows PeopleListItem rows in a RecyclerView. Each row has a photo decoded from Base64 text or a
 * default avatar, a name, a surname, and, in the leave-of-absence context, a badge counting
 * day-off requests. The owning PeopleListFragment must be set before rows are bound, because
 * binding reads its context and every click forwards to it. In the WTRSTARTWORK context set
 * through setContext, tapping a row toggles its selected flag and shading unless the fragment
 * reports that the person has already started. In any other context a tap hands the person to the
 * fragment.
 */
package com.caltara.sar.data.adapters;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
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
import com.caltara.sar.data.enums.PeopleListContextEnum;
import com.caltara.sar.data.model.PeopleListItem;
import com.caltara.sar.data.model.RequestDayOff;
import com.caltara.sar.ui.fragments.PeopleListFragment;
import com.caltara.sar.utilities.GeneralUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class PeopleAdapter extends RecyclerView.Adapter<PeopleAdapter.PeopleViewHolder> {

    private Activity activity;
    private ArrayList<PeopleListItem> peopleListItems;

    @Inject
    Typeface typeface;

    private PeopleListFragment peopleListFragment;

    /**
     * Ordinal of a PeopleListContextEnum value, 0 until setContext runs. It is compared with the
     * WTRSTARTWORK ordinal to choose row shading and click behaviour.
     */
    private int context;

    public PeopleAdapter(Activity activity) {
        this.activity = activity;
        MyApplication.get(activity).getActivityComponent(activity).inject(this);
        peopleListItems = new ArrayList<>();
    }

    public void setContext(int context) {
        this.context = context;
    }

    public void setPeopleListFragment(PeopleListFragment peopleListFragment) {
        this.peopleListFragment = peopleListFragment;
    }

    /**
     * Keeps the caller's list object rather than a copy, so the caller and getList share the same
     * list.
     */
    public void setList(ArrayList<PeopleListItem> list) {
        peopleListItems = list;
        notifyDataSetChanged();
    }

    public ArrayList<PeopleListItem> getList() {
        return peopleListItems;
    }

    @Override
    public PeopleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View peopleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.people_item, parent, false);

        return new PeopleViewHolder(peopleView);
    }

    @Override
    public void onBindViewHolder(PeopleViewHolder holder, int position) {
        final PeopleListItem peopleListItem = peopleListItems.get(position);

        // Selected rows are shaded very light grey and others white. Setting the colour on every
        // bind keeps a recycled holder from showing the shade of a previous row.
        if (context == PeopleListContextEnum.WTRSTARTWORK.ordinal()) {
            holder.mainRelativeLayout.setBackgroundColor(ResourcesCompat.getColor(peopleListItem.isSelected() ? activity.getResources() : activity.getResources(), peopleListItem.isSelected() ? R.color.very_light_grey : R.color.white, null));
        }

        // The image string holds Base64 text of encoded picture bytes, which are decoded to a
        // Bitmap here. A null image falls back to the avatar drawable.
        if (peopleListItem.getPeople().getImage() != null) {
            byte[] bytesImage = Base64.decode(peopleListItem.getPeople().getImage(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytesImage, 0, bytesImage.length);
            holder.peopleImageView.setImageBitmap(bitmap);
        } else {
            holder.peopleImageView.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.avatar, null));
        }

        holder.nameTextView.setText(GeneralUtils.stringIntegerToString(peopleListItem.getPeople().getName()));
        holder.surnameTextView.setText(GeneralUtils.stringIntegerToString(peopleListItem.getPeople().getSurname()));

        // The badge depends on the fragment's context, not on this adapter's context field. It
        // appears only for LEAVEOFABSENCE with at least one request; three requests, for example,
        // show "3". Hiding the badge in the else branch resets recycled rows.
        if (peopleListFragment.getPeopleListContext() == PeopleListContextEnum.LEAVEOFABSENCE.ordinal() && peopleListItem.getRequestDayOffs().size() > 0) {
            holder.requestDayOffRelativeLayout.setVisibility(View.VISIBLE);
            holder.requestDayOffIconTextView.setTypeface(typeface);
            holder.requestDayOffTextView.setText(String.valueOf(peopleListItem.getRequestDayOffs().size()));

            holder.requestDayOffRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the first request in the list is passed on, cast to RequestDayOff.
                    peopleListFragment.onPeopleGetRequestDayOff((RequestDayOff) peopleListItem.getRequestDayOffs().get(0));
                }
            });
        } else {
            holder.requestDayOffRelativeLayout.setVisibility(View.GONE);
        }

        if (context == PeopleListContextEnum.WTRSTARTWORK.ordinal()) {
            holder.mainRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A person whose server id the fragment already reports as started cannot be
                    // toggled and gets a message instead. onPeopleClick runs after either branch.
                    if (!peopleListFragment.isPeopleAlreadyStartWTR(peopleListItem.getPeople().getServerId())) {
                        peopleListItem.setSelected(!peopleListItem.isSelected());
                        holder.mainRelativeLayout.setBackgroundColor(ResourcesCompat.getColor(peopleListItem.isSelected() ? activity.getResources() : activity.getResources(), peopleListItem.isSelected() ? R.color.very_light_grey : R.color.white, null));
                    } else {
                        peopleListFragment.showMessage(activity.getString(R.string.worker_already_started));
                    }

                    peopleListFragment.onPeopleClick();
                }
            });
        } else {
            holder.mainRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Outside WTRSTARTWORK a tap passes the person straight to the fragment and
                    // leaves the selection state unchanged.
                    peopleListFragment.selectPeople(peopleListItem.getPeople());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return peopleListItems.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    public PeopleListItem getItem(int position) {
        return peopleListItems.get(position);
    }

    /**
     * ViewHolder
     */
    class PeopleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.peopleImageView) ImageView peopleImageView;
        @BindView(R.id.nameTextView) TextView nameTextView;
        @BindView(R.id.surnameTextView) TextView surnameTextView;
        @BindView(R.id.mainRelativeLayout) RelativeLayout mainRelativeLayout;
        @BindView(R.id.requestDayOffRelativeLayout) RelativeLayout requestDayOffRelativeLayout;
        @BindView(R.id.requestDayOffTextView) TextView requestDayOffTextView;
        @BindView(R.id.requestDayOffIconTextView) TextView requestDayOffIconTextView;

        public PeopleViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the seven annotated fields from itemView; a missing view id
            // fails here.
            ButterKnife.bind(this, itemView);
        }
    }
}
