// Stand-in for Firebase Performance's clock.
package com.google.firebase.perf.util;

public class Clock {
    public long getTime() {
        return System.currentTimeMillis();
    }
}
