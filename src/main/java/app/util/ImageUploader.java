package app.util;

import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Encodes an image file for upload as a Base64 string.
 */
public class ImageUploader {

    private static final ImageUploader INSTANCE = new ImageUploader();

    public static ImageUploader getInstance() {
        return INSTANCE;
    }

    public String encode(String path) throws IOException {
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
