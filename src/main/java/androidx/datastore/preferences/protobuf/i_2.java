package androidx.datastore.preferences.protobuf;

import android.content.Context;

/**
 * Settings the OTP screen fills in for its countdown ring (ProgressRingView): a the countdown in
 * seconds, b and c the ring's two colours, d the context it is drawn in.
 */
public final class i_2 {
    public int a;
    public int b;
    public int c;
    public Context d;
}
