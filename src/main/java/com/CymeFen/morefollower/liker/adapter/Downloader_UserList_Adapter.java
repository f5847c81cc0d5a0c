/*
 * Shows one row per tray entry, with the user's full name and profile picture loaded by Glide. A
 * tap on the row's story layout passes the position and the tray model to InterfaceListUser. A
 * null list gives zero rows.
 */
package com.CymeFen.morefollower.liker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.interfaces.InterfaceListUser;
import com.CymeFen.morefollower.liker.model.Downloader_Tray_Model;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class Downloader_UserList_Adapter extends RecyclerView.Adapter<Downloader_UserList_Adapter.ViewHolder> {

    final Context context;


    final InterfaceListUser listener;

    /**
     * May be null. getItemCount returns 0 in that case, and then no row is bound.
     */
    final ArrayList<Downloader_Tray_Model> trays;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final RelativeLayout storyLayout;
        final CircleImageView storyIcon;

        public ViewHolder(View view) {
            super(view);
            this.nameText = view.findViewById(R.id.real_name);
            this.storyIcon = view.findViewById(R.id.story_icon);
            this.storyLayout = view.findViewById(R.id.RLStoryLayout);
        }
    }

    public Downloader_UserList_Adapter(Context context, ArrayList<Downloader_Tray_Model> trays, InterfaceListUser listener) {
        this.context = context;
        this.trays = trays;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        ArrayList<Downloader_Tray_Model> arrayList = this.trays;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        ArrayList<Downloader_Tray_Model> arrayList = this.trays;
        viewHolder.nameText.setText(arrayList.get(i).getUser().getFull_name());
        // thumbnail(0.2f) first shows the same picture loaded at one fifth of the target size,
        // until the full-size load replaces it.
        Glide.with(this.context).load(arrayList.get(i).getUser().getProfile_pic_url()).thumbnail(0.2f).into(viewHolder.storyIcon);
        // The listener is on the story layout, not the whole item view, so only taps inside that
        // layout are forwarded.
        viewHolder.storyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The position is captured at bind time, and the tray is read from the list when
                // the tap happens.
                listener.userListClick(i, trays.get(i));
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated without attaching, because RecyclerView adds it to the parent
        // itself.
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_user_instagram_list, viewGroup, false));
    }
}
