/*
 * Shows a row of story avatars with names and reports which story was tapped through the
 * FbStoryClick listener given to the constructor. setList replaces the adapter's own list and
 * redraws every row. onBindViewHolder loads each avatar with Glide, shortens long names and wires
 * the avatar tap to the story's id.
 */
package com.CymeFen.morefollower.liker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.FbStoryModel;
import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.interfaces.FbStoryClick;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.ViewHolder> {
    Context context;

    /**
     * The adapter owns this list: setList copies the entries in, so later changes to the caller's
     * list do not show until setList is called again.
     */
    ArrayList<FbStoryModel> stories = new ArrayList<>();

    FbStoryClick storyClickListener;

    public StoryAdapter(Context context, FbStoryClick storyClickListener) {
        this.context = context;
        this.storyClickListener = storyClickListener;
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    public void setList(List<FbStoryModel> newStories) {
        // A null list is ignored and the current stories stay, while an empty list clears them.
        if (newStories == null) return;
        stories.clear();
        stories.addAll(newStories);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FbStoryModel storyModel = stories.get(position);
        Glide.with(context).load(storyModel.getDp()).into(holder.avatar);

            // Null names show as empty text. Names longer than 10 characters keep their first 9
            // plus "...", so "abcdefghijk" (11) becomes "abcdefghi...", and a name of exactly 10
            // stays whole.
            String name = storyModel.getName() == null ? "" : storyModel.getName();

            if (name.length() > 10) {
                name = name.substring(0, 9) + "...";
            }
        holder.nameLabel.setText(name);
        // Only the avatar reacts to taps. The listener captures this row's model, so the id it
        // reports is that of the story bound at that time.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                storyClickListener.StoryClick(storyModel.getStoryId());
            }
        });
    }

    public StoryAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new StoryAdapter.ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.story_item, viewGroup, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        TextView nameLabel;

        public ViewHolder(View view) {
            super(view);
            this.avatar = view.findViewById(R.id.dp);
            this.nameLabel = view.findViewById(R.id.username);
        }
    }
}
