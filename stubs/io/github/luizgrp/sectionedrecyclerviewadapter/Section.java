// Stand-in for SectionedRecyclerViewAdapter's Section (io.github.luizgrp, not served here): one
// section of a SectionedRecyclerViewAdapter, an optional header row followed by its item rows.
// A hidden section takes no rows.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Section {
    final int itemResourceId;
    final Integer headerResourceId;
    private boolean visible = true;

    public Section(SectionParameters sectionParameters) {
        this.itemResourceId = sectionParameters.itemResourceId;
        this.headerResourceId = sectionParameters.headerResourceId;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final boolean isVisible() {
        return visible;
    }

    final boolean hasHeader() {
        return headerResourceId != null;
    }

    /** Rows this section takes in the adapter: its header (if any) and its items. */
    final int getSectionItemsTotal() {
        return (hasHeader() ? 1 : 0) + getContentItemsTotal();
    }

    public abstract int getContentItemsTotal();

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        throw new UnsupportedOperationException("getHeaderViewHolder is not overridden");
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);
}
