// Stands for a library internal: Google's transport runtime synchronization/registry object held by
// app.pdf.TransportRuntime (no other use of qc.d_2 is left in the tree; see build/short-names.md).
package qc;

public interface d_2 {
}
