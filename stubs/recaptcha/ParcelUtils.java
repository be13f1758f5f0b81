// Stand-in for Firebase Auth's reCAPTCHA call wrapper (a library internal): resolveToken goes on
// with the call once a token (or the fail-open placeholder) is known.
package recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ParcelUtils {
    public Task<String> resolveToken(String token) {
        return Tasks.forResult(token);
    }
}
