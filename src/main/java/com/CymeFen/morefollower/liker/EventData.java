/*
 * Pairs a string payload with an integer code in public, mutable fields.
 */
package com.CymeFen.morefollower.liker;

public class EventData {
    public int code;
    public String data;

    public EventData(String data, int code) {
        this.data = data;
        this.code = code;
    }
}
