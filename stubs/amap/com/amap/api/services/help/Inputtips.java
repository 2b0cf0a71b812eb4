/*
 * Stand-in for AMap search SDK's com.amap.api.services.help.Inputtips. No AMap server is here:
 * requestInputtipsAsyn answers on the main thread, with code 1000 (AMap's success code), the tips a
 * run put in `tips` (empty if none). `lastQuery` keeps the last query sent.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public static final List<Tip> tips = new ArrayList<>();
    public static InputtipsQuery lastQuery;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    public Inputtips(Context context, InputtipsQuery query) { this.query = query; }

    public void setInputtipsListener(InputtipsListener listener) { this.listener = listener; }

    public void requestInputtipsAsyn() {
        lastQuery = query;
        List<Tip> found = new ArrayList<>(tips);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetInputtips(found, 1000);
        });
    }
}
