/*
 * Reads the signed-in user's care friends from the local GreenDao store and hands them to an
 * SosPresenterView. deliverCareFriends computes the list eagerly on the calling thread, because
 * Observable.just takes a value that has already been built; ThreadUtils.applySchedulers only
 * governs how that value is emitted and delivered.
 */
package com.ck.location.app.sos;

import android.content.Context;

import com.ck.location.application.IApplication;
import com.ck.location.bean.UserInfor;
import com.ck.location.db.dao.GreenDaoHelper;
import com.ck.location.db.entity.UserCareFriend;

import io.reactivex.functions.Consumer;

import app.rx.ThreadUtils;

import java.util.List;

import app.care2.SosPresenterView;

import app.presenter.BasePresenter;

import io.reactivex.Observable;

/**
 * Presenter that provides the list of "care friends" kept locally for SOS usage.
 */
public class CareFriendPresenter extends BasePresenter {

    /**
     * 紧急联系人界面，用于回调结果。
     */
    public SosPresenterView view;

    /**
     * 构造方法，保存 View 引用以便回调结果。
     */
    public CareFriendPresenter(SosPresenterView view) {
        this.view = view;
    }


    /**
     * 从本地数据库读取当前用户关心的人列表。
     */
    public final List<UserCareFriend> loadCareFriends() {
        UserInfor userInfor = IApplication.getInstance().getUserInfor();
        if (userInfor != null) {
            // The lookup is keyed by the current user's id, so each account sees only its own
            // stored friends.
            return GreenDaoHelper.userCareFriendList(userInfor.getId());
        }
        // With no signed-in user this returns null, not an empty list.
        return null;
    }

    /**
     * Emit the current list of care friends to the MVP view.
     */
    public void deliverCareFriends(Context context) {
        // loadCareFriends runs here, before any scheduler is applied, so the database read happens
        // on whatever thread called deliverCareFriends.
        Observable.just(loadCareFriends())
                .compose(ThreadUtils.applySchedulers(context))
                .subscribe(new Consumer<List<UserCareFriend>>() {
                    @Override
                    public void accept(List<UserCareFriend> userCareFriendList) throws Exception {
                        // The view comes from the constructor and may be null, so delivery is
                        // skipped in that case instead of throwing.
                        if (view != null) {
                            view.showCareFriends(userCareFriendList);
                        }
                    }
                });
    }
}
