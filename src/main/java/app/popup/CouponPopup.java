/*
 * Builds a draggable view from a layout and adds it on top of an activity's content frame; fluent
 * setters collect the tag, layout, border, start point and animator before show. Views live in a
 * static map keyed by tag that every instance shares, so the static show, hide, isShowing and
 * dismiss calls reach a view by its tag from anywhere. A view is added only when the context is an
 * Activity.
 */
package app.popup;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Floating coupon view over an activity's content, one per tag. It can be dragged inside its
 * border; it is hidden, shown again or dismissed by tag.
 */
public class CouponPopup {

    public interface ViewCallback {
        void onViewCreated(View view);
    }

    /**
     * Keeps each view until dismiss removes it; hide only sets the view GONE and leaves it here.
     */
    public static final Map<String, View> popups = new HashMap<>();

    public final Context context;
    public String tag;
    public int layoutId;
    public ViewCallback viewCallback;
    public int borderLeft;
    public int borderTop;
    /**
     * Right and bottom default to Integer.MAX_VALUE, so without setBorder a view is held only at
     * the top-left corner (0,0).
     */
    public int borderRight = Integer.MAX_VALUE;
    public int borderBottom = Integer.MAX_VALUE;
    public Animator animator;
    public int x;
    public int y;

    public CouponPopup(Context context) {
        this.context = context;
    }

    public static CouponPopup with(Context context) {
        return new CouponPopup(context);
    }

    public CouponPopup setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public CouponPopup setLayout(int layoutId, ViewCallback viewCallback) {
        this.layoutId = layoutId;
        this.viewCallback = viewCallback;
        return this;
    }

    public CouponPopup setBorder(int left, int top, int right, int bottom) {
        borderLeft = left;
        borderTop = top;
        borderRight = right;
        borderBottom = bottom;
        return this;
    }

    /**
     * Animator played on the view when it is shown; null for none.
     */
    public CouponPopup setAnimator(Animator animator) {
        this.animator = animator;
        return this;
    }

    public CouponPopup setLocation(int x, int y) {
        this.x = x;
        this.y = y;
        return this;
    }

    /**
     * Adds the view to the activity's content (replacing an earlier one with the same tag).
     */
    public void show() {
        if (!(context instanceof Activity))
            return;
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        if (content == null)
            return;
        // Removing any earlier view under the same tag first keeps one view per tag on screen.
        dismiss(tag);
        final View view = LayoutInflater.from(context).inflate(layoutId, content, false);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        view.setLayoutParams(lp);
        // The start point is clamped without the view's size, which is unknown before layout;
        // dragging later subtracts width and height.
        view.setX(clamp(x, borderLeft, borderRight));
        view.setY(clamp(y, borderTop, borderBottom));
        view.setOnTouchListener(new View.OnTouchListener() {
            float lastX;
            float lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        // Claiming the down event makes the view receive the move events that
                        // follow.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Raw screen coordinates give the finger's movement since the last event.
                        // With border right 1000 and width 200, a drag to x 900 stops at 800.
                        float nx = v.getX() + event.getRawX() - lastX;
                        float ny = v.getY() + event.getRawY() - lastY;
                        v.setX(clamp((int) nx, borderLeft, borderRight - v.getWidth()));
                        v.setY(clamp((int) ny, borderTop, borderBottom - v.getHeight()));
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        return true;
                }
                return false;
            }
        });
        // The callback gets the inflated view before it is attached, to fill or wire its children.
        if (viewCallback != null)
            viewCallback.onViewCreated(view);
        content.addView(view);
        popups.put(tag, view);
        if (animator != null) {
            // The same animator object is retargeted, so a second show restarts it on the new
            // view.
            animator.setTarget(view);
            animator.start();
        }
    }

    private static int clamp(int value, int min, int max) {
        // When the view is larger than its border, max falls below min and the lower bound wins;
        // for example, clamp(50, 0, -100) gives 0.
        if (max < min)
            return min;
        return Math.max(min, Math.min(value, max));
    }

    public static View getView(String tag) {
        return popups.get(tag);
    }

    public static boolean isShowing(String tag) {
        View view = popups.get(tag);
        // True only for a view that is in the map, attached and visible.
        return view != null && view.getParent() != null && view.getVisibility() == View.VISIBLE;
    }

    public static void show(String tag) {
        View view = popups.get(tag);
        if (view != null)
            view.setVisibility(View.VISIBLE);
    }

    public static void hide(String tag) {
        View view = popups.get(tag);
        if (view != null)
            view.setVisibility(View.GONE);
    }

    public static void dismiss(String tag) {
        View view = popups.remove(tag);
        if (view != null && view.getParent() instanceof ViewGroup)
            ((ViewGroup) view.getParent()).removeView(view);
    }
}
