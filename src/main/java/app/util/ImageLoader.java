package app.util;

import android.text.TextUtils;
import android.widget.ImageView;

import csom.ckaa.location.R;

import java.io.File;

import image.GlideApp;

public class ImageLoader {

    public static void loadImage(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            // Backslashes become slashes before the host check.
            url = url.replaceAll("\\\\", "/");
            if (!url.contains("cdn.example")) {
                // Any url without the host is treated as a path on it; empty or null urls are
                // passed through unchanged.
                url = "https://cdn.example" + url;
            }
        }
        GlideApp.with(AppContextHolder.getContext())
                .load(url)
                .V(R.mipmap.ic_friends_avatar_n)
                .e0(false)
                .h()
                .b(s3.e_2.k0(new j3.g_2()))
                .j(R.mipmap.ic_friends_avatar_n)
                .into(imageView);
    }

    /**
     * Same placeholders as loadImage, without its extra transform options.
     */
    public static void loadImageFile(File url, ImageView imageView) {
        GlideApp.with(AppContextHolder.getContext())
                .load(url)
                .V(R.mipmap.ic_friends_avatar_n)
                .e0(false)
                .j(R.mipmap.ic_friends_avatar_n)
                .into(imageView);
    }

}
