package com.drabedex.app.teacher.utilitys;

import android.provider.Settings;
import android.text.TextUtils;

import com.library.app.wrapper.utils.AppContext;

import java.util.UUID;

/** An id for this device: ANDROID_ID, else a random id kept in the settings. */
public class DeviceIdUtil {
    private static final String KEY = "SP_DEVICE_ID";

    public static String getDeviceId() {
        String id = MySPreferences.getStringData(KEY);
        if (!TextUtils.isEmpty(id)) return id;
        id = Settings.Secure.getString(AppContext.ctx().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) id = UUID.randomUUID().toString().replace("-", "");
        MySPreferences.setStringData(KEY, id);
        return id;
    }
}
