/*
 * Builds one of two parcelable types, chosen by `type`, and newArray follows the same choice. Type
 * 0 reads a safe-parcel object whose field 1 holds an Intent and wraps it in a CloudMessage, and
 * any other type reads a strong binder and wraps it in zzd.
 */
package app.push;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.cloudmessaging.zzd;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MessageParcelCreator implements Parcelable.Creator {
    public final int type;

    public MessageParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                // Returns the end position of the object; the loop reads one field header at a
                // time until it reaches that position.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    // The char cast keeps the low 16 bits, which hold the field id. If field 1
                    // appears twice the later Intent wins, and if it is absent the message gets a
                    // null Intent.
                    int header = parcel.readInt();
                    // Field id 1 holds the intent; everything else is skipped.
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    }
                }
                // Throws if reading stopped at any position other than the recorded end.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new CloudMessage(intent);
            default:
                IBinder readStrongBinder = parcel.readStrongBinder();
                return new zzd(readStrongBinder);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new CloudMessage[i];
            default:
                return new zzd[i];
        }
    }

}
