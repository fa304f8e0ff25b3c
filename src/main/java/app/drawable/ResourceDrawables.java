package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class ResourceDrawables {

    /**
     * Cleared after the first NoClassDefFoundError, so later calls skip the AppCompat path and go
     * straight to the Resources loader.
     */
    public static volatile boolean shouldCallAppCompatResources = true;

    /**
     * Returns the {@link Drawable} for the given resourceId.
     *
     * @param context of package.
     * @param resourceId for drawable.
     * @param theme to apply.
     */
    public static Drawable loadDrawable(Context context, int resourceId, Resources.Theme theme) {
        // Both contexts are the same here, so an IllegalStateException from the AppCompat path is
        // always rethrown.
        return loadDrawableInternal(context, context, resourceId, theme);
    }

    /**
     * Returns the {@link Drawable} for the given resourceId and {@link Context}.
     *
     * @param context of package.
     * @param currentContext the context whose theme and best density should be used for the drawable.
     * @param resourceId for drawable.
     */
    public static Drawable loadDrawableNoTheme(Context context, Context currentContext, int resourceId) {
        return loadDrawableInternal(context, currentContext, resourceId, null);
    }

    public static Drawable loadDrawableInternal(Context context, Context currentContext, int resourceId,
                                                Resources.Theme theme) {
        try {
            if (shouldCallAppCompatResources) {
                return loadAppCompatDrawable(currentContext, resourceId, theme);
            }
        } catch (NoClassDefFoundError e) {
            // We don't want to trigger the same exception repeatedly, so keep track of failures
            shouldCallAppCompatResources = false;
        } catch (IllegalStateException e) {
            // Rethrown when both contexts share a package; otherwise the drawable is loaded
            // through currentContext instead.
            if (context.getPackageName().equals(currentContext.getPackageName())) {
                throw e;
            } else {
                // The drawable belongs to another package, so load it through that context
                return ContextCompat.getDrawable(currentContext, resourceId);
            }
        } catch (Resources.NotFoundException ignored) {
            // Fall back to the plain resource loader below.
        }

        // Reached when native vectors are off or the resource was not found; a null theme falls
        // back to currentContext's own theme.
        return loadResourcesDrawable(currentContext, resourceId,
                theme == null ? currentContext.getTheme() : theme);
    }

    /** Loads a {@link Drawable} with the non support resource loader */
    public static Drawable loadResourcesDrawable(Context context, int resId, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), resId, theme);
    }

    /** Loads a {@link Drawable} with the AppCompat resource loader */
    public static Drawable loadAppCompatDrawable(Context context, int resId, Resources.Theme theme) {
        // Wrap the context so that the given theme is applied.
        if (theme != null) {
            context = new ContextThemeWrapper(context, theme);
        }
        return AppCompatResources.getDrawable(context, resId);
    }
}
