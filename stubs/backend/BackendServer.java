// Stand-in for the app's backend: starts the HTTP server (routes under /EveryoneMatch/, pictures
// and the APK folder under /resources/) and the wss WebSocket (/websocket/ws?userAccount=...), and
// over https WeChat's user-info service (/sns/userinfo, the sign-in stand-in's side of it), on the
// loopback address that stubs/hosts gives (host()), the ports of the app's own URLs (80 and 443),
// with the state seeded from stubs/backend/backend-data.json.
// Start: mvn -q exec:java -Dexec.mainClass=backend.BackendServer
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.lang.management.ManagementFactory;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class BackendServer {
    /** Keystore of the wss certificate (also the trust store the app's JVM is given). */
    public static final String KEYSTORE_PASSWORD = "cuehall";
    /**
     * The running server registers its control under this name with the JVM's MBean server, so
     * tests loaded by another class loader (Robolectric's) reach the same server.
     */
    private static final String CONTROL = "backend.standin:type=Control";

    /** The test hooks' way in (an MBean operation taking and giving plain strings). */
    public interface Control {
        String control(String line);
    }

    private static Backend backend;
    private static Routes routes;
    private static HttpServer http;
    private static Hub hub;

    private BackendServer() {
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("backend stand-in: http://127.0.0.1:" + httpPort() + "/EveryoneMatch/  wss://127.0.0.1:" + wsPort() + "/websocket/");
        new CountDownLatch(1).await();
    }

    static int httpPort() {
        return Integer.getInteger("backend.httpPort", 80);
    }

    static int wsPort() {
        return Integer.getInteger("backend.wsPort", 443);
    }

    /**
     * The loopback address to listen on: the one the hosts file (jdk.net.hosts.file) gives the
     * app's server name, so that the app reaches this server by its own URLs; 127.0.0.1 without one.
     */
    public static String host() {
        try {
            InetAddress address = InetAddress.getByName("match.cuehall.example");
            return address.isLoopbackAddress() ? address.getHostAddress() : "127.0.0.1";
        } catch (IOException e) {
            return "127.0.0.1";
        }
    }

    static File dir() {
        return new File(System.getProperty("backend.dir", "stubs/backend"));
    }

    /** Starts the server once per JVM; later calls (from any class loader) find it running. */
    public static void start() {
        MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
        synchronized (mbs) {
            try {
                if (mbs.isRegistered(new ObjectName(CONTROL))) {
                    return;
                }
                backend = new Backend(new File(dir(), "backend-data.json"));
                routes = new Routes(backend);
                // The WebSocket itself runs plain on a free loopback port; TLS is ended in front of it
                // by the JDK's own server socket, which completes every handshake on its own.
                hub = new Hub(new InetSocketAddress("127.0.0.1", 0));
                Thread ws = new Thread(hub, "backend-ws");
                // Threads started from a daemon thread are daemons too, so the server never holds the JVM.
                ws.setDaemon(true);
                ws.start();
                if (!hub.started.await(10, TimeUnit.SECONDS) || hub.failure != null) {
                    throw new IOException("websocket: " + hub.failure);
                }
                sslContext();
                tlsFront(wsPort(), hub.getPort());
                backend.notifier = hub::send;
                http = HttpServer.create(new InetSocketAddress(host(), httpPort()), 50);
                http.createContext("/", BackendServer::handle);
                http.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend-http");
                    t.setDaemon(true);
                    return t;
                }));
                http.start();
                // Matches start and tables open when their time comes, asked or not.
                Executors.newSingleThreadScheduledExecutor(r -> {
                    Thread t = new Thread(r, "backend-clock");
                    t.setDaemon(true);
                    return t;
                }).scheduleWithFixedDelay(backend::tick, 5, 5, TimeUnit.SECONDS);
                mbs.registerMBean(new StandardMBean((Control) BackendServer::control, Control.class), new ObjectName(CONTROL));
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
    }

    /**
     * Accepts wss connections and passes the decrypted bytes to and from the plain WebSocket port.
     * TLS comes from whichever provider the JVM puts first at the time of the connection (the
     * JDK's own, or Conscrypt in a Robolectric test JVM), so the handshake never mixes the two.
     */
    private static void tlsFront(int port, int plainPort) throws IOException {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName(host()));
        daemon("backend-wss", () -> {
            while (!server.isClosed()) {
                try {
                    Socket raw = server.accept();
                    SSLSocket tls = (SSLSocket) sslContext().getSocketFactory().createSocket(raw, "127.0.0.1", raw.getPort(), true);
                    tls.setUseClientMode(false);
                    daemon("backend-wss-in", () -> route(tls, plainPort));
                } catch (Exception e) {
                    if (!server.isClosed()) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Passes a TLS connection on by its first request: WeChat's user-info path (its host is named
     * here in the hosts file) to the HTTP server, anything else (the WebSocket) to the plain port.
     */
    private static void route(SSLSocket tls, int plainPort) {
        try {
            byte[] buf = new byte[8192];
            int n = tls.getInputStream().read(buf);
            if (n <= 0) {
                tls.close();
                return;
            }
            Socket plain = new String(buf, 0, n, StandardCharsets.ISO_8859_1).startsWith("GET /sns/")
                    ? new Socket(InetAddress.getByName(host()), httpPort())
                    : new Socket(InetAddress.getByName("127.0.0.1"), plainPort);
            plain.getOutputStream().write(buf, 0, n);
            daemon("backend-wss-out", () -> pump(plain, tls));
            pump(tls, plain);
        } catch (IOException e) {
            try {
                tls.close();
            } catch (IOException closed) {
                // already closed
            }
        }
    }

    private static void pump(Socket from, Socket to) {
        byte[] buf = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // the other side went away
        } finally {
            try {
                from.close();
                to.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    private static void daemon(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    private static final Map<String, SSLContext> contexts = new ConcurrentHashMap<>();

    private static SSLContext sslContext() throws Exception {
        Provider provider = SSLContext.getInstance("TLS").getProvider();
        SSLContext known = contexts.get(provider.getName());
        if (known != null) {
            return known;
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir(), "backend.p12"))) {
            ks.load(in, KEYSTORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, KEYSTORE_PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS", provider);
        ctx.init(kmf.getKeyManagers(), null, null);
        // Sets up the TLS classes now, before any later change to the JVM's providers.
        ctx.createSSLEngine();
        contexts.put(provider.getName(), ctx);
        return ctx;
    }

    // ------------------------------------------------------------------ test hooks

    private static String call(String command, String... args) {
        start();
        try {
            return (String) ManagementFactory.getPlatformMBeanServer().invoke(new ObjectName(CONTROL), "control",
                    new Object[]{command + "\t" + String.join("\t", args)}, new String[]{String.class.getName()});
        } catch (MBeanException e) {
            throw new IllegalStateException(e.getTargetException());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String control(String line) {
        String[] a = line.split("\t", -1);
        Backend b = backend;
        synchronized (b) {
            switch (a[0]) {
                case "paid": {
                    // What the payment service's notice does: the order's (or the named) bills become paid.
                    String ids = b.orders.containsKey(a[1]) ? b.orders.get(a[1]) : a[1];
                    java.util.List<Backend.Bill> list = new java.util.ArrayList<>();
                    for (String id : ids.split("-")) {
                        list.add(b.bills.get(Integer.parseInt(id)));
                    }
                    b.markPaid(list, a.length > 2 && !a[2].isEmpty() ? a[2] : "wx");
                    return "";
                }
                case "realperson":
                    b.realPersonPassed.put(a[1], Boolean.parseBoolean(a[2]));
                    return "";
                case "state":
                    b.tick();
                    return b.stateJson();
                case "start": {
                    Backend.Match m = b.match(Integer.parseInt(a[1]));
                    m.begin = b.now() + Long.parseLong(a[2]) * 1000;
                    b.startMatch(m);
                    return "";
                }
                case "remove":
                    b.removePlayer(Integer.parseInt(a[1]), a[2], a[3]);
                    return "";
                case "version":
                    b.appVersion = a[1];
                    b.lowestVersion = a[2];
                    return "";
                case "2001": {
                    JsonObject scan = com.google.gson.JsonParser.parseString(a[1]).getAsJsonObject();
                    return b.answer2001(Backend.str(scan, "useraccount"), Backend.str(scan, "data")).toString();
                }
                default:
                    throw new IllegalArgumentException(a[0]);
            }
        }
    }

    /** Test hook: the payment of a signed order (its prepay id / trade no) or of "12-13" bill ids went through. */
    public static void setPaymentMade(String orderOrBillIds) {
        call("paid", orderOrBillIds, "wx");
    }

    /** Test hook: the real-person check of this account passes (or stops passing). */
    public static void setRealPersonPassed(String account, boolean passed) {
        call("realperson", account, String.valueOf(passed));
    }

    /** Test hook: users, matches with their games, bills, cards, messages, star ratings, signed orders, as JSON. */
    public static String state() {
        return call("state");
    }

    /** Test hook: draws a match's groups now, as its start would, with its start (and first games) this many seconds ahead. */
    public static void startMatch(int matchId, long inSeconds) {
        call("start", String.valueOf(matchId), String.valueOf(inSeconds));
    }

    /** Test hook: the hall takes a player off a match (the app then shows its removal notice). */
    public static void removePlayer(int matchId, String account, String remark) {
        call("remove", String.valueOf(matchId), account, remark);
    }

    /** Test hook: the version data (newest and lowest accepted). */
    public static void setAppVersion(String appVersion, String lowestVersion) {
        call("version", appVersion, lowestVersion);
    }

    /**
     * The MQTT broker's way in: the answer (JSON) to message 2001, the code the app's My match
     * scanned, given as the JSON text the app published.
     */
    public static String answer2001(String message) {
        return call("2001", message);
    }

    // ------------------------------------------------------------------ HTTP

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/EveryoneMatch/")) {
                Routes.Req req = parse(ex);
                JsonObject answer = routes.call(path.substring("/EveryoneMatch/".length()), req);
                reply(ex, 200, "application/json;charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/sns/userinfo")) {
                JsonObject answer = routes.wxUserInfo(parse(ex));
                reply(ex, 200, "application/json;charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/resources/upload/")) {
                byte[] data;
                synchronized (backend) {
                    data = backend.uploads.get(path.substring("/resources/upload/".length()));
                }
                if (data == null) {
                    reply(ex, 404, "text/plain", new byte[0]);
                } else {
                    reply(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", data);
                }
            } else if (path.startsWith("/resources/img/")) {
                reply(ex, 200, "image/png", png(path.substring("/resources/img/".length())));
            } else if (path.startsWith("/resources/app/")) {
                String want = "app_" + backend.appVersion + ".apk";
                if (path.substring("/resources/app/".length()).equals(want)) {
                    reply(ex, 200, "application/vnd.android.package-archive", apk(backend.appVersion));
                } else {
                    reply(ex, 404, "text/plain", new byte[0]);
                }
            } else {
                reply(ex, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private static Routes.Req parse(HttpExchange ex) throws IOException {
        Routes.Req r = new Routes.Req();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host == null ? "match.cuehall.example" : host);
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            multipart(body, type, r);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IllegalArgumentException | IOException e) {
                // A value sent unencoded (the comment field) is kept as it came.
                into.put(k, v);
            }
        }
    }

    /** Splits a multipart/form-data body into its named parts. */
    private static void multipart(byte[] body, String type, Routes.Req r) {
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
            String name = attribute(headers, "name"), fileName = attribute(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    r.files.put(name, content);
                    r.fileNames.put(name, fileName);
                } else {
                    r.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String key) {
        String marker = key + "=\"";
        int i = headers.indexOf("; " + marker);
        if (i < 0) {
            return null;
        }
        i += 2 + marker.length();
        return headers.substring(i, headers.indexOf('"', i));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ generated files

    private static final Map<String, byte[]> pictures = new ConcurrentHashMap<>();

    /** A plain 64x64 picture in a colour taken from the name, for the seeded avatars and halls. */
    static byte[] png(String name) {
        return pictures.computeIfAbsent(name, n -> {
            int h = n.hashCode(), size = 64;
            byte[] raw = new byte[size * (1 + size * 3)];
            for (int y = 0, i = 0; y < size; y++) {
                raw[i++] = 0;
                for (int x = 0; x < size; x++) {
                    raw[i++] = (byte) (h >> 16);
                    raw[i++] = (byte) (h >> 8);
                    raw[i++] = (byte) h;
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw);
            deflater.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!deflater.finished()) {
                z.write(buf, 0, deflater.deflate(buf));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
            chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        });
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        int len = data.length;
        out.write(new byte[]{(byte) (len >>> 24), (byte) (len >>> 16), (byte) (len >>> 8), (byte) len}, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, len);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c}, 0, 4);
    }

    /** The app file of a version: a small archive, enough for the download and its progress. */
    static byte[] apk(String version) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.setLevel(Deflater.NO_COMPRESSION);
                zip.putNextEntry(new ZipEntry("META-INF/VERSION"));
                zip.write(("stand-in app file " + version + "\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
                zip.putNextEntry(new ZipEntry("assets/padding.bin"));
                zip.write(new byte[64 * 1024]);
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ WebSocket

    /** wss endpoint: one user per connection (userAccount in the query), told of state changes. */
    static class Hub extends WebSocketServer {
        final Map<WebSocket, String> accounts = new ConcurrentHashMap<>();
        final CountDownLatch started = new CountDownLatch(1);
        volatile Exception failure;

        Hub(InetSocketAddress address) {
            super(address);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            Map<String, String> query = new java.util.HashMap<>();
            String resource = conn.getResourceDescriptor();
            form(resource.contains("?") ? resource.substring(resource.indexOf('?') + 1) : "", query);
            String account = query.getOrDefault("userAccount", "");
            accounts.put(conn, account);
            // "1004" confirms the connection; the app keeps it and pings from then on.
            JsonObject hello = Backend.o("type", "1004", "content", "连接成功", "useraccount", account, "createtime", System.currentTimeMillis());
            conn.send(hello.toString());
        }

        void send(String account, JsonObject message) {
            for (Map.Entry<WebSocket, String> e : accounts.entrySet()) {
                if (e.getValue().equals(account) && e.getKey().isOpen()) {
                    e.getKey().send(message.toString());
                }
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            accounts.remove(conn);
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                failure = ex;
                started.countDown();
            }
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }
}
