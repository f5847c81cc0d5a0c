// Stand-in for Instagram's, Facebook's and Twitter's web services, used by tests. It answers only
// on 127.0.0.1 and builds every answer from the files of the data folder it is given.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves https on 127.0.0.1:443 and http on 127.0.0.1:80 (same handler), routed by the Host header.
 * The test JVM maps the services' names to 127.0.0.1 (-Djdk.net.hosts.file) and trusts the key store
 * named by javax.net.ssl.trustStore, which start() creates with keytool when missing.
 *
 * Data folder layout (all optional; a missing folder is an empty list or a 404):
 * <pre>
 * instagram/posts/CODE/           media files of the post /p|reel|tv/CODE/: one file = photo or video,
 *                                 several = carousel, in name order (.mp4/.mov/.webm/.3gp are videos)
 * instagram/users/NAME/           user /NAME/; pk = position of NAME among the user folders in name order + 1
 * instagram/users/NAME/profile.jpg        profile picture
 * instagram/users/NAME/full_name.txt      full name (else NAME); biography.txt: biography (else "")
 * instagram/users/NAME/stories/   story media in name order; a user with this folder is in the story tray;
 *                                 item id = pk * 1000 + position + 1
 * facebook/posts/KEY/             post page for any www/m/mbasic.facebook.com URL whose v=, story_fbid= or
 *                                 fbid= parameter, else last non-empty path segment, is KEY (fb.watch/KEY
 *                                 redirects to www.facebook.com/watch/?v=KEY): sd.mp4 and/or hd.mp4 make a
 *                                 video page (one stands for the other when missing), else the first
 *                                 image makes an og:image page, else a page with neither
 * facebook/stories/OWNER/         one story bucket; bucket id = position of OWNER in name order + 1; its
 *                                 media except profile.* are the stories; profile.jpg is the owner picture.
 *                                 The tray's first bucket is the signed-in user's own (id = c_user).
 * twitter/ID/BITRATE.mp4          video variants of tweet ID; a folder without mp4 has no extended_entities
 * </pre>
 * Media are served as https://scontent.cdninstagram.com/, https://video.xx.fbcdn.net/ and
 * https://video.twimg.com/ + path relative to the data folder (any of the CDN host names serves any file),
 * with the name of the file's post, user, story owner or tweet folder and "_" put before the file name, so
 * that each item's media have their own names, as the services' CDNs give them: facebook/posts/KEY/KEY_hd.mp4,
 * instagram/users/NAME/NAME_profile.jpg, instagram/users/NAME/stories/NAME_s1.jpg, twitter/ID/ID_832000.mp4.
 * The file route takes that prefix off again; a name without it is a 404.
 */
public class StandInServer implements HttpHandler, Closeable {
    static final List<String> HOSTS = Arrays.asList("www.instagram.com", "instagram.com", "i.instagram.com",
            "scontent.cdninstagram.com", "www.facebook.com", "m.facebook.com", "mbasic.facebook.com", "fb.watch",
            "video.xx.fbcdn.net", "scontent.xx.fbcdn.net", "api.twitter.com", "twitter.com", "x.com",
            "video.twimg.com", "pbs.twimg.com");

    final File dataDir;
    private final InstagramHandler instagram = new InstagramHandler(this);
    private final FacebookHandler facebook = new FacebookHandler(this);
    private final TwitterHandler twitter = new TwitterHandler(this);
    private HttpServer http;
    private HttpsServer https;
    private ExecutorService executor;

    public StandInServer(File dataDir) {
        this.dataDir = dataDir;
    }

