/*
 * Stand-in for the app's backend (hosts under learnhub.example), which is not here and is not rebuilt.
 * An HTTP server on 127.0.0.1 that answers each request path with the JSON a run has put for that path
 * (404 for any other path), and keeps every request for the run to read. point() sets every address field
 * of BaseUrls to this server, keeping each address' path, and has Urls and Urls2_0 read them again.
 */
package com.drabedex.app.teacher.server;

import com.drabedex.app.teacher.http.BaseUrls;
import com.drabedex.app.teacher.http.Urls;
import com.drabedex.app.teacher.http.Urls2_0;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class ServerStandIn {

    /** One request as the server saw it. */
    public static class Request {
        public String method;
        public String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        /** Multipart parts: field name to value, or to the file name for a file part. */
        public final Map<String, String> parts = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public String body;
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    public ServerStandIn() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest recorded) {
                Request r = record(recorded);
                requests.add(r);
                String json = answers.get(r.path);
                if (json == null) return new MockResponse().setResponseCode(404).setBody("");
                return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(json);
            }
        });
    }

    /** Starts the server and points every BaseUrls address at it. */
    public ServerStandIn start() throws IOException {
        server.start(0);
        point(base());
        return this;
    }

    public String base() {
        return "http://127.0.0.1:" + server.getPort();
    }

    /** The JSON that the server answers for a path (the path as the app requests it, without the query). */
    public ServerStandIn answer(String path, String json) {
        answers.put(path, json);
        return this;
    }

    /** The requests made to a path so far. */
    public List<Request> requests(String path) {
        List<Request> out = new ArrayList<>();
        synchronized (requests) {
            for (Request r : requests) if (r.path.equals(path)) out.add(r);
        }
        return out;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    static void point(String base) {
        for (Field f : BaseUrls.class.getFields()) {
            if (f.getType() != String.class || !Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
            try {
                String url = (String) f.get(null);
                if (url == null) continue;
                f.set(null, url.replaceFirst("^https?://[^/?#]+", base));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        Urls.refresh();
        Urls2_0.refresh();
    }

    private static Request record(RecordedRequest recorded) {
        Request r = new Request();
        r.method = recorded.getMethod();
        HttpUrl url = recorded.getRequestUrl();
        r.path = url.encodedPath();
        for (String name : url.queryParameterNames()) r.query.put(name, url.queryParameter(name));
        for (String name : recorded.getHeaders().names()) r.headers.put(name, recorded.getHeader(name));
        r.body = recorded.getBody().readUtf8();
        String type = recorded.getHeader("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : r.body.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                r.form.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        } else if (type != null && type.startsWith("multipart/")) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (b.find()) {
                for (String part : r.body.split("--" + Pattern.quote(b.group(1)))) {
                    int split = part.indexOf("\r\n\r\n");
                    if (split < 0) continue;
                    String head = part.substring(0, split);
                    Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                    if (!name.find()) continue;
                    Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                    String value = part.substring(split + 4);
                    if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                    r.parts.put(name.group(1), file.find() ? file.group(1) : value);
                }
            }
        }
        return r;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
