/*
 * Runs a list of IntentTasks strictly in order, and each task starts only after the previous
 * output has passed its asserter. run(index) builds a Chain for one task and hands it to the
 * task's interceptor, or proceeds at once when there is none. A passing output calls run(index +
 * 1), and past the last task the callback gets success. The first failure or error stops the run
 * and goes to the callback.
 */
package com.library.app.wrapper.permission;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.library.app.wrapper.intent.IntentTask;
import com.library.app.wrapper.intent.IntentTaskOutput;
import com.library.app.wrapper.intent.ResultFragment;
import com.library.app.wrapper.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

/** Runs IntentTasks one after another; the callback learns whether all passed (or the first error). */
@SuppressWarnings("unchecked")
public abstract class BaseIntentPermissionManager<T extends BaseIntentPermissionManager<T>> {
    public interface Callback {
        void onResult(boolean succeeded, Throwable error);
    }

    protected final Activity activity;
    private final List<IntentTask> tasks = new ArrayList<>();

    protected BaseIntentPermissionManager(Activity activity) {
        this.activity = activity;
    }

    protected T add(IntentTask task) {
        tasks.add(task);
        return (T) this;
    }

    public void apply(Callback callback) {
        run(0, callback);
    }

    /** Runs the action when every step passed; a failure other than a cancel is shown. */
    public void easyApply(Runnable onSucceeded) {
        // A null error and a CancelledException both stay silent; any other error shows its
        // message as a toast.
        apply((ok, error) -> {
            if (ok) onSucceeded.run();
            else if (error != null && !(error instanceof com.library.app.wrapper.utils.CancelledException)) Toaster.show(error.getMessage());
        });
    }

    private void run(final int index, final Callback callback) {
        if (index >= tasks.size()) {
            callback.onResult(true, null);
            return;
        }
        final IntentTask task = tasks.get(index);
        IntentTask.Chain chain = new IntentTask.Chain() {
            @Override
            public void proceed() {
                // Launching a screen needs a FragmentActivity and a starter. Without either, the
                // step fails with an IllegalStateException that carries the task's name.
                if (!(activity instanceof FragmentActivity) || task.getStarter() == null) {
                    callback.onResult(false, new IllegalStateException(task.getName()));
                    return;
                }
                // The returned result goes back into the same chain through proceed(output), so it
                // is judged the same way as an output given by an interceptor.
                ResultFragment.start((FragmentActivity) activity, (f, code) -> task.getStarter().start(f, code),
                        (resultCode, data) -> proceed(new IntentTaskOutput(resultCode, data)));
            }

            @Override
            public void proceed(IntentTaskOutput output) {
                try {
                    task.getOutputAsserter().accept(output);
                } catch (Exception e) {
                    callback.onResult(false, e);
                    return;
                }
                run(index + 1, callback);
            }

            @Override
            public void proceed(Throwable error) {
                callback.onResult(false, error);
            }
        };
        if (task.getInterceptor() != null) task.getInterceptor().intercept(activity, task, chain);
        else chain.proceed();
    }
}
