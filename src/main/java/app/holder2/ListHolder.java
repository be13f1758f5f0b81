package app.holder2;

import java.util.ArrayList;

public final class ListHolder {

    /**
     * No initializer, so it stays null until a caller assigns a list.
     */
    public ArrayList items;
}
