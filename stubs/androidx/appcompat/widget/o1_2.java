package androidx.appcompat.widget;

// Stand-in for an appcompat internal holder whose field b carries the view owner it was made for
// (AnimatedDrawableTarget and LabelHolder hold one; nothing in the app creates them).
public class o1_2 {
    public Object b;
}
