/*
 * Started with execute(url). The URL is read and decoded off the main thread, and the decoded
 * result then goes to the handler.
 */
package com.drabedex.app.teacher.utilitys;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

/** Downloads one picture and hands the Bitmap (null on failure) to the handler on the main thread. */
public class NetServiceTask extends AsyncTask<String, Void, Bitmap> {
    public interface urlPostHandler {
        void postHandler(Bitmap bitmap);
    }

    private final urlPostHandler handler;

    public NetServiceTask(urlPostHandler handler) {
        this.handler = handler;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        // Only urls[0] is read, and the stream is closed either way. A missing argument or an
        // exception gives null, and data that cannot be decoded also comes out as null.
        try (InputStream in = new URL(urls[0]).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // With no handler, the result is simply dropped.
        if (handler != null) handler.postHandler(bitmap);
    }
}
