package app.image.transform;

import android.content.Context;

import java.security.MessageDigest;

import u3.m_2;

import w3.z_2;

public final class IdentityTransformation implements m_2 {
  public static final IdentityTransformation INSTANCE = new IdentityTransformation();

  @Override
  public final z_2 b(Context context, z_2 resource, int outWidth, int outHeight) {
    return resource;
  }

  @Override
  public final void a(MessageDigest digest) {}
}
