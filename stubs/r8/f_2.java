// Stands for a library internal: Crashlytics' close-quietly helper; reached only from app.pdf.TransportTask's default case.
package r8;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

public abstract class f_2 {
    public static void b(Closeable closeable, String message) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e("FirebaseCrashlytics", message, e);
            }
        }
    }
}
