package com.CymeFen.morefollower.liker.database.object;

/**
 * One keyboard favourite, a row of table "favs": id, name (section:type) and the type of the set.
 */
public class FavTagItem {
    private long id;
    private String name;
    private String type;

    public FavTagItem() {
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
