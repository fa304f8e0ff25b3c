/*
 * Glide decoder that accepts every Drawable and wraps it unchanged in a SimpleDrawableResource. It
 * ignores the requested width, height and options.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.Options;

public class DrawableDecoder
        implements
        ResourceDecoder<Drawable, Drawable> {

    @Override
    public boolean handles(Drawable source, Options options) {
        return true;
    }

    @Override
    public Resource<Drawable> decode(Drawable source, int width, int height, Options options) {
        return SimpleDrawableResource.create(source);
    }
}
