/*
 * Turns a GIF input stream into a GifDrawable resource by reading the whole stream into memory,
 * wrapping the bytes in a ByteBuffer and handing them to the supplied buffer decoder with the same
 * size and options. handles() acts as the gate: it refuses when DISABLE_ANIMATION is set and
 * otherwise accepts only streams whose header the parser list identifies as GIF. The parsers and
 * array pool are used only for that header check.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * A {@link ResourceDecoder} that decodes {@link GifDrawable}s from {@link InputStream}s by reading
 * them into a {@link ByteBuffer} and passing that to a buffer decoder.
 *
 */
public class GifStreamDecoder implements ResourceDecoder<InputStream, GifDrawable> {
  public final ResourceDecoder<ByteBuffer, GifDrawable> bufferDecoder;
  public final List<ImageHeaderParser> parsers;
  public final ArrayPool arrayPool;

  public GifStreamDecoder(List<ImageHeaderParser> parsers,
                          ResourceDecoder<ByteBuffer, GifDrawable> bufferDecoder, ArrayPool arrayPool) {
    this.parsers=parsers;
    this.bufferDecoder=bufferDecoder;
    this.arrayPool=arrayPool;
  }

  @Override
  public Resource<GifDrawable> decode(InputStream source, int width, int height, Options options) throws IOException{
    byte[] data = streamToBytes(source);
    // A failed read makes streamToBytes return null, and decode then returns null instead of a
    // resource rather than throwing.
    if (data == null) {
      return null;
    }
    ByteBuffer byteBuffer = ByteBuffer.wrap(data);
    return bufferDecoder.decode(byteBuffer, width, height, options);
  }

  @Override
  public boolean handles(InputStream source, Options options) throws IOException{
    // Checked before the header is read, so a disabled animation option rejects the source without
    // consuming any stream bytes.
    if (options.get(GifOptions.DISABLE_ANIMATION)) {
      return false;
    }
    // The parsers in the shared list decide the type, with the array pool supplying temporary
    // buffers; any type other than GIF, including an unknown one, is rejected.
    ImageHeaderParser.ImageType type=ImageHeaderParserUtils.getType(parsers, source,arrayPool);
    return type ==ImageHeaderParser.ImageType.GIF;
  }

  public static byte[] streamToBytes(InputStream is) {
    // Reads in 16384-byte chunks until read returns -1; a 40000-byte stream takes reads of 16384,
    // 16384 and 7232 bytes. The stream is not closed here.
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
    try {
      byte[] buffer = new byte[16384];
      int len;
      while ((len = is.read(buffer)) != -1) {
        byteArrayOutputStream.write(buffer, 0, len);
      }
      byteArrayOutputStream.flush();
    } catch (IOException e) {
      if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
        Log.w("StreamGifDecoder", "Error reading data from stream", e);
      }
      // Logged only when the "StreamGifDecoder" tag allows warnings; any partial data already read
      // is discarded.
      return null;
    }
    return byteArrayOutputStream.toByteArray();
  }
}
