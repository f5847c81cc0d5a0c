/*
 * Holds the thumbnail image and the save and share buttons of one list row, looked up once by id
 * when the row view is created so binding code can reach them directly.
 */
package com.CymeFen.morefollower.liker.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public ImageButton share, save;

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);

        imageView = itemView.findViewById(R.id.ivThumbnail);
        save = itemView.findViewById(R.id.save);
        share = itemView.findViewById(R.id.share);
    }


}
