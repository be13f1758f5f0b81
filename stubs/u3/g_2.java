// Stand-in for a Glide library internal: an option's cache key updater. Compile-only.
package u3;

import java.security.MessageDigest;

public interface g_2 {
    void b(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
