/*
 * Completes an animated dismissal: when the hide animation ends, it closes the dialog through the
 * static bridge, leaving start and repeat events unhandled.
 */
package dialog;

import android.view.animation.Animation;

public class DismissAnimationListener implements Animation.AnimationListener {

    public final AnimatedDialog dialog;

    public DismissAnimationListener(AnimatedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posting runs the real dismissal on a later pass of the view's message queue, not inside
        // the animation callback.
        dialog.rootView.post(new Runnable() {
            @Override
            public void run() {
                AnimatedDialog.invokeSuperDismiss(dialog);
            }
        });
    }

}
