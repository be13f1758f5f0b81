// Stand-in for Firebase Realtime Database's auth token listener (a library internal).
package tokens;

public interface TokenListener {
    void onAuthTokenChanged(String token);
}
