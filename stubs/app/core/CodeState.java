// Stands for a library internal: a library's state enum parsed from a one-character code; reached only from app.push.ClientAdapter.
package app.core;

public enum CodeState {
    UNINITIALIZED
}
