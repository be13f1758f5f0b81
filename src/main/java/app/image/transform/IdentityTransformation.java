/*
 * Glide transformation that hands back the resource it receives and leaves the disk cache key
 * untouched; callers share the INSTANCE singleton.
 */
package app.image.transform;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformation implements Transformation {
  public static final IdentityTransformation INSTANCE = new IdentityTransformation();

  @Override
  public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
    // outWidth and outHeight are ignored, so no resizing or copying happens.
    return resource;
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest digest) {}
}
