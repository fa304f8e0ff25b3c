/*
 * Supplies a transformer that subscribes a stream on the io scheduler and delivers its items on
 * the Android main thread. For screens that are lifecycle providers, it also ends the stream with
 * the screen.
 */
package app.rx;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Request on the io scheduler, result on the main thread; bound to the screen's lifecycle when the
 * context is a LifecycleProvider.
 */
public class ThreadUtils {

    public static <T> ObservableTransformer<T, T> applySchedulers(final Context context) {
        return new ObservableTransformer<T, T>() {
            @Override
            @SuppressWarnings("unchecked")
            public ObservableSource<T> apply(Observable<T> upstream) {
                Observable<T> observable = upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                // Any other context, such as the application context, leaves the stream unbound,
                // so it runs until it completes or fails.
                if (context instanceof LifecycleProvider) {
                    observable = observable.compose(((LifecycleProvider<?>) context).<T>bindToLifecycle());
                }
                return observable;
            }
        };
    }

    /**
     * Returns the same transformer under another name.
     */
    public static <T> ObservableTransformer<T, T> ioScheduler(Context context) {
        return applySchedulers(context);
    }
}
