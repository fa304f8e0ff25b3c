/*
 * Requests the location permissions as its data is set up, and offers three view handlers that
 * open GaodeMapActivity and start or stop AppLocationService. Both permission callbacks are empty,
 * so the result of the request is not acted on.
 */
package com.ck.location.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ck.location.app.map.GaodeMapActivity;
import com.ck.location.app.service.AppLocationService;
import com.ck.location.base.activity.BaseActivity;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import csom.ckaa.location.R;

import java.util.List;

import app.location.AppPermissions;

public class TestActivity extends BaseActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.activity_test;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        XXPermissions.with(this)
                .permission(AppPermissions.LOCATION_PERMISSIONS)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {

                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {

                    }
                });
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * The View parameter gives these methods the shape of layout click handlers; the view itself
     * is never read.
     */
    public void jumpMap(View view){
       startActivityByClass(GaodeMapActivity.class);
    }

    public void startService(View view) {
        Intent intent = new Intent(this, AppLocationService.class);
        // This resolves to the Context.startService(Intent) overload, not back to this View
        // method, because the argument is an Intent; the same holds for stopService below.
        startService(intent);
    }

    public void stopService(View view) {
        Intent intent = new Intent(this, AppLocationService.class);
        stopService(intent);
    }

}
