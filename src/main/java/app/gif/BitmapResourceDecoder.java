package app.gif;

import android.graphics.Bitmap;

import app.engine.Resource;

import app.pool.BitmapPool;

import com.bumptech.glide.load.ResourceDecoder;

import app.bitmap.BitmapDecoder;

import app.gifdecoder.ImageSource;

import app.options.Options;

/**
 * Decodes the {@link Bitmap} supplied by an {@link ImageSource} into a {@link Resource}
 * backed by the given {@link BitmapPool}.
 */
public final class BitmapResourceDecoder implements ResourceDecoder<ImageSource, Bitmap> {
  public final BitmapPool bitmapPool;

  public BitmapResourceDecoder(BitmapPool bitmapPool) {
    this.bitmapPool=bitmapPool;
  }

  @Override
  public Resource<Bitmap> decode(ImageSource source, int width, int height, Options options) {
    // Width, height and options are ignored. The source's bitmap is wrapped with the pool as it
    // is, with no scaling.
    return BitmapDecoder.decode(source.get(), bitmapPool);
  }

  @Override
  public boolean handles(ImageSource source, Options options){
    // Accepts every source whatever the options, so it never defers to another decoder.
    return true;
  }
}
