// Stand-in for Firebase Auth's splitter (a library internal): zza(c) makes a splitter on c, whose
// zza(text) splits the text.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.ArrayList;
import java.util.List;

public final class zzx {
    private final char separator;

    private zzx(char separator) {
        this.separator = separator;
    }

    public static zzx zza(char separator) {
        return new zzx(separator);
    }

    public List<String> zza(CharSequence text) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        String s = text.toString();
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == separator) {
                parts.add(s.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(s.substring(start));
        return parts;
    }
}
