/*
 * Stand-in for GeckoView's GeckoSession (GeckoView is a renderer that isn't served). The stand-in
 * reads documents and reports to the delegates but draws nothing.
 *
 * loadUri first asks NavigationDelegate.onLoadRequest and stops on DENY. The document is then
 * read on one background executor: http and https through HttpURLConnection (redirects followed,
 * cookies kept in StorageController's jar, the user agent of the settings' mode sent), file: and
 * data: URIs directly, and about:blank as an empty page. A response that is an attachment, or
 * whose type is neither HTML nor text, goes to ContentDelegate.onExternalResponse and is not kept;
 * the load then ends with onPageStop.
 * A page is reported, in order: onLocationChange, onPageStart, onProgressChange (while the body
 * arrives, then 100), onSecurityChange, onTitleChange (the document's title), onPageStop,
 * HistoryDelegate.onVisited, onCanGoBack/onCanGoForward from the session's own back stack, and
 * onSessionStateChange with that stack. A failed read goes to onLoadError; when it answers with a
 * page address, that page is shown for the failed address. Every delegate call is posted to the
 * main looper, and a stop or a newer load drops what an older load still had to report.
 */
package org.mozilla.geckoview;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GeckoSession {

    public static final int FINDER_FIND_BACKWARDS = 1;

    static final String MOBILE_USER_AGENT = "Mozilla/5.0 (Linux; Android 10; Mobile)";
    static final String DESKTOP_USER_AGENT = "Mozilla/5.0 (X11; Linux x86_64)";

    /** One background thread reads documents for every session. */
    static final ExecutorService sReader = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "document-reader");
        thread.setDaemon(true);
        return thread;
    });

    public interface NavigationDelegate {
        int TARGET_WINDOW_NONE = 0;
        int TARGET_WINDOW_CURRENT = 1;
        int TARGET_WINDOW_NEW = 2;

        class LoadRequest {
            public final String uri;
            public final int target;

            public LoadRequest(String uri, int target) {
                this.uri = uri;
                this.target = target;
            }
        }

        default void onLocationChange(GeckoSession session, String url) {
        }

        default void onCanGoBack(GeckoSession session, boolean canGoBack) {
        }

        default void onCanGoForward(GeckoSession session, boolean canGoForward) {
        }

        default GeckoResult<AllowOrDeny> onLoadRequest(GeckoSession session, LoadRequest request) {
            return null;
        }

        default GeckoResult<GeckoSession> onNewSession(GeckoSession session, String uri) {
            return null;
        }

        default GeckoResult<String> onLoadError(GeckoSession session, String uri, WebRequestError error) {
            return null;
        }
    }

    public interface ProgressDelegate {

        class SecurityInformation {
            /** Nothing known: a local document (file:, data:, about:). */
            public static final int SECURITY_MODE_UNKNOWN = 0;
            /** A network site known by its host name only (plain http). */
            public static final int SECURITY_MODE_IDENTIFIED = 1;
            /** A site whose certificate was verified over TLS (https). */
            public static final int SECURITY_MODE_VERIFIED = 2;

            public final int securityMode;

            public SecurityInformation(int securityMode) {
                this.securityMode = securityMode;
            }
        }

        default void onPageStart(GeckoSession session, String url) {
        }

        default void onPageStop(GeckoSession session, boolean success) {
        }

        default void onProgressChange(GeckoSession session, int progress) {
        }

        default void onSecurityChange(GeckoSession session, SecurityInformation securityInfo) {
        }

        default void onSessionStateChange(GeckoSession session, SessionState sessionState) {
        }
    }

    public interface ContentDelegate {

        class ContextElement {
            public static final int TYPE_NONE = 0;
            public static final int TYPE_IMAGE = 1;

            public final int type;
            public final String linkUri;
            public final String srcUri;
            public final String title;
            public final String altText;

            public ContextElement(int type, String linkUri, String srcUri, String title, String altText) {
                this.type = type;
                this.linkUri = linkUri;
                this.srcUri = srcUri;
                this.title = title;
                this.altText = altText;
            }
        }

        default void onTitleChange(GeckoSession session, String title) {
        }

        default void onFullScreen(GeckoSession session, boolean fullScreen) {
        }

        default void onContextMenu(GeckoSession session, int screenX, int screenY, ContextElement element) {
        }

        default void onExternalResponse(GeckoSession session, WebResponseInfo response) {
        }

        default void onKill(GeckoSession session) {
        }

        default void onFocusRequest(GeckoSession session) {
        }

        default void onCloseRequest(GeckoSession session) {
        }

        default void onFirstComposite(GeckoSession session) {
        }

        default void onWebAppManifest(GeckoSession session, JSONObject manifest) {
        }

        default void onCrash(GeckoSession session) {
        }
    }

    public interface HistoryDelegate {
        int VISIT_TOP_LEVEL = 1;

        default GeckoResult<Boolean> onVisited(GeckoSession session, String url, String lastVisitedURL, int flags) {
            return null;
        }
    }

    public interface PromptDelegate {

        class Choice {
            public final String id;
            public final String label;
            public final boolean selected;
            /** The sub-choices of a group, or null for a leaf. */
            public final Choice[] items;

            public Choice(String id, String label, boolean selected, Choice[] items) {
                this.id = id;
                this.label = label;
                this.selected = selected;
                this.items = items;
            }
        }

        class AuthOptions {
            public final String uri;
            public final String username;
            public final String password;

            public AuthOptions(String uri, String username, String password) {
                this.uri = uri;
                this.username = username;
                this.password = password;
            }
        }

        interface AlertCallback {
            void dismiss();
        }

        interface ButtonCallback extends AlertCallback {
            void confirm(int button);
        }

        interface TextCallback extends AlertCallback {
            void confirm(String text);
        }

        interface AuthCallback extends AlertCallback {
            void confirm(String password);

            void confirm(String username, String password);
        }

        interface ChoiceCallback extends AlertCallback {
            void confirm(String id);

            void confirm(String[] ids);

            void confirm(Choice item);

            void confirm(Choice[] items);
        }

        interface FileCallback extends AlertCallback {
            void confirm(Context context, Uri uri);

            void confirm(Context context, Uri[] uris);
        }

        default void onAlert(GeckoSession session, String title, String msg, AlertCallback callback) {
            callback.dismiss();
        }

        default void onButtonPrompt(GeckoSession session, String title, String msg, String[] btnMsg,
                                    ButtonCallback callback) {
            callback.dismiss();
        }

        default void onTextPrompt(GeckoSession session, String title, String msg, String value,
                                  TextCallback callback) {
            callback.dismiss();
        }

        default void onAuthPrompt(GeckoSession session, String title, String msg, AuthOptions options,
                                  AuthCallback callback) {
            callback.dismiss();
        }

        default void onChoicePrompt(GeckoSession session, String title, String msg, int type,
                                    Choice[] choices, ChoiceCallback callback) {
            callback.dismiss();
        }

        default void onColorPrompt(GeckoSession session, String title, String value, TextCallback callback) {
            callback.dismiss();
        }

        default void onDateTimePrompt(GeckoSession session, String title, int type, String value,
                                      String min, String max, TextCallback callback) {
            callback.dismiss();
        }

        default void onFilePrompt(GeckoSession session, String title, int type, String[] mimeTypes,
                                  FileCallback callback) {
            callback.dismiss();
        }

        default GeckoResult<AllowOrDeny> onPopupRequest(GeckoSession session, String targetUri) {
            return null;
        }
    }

    /** A response that is not shown as a page, such as a download. */
    public static class WebResponseInfo {
        public final String uri;
        public final String contentType;
        public final String filename;

        public WebResponseInfo(String uri, String contentType, String filename) {
            this.uri = uri;
            this.contentType = contentType;
            this.filename = filename;
        }
    }

    public static class FinderResult {
        public final int current;
        public final int total;

        public FinderResult(int current, int total) {
            this.current = current;
            this.total = total;
        }
    }

    /** The back stack as JSON text: {"index":i,"history":[{"uri":..,"title":..},..]}. */
    public static class SessionState {
        public final String mState;

        public SessionState(String state) {
            mState = state;
        }

        @Override
        public String toString() {
            return mState;
        }
    }

    /** One page of the back stack. */
    static class Entry {
        final String uri;
        final String title;

        Entry(String uri, String title) {
            this.uri = uri;
            this.title = title;
        }
    }

    /** One load: what to read, where its page goes on the stack, and how to report it. */
    static class Load {
        final String uri;
        final String shownUri;
        final boolean push;
        final int index;
        final boolean reload;
        final boolean errorPage;
        final String userAgent;

        Load(String uri, String shownUri, boolean push, int index, boolean reload, boolean errorPage,
             String userAgent) {
            this.uri = uri;
            this.shownUri = shownUri;
            this.push = push;
            this.index = index;
            this.reload = reload;
            this.errorPage = errorPage;
            this.userAgent = userAgent;
        }
    }

    /** What a read found out about a response before and after its body arrived. */
    static class Response {
        String uri;
        String contentType;
        String charset;
        String filename;
        boolean attachment;
        long length = -1;
        int securityMode;
        InputStream body;
        HttpURLConnection connection;
        String title;
        String text;
    }

    public final GeckoSessionSettings mSettings;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final SessionFinder mFinder = new SessionFinder(this);

    public NavigationDelegate mNavigationDelegate;
    public ProgressDelegate mProgressDelegate;
    public ContentDelegate mContentDelegate;
    public HistoryDelegate mHistoryDelegate;
    public PromptDelegate mPromptDelegate;

    public GeckoRuntime mRuntime;
    public boolean mOpen;
    public boolean mActive;

    /** Touched on the main thread only. */
    final List<Entry> mHistory = new ArrayList<>();
    int mIndex = -1;
    int mGeneration;
    boolean mLoading;
    /** The text of the current document, tags stripped; read by the finder. */
    String mText;

    public GeckoSession(GeckoSessionSettings settings) {
        mSettings = settings != null ? settings : new GeckoSessionSettings();
    }

    public GeckoSessionSettings getSettings() {
        return mSettings;
    }

    public void open(GeckoRuntime runtime) {
        mRuntime = runtime;
        mOpen = true;
    }

    public boolean isOpen() {
        return mOpen;
    }

    /** Drops whatever pending loads still had to report. */
    public void close() {
        mOpen = false;
        mHandler.post(() -> {
            mGeneration++;
            mLoading = false;
        });
    }

    /**
     * The stub only records the flag, and loads and reports the same way whatever it is set to. In
     * GeckoView an inactive session counts as not visible, and its memory use is cut down.
     */
    public void setActive(boolean active) {
        mActive = active;
    }

    public void setNavigationDelegate(NavigationDelegate delegate) {
        mNavigationDelegate = delegate;
    }

    public NavigationDelegate getNavigationDelegate() {
        return mNavigationDelegate;
    }

    public void setProgressDelegate(ProgressDelegate delegate) {
        mProgressDelegate = delegate;
    }

    public void setContentDelegate(ContentDelegate delegate) {
        mContentDelegate = delegate;
    }

    public ContentDelegate getContentDelegate() {
        return mContentDelegate;
    }

    public void setHistoryDelegate(HistoryDelegate delegate) {
        mHistoryDelegate = delegate;
    }

    public void setPromptDelegate(PromptDelegate delegate) {
        mPromptDelegate = delegate;
    }

    public PromptDelegate getPromptDelegate() {
        return mPromptDelegate;
    }

    public SessionFinder getFinder() {
        return mFinder;
    }

    public GeckoResult<String> getUserAgent() {
        return GeckoResult.fromValue(userAgent());
    }

    /**
     * The stub picks one of two fixed strings by the mode alone. GeckoView's own user agent also
     * carries Gecko and Firefox tokens, so servers read a different string from this stub than
     * from GeckoView.
     */
    String userAgent() {
        return mSettings.getUserAgentMode() == GeckoSessionSettings.USER_AGENT_MODE_DESKTOP
                ? DESKTOP_USER_AGENT : MOBILE_USER_AGENT;
    }

    public void loadUri(String uri) {
        loadUri(uri, null, 0);
    }

    /** The referrer and flags are not used by the stand-in. */
    public void loadUri(String uri, String referrer, int flags) {
        mHandler.post(() -> {
            NavigationDelegate navigation = mNavigationDelegate;
            if (navigation != null) {
                GeckoResult<AllowOrDeny> answer = navigation.onLoadRequest(this,
                        new NavigationDelegate.LoadRequest(uri, NavigationDelegate.TARGET_WINDOW_CURRENT));
                if (answer != null) {
                    // A pending answer may come later; the load goes on, on the main thread, once
                    // it is known and is not DENY.
                    answer.accept(value -> onMain(() -> {
                        if (value != AllowOrDeny.DENY) {
                            start(new Load(uri, uri, true, -1, false, false, userAgent()));
                        }
                    }));
                    return;
                }
            }
            start(new Load(uri, uri, true, -1, false, false, userAgent()));
        });
    }

    public void goBack() {
        mHandler.post(() -> {
            if (mIndex > 0) {
                goTo(mIndex - 1, false);
            }
        });
    }

    public void goForward() {
        mHandler.post(() -> {
            if (mIndex >= 0 && mIndex < mHistory.size() - 1) {
                goTo(mIndex + 1, false);
            }
        });
    }

    public void reload() {
        mHandler.post(() -> {
            if (mIndex >= 0) {
                goTo(mIndex, true);
            }
        });
    }

    public void stop() {
        mHandler.post(() -> {
            if (mLoading) {
                mGeneration++;
                mLoading = false;
                stopped();
            }
        });
    }

    void goTo(int index, boolean reload) {
        String uri = mHistory.get(index).uri;
        start(new Load(uri, uri, false, index, reload, false, userAgent()));
    }

    // ---- main thread: starting a load and reporting it ----

    void start(Load load) {
        final int generation = ++mGeneration;
        mLoading = true;
        sReader.execute(() -> read(load, generation));
    }

    /** Runs at once when already on the main thread, else posts there. */
    void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mHandler.post(action);
        }
    }

    /** Runs the report on the main thread unless a stop or a newer load came in between. */
    void post(int generation, Runnable report) {
        mHandler.post(() -> {
            if (generation == mGeneration) {
                report.run();
            }
        });
    }

    void begin(Load load, Response response) {
        String shown = load.errorPage ? load.shownUri : response.uri;
        NavigationDelegate navigation = mNavigationDelegate;
        ProgressDelegate progress = mProgressDelegate;
        if (navigation != null) {
            navigation.onLocationChange(this, shown);
        }
        if (progress != null) {
            progress.onPageStart(this, shown);
            progress.onProgressChange(this, 10);
        }
    }

    void progress(int value) {
        ProgressDelegate progress = mProgressDelegate;
        if (progress != null) {
            progress.onProgressChange(this, value);
        }
    }

    void finish(Load load, Response response) {
        mLoading = false;
        String shown = load.errorPage ? load.shownUri : response.uri;
        String lastVisited = mIndex >= 0 ? mHistory.get(mIndex).uri : null;
        Entry entry = new Entry(shown, response.title);
        if (load.push) {
            while (mHistory.size() > mIndex + 1) {
                mHistory.remove(mHistory.size() - 1);
            }
            mHistory.add(entry);
            mIndex = mHistory.size() - 1;
        } else {
            mHistory.set(load.index, entry);
            mIndex = load.index;
        }
        mText = response.text;

        NavigationDelegate navigation = mNavigationDelegate;
        ProgressDelegate progress = mProgressDelegate;
        ContentDelegate content = mContentDelegate;
        HistoryDelegate history = mHistoryDelegate;
        if (progress != null) {
            progress.onProgressChange(this, 100);
            progress.onSecurityChange(this, new ProgressDelegate.SecurityInformation(response.securityMode));
        }
        if (content != null) {
            content.onTitleChange(this, response.title);
        }
        if (progress != null) {
            progress.onPageStop(this, !load.errorPage);
        }
        if (history != null && !load.errorPage && !load.reload) {
            history.onVisited(this, shown, lastVisited, HistoryDelegate.VISIT_TOP_LEVEL);
        }
        if (navigation != null) {
            navigation.onCanGoBack(this, mIndex > 0);
            navigation.onCanGoForward(this, mIndex < mHistory.size() - 1);
        }
        if (progress != null) {
            progress.onSessionStateChange(this, new SessionState(stateOf()));
        }
    }

    void external(Response response) {
        mLoading = false;
        ContentDelegate content = mContentDelegate;
        if (content != null) {
            content.onExternalResponse(this,
                    new WebResponseInfo(response.uri, response.contentType, response.filename));
        }
        stopped();
    }

    /** Ends a load that shows no page. */
    void stopped() {
        ProgressDelegate progress = mProgressDelegate;
        if (progress != null) {
            progress.onPageStop(this, false);
        }
    }

    void failed(Load load, IOException error) {
        mLoading = false;
        NavigationDelegate navigation = mNavigationDelegate;
        GeckoResult<String> answer = navigation == null ? null
                : navigation.onLoadError(this, load.shownUri, new WebRequestError(error));
        if (answer == null) {
            showError(load, null);
        } else {
            answer.accept(page -> onMain(() -> showError(load, page)));
        }
    }

    /** Shows the error page the delegate named for the failed address, or just stops. */
    void showError(Load load, String page) {
        if (page != null && !load.errorPage) {
            start(new Load(page, load.shownUri, load.push, load.index, load.reload, true, load.userAgent));
            return;
        }
        stopped();
    }

    String stateOf() {
        try {
            JSONArray history = new JSONArray();
            for (Entry entry : mHistory) {
                history.put(new JSONObject().put("uri", entry.uri).put("title", entry.title));
            }
            return new JSONObject().put("index", mIndex).put("history", history).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- background thread: reading a document ----

    void read(Load load, int generation) {
        Response response;
        try {
            response = open(load);
        } catch (IOException e) {
            post(generation, () -> failed(load, e));
            return;
        }
        try {
            String type = response.contentType.toLowerCase(Locale.ROOT);
            boolean html = type.equals("text/html") || type.equals("application/xhtml+xml");
            if (response.attachment || !(html || type.startsWith("text/"))) {
                post(generation, () -> external(response));
                return;
            }
            post(generation, () -> begin(load, response));

            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int lastShown = 10;
            for (int n = response.body.read(buffer); n >= 0; n = response.body.read(buffer)) {
                body.write(buffer, 0, n);
                if (response.length > 0) {
                    int shown = 10 + (int) Math.min(80, 80 * body.size() / response.length);
                    if (shown > lastShown) {
                        lastShown = shown;
                        post(generation, () -> progress(shown));
                    }
                }
            }

            if (html) {
                Document document = Jsoup.parse(new ByteArrayInputStream(body.toByteArray()),
                        response.charset, response.uri);
                response.title = document.title();
                response.text = document.body() != null ? document.body().text() : document.text();
            } else {
                Charset charset = StandardCharsets.UTF_8;
                if (response.charset != null && Charset.isSupported(response.charset)) {
                    charset = Charset.forName(response.charset);
                }
                response.title = "";
                response.text = new String(body.toByteArray(), charset);
            }
            post(generation, () -> finish(load, response));
        } catch (IOException e) {
            post(generation, () -> failed(load, e));
        } finally {
            close(response);
        }
    }

    static void close(Response response) {
        try {
            if (response.body != null) {
                response.body.close();
            }
        } catch (IOException ignored) {
            // the body was read or is not wanted; nothing else holds the stream
        }
        if (response.connection != null) {
            response.connection.disconnect();
        }
    }

    static Response open(Load load) throws IOException {
        String uri = load.uri;
        String scheme = Uri.parse(uri).getScheme();
        scheme = scheme == null ? "" : scheme.toLowerCase(Locale.ROOT);
        switch (scheme) {
            case "http":
            case "https":
                return openHttp(uri, load.userAgent);
            case "file":
                return openFile(uri);
            case "data":
                return openData(uri);
            case "about":
                if (uri.equalsIgnoreCase("about:blank")) {
                    Response response = new Response();
                    response.uri = uri;
                    response.contentType = "text/html";
                    response.body = new ByteArrayInputStream(new byte[0]);
                    response.length = 0;
                    return response;
                }
                // fall through: other about: pages do not exist here
            default:
                throw new IOException("Unsupported address: " + uri);
        }
    }

    static Response openHttp(String uri, String userAgent) throws IOException {
        URL url = new URL(uri);
        for (int redirects = 0; ; redirects++) {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setRequestProperty("User-Agent", userAgent);
            URI cookieUri = toUri(url);
            for (Map.Entry<String, List<String>> header
                    : StorageController.sCookies.get(cookieUri, Collections.emptyMap()).entrySet()) {
                for (String value : header.getValue()) {
                    connection.addRequestProperty(header.getKey(), value);
                }
            }
            int code = connection.getResponseCode();
            StorageController.sCookies.put(cookieUri, connection.getHeaderFields());

            String location = connection.getHeaderField("Location");
            if (code / 100 == 3 && location != null && redirects < 20) {
                url = new URL(url, location);
                connection.disconnect();
                continue;
            }

            Response response = new Response();
            response.connection = connection;
            response.uri = url.toString();
            response.securityMode = url.getProtocol().equalsIgnoreCase("https")
                    ? ProgressDelegate.SecurityInformation.SECURITY_MODE_VERIFIED
                    : ProgressDelegate.SecurityInformation.SECURITY_MODE_IDENTIFIED;
            String disposition = connection.getHeaderField("Content-Disposition");
            response.attachment = disposition != null
                    && disposition.trim().toLowerCase(Locale.ROOT).startsWith("attachment");
            response.filename = filenameOf(disposition);
            response.length = connection.getContentLengthLong();
            InputStream body = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            response.body = new BufferedInputStream(body != null ? body : new ByteArrayInputStream(new byte[0]));
            setType(response, connection.getContentType(), url.getPath());
            return response;
        }
    }

    static Response openFile(String uri) throws IOException {
        String path = Uri.parse(uri).getPath();
        if (path == null) {
            throw new IOException("No file in " + uri);
        }
        File file = new File(path);
        Response response = new Response();
        response.uri = uri;
        response.body = new BufferedInputStream(new FileInputStream(file));
        response.length = file.length();
        setType(response, null, file.getName());
        return response;
    }

    static Response openData(String uri) throws IOException {
        int comma = uri.indexOf(',');
        if (comma < 0) {
            throw new IOException("Malformed data address");
        }
        String meta = uri.substring("data:".length(), comma);
        String data = uri.substring(comma + 1);
        int fragment = data.indexOf('#');
        if (fragment >= 0) {
            data = data.substring(0, fragment);
        }
        boolean base64 = meta.toLowerCase(Locale.ROOT).endsWith(";base64");
        if (base64) {
            meta = meta.substring(0, meta.length() - ";base64".length());
        }
        byte[] bytes = percentDecode(data);
        if (base64) {
            try {
                bytes = Base64.getMimeDecoder().decode(bytes);
            } catch (IllegalArgumentException e) {
                throw new IOException("Malformed base64 data", e);
            }
        }
        Response response = new Response();
        response.uri = uri;
        response.body = new ByteArrayInputStream(bytes);
        response.length = bytes.length;
        String type = meta.isEmpty() ? "text/plain;charset=US-ASCII"
                : meta.startsWith(";") ? "text/plain" + meta : meta;
        setType(response, type, null);
        return response;
    }

    /** Splits a declared type into type and charset, or guesses it from the name, then the bytes. */
    static void setType(Response response, String declared, String name) throws IOException {
        if (declared == null && name != null) {
            declared = URLConnection.guessContentTypeFromName(name);
        }
        if (declared == null && response.body.markSupported()) {
            declared = URLConnection.guessContentTypeFromStream(response.body);
        }
        if (declared == null) {
            declared = "application/octet-stream";
        }
        String[] parts = declared.split(";");
        response.contentType = parts[0].trim();
        for (int i = 1; i < parts.length; i++) {
            String part = parts[i].trim();
            if (part.toLowerCase(Locale.ROOT).startsWith("charset=")) {
                response.charset = part.substring("charset=".length()).replace("\"", "").trim();
            }
        }
    }

    static final Pattern FILENAME = Pattern.compile("filename\\s*=\\s*\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);

    static String filenameOf(String disposition) {
        if (disposition == null) {
            return null;
        }
        Matcher matcher = FILENAME.matcher(disposition);
        return matcher.find() ? matcher.group(1).trim() : null;
    }

    static URI toUri(URL url) throws IOException {
        try {
            return url.toURI();
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }

    /** Decodes %XX escapes to bytes; other characters are taken as UTF-8 ('+' stays '+'). */
    static byte[] percentDecode(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < text.length(); ) {
            int c = text.codePointAt(i);
            if (c == '%' && i + 2 < text.length()
                    && Character.digit(text.charAt(i + 1), 16) >= 0
                    && Character.digit(text.charAt(i + 2), 16) >= 0) {
                out.write(Character.digit(text.charAt(i + 1), 16) * 16 + Character.digit(text.charAt(i + 2), 16));
                i += 3;
            } else {
                byte[] bytes = new String(Character.toChars(c)).getBytes(StandardCharsets.UTF_8);
                out.write(bytes, 0, bytes.length);
                i += Character.charCount(c);
            }
        }
        return out.toByteArray();
    }
}
