// Stands for a library internal: Crashlytics' metadata file store; reached only from app.pdf.TransportTask's default case.
package t8;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

public abstract class g_2 {
    public static Charset b;
    public Files a;

    public abstract void h(String sessionId, Map attributes, boolean internal);

    public abstract void i(String sessionId, List removedKeys);

    public interface Files {
        File c(String sessionId, String fileName);
    }
}
