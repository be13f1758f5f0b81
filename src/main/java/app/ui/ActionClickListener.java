package app.ui;

import android.view.View;

import com.bramelia.app.MainActivity;

import app.activation.AccountController;
import app.core.StringIds;
import app.dialogs.DialogManager;

/**
 * The action code is fixed at construction. 0 switches to the first tab (or closes
 * TransactionsActivity), 1 to 5 open WhatsApp with the same message, and any other value
 * dismisses the dialog.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;

    public ActionClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // TransactionsActivity has no pager: there back closes the screen.
                if (TransactionsFragment.activity instanceof MainActivity) MainActivity.viewPager.setCurrentItem(0); else TransactionsFragment.activity.finish();
                break;
            case 1:
                AccountController.openWhatsApp(AccountController.context.getResources().getString(StringIds.unabletodownloadloanagreement));
                break;
            case 2:
                AccountController.openWhatsApp(AccountController.context.getResources().getString(StringIds.unabletodownloadloanagreement));
                break;
            case 3:
                AccountController.openWhatsApp(AccountController.context.getResources().getString(StringIds.unabletodownloadloanagreement));
                break;
            case 4:
                AccountController.openWhatsApp(AccountController.context.getResources().getString(StringIds.unabletodownloadloanagreement));
                break;
            case 5:
                AccountController.openWhatsApp(AccountController.context.getResources().getString(StringIds.unabletodownloadloanagreement));
                break;
            default:
                DialogManager.dialog.dismiss();
                break;
        }
    }
}
