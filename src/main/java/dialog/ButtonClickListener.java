/*
 * Forwards clicks on the dialog's button to its callback, read at click time, and does nothing
 * when no callback is set.
 */
package dialog;

import android.view.View;

public class ButtonClickListener implements View.OnClickListener {

    public final AnimatedDialog dialog;

    public ButtonClickListener(AnimatedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onButtonClick(dialog);
        }
    }

}
