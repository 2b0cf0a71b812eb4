package com.drabedex.app.teacher.data.source.base;

/** A source of data that holds resources until released. */
public interface DataSource {
    void release();
}
