// Stand-in for Firebase Installations: the installation id, made once and kept in the app's
// SharedPreferences instead of being registered with Google's servers.
package com.google.firebase.installations;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstallations implements FirebaseInstallationsApi {
    private final FirebaseApp app;

    public FirebaseInstallations(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseInstallations getInstance() {
        return (FirebaseInstallations) FirebaseApp.getInstance().get(FirebaseInstallationsApi.class);
    }

    @Override
    public synchronized Task<String> getId() {
        SharedPreferences prefs = app.getApplicationContext()
                .getSharedPreferences("com.google.firebase.installations", 0);
        String id = prefs.getString("fid", null);
        if (id == null) {
            // Firebase's installation ids are 22 URL-safe base64 characters; here they are 22 hex
            // digits of a random UUID.
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
            prefs.edit().putString("fid", id).apply();
        }
        return Tasks.forResult(id);
    }
}
