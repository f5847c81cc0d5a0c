package com.CymeFen.morefollower.liker.listener;

import com.CymeFen.morefollower.liker.Quoreobject.QuoreTag;
import com.CymeFen.morefollower.liker.database.object.TagItem;

/**
 * Told by a tag list when a built-in or a custom set is tapped, and after a set was copied.
 */
public interface CopyClickListener {
    void onCardClicked(QuoreTag tag);

    void onCardClicked(TagItem tag);

    void onCopyClicked();
}
