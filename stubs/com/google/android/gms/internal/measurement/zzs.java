// Stand-in for the measurement library's log level (a library internal).
package com.google.android.gms.internal.measurement;

public enum zzs {
    DEBUG, ERROR, WARN, VERBOSE
}
