// Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp, not served here). It really
// sections a RecyclerView: the sections are laid out in the order they were added, each visible
// one as its header row (if it has one) followed by its item rows; hidden sections take no rows.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM_LOADED = 2;

    private final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    /** A section's index here, times 3, plus its row's VIEW_TYPE_*, is the row's view type. */
    private final List<Section> sectionKeys = new ArrayList<>();

    public void addSection(String tag, Section section) {
        sections.put(tag, section);
        sectionKeys.add(section);
    }

    public Map<String, Section> getCopyOfSectionsMap() {
        return new LinkedHashMap<>(sections);
    }

    public int getHeaderPositionInAdapter(String tag) {
        Section wanted = sections.get(tag);
        if (wanted == null || !wanted.hasHeader()) {
            throw new IllegalArgumentException("No section with a header under tag " + tag);
        }
        int position = 0;
        for (Section section : sections.values()) {
            if (!section.isVisible()) {
                continue;
            }
            if (section == wanted) {
                return position;
            }
            position += section.getSectionItemsTotal();
        }
        throw new IllegalArgumentException("Section " + tag + " is not visible");
    }

    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % 3;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) {
            if (section.isVisible()) {
                count += section.getSectionItemsTotal();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (Section section : sections.values()) {
            if (!section.isVisible()) {
                continue;
            }
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                int type = section.hasHeader() && position == start ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM_LOADED;
                return sectionKeys.indexOf(section) * 3 + type;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Section section = sectionKeys.get(viewType / 3);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType % 3 == VIEW_TYPE_HEADER) {
            View view = inflater.inflate(section.headerResourceId, parent, false);
            return section.getHeaderViewHolder(view);
        }
        View view = inflater.inflate(section.itemResourceId, parent, false);
        return section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (Section section : sections.values()) {
            if (!section.isVisible()) {
                continue;
            }
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                if (section.hasHeader()) {
                    if (position == start) {
                        section.onBindHeaderViewHolder(holder);
                        return;
                    }
                    start++;
                }
                section.onBindItemViewHolder(holder, position - start);
                return;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }
}
