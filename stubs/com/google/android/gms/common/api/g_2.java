// Stand-in for Play services' API client (a library internal reached by a merged dispatcher case;
// no job runs through it).
package com.google.android.gms.common.api;

public interface g_2 {
    void disconnect(String reason);
}
