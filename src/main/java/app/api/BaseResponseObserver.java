/*
 * Unwraps Response envelopes for RxJava calls. Code 200 hands the data to onSuccess. Code 10001
 * clears the stored user, posts FriendMessageEvent(1) on the default EventBus and then calls
 * onUnauthorized. Any other code goes to onFailure with a null throwable and the server message.
 * onError and onComplete only log, so stream errors never reach onFailure, and subclasses must
 * still supply onSubscribe.
 */
package app.api;

import android.util.Log;

import com.ck.location.application.IApplication;
import com.ck.location.bean.response.Response;

import app.event.FriendMessageEvent;
import app.util.Logger;

import io.reactivex.Observer;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseResponseObserver<T> implements Observer<Response<T>> {

    @Override
    public void onNext(Response<T> response) {
        if (response.getCode() == 200) {
            onSuccess(response.getData());
        } else if (response.getCode() == 10001) {
            Logger.debug(response.toString());
            IApplication.getInstance().setUserInfor(null);
            EventBus.getDefault().post(new FriendMessageEvent(1));
            onUnauthorized();
        } else {
            onFailure(null, response.getMessage());
        }
    }

    public abstract void onFailure(Throwable t, String errorMsg);

    public abstract void onSuccess(T data);

    @Override
    public void onComplete() {
        Log.e("BaseObserver", "onComplete: ");
    }


    @Override
    public void onError(Throwable e) {
        Log.e("BaseObserver", "Throwable: " + e.getMessage() + " " + e.toString());
    }

    //未授权
    public abstract void onUnauthorized();
}
