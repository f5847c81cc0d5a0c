package com.CymeFen.morefollower.liker.dp_download;

import com.CymeFen.morefollower.liker.dp_download.utils.ConstantsUtils;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptDPM {
    private Cipher cipher;
    private final IvParameterSpec spec;
    private final SecretKeySpec keySpec;
    private final String ivString = new ConstantsUtils().DecodeBase64("ZmVkQGJhZTg3NiQ0M3QxcA");
    private final String keyString = new ConstantsUtils().DecodeBase64("cDF0MzQkNjc4ZWFiQGRlZg");

    public CryptDPM() {
        this.spec = new IvParameterSpec(this.ivString.getBytes());
        this.keySpec = new SecretKeySpec(this.keyString.getBytes(), new ConstantsUtils().DecodeBase64("QUVT"));
        try {
            this.cipher = Cipher.getInstance(new ConstantsUtils().DecodeBase64("QUVTL0NCQy9Ob1BhZGRpbmc"));
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }

    public static byte[] hexToBytes(String s) {
        if (s == null || s.length() < 2) {
            return null;
        }
        int len = s.length() / 2;
        byte[] buffer = new byte[len];
        for (int i = 0; i < len; i++) {
            buffer[i] = (byte) Integer.parseInt(s.substring(i * 2, (i * 2) + 2), 16);
        }
        return buffer;
    }

    public byte[] decrypt(String code) throws Exception {
        if (code == null || code.length() == 0) {
            throw new Exception("Empty string");
        }

        try {
            this.cipher.init(Cipher.DECRYPT_MODE, keySpec, spec);
            byte[] decrypted = this.cipher.doFinal(hexToBytes(code));
            if (decrypted.length <= 0) {
                return decrypted;
            }
            int count = 0;
            for (int i = decrypted.length - 1; i >= 0; i--) {
                if (decrypted[i] == (byte) 0) {
                    count++;
                }
            }
            if (count <= 0) {
                return decrypted;
            }
            byte[] tmp = new byte[(decrypted.length - count)];
            System.arraycopy(decrypted, 0, tmp, 0, decrypted.length - count);
            return tmp;
        } catch (Exception e) {
            throw new Exception("[decrypt] " + e.getMessage());
        }
    }
}
