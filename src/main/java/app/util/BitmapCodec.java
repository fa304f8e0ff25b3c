/*
 * Encodes a bitmap as PNG bytes and can recycle the bitmap once it has been encoded. PNG is
 * lossless, so the quality value of 100 has no effect.
 */
package app.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapCodec{
    public static byte[] toPngBytes(Bitmap bitmap, boolean recycleBitmap) {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream);
        if (recycleBitmap) {
            bitmap.recycle();
        }

        // The bytes come from the stream, not from the bitmap, so recycling the bitmap above does
        // not affect them.
        byte[] data = byteStream.toByteArray();
        try {
            byteStream.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return data;
    }
}
