// Stand-in for XXPermissions (runtime permissions library, not served by any registry): a small working
// replacement over the Android permission API. It checks with ContextCompat.checkSelfPermission, asks for
// the missing ones through a headless fragment, and reports granted and denied to OnPermission.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    public static boolean isHasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Every permission goes through checkSelfPermission and requestPermissions in this stub,
     * including special ones such as the overlay or install-packages permission. The XXPermissions
     * library instead sends special permissions to their settings pages, and this stub has no such
     * step.
     */
    public void request(OnPermission callback) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.hasPermission(new ArrayList<>(permissions), true);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.requested = denied.toArray(new String[0]);
        fragment.all = new ArrayList<>(permissions);
        fragment.callback = callback;
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, PermissionFragment.TAG).commitAllowingStateLoss();
    }

    /** Headless fragment that asks for the permissions once it is attached and reports the answer. */
    public static final class PermissionFragment extends Fragment {
        static final String TAG = "XXPermissions.PermissionFragment";
        private static final int REQUEST_CODE = 0x5850;

        String[] requested;
        List<String> all;
        OnPermission callback;

        @Override
        public void onResume() {
            super.onResume();
            if (requested != null && callback != null) {
                String[] asked = requested;
                requested = null;
                requestPermissions(asked, REQUEST_CODE);
            } else if (callback == null) {
                // Recreated by the system without its callback: nothing to report to.
                detach();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String permission : all) {
                if (ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                }
            }
            OnPermission answer = callback;
            callback = null;
            detach();
            if (denied.isEmpty()) {
                answer.hasPermission(granted, true);
                return;
            }
            if (!granted.isEmpty()) {
                answer.hasPermission(granted, false);
            }
            boolean quick = false;
            for (String permission : denied) {
                if (!shouldShowRequestPermissionRationale(permission)) {
                    quick = true;
                    break;
                }
            }
            answer.noPermission(denied, quick);
        }

        private void detach() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
