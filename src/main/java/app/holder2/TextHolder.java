package app.holder2;

/** Mutable wrapper for text data. */
public final class TextHolder {

    /**
     * Starts null until assigned; anyone holding this object can overwrite it.
     */
    public String text;
}
