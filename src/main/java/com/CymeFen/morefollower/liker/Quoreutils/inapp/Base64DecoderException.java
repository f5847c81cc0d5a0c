/*
 * Checked exception that carries only a message describing a decode failure.
 */
package com.CymeFen.morefollower.liker.Quoreutils.inapp;

public class Base64DecoderException extends Exception {
    private static final long serialVersionUID = 1L;

    public Base64DecoderException(String s) {
        super(s);
    }
}
