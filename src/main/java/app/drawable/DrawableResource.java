package app.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import b3.Resource;
import b3.g_2;

public abstract class DrawableResource<T extends Drawable> implements
        Resource<T>,
        g_2 {
    public final T drawable;

    public DrawableResource(T drawable) {
        this.drawable = (T) w3.j_2.d(drawable);
    }

    /**
     * A drawable with a constant state yields a fresh instance per call, so callers don't share
     * mutable state; otherwise the one instance is shared.
     */
    @Override
    public final T get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            return drawable;
        } else {
            return (T) constantState.newDrawable();
        }
    }

    @Override
    public void a() {
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof n3.c_2) {
            ((n3.c_2) drawable).e().prepareToDraw();
        }
    }
}
