/*
 * Loads images into ImageViews through Glide with the app context, showing the same avatar
 * drawable as placeholder and on error. loadImage turns server paths into full URLs and crops the
 * result to a circle, while loadImageFile shows a local file without cropping.
 */
package app.util;

import android.text.TextUtils;
import android.widget.ImageView;

import csom.ckaa.location.R;

import java.io.File;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {

    public static void loadImage(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            // Backslashes become slashes, and a path that lacks the fixed host gets it prepended,
            // e.g. "\img\a.png" becomes the host followed by "/img/a.png".
            url = url.replaceAll("\\\\", "/");
            if (!url.contains("cdn.example")) {
                url = "https://cdn.example" + url;
            }
        }
        // Passing the application context ties the request to the application's lifecycle rather
        // than to a screen.
        Glide.with(AppContextHolder.getContext())
                .load(url)
                .placeholder(R.mipmap.ic_friends_avatar_n)
                .skipMemoryCache(false)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.mipmap.ic_friends_avatar_n)
                .into(imageView);
    }

    public static void loadImageFile(File file, ImageView imageView) {
        Glide.with(AppContextHolder.getContext())
                .load(file)
                .placeholder(R.mipmap.ic_friends_avatar_n)
                .skipMemoryCache(false)
                .error(R.mipmap.ic_friends_avatar_n)
                .into(imageView);
    }

}
