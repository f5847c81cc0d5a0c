package com.CymeFen.morefollower.liker.Quorefragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.QuoreAddTags;
import com.CymeFen.morefollower.liker.Quoreobject.QuoreTag;
import com.CymeFen.morefollower.liker.Quoreutils.ItemOffsetDecoration;
import com.CymeFen.morefollower.liker.Quoreutils.Utils;
import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.database.TagsDataSource;
import com.CymeFen.morefollower.liker.database.object.TagItem;
import com.CymeFen.morefollower.liker.listener.CopyClickListener;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Page 1 of QuoreMain: the user's own tag sets from tags.db. The add button and a set's dialog
 * open QuoreAddTags to create, edit or (after a delete) restore a set; each card copies its set.
 */
public class FragmentCustomTags extends BaseFragment implements CopyClickListener {

    public static final int REQUEST_CREATE = 1;
    public static final int REQUEST_EDIT = 2;
    public static final int REQUEST_RESTORE = 3;

    private final List<TagItem> tagItems = new ArrayList<>();
    private CustomTagsAdapter adapter;
    private RecyclerView recyclerView;
    private TextView emptyTextView;
    private TagItem lastDeleted;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_custom_tags, container, false);
        recyclerView = rootView.findViewById(R.id.custom_tags_recyclerview);
        emptyTextView = rootView.findViewById(R.id.emptyTextView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.column_num)));
        recyclerView.addItemDecoration(new ItemOffsetDecoration(getContext(), R.dimen.item_offset));
        adapter = new CustomTagsAdapter();
        recyclerView.setAdapter(adapter);
        rootView.findViewById(R.id.addTagBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openForm(REQUEST_CREATE, null);
            }
        });
        loadTags();
        return rootView;
    }

    private void loadTags() {
        TagsDataSource dataSource = new TagsDataSource(getActivity());
        dataSource.open();
        tagItems.clear();
        tagItems.addAll(dataSource.getAllTags());
        dataSource.close();
        adapter.notifyDataSetChanged();
        emptyTextView.setVisibility(tagItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openForm(int requestCode, TagItem tagItem) {
        Intent intent = new Intent(getActivity(), QuoreAddTags.class);
        intent.putExtra("requestCode", requestCode);
        if (tagItem != null) {
            intent.putExtra("tagItem", tagItem);
        }
        startActivityForResult(intent, requestCode);
    }

    private void deleteTag(TagItem tagItem) {
        TagsDataSource dataSource = new TagsDataSource(getActivity());
        dataSource.open();
        dataSource.deleteTag(tagItem);
        dataSource.close();
        lastDeleted = tagItem;
        loadTags();
        Snackbar.make(recyclerView, getString(R.string.tags_deleted, tagItem.getName()), Snackbar.LENGTH_LONG)
                .setAction(R.string.tags_restore, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openForm(REQUEST_RESTORE, lastDeleted);
                    }
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            loadTags();
        }
    }

    @Override
    public void onCardClicked(QuoreTag tag) {
    }

    @Override
    public void onCardClicked(final TagItem tag) {
        new AlertDialog.Builder(getActivity())
                .setTitle(tag.getName())
                .setMessage(tag.getContent())
                .setPositiveButton(R.string.tags_edit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openForm(REQUEST_EDIT, tag);
                    }
                })
                .setNegativeButton(R.string.tags_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteTag(tag);
                    }
                })
                .setNeutralButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onCopyClicked() {
    }

    private class CustomTagsAdapter extends RecyclerView.Adapter<CustomTagsAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_item, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final TagItem tag = tagItems.get(position);
            holder.title.setText(tag.getName());
            holder.content.setText(tag.getContent());
            holder.count.setText(String.valueOf(StringUtils.countMatches(tag.getContent(), "#")));
            holder.copyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.copyToClipBoard(getActivity(), tag);
                    onCopyClicked();
                }
            });
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCardClicked(tag);
                }
            });
        }

        @Override
        public int getItemCount() {
            return tagItems.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView content;
            final TextView count;
            final Button copyBtn;

            Holder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title);
                content = itemView.findViewById(R.id.content);
                count = itemView.findViewById(R.id.tags_count);
                copyBtn = itemView.findViewById(R.id.copy_btn);
            }
        }
    }
}
