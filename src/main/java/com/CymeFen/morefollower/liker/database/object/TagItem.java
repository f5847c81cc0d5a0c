package com.CymeFen.morefollower.liker.database.object;

import java.io.Serializable;

/**
 * One custom tag set, a row of table "tags": id, name and the text of hashtags. Serializable so
 * it can travel in the "tagItem" extra to QuoreAddTags.
 */
public class TagItem implements Serializable {
    private long id;
    private String name;
    private String content;

    public TagItem() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
