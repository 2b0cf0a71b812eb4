/* Stand-in for the CC (Bokecc) video SDK's cn.cc.android.sdk.callback.ResponseListener. */
package cn.cc.android.sdk.callback;

public interface ResponseListener {
    void onSuccess(String response);
    void onFailure(Throwable throwable);
}
