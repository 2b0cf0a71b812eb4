/*
 * Tests UploadPhotoByCameraRepository's per-school daily counters kept in the local database, and
 * its handling of requests by tag. Repositories built for the same school id read the same stored
 * row, so a new instance sees the phone count an earlier one left. A row dated an earlier day
 * starts again from zero. pending enqueues a request that never completes under tag 5 and returns
 * the Disposable its callback received, which lets the tests see whether a later enqueue or
 * release disposed it.
 */
package com.drabedex.app.teacher.data.source;

import static org.junit.Assert.*;

import com.drabedex.app.teacher.*;
import com.drabedex.app.teacher.zxiaotong3.module.api.BaseNetCallBack;
import com.drabedex.app.teacher.zxiaotong3.module.bean.db_entity.ShootPicLoggingDBEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.UploadToBaiduResponse;
import com.drabedex.app.teacher.zxiaotong3.module.db.DbController;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import okhttp3.*;

/** The daily per-school photo counters kept on the phone, and the repository's tagged requests. */
public class UploadPhotoByCameraRepositoryTest extends ScreenTestBase {
    @Test
    public void countsAreKeptPerSchoolAcrossVisits() {
        UploadPhotoByCameraRepository first = new UploadPhotoByCameraRepository(101);
        // Sets the school's max to 100 and its current count to 10. Each onUploadedOnePhoto(n)
        // adds one to this phone's count and takes n as the school's count, so after 11 and 12 the
        // phone has 2 and the school 12.
        first.updateUploadNumbers(100, 10);
        first.onUploadedOnePhoto(11);
        first.onUploadedOnePhoto(12);
        assertEquals(2, first.getCurrentUploadNumForThisPhone());
        assertEquals(12, first.getCurrentUploadNumForSchool());
        UploadPhotoByCameraRepository again = new UploadPhotoByCameraRepository(101);
        // The new instance for school 101 keeps the stored phone count of 2, while the max comes
        // from this call.
        again.updateUploadNumbers(100, 12);
        assertEquals(2, again.getCurrentUploadNumForThisPhone());
        assertEquals(100, again.getMaxUploadNumForSchool());
        UploadPhotoByCameraRepository other = new UploadPhotoByCameraRepository(102);
        // School 102 has no stored row, so its phone count starts at 0.
        other.updateUploadNumbers(-1, 0);
        assertEquals(0, other.getCurrentUploadNumForThisPhone());
    }

    @Test
    public void aRowFromAnEarlierDayStartsAgainAtZero() {
        ShootPicLoggingDBEntity old = new ShootPicLoggingDBEntity();
        old.setSchoolId(103);
        old.setDateTime("2020-01-01 09:00:00");
        old.setShootNumb(7);
        old.setUploadNumb(30);
        DbController.instance().getDaoSession().insert(old);
        UploadPhotoByCameraRepository repository = new UploadPhotoByCameraRepository(103);
        // The stored upload count of 30 is dropped because the row is from an earlier day;
        // counting restarts at 0, and the next upload makes it 1.
        repository.updateUploadNumbers(50, 0);
        assertEquals(0, repository.getCurrentUploadNumForThisPhone());
        repository.onUploadedOnePhoto(1);
        assertEquals(1, repository.getCurrentUploadNumForThisPhone());
    }

    private static Disposable pending(UploadPhotoByCameraRepository repository) {
        AtomicReference<Disposable> d = new AtomicReference<>();
        // Observable.never never completes, so only the repository can dispose this request; the
        // method returns what onSubscribe stored.
        repository.enqueue(5, Observable.never(), new BaseNetCallBack<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                d.set(disposable);
            }

            @Override
            public void onNext(Object o) {
            }
        });
        return d.get();
    }

    @Test
    public void aTaggedRequestReplacesTheEarlierOneAndReleaseCancelsAll() {
        UploadPhotoByCameraRepository repository = new UploadPhotoByCameraRepository(104);
        // Both requests use tag 5, so the second disposes the first and stays live itself.
        Disposable first = pending(repository), second = pending(repository);
        assertTrue(first.isDisposed());
        assertFalse(second.isDisposed());
        server.answer("/upload/photo", "{\"code\":200,\"data\":13}");
        AtomicReference<UploadToBaiduResponse> answer = new AtomicReference<>();
        // Tag 6 sends a real upload through the repository's API to the stub server, and onNext
        // receives the reply's data 13.
        repository.enqueue(6, repository.getAiApi().uploadPhoto(server.base() + "/upload/photo",
                RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3})), new BaseNetCallBack<UploadToBaiduResponse>() {
            @Override
            public void onNext(UploadToBaiduResponse r) {
                answer.set(r);
            }
        });
        Idle.until(() -> answer.get() != null);
        assertEquals(13, answer.get().getData());
        // release disposes the tag-5 request that is still pending.
        repository.release();
        assertTrue(second.isDisposed());
    }
}
