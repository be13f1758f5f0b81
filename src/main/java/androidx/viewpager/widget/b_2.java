package androidx.viewpager.widget;

import com.bramelia.app.objects.NotificationObject;
import com.bramelia.app.objects.Payment;

import java.util.Comparator;

/**
 * The app's list comparators. Kind 3 orders payments by payment date, oldest first (AppPreferences
 * reverses the result); kind 4 orders notifications by timestamp, newest first.
 */
public final class b_2 implements Comparator<Object> {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 3) {
            return Long.compare(((Payment) a).getPaymentDate(), ((Payment) b).getPaymentDate());
        }
        return Long.compare(((NotificationObject) b).getTimestamp(), ((NotificationObject) a).getTimestamp());
    }
}
