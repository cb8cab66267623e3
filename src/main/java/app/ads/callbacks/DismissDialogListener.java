/*
 * Button callback for an AnimatedDialog that simply dismisses it; passing null throws before
 * anything is dismissed.
 */
package app.ads.callbacks;

import dialog.AnimatedDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements AnimatedDialog.ButtonCallback {
    @Override
    public void onButtonClick(AnimatedDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");

        dialog.dismiss();
    }
}
