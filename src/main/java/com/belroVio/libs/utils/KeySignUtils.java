/*
 * Computes fingerprints of the app's own signing certificate by hashing its encoded bytes with
 * MD5, SHA-1 or SHA-256 and rendering the digest as hex text. Each method works on its own: it
 * looks up the package info for the context's package name, takes the first signer, digests it and
 * formats the bytes. If the lookup or the algorithm fails, it prints the stack trace and returns
 * null. No state is kept between calls.
 */
package com.belroVio.libs.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 功能描述：输出keySign工具类<br>
 */
public class KeySignUtils {

    public static void logSignDataDebug(Context context) {
    }

    public static String getSignatureMD5(Context context) {
        String result = null;
        try {
            Signature[] signs = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // Only the first signer is hashed; an empty array would throw an index exception that
            // the catch clause does not handle.
            Signature sign = signs[0];
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(sign.toByteArray());
            byte[] msgDigest = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : msgDigest) {
                // %02x pads each byte to two lower-case digits and treats a negative byte as
                // unsigned, so 10 gives "0a" and -1 gives "ff"; the 16 MD5 bytes yield 32
                // characters.
                sb.append(String.format("%02x", b));
            }
            result = sb.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getSignatureSHA1(Context context) {
        String result = null;
        try {
            Signature[] signs = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            Signature sign = signs[0];
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(sign.toByteArray());
            byte[] msgDigest = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : msgDigest) {
                // The 20 SHA-1 bytes yield a 40-character string.
                sb.append(String.format("%02x", b));
            }
            result = sb.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getSignatureSHA256(Context context) {
        String result = null;
        // GET_SIGNING_CERTIFICATES and signingInfo exist only from API 28, so older devices skip
        // the lookup and get null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {

                // The signers come from the current APK contents rather than the older signatures
                // field.
                Signature[] signs = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES)
                        .signingInfo.getApkContentsSigners();
                Signature sign = signs[0];
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                md.update(sign.toByteArray());
                byte[] msgDigest = md.digest();
                StringBuilder sb = new StringBuilder();
                for (byte b : msgDigest) {
                    // The 32 SHA-256 bytes yield 64 characters.
                    sb.append(String.format("%02x", b));
                }
                result = sb.toString();
            } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String getSignature_MD5(Context context) {
        String result = null;
        try {
            Signature[] signs = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            Signature sign = signs[0];
            // JCA algorithm names are case-insensitive, so "md5" selects the same digest as "MD5".
            MessageDigest md = MessageDigest.getInstance("md5");
            md.update(sign.toByteArray());
            byte[] msgDigest = md.digest();
            StringBuilder hexstr = new StringBuilder();
            // colon-separated upper-case hex, e.g. "AB:CD:..."
            for (byte b : msgDigest) {
                hexstr.append(String.format("%02X", b)).append(":");
            }
            // This drops the colon after the last byte, so 16 bytes give 47 characters.
            hexstr.deleteCharAt(hexstr.length() - 1);
            result = hexstr.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

}
