package app.gif;

import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.load.Option;

/**
 * A class holding the configuration options for gif decoding.
 *
 */
public final class GifOptions {

  /**
   * The {@link com.bumptech.glide.load.DecodeFormat} to use for GIFs. Defaults to {@link
   * com.bumptech.glide.load.DecodeFormat#DEFAULT}.
   */
  public static final Option<DecodeFormat> DECODE_FORMAT =
      Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);

  /**
   * When set, the GIF stream decoder refuses to handle the source.
   *
   * <p> The default value is {@code false}. </p>
   */
  public static final Option<Boolean> DISABLE_ANIMATION =
      Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
