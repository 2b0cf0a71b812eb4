package com.drabedex.app.teacher.zxiaotong3.presenter.aia

import android.content.Context
import com.drabedex.app.teacher.zxiaotong3.module.api.BaseNetCallBack
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/** Runs the request off the main thread; next, error and done run on it. ctx != null shows a loading dialog. */
fun <T> Observable<T>.call(ctx: Context?, next: (T) -> Unit, error: (Throwable) -> Unit = {}, done: () -> Unit = {}) {
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseNetCallBack<T>() {
        override fun onNext(t: T) = next(t)
        override fun onError(e: Throwable) {
            super.onError(e)
            error(e)
        }

        override fun onFinish() = done()
    }.openLoadingDialog(ctx))
}

/** A form text part. */
fun textPart(value: Any?): RequestBody = RequestBody.create(MediaType.parse("text/plain"), value?.toString() ?: "")

/** A file part named name. */
fun filePart(name: String, file: File): MultipartBody.Part =
    MultipartBody.Part.createFormData(name, file.name, RequestBody.create(MediaType.parse("image/jpeg"), file))
