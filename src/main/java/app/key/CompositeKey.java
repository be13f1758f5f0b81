/*
 * Pairs a wrapped Glide Key with an int so that entries sharing a base key but differing in that
 * number get separate cache identities. The disk-cache digest, equals and hashCode all use both
 * parts, which keeps them consistent with each other.
 */
package app.key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Util;

public final class CompositeKey implements Key {

    public final int number;

    public final Key key;

    public CompositeKey(int number, Key key) {
        this.number = number;
        this.key = key;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.key.updateDiskCacheKey(messageDigest);
        // The number is written after the wrapped key's bytes as four big-endian bytes, the
        // ByteBuffer default, so number 1 appends 00 00 00 01.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.number).array());
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CompositeKey)) {
            return false;
        }
        CompositeKey compositeKey = (CompositeKey) obj;
        return this.number == compositeKey.number && this.key.equals(compositeKey.key);
    }

    @Override
    public final int hashCode() {
        int i = this.number;
        Key key = this.key;
        return Util.hashCode(key, i);
    }
}
