/*
 * Asks each image header parser, in list order, for an image's orientation or type, and returns
 * the first definite answer. It returns -1 or UNKNOWN when the input is null or no parser gives an
 * answer. The stream variants make the stream markable, mark it once, and reset it after each
 * parser, so every parser reads from the marked start. The ByteBuffer variant passes the same
 * buffer to each parser in turn.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * 描述：图片头部解析工具类
 * @see com.bumptech.glide.load.ImageHeaderParser
 */
public final class AppImageHeaderParserUtils {

  public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, ArrayPool arrayPool)
      throws IOException {
    if (is == null) {
      return -1;
    }
    // Each parser needs a reset back to the mark before the next one runs. A stream that cannot
    // mark is therefore wrapped in a buffered stream that takes its arrays from the pool.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, arrayPool);
    }
    is.mark(5242880);
    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      final ImageHeaderParser parser = parsers.get(i);
      int orientation;
      try {
        orientation = parser.getOrientation(is, arrayPool);
      } finally {
        // This runs in finally, so the next parser, or the caller, starts at the mark even when
        // this parser throws.
        is.reset();
      }
      // -1 means the parser could not determine an orientation
      if (orientation != -1) {
        return orientation;
      }
    }
    return -1;
  }

  public static ImageType getType(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return ImageType.UNKNOWN;
    }
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    is.mark(5242880);
    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      final ImageHeaderParser parser = parsers.get(i);
      ImageType type;
      try {
        type = parser.getType(is);
      } finally {
        is.reset();
      }

      if (type != ImageType.UNKNOWN) {
        return type;
      }
    }

    return ImageType.UNKNOWN;
  }

  public static ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer buffer)
      throws IOException {
    if (buffer == null) {
      return ImageType.UNKNOWN;
    }

    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      final ImageHeaderParser parser = parsers.get(i);
      ImageType type = parser.getType(buffer);
      if (type != ImageType.UNKNOWN) {
        return type;
      }
    }

    return ImageType.UNKNOWN;
  }
}
