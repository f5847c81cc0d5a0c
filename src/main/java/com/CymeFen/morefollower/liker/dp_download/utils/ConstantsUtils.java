/*
 * Static helpers build an identifying hash for the installed app, and instance helpers turn
 * strings into and out of Base64 ciphertext with a fixed symmetric key. getSignature joins the
 * signing certificates, a marker in debuggable builds and getAppVersion's result, then hashes it
 * all with MD5_Hash. encrypt and decrypt build the same key, IV and cipher from fixed Base64
 * strings, so text produced by one can be read back by the other.
 */
package com.CymeFen.morefollower.liker.dp_download.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.math.BigInteger;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ConstantsUtils {

    /**
     * Returns the digest as lowercase hex via BigInteger, so leading zero nibbles are dropped and
     * the result can be shorter than 32 characters; returns "" if the digest cannot be made.
     */
    public static String MD5_Hash(String s) {
        MessageDigest m;

        try {
            m = MessageDigest.getInstance("MD5");
            m.update(s.getBytes(), 0, s.length());
            String hash = new BigInteger(1, m.digest()).toString(16);
            return hash;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Result is MD5 of the package name followed by "_" and the version code, e.g. hash + "_12";
     * if the version lookup fails the suffix is left off.
     */
    public static String getAppVersion(Context c) {
        String packageName = "";
        String versionCode = "";

        try {

            packageName = c.getPackageName();
            try {
                versionCode = "_" + c.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            } catch (Exception e) {
            }

        } catch (Exception e) {
        }

        return MD5_Hash(packageName) + versionCode;
    }

    public static String getSignature(Context c) {
        StringBuilder sb = new StringBuilder();

        try {

            // Certificates are read with GET_SIGNATURES; on failure the trace is printed and the
            // builder keeps whatever was appended so far.
            PackageInfo packageInfo = c.getPackageManager().getPackageInfo(c.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;

            for (Signature signature : signatures)
                sb.append(signature.toCharsString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Debuggable builds append the QUVT constant, so their hash differs from a release build
        // with the same signatures and version.
        if ((c.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            sb.append(QUVT);

        // The version part is added last, so a new version code changes the final hash even with
        // the same signatures.
        sb.append(getAppVersion(c));

        return MD5_Hash(sb.toString());
    }

    /**
     * Decodes with Base64.DEFAULT and builds the String with the platform default charset.
     */
    public String DecodeBase64(String s) {
        return new String(android.util.Base64.decode(s, Base64.DEFAULT));
    }

    /**
     * Key bytes, IV bytes, key algorithm and cipher transformation are all decoded from fixed
     * Base64 strings. value must be Base64 of ciphertext made by encrypt, and a mismatched key or
     * bad padding makes doFinal throw.
     */
    public String decrypt(String value) throws Exception {
        String q = DecodeBase64("RG9udFVzZVRoaXNAQEBAQA");
        byte[] raw = q.getBytes("UTF8");

        //Q29kZUBAQEBAQEBAQEBAQA
        String q1 = DecodeBase64("Q29kZUBAQEBAQEBAQEBAQA");
        byte[] IV = q1.getBytes("UTF8");

        byte[] encrypted = Base64.decode(value, Base64.DEFAULT);

        //QUVT
        String q2 = DecodeBase64("QUVT");
        SecretKeySpec skeySpec = new SecretKeySpec(raw, q2);

        //QUVTL0NCQy9QS0NTNVBhZGRpbmc
        String q3 = DecodeBase64("QUVTL0NCQy9QS0NTNVBhZGRpbmc");
        Cipher cipher = Cipher.getInstance(q3);

        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(IV));
        byte[] enc = cipher.doFinal(encrypted);
        return new String(enc, "UTF-8");
    }

    /**
     * Appended as-is to the signature input in debuggable builds, and Base64-decoded by encrypt to
     * get the key algorithm name.
     */
    public static final String QUVT = "QUVT";

    public String encrypt(String value) throws Exception {
        String h = DecodeBase64("RG9udFVzZVRoaXNAQEBAQA");
        byte[] raw = h.getBytes("UTF8");

        String a = DecodeBase64("Q29kZUBAQEBAQEBAQEBAQA");
        byte[] IV = a.getBytes("UTF8");
        SecretKeySpec skeySpec = new SecretKeySpec(raw, DecodeBase64(QUVT));
        Cipher cipher = Cipher.getInstance(DecodeBase64("QUVTL0NCQy9QS0NTNVBhZGRpbmc"));

        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(IV));
        // The plaintext is encoded with the platform default charset. The result uses
        // Base64.DEFAULT, which wraps lines and ends with a newline, and decrypt decodes it with
        // the same flag.
        value = Base64.encodeToString(cipher.doFinal(value.getBytes()), Base64.DEFAULT);
        return value;
    }
}
