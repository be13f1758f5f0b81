// Stand-in for a Glide library internal: a local URI fetcher. Compile-only.
package com.bumptech.glide.load.data;

public abstract class e_2 {
}
