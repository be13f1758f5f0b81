// Stands for a library internal: Crashlytics' JSON object for user metadata; reached only from app.pdf.TransportTask's default case.
package t8;

import org.json.JSONObject;

public class f_2 extends JSONObject {
}
