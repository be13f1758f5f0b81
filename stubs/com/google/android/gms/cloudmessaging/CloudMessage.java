// Stand-in for Play services' cloud message (the push intent as the messaging service gets it).
package com.google.android.gms.cloudmessaging;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Exposes only the intent; the library's CloudMessage also reads message id, sender and data from
 * it.
 */
public final class CloudMessage implements Parcelable {
    public static final Creator<CloudMessage> CREATOR = new Creator<CloudMessage>() {
        @Override
        public CloudMessage createFromParcel(Parcel in) {
            return new CloudMessage(in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in));
        }

        @Override
        public CloudMessage[] newArray(int size) {
            return new CloudMessage[size];
        }
    };

    private final Intent intent;

    public CloudMessage(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (intent == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            intent.writeToParcel(dest, flags);
        }
    }
}
