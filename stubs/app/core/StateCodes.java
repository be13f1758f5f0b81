// Stands for a library internal: a library's one-character state code parser; reached only from app.push.ClientAdapter.
package app.core;

public interface StateCodes {
    static CodeState parse(char code) {
        throw new UnsupportedOperationException("library internal");
    }
}
