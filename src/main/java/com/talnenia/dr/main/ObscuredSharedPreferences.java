/*
 * Stores typed values in the private "license" preferences file as encrypted strings. Each put
 * method turns its value into text, encrypts it with a password-based DES cipher salted by the
 * device's Settings.Secure "android_id", Base64-encodes the result and commits it synchronously.
 * Each get method reads the stored string, decrypts it with the same key and salt, and parses it,
 * returning the default when the key is absent. Both cipher helpers return their input unchanged
 * on any failure, so text that cannot be decrypted reaches the parser as stored. The static fields
 * hold intermediate results for every call.
 */
package com.talnenia.dr.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class ObscuredSharedPreferences {
    protected SharedPreferences delegate;
    protected Context context;
    /**
     * Password for PBEKeySpec in both encrypt and decrypt; changing it leaves every stored value
     * undecryptable.
     */
    private static final char[] SEKRIT = new char[] { 'P','L','A','C','E','H','L','D' };
    protected static final String UTF8 = "utf-8";

    public static void putBoolean(Context c, String key, boolean value) {
        // Every type is stored as string text, so putInt(c, k, 5) stores encrypt("5"), which
        // getInt parses back.
        ObscuredSharedPreferences.getEditor(c).putString(key, ObscuredSharedPreferences.encrypt(c, Boolean.toString(value))).commit();
    }

    public static void putFloat(Context c, String key, float value) {
        ObscuredSharedPreferences.getEditor(c).putString(key, ObscuredSharedPreferences.encrypt(c, Float.toString(value))).commit();
    }

    public static void putInt(Context c, String key, int value) {
        ObscuredSharedPreferences.getEditor(c).putString(key, ObscuredSharedPreferences.encrypt(c, Integer.toString(value))).commit();
    }

    public static void putLong(Context c, String key, long value) {
        ObscuredSharedPreferences.getEditor(c).putString(key, ObscuredSharedPreferences.encrypt(c, Long.toString(value))).commit();
    }

    public static void putString(Context c, String key, String value) {
        ObscuredSharedPreferences.getEditor(c).putString(key, ObscuredSharedPreferences.encrypt(c, value)).commit();
    }

    public Map<String, ?> getAll() {
        throw new UnsupportedOperationException();
    }

    public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        return null;
    }

    /**
     * Holds the output of the latest encrypt or decrypt call until it is returned.
     */
    static String cryptResult;

    public static boolean getBoolean(Context c, String key, boolean defValue) {
        final String v = ObscuredSharedPreferences.getPreferences(c).getString(key, null);
        // parseBoolean is true only for "true" in any case, so any other decrypted text reads as
        // false.
        return v != null ? Boolean.parseBoolean(ObscuredSharedPreferences.decrypt(c, v)) : defValue;
    }

    static float floatValue;
    public static float getFloat(Context c, String key, float defValue) {
        final String v = ObscuredSharedPreferences.getPreferences(c).getString(key, null);
        // Decryption runs even when v is null. Any failure, including parseFloat(null) throwing,
        // falls back to defValue, and the final null check returns defValue for a missing key.
        try {
            ObscuredSharedPreferences.floatValue = Float.parseFloat(ObscuredSharedPreferences.decrypt(c, v));
        } catch (Exception e) {
            ObscuredSharedPreferences.floatValue = defValue;
        }

        // A stored encrypt("2.5") decrypts to "2.5" and returns 2.5f; an absent key returns
        // defValue.
        return v != null ? ObscuredSharedPreferences.floatValue : defValue;
    }

    static int intValue;
    public static int getInt(Context c, String key, int defValue) {
        final String v = ObscuredSharedPreferences.getPreferences(c).getString(key, null);
        try {
            // Text out of int range or with a fraction, such as "3.0", throws
            // NumberFormatException and yields defValue.
            ObscuredSharedPreferences.intValue = Integer.parseInt(ObscuredSharedPreferences.decrypt(c, v));
        } catch (NumberFormatException e) {
            ObscuredSharedPreferences.intValue = defValue;
        }

        return v != null ? ObscuredSharedPreferences.intValue : defValue;
    }

    static long longValue;
    public static long getLong(Context c, String key, long defValue) {
        final String v = ObscuredSharedPreferences.getPreferences(c).getString(key, null);
        try {
            // Same as getInt but with long range; "9999999999" parses here and would fail in
            // getInt.
            ObscuredSharedPreferences.longValue = Long.parseLong(ObscuredSharedPreferences.decrypt(c, v));
        } catch (NumberFormatException e) {
            ObscuredSharedPreferences.longValue = defValue;
        }

        return v != null ? ObscuredSharedPreferences.longValue : defValue;
    }

    public static String getString(Context c, String key, String defValue) {
        final String v = ObscuredSharedPreferences.getPreferences(c).getString(key, null);
        // Text that decrypt cannot process comes back as the raw stored string, because decrypt
        // falls back to its input.
        return v != null ? ObscuredSharedPreferences.decrypt(c, v) : defValue;
    }

    public static void deleteKey(Context c, String key) {
        SharedPreferences.Editor ed = ObscuredSharedPreferences.getPreferences(c).edit();
        ed.remove(key);
        ed.commit();
    }

    public static SharedPreferences.Editor getEditor(Context c) {
        return ObscuredSharedPreferences.getPreferences(c).edit();
    }

    public static SharedPreferences getPreferences(Context c) {
        // Every method reads and writes this one file named "license" in private mode.
        return c.getSharedPreferences("license", Context.MODE_PRIVATE);
    }


    protected static String encrypt(Context c, String value) {
        try {
            // A null value becomes an empty byte array, so putString(key, null) stores the
            // ciphertext of "" and reads back as "".
            byte [] bytes = value!=null ? value.getBytes(ObscuredSharedPreferences.UTF8) : new byte[0];
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBEWithMD5AndDES");
            // The key comes only from the fixed password; the per-device part is the salt.
            SecretKey key = factory.generateSecret(new PBEKeySpec(SEKRIT));

            Cipher pbeCipher = Cipher.getInstance("PBEWithMD5AndDES");
            // The salt is the UTF-8 bytes of android_id, with an iteration count of 20. A value
            // read where android_id differs fails to decrypt and is returned as stored.
            pbeCipher.init(Cipher.ENCRYPT_MODE, key, new PBEParameterSpec(Settings.Secure.getString(c.getContentResolver(), "android_id").getBytes(ObscuredSharedPreferences.UTF8), 20));
            try {
                // NO_WRAP keeps the Base64 text on one line; decrypt's Base64.DEFAULT reads it
                // back.
                ObscuredSharedPreferences.cryptResult = new String( Base64.encode(pbeCipher.doFinal(bytes), Base64.NO_WRAP), ObscuredSharedPreferences.UTF8 );
            } catch(RuntimeException e) {
                ObscuredSharedPreferences.cryptResult = value;
            }
            return ObscuredSharedPreferences.cryptResult;
        } catch(Exception e) {
            return value;
        }
    }

    protected static String decrypt(Context c, String value){
        try {
            // Malformed Base64 throws IllegalArgumentException, which the outer catch turns into
            // returning value unchanged.
            final byte [] bytes = value!=null ? Base64.decode(value, Base64.DEFAULT) : new byte[0];
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBEWithMD5AndDES");
            SecretKey key = factory.generateSecret(new PBEKeySpec(SEKRIT));

            Cipher pbeCipher = Cipher.getInstance("PBEWithMD5AndDES");
            pbeCipher.init(Cipher.DECRYPT_MODE, key, new PBEParameterSpec(Settings.Secure.getString(c.getContentResolver(), "android_id").getBytes(ObscuredSharedPreferences.UTF8), 20));
            try {
                // A wrong key raises the checked BadPaddingException, which reaches the outer
                // catch and also returns the stored text.
                ObscuredSharedPreferences.cryptResult = new String( pbeCipher.doFinal(bytes), ObscuredSharedPreferences.UTF8 );
            } catch(RuntimeException e){
                ObscuredSharedPreferences.cryptResult = value;
            }
            return ObscuredSharedPreferences.cryptResult;
        } catch(Exception e) {
            return value;
        }
    }
}
