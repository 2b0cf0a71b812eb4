/*
 * Holds one download job as an immutable value: the Builder fixes the index when it is created,
 * input and output are set by chained calls, and build() copies all three into the task. Any field
 * not set on the builder stays null in the task.
 */
package com.library.app.wrapper.download.impl;

import com.library.app.wrapper.storage.PublicFile;

/** One file to fetch: its number in the batch, the URL and where it goes. */
public class DownloadTask {
    private final int index;
    private final String input;
    private final PublicFile output;

    private DownloadTask(Builder b) {
        index = b.index;
        input = b.input;
        output = b.output;
    }

    public int getIndex() {
        return index;
    }

    public String getInput() {
        return input;
    }

    public PublicFile getOutput() {
        return output;
    }

    public static class Builder {
        private final int index;
        private String input;
        private PublicFile output;

        public Builder(int index) {
            this.index = index;
        }

        public Builder input(String url) {
            input = url;
            return this;
        }

        public Builder output(PublicFile file) {
            output = file;
            return this;
        }

        /**
         * Input and output are not checked here, so a task can be built with either left null.
         */
        public DownloadTask build() {
            return new DownloadTask(this);
        }
    }
}
