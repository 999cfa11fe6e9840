package backend;

import app.context.AppContextHolder;
import app.valmedex.ValmeDexApiFactory;
import app.valmedex.ValmeDexServiceFactory;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import service.ServiceLocator;
import storage.KeyValueStore;

/**
 * The backend stand-in. The app's API server can't be had here, so this local server (OkHttp's
 * MockWebServer, with a dispatcher) answers the endpoints the app's jobs call, computing each
 * answer from an in-memory Store and the request. The Store is filled with a little generated
 * data at start. Sign-in and generation are plain stand-ins (see the routes that answer them).
 *
 * How it is put together:
 * - BackendServer (this class) starts the server on a free port over TLS (the app's routes are
 *   https: a HeldCertificate for "localhost" that the JVM is made to trust), points the app at it
 *   through the app's own debug-environment host setting (pointApp) and hands each request to the
 *   handler registered for its method and path. A request nobody handles gets a 404 and is
 *   logged as "backend: no route for ...", so a missing endpoint shows in the run's output.
 * - Routes: one area's endpoints. Each area writes its own class (HomeRoutes, ...) whose
 *   register(server) adds its handlers with server.on("GET", "app/homepage", call -> ...), and
 *   adds one line to routes() below.
 * - Store: the shared in-memory data (users, works, likes, follows, ...), seeded at start. An
 *   area adds its own tables to it as fields and fills them in its own block of seed().
 * - Call is one request (query, form fields, JSON body, the calling user); Reply builds the JSON
 *   answers in the app's envelope and the placeholder pictures the store's URLs point at.
 * Handlers run one at a time (synchronized on the store).
 */
public final class BackendServer {
    /** One endpoint: the answer to a call, a MockResponse or anything Gson writes as JSON. */
    public interface Handler {
        Object answer(Call call) throws Exception;
    }

    /** The areas' routes: one line each. */
    private static List<Routes> routes() {
        return Arrays.asList(
                new HomeRoutes(),
                new CreateRoutes(),
                new SettingsRoutes(),
                new UpgradeRoutes(),
                new AccountRoutes(),
                new WebRoutes(),
                new ContentRoutes(),
                new Content2Routes(),
                new PickerRoutes(),
                new QrScanRoutes(),
                new SwitchRoutes(),
                new PlatformSwitchRoutes(),
                new ShareRoutes(),
                new ProfileRoutes(),
                new CommentRoutes(),
                new FolderRoutes(),
                new AssetRoutes(),
                new DetailRoutes());
    }

