/*
 * Holds a tag and its own copy of an item list; equality, hashing and the text form use only the
 * items.
 */
package app.data;

import java.util.ArrayList;

public final class ItemList {
    public final int tag;
    public final ArrayList items;

    public ItemList(int tag, ArrayList itemDetailsList) {
        // Copying means later changes to the caller's list do not reach this one.
        this.items = new ArrayList(itemDetailsList);
        this.tag = tag;
    }

    // Only the items take part in equality; the tag is ignored.
    @Override
    public final boolean equals(Object o) {
        if (o instanceof ItemList) {
            ItemList itemList = (ItemList)o;
            if (this.items.equals(itemList.items)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Boolean false_ = Boolean.FALSE;
        // XOR with a constant keeps equal item lists at equal hashes, matching equals.
        return items.hashCode() ^ false_.hashCode();
    }

    @Override
    public final String toString() {
        return "{ " + this.items + " }";
    }
}
