/*
 * Computes this app's SMS Retriever hashes from its own package manager entry. getHash reads the
 * package's signing signatures and passes each one to hash. It collects one string for every
 * signature that hashes successfully.
 */
package app.sms;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app hash an SMS Retriever message must end with: the first 9 bytes of SHA-256 over
 * "package signature", Base64 without padding, 11 characters, one per signing certificate.
 */
public final class AppHashHelper {
    private final Context context;

    public AppHashHelper(Context context) {
        this.context = context;
    }

    public ArrayList<String> getHash() {
        ArrayList<String> hashes = new ArrayList<>();
        String packageName = context.getPackageName();
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            // A missing package or a null signature array both leave the list empty; the list
            // returned is never null.
            if (signatures != null) {
                for (Signature signature : signatures) {
                    String hash = hash(packageName, signature.toCharsString());
                    // Null comes back only when SHA-256 is unavailable, and that signature is
                    // skipped.
                    if (hash != null) {
                        hashes.add(hash);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppHashHelper", "Package not found", e);
        }
        return hashes;
    }

    private static String hash(String packageName, String signature) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update((packageName + " " + signature).getBytes(StandardCharsets.UTF_8));
            // Only the first 9 of the digest's 32 bytes are kept.
            byte[] hashBytes = Arrays.copyOfRange(digest.digest(), 0, 9);
            // 9 bytes are 72 bits, exactly 12 Base64 characters, so NO_PADDING adds nothing and
            // the substring keeps the first 11. NO_WRAP keeps a line break out of the result.
            return Base64.encodeToString(hashBytes, Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 11);
        } catch (NoSuchAlgorithmException e) {
            Log.e("AppHashHelper", "No SHA-256", e);
            return null;
        }
    }
}
