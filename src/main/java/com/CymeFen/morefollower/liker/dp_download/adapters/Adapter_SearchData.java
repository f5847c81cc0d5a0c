/*
 * Shows search results as a list of InstaUserModel rows in a RecyclerView, each built from
 * row_search_user with a Picasso-loaded profile picture, username, full name and verified badge.
 * The constructor keeps the given list itself, so the row count and contents follow whatever that
 * list holds when the RecyclerView next asks. Taps on any row are passed to the listener set
 * through setListener, together with the row's adapter position. That listener is read at tap
 * time, so setListener must be called before rows can be tapped.
 */
package com.CymeFen.morefollower.liker.dp_download.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.dp_download.AdapterClick_Interface;
import com.CymeFen.morefollower.liker.dp_download.models.InstaUserModel;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class Adapter_SearchData extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set only through setListener and read by every row's click handler when tapped, so a later
     * setListener call redirects taps on rows that are already bound.
     */
    AdapterClick_Interface clickListener;
    /**
     * Kept as given; a null list makes getItemCount report 0.
     */
    final List<InstaUserModel> users;

    public Adapter_SearchData(Context context, List<InstaUserModel> list) {
        this.users = list;
    }

    @Override
    public int getItemCount() {
        List<InstaUserModel> list = this.users;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int i) {
        // The view type is each model's display type, but onBindViewHolder only fills rows whose
        // type is 0.
        return this.users.get(i).getDisplay_type();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Any exception while binding, such as an index past the end of the list, is swallowed and
        // the row keeps what it already showed.
        try {
            InstaUserModel instaUserModel = this.users.get(i);
            if (viewHolder.getItemViewType() == 0) {
                CustomViewHolder customViewHolder = (CustomViewHolder) viewHolder;
                // The man_user drawable is shown while the picture loads and stays if the load
                // fails.
                Picasso.get().load(instaUserModel.getProfile_pic_url()).error(R.drawable.man_user).placeholder(R.drawable.man_user).into(customViewHolder.profileImage);
                customViewHolder.usernameText.setText(instaUserModel.getUsername());
                try {
                    if (instaUserModel.isIs_verified()) {
                        customViewHolder.verifiedBadge.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the badge's space, so the row layout is
                        // the same whether or not the user is verified.
                        customViewHolder.verifiedBadge.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                customViewHolder.fullNameText.setText(instaUserModel.getFull_name());
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every view type gets the same layout, inflated unattached because RecyclerView adds the
        // view itself.
        return new CustomViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_search_user, viewGroup, false));
    }

    public void setListener(AdapterClick_Interface adapterClick_Interface) {
        this.clickListener = adapterClick_Interface;
    }

    /**
     * An inner class, not static, so its click handler can reach the adapter's clickListener.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        final CircleImageView profileImage;
        final TextView usernameText, fullNameText;
        protected final ImageView verifiedBadge;

        public CustomViewHolder(View view) {
            super(view);
            profileImage = view.findViewById(R.id.image);
            usernameText = view.findViewById(R.id.usernameTv);
            fullNameText = view.findViewById(R.id.fullnameTv);
            verifiedBadge = view.findViewById(R.id.verifiedIcon);
            // The position is read at tap time so it reflects the row's current place, and it can
            // be RecyclerView.NO_POSITION (-1) if the item was removed while the view is still
            // shown.
            view.setOnClickListener(view1 -> clickListener.onClick(view1, getAdapterPosition()));
        }
    }
}