    /**
     * One certificate and, where it is free, one port for all the servers a JVM starts: the app
     * keeps some clients for the process's life (as a device keeps its clients until the app
     * restarts), and those reach a later server of the same run too.
     */
    private static HeldCertificate certificate;
    private static int lastPort;
    /** The server's own log, warnings only (held here: the logging keeps only weak references to its loggers, and their level goes with them). */
    private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());

    public final Store store = new Store();
    private boolean held;
    private MockWebServer server;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Gson gson = new Gson();

    /**
     * Adds the handler for requests with this method on this path (no leading slash, no query; a
     * {name} segment takes any one segment, which the handler reads from the request's path);
     * an endpoint has one handler, in the area whose routes first needed it.
     */
    public void on(String method, String path, Handler handler) {
        if (handlers.put(method + " /" + path, handler) != null) {
            throw new IllegalStateException("two routes answer " + method + " " + path);
        }
    }

    /** Starts the server, trusted by this JVM, with its routes registered and its store seeded. */
    public BackendServer start() throws Exception {
        QUIET.setLevel(Level.WARNING);
        try {
            server = newServer();
            server.start(lastPort);
        } catch (java.net.BindException taken) {
            server = newServer();
            server.start();
        }
        lastPort = server.getPort();
        for (Routes area : routes()) {
            area.register(this);
        }
        store.seed(baseUrl());
        return this;
    }

    private MockWebServer newServer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate()).build().sslSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return serve(request);
            }
        });
        return server;
    }

    /** host:port, as the app's host setting takes it. */
    public String host() {
        return "localhost:" + server.getPort();
    }

    public String baseUrl() {
        return "https://" + host() + "/";
    }

    /**
     * Points the app at this server as a tester's device is: a test-channel build (a channel
     * ending in 99999, which is what AppContextHolder reads) with the debug environment's API
     * host (config.WebUrlConfig's "valmedex_api_idc") and web host ("web_host", the host of
     * the share links) set to this server.
     */
    public void pointApp() {
        AppContextHolder.setChannel("backend99999");
        KeyValueStore.putString("valmedex_api_idc", host());
        KeyValueStore.putString("web_host", host());
        // the app's API takes its host when first built: one a page left running built before this keeps the old host
        ServiceLocator.register(289736089, (Supplier<?>) () -> new ValmeDexApiFactory().newInstance());
        ServiceLocator.register(-1511869434, (Supplier<?>) () -> new ValmeDexServiceFactory().newInstance());
    }

    /**
     * Holds the answers back (held true) until released: a host can let a new screen draw its
     * first frames before any answer arrives, as a device does on a real network.
     */
    public synchronized void hold(boolean held) {
        this.held = held;
        notifyAll();
    }

    private synchronized void awaitRelease() throws InterruptedException {
        long until = System.currentTimeMillis() + 10_000;
        while (held && System.currentTimeMillis() < until) {
            wait(100);
        }
    }

    /** The requests the server has had so far. */
    public int requestCount() {
        return server.getRequestCount();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    private MockResponse serve(RecordedRequest request) throws InterruptedException {
        awaitRelease();
        String path = request.getRequestUrl().encodedPath();
        if (path.startsWith("/static/")) {
            return Reply.placeholder(path.substring("/static/".length()));
        }
        Handler handler = handlers.get(request.getMethod() + " " + path);
        for (Map.Entry<String, Handler> entry : handlers.entrySet()) {
            // a path with {name} segments, e.g. app/activities/{activityId}, answers any value there
            if (handler == null && entry.getKey().contains("{")
                    && (request.getMethod() + " " + path).matches(entry.getKey().replaceAll("\\{[^/]+}", "[^/]+"))) {
                handler = entry.getValue();
            }
        }
        if (handler == null) {
            System.out.println("backend: no route for " + request.getMethod() + " " + path);
            return new MockResponse().setResponseCode(404);
        }
        try {
            Object answer;
            synchronized (store) {
                answer = handler.answer(new Call(request, store));
            }
            System.out.println("backend: " + request.getMethod() + " " + request.getPath());
            return answer instanceof MockResponse ? (MockResponse) answer
                    : new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(answer));
        } catch (Exception e) {
            System.out.println("backend: " + request.getMethod() + " " + path + " failed: " + e);
            e.printStackTrace(System.out);
            return new MockResponse().setResponseCode(500);
        }
    }

    /**
     * The servers' certificate, one for the JVM, which its default trust store (the app's clients
     * use it) trusts. Each Robolectric sandbox loads its own copy of this class, so the first keeps
     * the key pair and certificate in the system properties for the others: the JDK's default SSL
     * context, which Fresco's picture fetches use, is made once and trusts only the store it read.
     */
    private static synchronized HeldCertificate certificate() throws Exception {
        if (certificate == null) {
            synchronized (System.class) {
                Object[] made = (Object[]) System.getProperties().get("backend.certificate");
                if (made == null) {
                    certificate = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
                    trust(certificate);
                    System.getProperties().put("backend.certificate", new Object[] {certificate.keyPair(), certificate.certificate()});
                } else {
                    certificate = new HeldCertificate((KeyPair) made[0], (X509Certificate) made[1]);
                }
            }
        }
        return certificate;
    }

    private static void trust(HeldCertificate certificate) throws Exception {
        synchronized (System.class) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            String ours = System.getProperty("backend.trustStore");
            if (ours != null) {
                try (FileInputStream in = new FileInputStream(ours)) {
                    keyStore.load(in, "backend".toCharArray());
                }
            } else {
                keyStore.load(null, null);
            }
            keyStore.setCertificateEntry("backend" + keyStore.size(), certificate.certificate());
            File file = File.createTempFile("backend-trust", ".p12");
            file.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(file)) {
                keyStore.store(out, "backend".toCharArray());
            }
            System.setProperty("backend.trustStore", file.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", "backend");
            // HttpsURLConnection (Fresco's picture fetches) keeps the default factory it first took: taken
            // before this (a test fetched a picture with no server yet), it would trust no server of the run
            HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                    .addTrustedCertificate(certificate.certificate()).build().sslSocketFactory());
        }
    }
}
