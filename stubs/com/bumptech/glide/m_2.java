// Stand-in for a Glide library internal: RequestManager's lifecycle (c), which its own runnable
// adds it to. Compile-only.
package com.bumptech.glide;

public abstract class m_2 {
    public Lifecycle c;

    public interface Lifecycle {
        void g(Object listener);
    }
}
