package app.ads.callbacks;

import dialog.AnimatedDialog;

public final class DismissDialogListener implements AnimatedDialog.ButtonCallback {
    @Override
    public void onButtonClick(AnimatedDialog dialog) {
        // A null dialog is rejected with the parameter name before dismissing.
        if (dialog == null) {
            c.h.b.c_2.a("dialog");
            throw null;
        }

        dialog.dismiss();
    }
}
