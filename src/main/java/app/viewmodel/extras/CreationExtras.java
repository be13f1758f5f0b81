/*
 * Base class for a map of creation extras whose equality, hash and text form come only from the
 * map's entries.
 */
package app.viewmodel.extras;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
  public final LinkedHashMap extras = new LinkedHashMap();

  @Override
  public final boolean equals(Object other) {
    // Any subclass compares equal when the entries match, and LinkedHashMap equality ignores
    // insertion order, so the same entries added in a different order still compare equal.
    if (other instanceof CreationExtras) {
      LinkedHashMap otherExtras = ((CreationExtras) other).extras;
      if (Intrinsics.areEqual(this.extras, otherExtras)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return extras.hashCode();
  }

  @Override
  public final String toString() {
    return "CreationExtras(extras=" + extras + ")";
  }
}
