package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.bramelia.app.LoginActivity;

public final class RestartAppDialogListener implements DialogInterface.OnClickListener {
    public final String title;
    public final String message;

    public RestartAppDialogListener(String title, String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Relaunch the login screen on a fresh task, then end this process
        Intent intent = new Intent(LanguageFragment.languageActivity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        LanguageFragment.languageActivity.startActivity(intent);
        Toast toast = Toast.makeText(LanguageFragment.languageActivity, title + " " + message, Toast.LENGTH_SHORT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            toast.addCallback(new Toast.Callback() {
                @Override
                public void onToastHidden() {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            });
            toast.show();
            return;
        }
        toast.show();
        // The activity start and the toast are requested before the process is killed; where
        // supported, the kill waits until the toast is hidden. title and message are used only in
        // that toast.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
