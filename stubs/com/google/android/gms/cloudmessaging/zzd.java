// Stand-in for Play services' cloud messaging messenger wrapper (a library internal).
package com.google.android.gms.cloudmessaging;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class zzd implements Parcelable {
    public static final Creator<zzd> CREATOR = new Creator<zzd>() {
        @Override
        public zzd createFromParcel(Parcel in) {
            return new zzd(in.readStrongBinder());
        }

        @Override
        public zzd[] newArray(int size) {
            return new zzd[size];
        }
    };

    private final IBinder binder;

    public zzd(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(binder);
    }
}
