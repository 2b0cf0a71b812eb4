/*
 * Runs three report requests for whichever view it was given and calls back only when that view
 * implements the matching interface. Each method tells the view it started and then passes an
 * observable to repository.enqueue under its own tag. A failed check of a received answer and a
 * transport error both go through one onError, which calls the view's error callback. destroy
 * releases the repository before the base cleanup.
 */
package com.drabedex.app.teacher.presenter.report

import com.drabedex.app.teacher.MyApplication
import com.drabedex.app.teacher.data.entity.response.PagedResponse
import com.drabedex.app.teacher.data.entity.response.ReportRecord
import com.drabedex.app.teacher.data.entity.response.base.BaseServerResponse
import com.drabedex.app.teacher.data.source.base.BaseRepository
import com.drabedex.app.teacher.data.source.remote.BaseRemoteDataSource
import com.drabedex.app.teacher.ui.base.BaseIView
import com.drabedex.app.teacher.ui.report.iview.CreateReportIView
import com.drabedex.app.teacher.ui.report.iview.ReportDetailIView
import com.drabedex.app.teacher.ui.report.iview.ReportRecordsIView
import com.drabedex.app.teacher.utils.net.NullResponseException
import com.drabedex.app.teacher.utils.net.ResponseHelper
import com.drabedex.app.teacher.zxiaotong3.module.api.BaseNetCallBack
import com.library.app.frame.mvp.base.BasePresenter
import com.library.app.wrapper.media.MediaInfo
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** Reports: send one (report/createReport), my reports page by page (report/records), one report (report/detail). */
class ReportPresenter(view: BaseIView) : BasePresenter<BaseIView>(view) {
    companion object {
        /**
         * Page length sent with every records request.
         */
        const val PAGE_SIZE = 20
        private const val TAG_CREATE = 1
        private const val TAG_RECORDS = 2
        private const val TAG_DETAIL = 3
    }

    /**
     * One repository per presenter, released in destroy.
     */
    private val repository = BaseRepository(BaseRemoteDataSource())
    private val responseHelper = ResponseHelper()

    /** Multipart: reasons (joined by ","), content, contact, reportContentType, reportContentId (when set), images (files). */
    fun createReport(reasons: List<String>, content: String, images: List<MediaInfo>, contact: String?,
                     reportContentType: Int, reportContentId: Int?) {
        (view as? CreateReportIView)?.onCreateReportStart()
        // Building the body inside fromCallable defers reading the images until the chain is
        // subscribed. An exception there, such as a missing uri or stream, reaches onError instead
        // of the caller.
        val observable = Observable.fromCallable {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("reasons", reasons.joinToString(","))
                    .addFormDataPart("content", content)
                    .addFormDataPart("contact", contact ?: "")
                    .addFormDataPart("reportContentType", reportContentType.toString())
            // reportContentId is sent only when given, while a null contact is sent as an empty
            // string.
            reportContentId?.let { builder.addFormDataPart("reportContentId", it.toString()) }
            val resolver = MyApplication.getAppContext().contentResolver
            // Each image is read fully into memory. An unnamed second image is sent as
            // "image1.jpg", and a missing MIME type defaults to image/jpeg.
            images.forEachIndexed { i, image ->
                val bytes = resolver.openInputStream(image.uri!!)!!.use { it.readBytes() }
                builder.addFormDataPart("images", image.name ?: "image$i.jpg",
                        RequestBody.create(MediaType.parse(image.mimeType ?: "image/jpeg"), bytes))
            }
            builder.build()
        }.concatMap { repository.aiApi.createReportRecord(it) }
        repository.enqueue(TAG_CREATE, observable, object : BaseNetCallBack<BaseServerResponse<Any>>() {
            override fun onNext(response: BaseServerResponse<Any>) {
                // checkSuccess returns an exception for a failed answer or null otherwise. A
                // failure goes through onError, so the view learns of it the same way as of a
                // network error.
                val e = responseHelper.checkSuccess(response)
                if (e != null) onError(e) else (view as? CreateReportIView)?.onCreateReportSuccess(response.msg)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                (view as? CreateReportIView)?.onCreateReportError(e)
            }
        })
    }

    /** page starts at 1. */
    fun getRecords(page: Int) {
        (view as? ReportRecordsIView)?.onGetReportRecordsStart()
        // Every call asks for PAGE_SIZE rows, 20 per page.
        repository.enqueue(TAG_RECORDS, repository.aiApi.getReportRecords(page, PAGE_SIZE), object : BaseNetCallBack<PagedResponse<ReportRecord>>() {
            override fun onNext(response: PagedResponse<ReportRecord>) {
                // A successful answer without data reaches the view as a null list with hasMore
                // false.
                val e = responseHelper.checkSuccess(response)
                if (e != null) onError(e)
                else (view as? ReportRecordsIView)?.onGetReportRecordsSuccess(response.data?.list, response.data?.hasMore() ?: false)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                (view as? ReportRecordsIView)?.onGetReportRecordsError(e)
            }
        })
    }

    fun getDetail(recordId: Int) {
        (view as? ReportDetailIView)?.onGetReportDetailStart()
        repository.enqueue(TAG_DETAIL, repository.aiApi.getReportDetail(recordId), object : BaseNetCallBack<BaseServerResponse<ReportRecord>>() {
            override fun onNext(response: BaseServerResponse<ReportRecord>) {
                // The Elvis order lets a failed check win. Otherwise a success without data
                // becomes NullResponseException, so onGetReportDetailSuccess is reached only with
                // data present.
                val e = responseHelper.checkSuccess(response) ?: if (response.data == null) NullResponseException() else null
                if (e != null) onError(e) else (view as? ReportDetailIView)?.onGetReportDetailSuccess(response.data)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                (view as? ReportDetailIView)?.onGetReportDetailError(e)
            }
        })
    }

    override fun destroy() {
        repository.release()
        super.destroy()
    }
}
