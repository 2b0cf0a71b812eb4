/*
 * Builds a chain of runtime permission requests on the library manager. A factory binds it to an
 * activity, and each method adds one permission, or none, and returns a Permissions so calls can
 * chain. Which permission some methods add depends on the running Android version.
 */
package com.drabedex.app.teacher.utils.wrapper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.library.app.wrapper.permission.BaseRuntimePermissionManager;

/** The runtime permissions the app asks for. */
public class Permissions extends BaseRuntimePermissionManager<Permissions> {

    protected Permissions(Activity activity) {
        super(activity);
    }

    public static Permissions target(Context context) {
        // A Context that is not an Activity, such as the application context, produces a manager
        // with a null activity.
        return new Permissions(context instanceof Activity ? (Activity) context : null);
    }

    public static Permissions target(Fragment fragment) {
        // getActivity() is null for a fragment that is not attached, and that null is passed on.
        return new Permissions(fragment.getActivity());
    }

    public Permissions camera() {
        return add(Manifest.permission.CAMERA);
    }

    /** Adding new pictures to the shared folders: needs no permission from Android 10 on. */
    public Permissions writeNewMedia() {
        // From Android 10 on this returns the builder unchanged, so nothing is requested for the
        // album write.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? this : add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public Permissions readImage() {
        // From API 33 on the image permission is requested by its literal name. Older versions ask
        // for READ_EXTERNAL_STORAGE instead.
        return add(Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public Permissions accessCoarseLocation() {
        return add(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public Permissions accessFineLocation() {
        return add(Manifest.permission.ACCESS_FINE_LOCATION);
    }
}
