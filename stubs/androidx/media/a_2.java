// Stand-in for an androidx.media library internal: a media browser service connection record and
// its service's connection map. Compile-only.
package androidx.media;

import java.util.Map;

public abstract class a_2 {
    public Service d;
    public Callbacks b;

    public static class Service {
        public Map b;
    }

    public static class Callbacks {
        public Object b;
    }
}
