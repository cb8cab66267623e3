/*
 * Shows a one-button dialog whose content is inflated from a layout and styled in code, with a
 * rounded top strip, a downward triangle drawn into a bitmap and a rounded white button area.
 * Callers set the title, message, button text, callback and animation flag through chained setters
 * before the dialog is first shown, because onCreate copies those fields into the views only once.
 * When animated, onStart plays the show animation on the content root, and dismiss plays the hide
 * animation instead of closing. DismissAnimationListener then closes the dialog through
 * invokeSuperDismiss once that animation ends.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Telrarex.AdaaEhisnglyrcsya.singsong.R;

public class AnimatedDialog extends Dialog {

    /**
     * ARGB_8888 keeps an alpha channel, so the parts of the arrow bitmap outside the triangle stay
     * transparent.
     */
    public static final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    /**
     * Both sets are built in the constructor; the dismiss listener is attached to hideAnimation
     * only later, in onCreate.
     */
    public AnimationSet showAnimation;
    public AnimationSet hideAnimation;

    /**
     * Stays null until onCreate runs; dismiss and onStart start animations on it whenever animated
     * is true.
     */
    public View rootView;

    public CharSequence titleText;

    public TextView messageView;
    public CharSequence messageText;
    public TextView positiveButton;
    public CharSequence buttonText;

    public ButtonCallback callback;
    /**
     * When false, the dialog appears and closes at once with no animation.
     */
    public boolean animated;
    public int index;
    public TextView titleView;

    public AnimatedDialog(Context context) {
        super(context, R.style.color_dialog);

        // The show set fades in over 90 ms while three scale steps around the centre run back to
        // back through their start offsets: 0 to 135 ms grows 0.8 to 1.05, 135 to 240 ms shrinks
        // to 0.95, and 240 to 300 ms settles at 1.0.
        AnimationSet set = new AnimationSet(getContext(), null);
        AlphaAnimation alphaAnim = new AlphaAnimation(0, 1);
        alphaAnim.setDuration(90);
        ScaleAnimation scaleAnim1 = new ScaleAnimation(0.8f, 1.05f, 0.8f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim1.setDuration(135);
        ScaleAnimation scaleAnim2 = new ScaleAnimation(1.05f, 0.95f, 1.05f, 0.95f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim2.setDuration(105);
        scaleAnim2.setStartOffset(135);
        ScaleAnimation scaleAnim3 = new ScaleAnimation(0.95f, 1.0f, 0.95f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim3.setDuration(60);
        scaleAnim3.setStartOffset(240);
        set.addAnimation(alphaAnim);
        set.addAnimation(scaleAnim1);
        set.addAnimation(scaleAnim2);
        set.addAnimation(scaleAnim3);
        showAnimation = set;

        // The hide set fades out and shrinks to 60% around the centre, both over the same 150 ms.
        set = new AnimationSet(getContext(), null);
        alphaAnim = new AlphaAnimation(1, 0);
        alphaAnim.setDuration(150);
        scaleAnim1 = new ScaleAnimation(1, 0.6f, 1, 0.6f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim1.setDuration(150);
        set.addAnimation(alphaAnim);
        set.addAnimation(scaleAnim1);
        hideAnimation = set;
    }

    /**
     * Static bridge so DismissAnimationListener can reach the private superDismiss, which closes
     * the dialog without passing back through the overridden, animating dismiss.
     */
    public static void invokeSuperDismiss(AnimatedDialog dialog) {
        dialog.superDismiss();
    }

    @Override
    public void dismiss() {
        // With animation on, this only starts the hide animation; the dialog actually closes when
        // the listener set in onCreate sees the animation end.
        if (animated) {
            rootView.startAnimation(hideAnimation);
        } else {
            super.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View content = View.inflate(getContext(), R.layout.layout_custom_dialog, null);
        setContentView(content);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dialog width is 70% of the screen width; for example 1080 gives 756.
        params.width = (int) (DisplayUtils.getScreenSize(getContext()).x * .7);
        getWindow().setAttributes(params);

        // The window's content frame wraps the whole inflated layout, so the show and hide
        // animations move every part of the dialog together.
        rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        titleView = (TextView) content.findViewById(R.id.tvTtileCD);
        messageView = (TextView) content.findViewById(R.id.tvContentCD);
        positiveButton = (TextView) content.findViewById(R.id.btnPositive);

        View btn_group = findViewById(R.id.llBtnGroup);
        int radius;
        float radii[];

        // info
        ImageView ivCusDi = (ImageView) content.findViewById(R.id.ivCusDi);
        ivCusDi.setBackgroundResource(R.drawable.ic_dialog_info);

        //kecil triangle
        LinearLayout topLayout = (LinearLayout) content.findViewById(R.id.topLayout);
        // A strip that fills the parent's width and is 10 dp tall; it is appended to the top
        // layout below its existing children.
        ImageView arrowView = new ImageView(getContext());
        arrowView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, DisplayUtils.dpToPx(getContext(), 10f)));
        // Uses the same 70% of screen width as the window, so the triangle spans the dialog; the
        // height is the strip's 10 dp in pixels.
        int width = (int) (DisplayUtils.getScreenSize(getContext()).x * .7);
        int height = DisplayUtils.dpToPx(getContext(), 10f);
        Bitmap bmp = null;
        // Bitmap.createBitmap rejects zero or negative sizes, so bmp stays null in that case and
        // the strip shows no image.
        if (width > 0 && height > 0) {
            int color = getContext().getResources().getColor(R.color.colorPrimaryDark);
            bmp = Bitmap.createBitmap(width, height, bitmapConfig);
            Canvas canvas = new Canvas(bmp);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            Path path = new Path();
            // The path runs top-left, top-right, then bottom-centre, forming a triangle that
            // points down; with width 756 and height 30 the tip is at (378, 30).
            path.moveTo(0, 0);
            path.lineTo(width, 0);
            path.lineTo(width / 2, height);
            path.close();
            canvas.drawPath(path, paint);
        }
        arrowView.setImageBitmap(bmp);
        topLayout.addView(arrowView);

        // button
        int color = getContext().getResources().getColor(R.color.colorPrimaryDark);
        // Each colour pairs with the state set at the same index, and the first set that matches
        // wins. Pressed and enabled gives colorPrimaryDark, enabled and focused gives black,
        // enabled alone gives colorPrimaryDark. The empty final set is the fallback, so reordering
        // the sets changes which colour shows.
        int[] colors = new int[]{getContext().getResources().getColor(R.color.colorPrimaryDark), Color.BLACK, color, Color.BLACK, Color.BLACK, color};
        int[][] states = new int[][]{new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled},
                new int[]{android.R.attr.state_enabled, android.R.attr.state_focused},
                new int[]{android.R.attr.state_enabled},
                new int[]{android.R.attr.state_focused},
                new int[]{android.R.attr.state_window_focused}, new int[]{}};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        positiveButton.setTextColor(colorStateList);
        positiveButton.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.sel_dialog_btn_info));

        radius = DisplayUtils.dpToPx(getContext(), 6f);
        // RoundRectShape takes x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left; here only the two bottom corners of the button group are rounded, by 6 dp.
        radii = new float[]{0, 0, 0, 0, radius, radius, radius, radius};
        RoundRectShape r = new RoundRectShape(radii, null, null);
        ShapeDrawable background = new ShapeDrawable(r);
        background.getPaint().setColor(Color.WHITE);
        background.getPaint().setStyle(Paint.Style.FILL);
        btn_group.setBackgroundDrawable(background);

        radius = DisplayUtils.dpToPx(getContext(), 6f);
        // The mirror of the button group's shape: only the top two corners are rounded, filled
        // with colorPrimaryDark for the title strip.
        radii = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
        r = new RoundRectShape(radii, null, null);
        background = new ShapeDrawable(r);
        background.getPaint().setStyle(Paint.Style.FILL);
        background.getPaint().setColor(getContext().getResources().getColor(R.color.colorPrimaryDark));

        LinearLayout ll_content = (LinearLayout) findViewById(R.id.llTop_curved);
        ll_content.setBackgroundDrawable(background);

        // Texts come from the fields at this point only; a setter called after the dialog is
        // created stores the new value but leaves the views unchanged.
        titleView.setText(titleText);
        messageView.setText(messageText);
        positiveButton.setText(buttonText);
        // The click goes to the callback in the callback field; the button never closes the dialog
        // itself, so the callback must call dismiss if needed.
        positiveButton.setOnClickListener(new ButtonClickListener(this));
        // Without this listener, an animated dismiss would play the hide animation but never close
        // the dialog.
        hideAnimation.setAnimationListener(new DismissAnimationListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (animated) {
            // Runs each time the dialog starts, so every show of an animated dialog replays the
            // show animation.
            rootView.startAnimation(showAnimation);
        }
    }

    /**
     * Setters only store values and return this, so calls can be chained before show.
     */
    public AnimatedDialog setButton(final CharSequence text, final ButtonCallback callback) {
        this.buttonText = text;
        this.callback = callback;

        return this;
    }

    public AnimatedDialog setIndex(int index) {
        this.index = index;
        return this;
    }

    public AnimatedDialog setMessage(final CharSequence text) {
        this.messageText = text;
        return this;
    }

    public AnimatedDialog setAnimated(boolean animated) {
        this.animated = animated;
        return this;
    }

    public AnimatedDialog setTitleText(final CharSequence text) {
        this.titleText = text;
        return this;
    }

    private void superDismiss() {
        super.dismiss();
    }

    /**
     * The dialog is passed in so the callback can dismiss it or read its fields.
     */
    public interface ButtonCallback {
        void onButtonClick(AnimatedDialog dialog);
    }

}
