/*
 * Describes one step that may need another screen: an id, a name, an optional interceptor, an
 * optional starter and the asserter that judges the returned result. A runner hands the
 * interceptor a Chain. Calling proceed() launches the starter, proceed(output) sends a ready
 * result to the asserter, and proceed(error) ends the step with that error. Instances are made
 * once through the Builder and have no setters.
 */
package com.library.app.wrapper.intent;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * A step done through another screen (e.g. turning on GPS in the settings). The interceptor may settle it
 * without the screen (chain.proceed(output) or chain.proceed(error)) or let it start (chain.proceed()); the
 * asserter then judges the result.
 */
public class IntentTask {
    public interface Chain {
        void proceed();

        void proceed(IntentTaskOutput output);

        void proceed(Throwable error);
    }

    public interface Interceptor {
        void intercept(Activity activity, IntentTask task, Chain chain);
    }

    public interface Starter {
        void start(Fragment fragment, int requestCode);
    }

    /**
     * Throwing from accept marks the step as failed, and the thrown exception becomes the error.
     */
    public interface OutputAsserter {
        void accept(IntentTaskOutput output) throws Exception;
    }

    private final String id, name;
    private final Interceptor interceptor;
    private final Starter starter;
    private final OutputAsserter outputAsserter;

    private IntentTask(Builder b) {
        id = b.id;
        name = b.name;
        interceptor = b.interceptor;
        starter = b.starter;
        // When no asserter is set, the default one is used; it accepts only a RESULT_OK output and
        // otherwise throws a CancelledException.
        outputAsserter = b.outputAsserter != null ? b.outputAsserter : new DefaultOutputAsserter();
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public Interceptor getInterceptor() { return interceptor; }
    public Starter getStarter() { return starter; }
    public OutputAsserter getOutputAsserter() { return outputAsserter; }

    public static class Builder {
        private String id, name;
        private Interceptor interceptor;
        private Starter starter;
        private OutputAsserter outputAsserter;

        public Builder id(String id) { this.id = id; return this; }
        public Builder name(String name) { this.name = name; return this; }
        public Builder interceptor(Interceptor interceptor) { this.interceptor = interceptor; return this; }
        public Builder starter(Starter starter) { this.starter = starter; return this; }
        public Builder outputAsserter(OutputAsserter asserter) { this.outputAsserter = asserter; return this; }

        public IntentTask build() {
            return new IntentTask(this);
        }
    }
}