    public StandInServer start() {
        try {
            File store = keyStore();  // first of all, before any default SSLContext is made
            char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                ks.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            // the first provider's TLS (Conscrypt under Robolectric): the JDK's own TLS fails to
            // initialise once Conscrypt comes first
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-server");
                t.setDaemon(true);
                return t;
            });
            // another test JVM may hold the ports for a while: wait for them up to a minute. Each server
            // is started at once: a server never started would keep its port after stop().
            long end = System.currentTimeMillis() + 60000;
            while (https == null || http == null) {
                try {
                    if (https == null) {
                        HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
                        s.setHttpsConfigurator(new HttpsConfigurator(ssl));
                        https = serve(s);
                    }
                    if (http == null) http = serve(HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0));
                } catch (BindException e) {
                    if (System.currentTimeMillis() > end) throw e;
                    Thread.sleep(200);
                }
            }
            return this;
        } catch (Exception e) {
            close();
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    private <T extends HttpServer> T serve(T server) {
        server.createContext("/", this);
        server.setExecutor(executor);
        server.start();
        return server;
    }

    @Override
    public void close() {
        if (https != null) https.stop(0);
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
        https = null;
        http = null;
    }

    /** The key store the test JVM trusts; made with keytool when missing or when it lacks a host name. */
    static File keyStore() throws Exception {
        String path = System.getProperty("javax.net.ssl.trustStore");
        if (path == null) {
            path = new File(System.getProperty("java.io.tmpdir"), "standin.jks").getPath();
            System.setProperty("javax.net.ssl.trustStore", path);
        }
        String pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit");
        File file = new File(path);
        Set<String> names = new LinkedHashSet<>(HOSTS);
        String hostsFile = System.getProperty("jdk.net.hosts.file");
        if (hostsFile != null && new File(hostsFile).isFile()) {
            for (String line : Files.readAllLines(new File(hostsFile).toPath())) {
                String[] parts = line.replaceAll("#.*", "").trim().split("\\s+");
                names.addAll(Arrays.asList(parts).subList(Math.min(1, parts.length), parts.length));
            }
        }
        synchronized (StandInServer.class) {
            if (file.isFile() && certNames(file, pass).containsAll(names)) return file;
            file.delete();
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            StringBuilder san = new StringBuilder("SAN=");
            for (String n : names) san.append(san.length() > 4 ? "," : "").append("dns:").append(n);
            Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                    "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=standin", "-ext", san.toString(), "-keystore", file.getPath(),
                    "-storepass", pass, "-keypass", pass).redirectErrorStream(true).start();
            String out = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
            if (p.waitFor() != 0 || !file.isFile()) throw new IOException("keytool failed: " + out);
            return file;
        }
    }

    private static Set<String> certNames(File file, String pass) {
        Set<String> names = new LinkedHashSet<>();
        try (InputStream in = new FileInputStream(file)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, pass.toCharArray());
            X509Certificate cert = (X509Certificate) ks.getCertificate("standin");
            for (List<?> san : cert.getSubjectAlternativeNames()) names.add(String.valueOf(san.get(1)));
        } catch (Exception ignored) {
            // unreadable: made again
        }
        return names;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).toLowerCase(Locale.ROOT)
                    .replaceAll(":\\d+$", "");
            if (host.endsWith("cdninstagram.com") || host.endsWith("fbcdn.net") || host.endsWith("twimg.com")) {
                String[] seg = ex.getRequestURI().getPath().replaceAll("^/+", "").split("/");
                String name = seg[seg.length - 1], prefix = prefix(seg);
                seg[seg.length - 1] = name.startsWith(prefix) ? name.substring(prefix.length()) : "";
                sendFile(ex, new File(dataDir, String.join("/", seg)));
            } else if (host.endsWith("instagram.com")) {
                instagram.handle(ex, host);
            } else if (host.endsWith("facebook.com") || host.equals("fb.watch")) {
                facebook.handle(ex, host);
            } else if (host.endsWith("twitter.com") || host.equals("x.com")) {
                twitter.handle(ex);
            } else {
                send(ex, 404, "text/plain", "unknown host " + host);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    // ---- helpers shared by the handlers ----

    static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : bytes.length);
        if (!head) ex.getResponseBody().write(bytes);
    }

    void sendFile(HttpExchange ex, File file) throws IOException {
        if (!file.getCanonicalPath().startsWith(dataDir.getCanonicalPath() + File.separator) || !file.isFile()) {
            send(ex, 404, "text/plain", "no such file");
            return;
        }
        String type = isVideo(file) ? "video/mp4" : file.getName().toLowerCase(Locale.ROOT).endsWith(".png")
                ? "image/png" : isMedia(file) ? "image/jpeg" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Content-Length", String.valueOf(file.length()));
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(200, head || file.length() == 0 ? -1 : file.length());
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                Files.copy(file.toPath(), out);
            }
        }
    }

    /** The https address of a file in the data folder on the given CDN host. */
    String url(String cdnHost, File file) {
        String[] rel = dataDir.toPath().toAbsolutePath().relativize(file.toPath().toAbsolutePath()).toString()
                .split("[/\\\\]");
        rel[rel.length - 1] = prefix(rel) + rel[rel.length - 1];
        StringBuilder sb = new StringBuilder("https://").append(cdnHost);
        for (String seg : rel) {
            try {
                sb.append('/').append(URLEncoder.encode(seg, "UTF-8").replace("+", "%20"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }

    /**
     * What url() puts before the name of the file at path seg (relative to the data folder): the name of
     * its item folder (posts/KEY, users/NAME, stories/OWNER or twitter/ID) and "_"; a file directly in the
     * data folder has no item, and its "/" matches no name, so it is not served.
     */
    static String prefix(String[] seg) {
        return seg.length < 2 ? "/" : seg[Math.min(2, seg.length - 2)] + "_";
    }

    /** Sub-folders (or media files when files is true) of dir, in name order. */
    static List<File> list(File dir, boolean files) {
        File[] all = dir.listFiles();
        List<File> out = new ArrayList<>();
        if (all == null) return out;
        Arrays.sort(all);
        for (File f : all) {
            if (f.getName().startsWith(".")) continue;
            if (files ? f.isFile() && isMedia(f) : f.isDirectory()) out.add(f);
        }
        return out;
    }

    static boolean isVideo(File f) {
        return f.getName().toLowerCase(Locale.ROOT).matches(".*\\.(mp4|mov|webm|3gp|mkv)");
    }

    static boolean isMedia(File f) {
        return isVideo(f) || f.getName().toLowerCase(Locale.ROOT).matches(".*\\.(jpg|jpeg|png|webp|gif)");
    }

    static String text(File f, String fallback) throws IOException {
        return f.isFile() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim() : fallback;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Splits "a=b&c=d" (or, with ";", a Cookie header) into decoded pairs. */
    static Map<String, String> pairs(String s, String sep) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null) return map;
        for (String part : s.split(sep)) {
            int eq = part.indexOf('=');
            if (part.trim().isEmpty()) continue;
            String k = eq < 0 ? part : part.substring(0, eq), v = eq < 0 ? "" : part.substring(eq + 1);
            map.put(decode(k.trim()), decode(v.trim()));
        }
        return map;
    }

    static Map<String, String> cookies(HttpExchange ex) {
        Collection<String> all = ex.getRequestHeaders().get("Cookie");
        return pairs(all == null ? null : String.join(";", all), ";");
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
