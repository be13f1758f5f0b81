// Stand-in for Play services' sign-in connection helper (a library internal reached by a merged
// dispatcher case; no job runs through it): j receives a failed connection.
package com.google.android.gms.common.api.internal;

public class v0_2 {
    public ConnectionCallbacksSink j;
}
