/*
 * Concrete resource for any Drawable. It reports the drawable's runtime class and a size estimate
 * of four bytes per pixel, and it frees nothing on recycle.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

public final class SimpleDrawableResource extends DrawableResource<Drawable> {

    public SimpleDrawableResource(Drawable drawable) {
        super(drawable);
    }

    public static Resource<Drawable> create(Drawable drawable) {
        // Null input gives null instead of a resource.
        return drawable != null ? new SimpleDrawableResource(drawable) : null;
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // Intrinsic dimensions are -1 when a drawable has none. A 10 × 20 drawable counts 800,
        // while -1 × 20 gives -80, which is raised to the minimum of 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
        // no-op
    }
}
