package app.viewmodel.extras;

import ce.i_2;

import java.util.LinkedHashMap;

public final class MutableCreationExtras extends CreationExtras {
  // Starts from the shared default initial extras.
  public MutableCreationExtras(int flags) {
    this(c2.a_2.b);
  }

  public MutableCreationExtras(CreationExtras initialExtras) {
    i_2.f(initialExtras, "initialExtras");
    LinkedHashMap initialMap = initialExtras.extras;
    i_2.f(initialMap, "initialExtras");
    // Entries are copied, so later changes to initialExtras do not show here.
    this.extras.putAll(initialMap);
  }
}
