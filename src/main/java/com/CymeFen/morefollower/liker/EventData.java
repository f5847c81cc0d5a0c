package com.CymeFen.morefollower.liker;

public class EventData {
    public int code;
    public String data;

    /**
     * The argument order (data, code) is the reverse of the field order.
     */
    public EventData(String str, int i) {
        this.data = str;
        this.code = i;
    }
}
