// Stand-in for Remote Config's settings and their builder (FirebaseRemoteConfigSettings, reached
// by the tree through its fields).
package i2;

public class FetchSettings {
    public long fetchTimeoutSeconds = 60L;
    public long minimumFetchIntervalSeconds = za.FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL;
}
