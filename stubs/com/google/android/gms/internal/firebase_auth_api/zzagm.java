// Stand-in for Firebase Auth's reCAPTCHA config response (a library internal): zza is the site key
// path.
package com.google.android.gms.internal.firebase_auth_api;

public class zzagm {
    private final String siteKeyPath;

    public zzagm(String siteKeyPath) {
        this.siteKeyPath = siteKeyPath;
    }

    public String zza() {
        return siteKeyPath;
    }
}
