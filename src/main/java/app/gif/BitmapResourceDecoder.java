package app.gif;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.gifdecoder.GifDecoder;

import com.bumptech.glide.load.Options;

/**
 * Decodes the {@link Bitmap} supplied by an {@link GifDecoder} into a {@link Resource}
 * backed by the given {@link BitmapPool}.
 */
public final class BitmapResourceDecoder implements ResourceDecoder<GifDecoder, Bitmap> {
  public final BitmapPool bitmapPool;

  public BitmapResourceDecoder(BitmapPool bitmapPool) {
    this.bitmapPool=bitmapPool;
  }

  @Override
  public Resource<Bitmap> decode(GifDecoder source, int width, int height, Options options) {
    // Width, height and options are ignored. The source's bitmap is wrapped with the pool as it
    // is, with no scaling.
    return BitmapResource.obtain(source.getNextFrame(), bitmapPool);
  }

  @Override
  public boolean handles(GifDecoder source, Options options){
    // Accepts every source whatever the options, so it never defers to another decoder.
    return true;
  }
}
