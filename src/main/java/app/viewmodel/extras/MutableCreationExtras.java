/*
 * Extras copied from another instance at construction, after which this map changes independently
 * of the source.
 */
package app.viewmodel.extras;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class MutableCreationExtras extends CreationExtras {
  // Starts from the shared default initial extras.
  public MutableCreationExtras(int flags) {
    // flags is ignored; every call starts from the same c2.a_2.b instance.
    this(c2.a_2.b);
  }

  public MutableCreationExtras(CreationExtras initialExtras) {
    Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
    LinkedHashMap initialMap = initialExtras.extras;
    Intrinsics.checkNotNullParameter(initialMap, "initialExtras");
    // putAll copies the entries, so later changes to the source map are not seen here, though the
    // key and value objects are shared.
    this.extras.putAll(initialMap);
  }
}
