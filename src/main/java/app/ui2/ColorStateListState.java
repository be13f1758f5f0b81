/*
 * Parses the item children of an XML state-list element into two arrays, stateSets and values,
 * paired by index. Each value holds an optional width change read from the item's widthChange
 * attribute, as either a pixel dimension or a fraction. The first item becomes the default value,
 * and so does any later item that has no states. Both arrays grow by ten slots when full.
 * stateSets must already be non-null before inflate runs, because its length is read.
 */
package app.ui2;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;

import app.ui.TaskDispatcher;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

import res.Attr;
import res.Styleable;

public final class ColorStateListState {

    public int stateCount;

    public TaskDispatcher defaultValue;

    public int[][] stateSets;
    public TaskDispatcher[] values;

    /**
     * The parser should sit on the state-list element's start tag. Events are consumed until that
     * element closes or the document ends, and one entry is appended per item.
     */
    public final void inflate(Context context, XmlResourceParser xmlResourceParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        // Depth of the direct children. Item start tags are accepted at this depth or shallower,
        // and an end tag above it stops parsing.
        int depth = xmlResourceParser.getDepth() + 1;
        while (true) {
            // 1 = end of document, 2 = start tag, 3 = end tag
            int next = xmlResourceParser.next();
            if (next == 1) {
                return;
            }
            int depth2 = xmlResourceParser.getDepth();
            if (depth2 < depth && next == 3) {
                return;
            }
            // Only item start tags are read; other tags and deeper nested items are passed over.
            if (next == 2 && depth2 <= depth && xmlResourceParser.getName().equals("item")) {
                Resources resources = context.getResources();
                // Without a theme, obtainAttributes reads raw resource values, so theme attribute
                // references are not resolved.
                TypedArray obtainAttributes = theme == null ? resources.obtainAttributes(attributeSet, Styleable.StateListSizeChange) : theme.obtainStyledAttributes(attributeSet, Styleable.StateListSizeChange, 0, 0);
                SizeChangeAmount fraction = null;
                TypedValue peekValue = obtainAttributes.peekValue(Styleable.StateListSizeChange_widthChange);
                if (peekValue != null) {
                    int i = peekValue.type;
                    // Type 5 is TypedValue.TYPE_DIMENSION, converted to whole pixels for the
                    // current display. Type 6 is TYPE_FRACTION, read with base 1, so 50% gives
                    // 0.5. Any other type, or a missing attribute, leaves the change null.
                    if (i == 5) {
                        fraction = new SizeChangeAmount(2, TypedValue.complexToDimensionPixelSize(peekValue.data, obtainAttributes.getResources().getDisplayMetrics()));
                    } else if (i == 6) {
                        fraction = new SizeChangeAmount(1, peekValue.getFraction(1.0f, 1.0f));
                    }
                }
                // The TypedArray is recycled once widthChange is read; the loop below reads the
                // raw AttributeSet instead.
                obtainAttributes.recycle();
                int attributeCount = attributeSet.getAttributeCount();
                int[] states = new int[attributeCount];
                int stateLength = 0;
                for (int index = 0; index < attributeCount; index++) {
                    int attributeNameResource = attributeSet.getAttributeNameResource(index);
                    // Every attribute other than widthChange counts as a state, so pressed=true
                    // with enabled=false gives the set {pressed, -enabled}.
                    if (attributeNameResource != Attr.widthChange) {
                        int nextLength = stateLength + 1;
                        // A false state attribute is stored negated
                        if (!attributeSet.getAttributeBooleanValue(index, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        states[stateLength] = attributeNameResource;
                        stateLength = nextLength;
                    }
                }
                // Copies the used prefix into an array of exactly stateLength entries.
                int[] trimStateSet = StateSet.trimStateSet(states, stateLength);
                TaskDispatcher taskDispatcher = new TaskDispatcher(25, (char) 0);
                taskDispatcher.target = fraction;
                int count = this.stateCount;
                // An empty state set matches any state, so such an item, like the first item,
                // becomes the fallback. A later one replaces an earlier default.
                if (count == 0 || trimStateSet.length == 0) {
                    this.defaultValue = taskDispatcher;
                }
                int[][] currentStateSets = this.stateSets;
                // Both arrays grow together by ten slots. For example, with 10 entries in arrays
                // of length 10, both become length 20 and the 10 entries are copied. values must
                // be at least stateCount long for the copy.
                if (count >= currentStateSets.length) {
                    int newSize = count + 10;
                    int[][] newStateSets = new int[newSize][];
                    System.arraycopy(currentStateSets, 0, newStateSets, 0, count);
                    this.stateSets = newStateSets;
                    TaskDispatcher[] newValues = new TaskDispatcher[newSize];
                    System.arraycopy(this.values, 0, newValues, 0, count);
                    this.values = newValues;
                }
                int[][] targetStateSets = this.stateSets;
                int position = this.stateCount;
                // The new entry goes at index stateCount in both arrays before the count advances,
                // keeping each state set paired with its value.
                targetStateSets[position] = trimStateSet;
                this.values[position] = taskDispatcher;
                this.stateCount = position + 1;
            }
        }
    }
}
