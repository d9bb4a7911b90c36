// Stand-in for the real web sites www.sample-store.example and www.catalog.example: serves a folder over HTTPS.
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves the files under {@code <dir>/www} (made by stubs/site/make-site.sh, default dir target/site)
 * on https://127.0.0.1:443 with the key in {@code <dir>/server.p12} (password changeit). "/" and
 * folders give their index.html; anything not in the folder is 404. Both host names get the same folder.
 */
public final class SiteServer {
    private static HttpsServer server;

    /** Runs the site until the process is killed: java stubs/site/SiteServer.java [dir] (as root, for port 443). */
    public static void main(String[] args) throws Exception {
        start(Paths.get(args.length > 0 ? args[0] : "target/site"));
        System.out.println("Site running on https://127.0.0.1:443/ (www.sample-store.example, www.catalog.example)");
    }

    /** Starts the site from target/site (the working directory is the project's when Maven runs the tests). */
    public static void start() throws Exception {
        start(Paths.get("target/site"));
    }

    /** Starts the site once (later calls do nothing while it runs). */
    public static synchronized void start(Path dir) throws Exception {
        if (server != null) {
            return;
        }
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(dir.resolve("server.p12").toFile())) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        Path root = dir.resolve("www").toAbsolutePath().normalize();
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", exchange -> serve(root, exchange));
        https.start();
        server = https;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void serve(Path root, HttpExchange exchange) throws IOException {
        try (exchange) {
            Path file = root.resolve("." + exchange.getRequestURI().getPath()).normalize();
            if (Files.isDirectory(file)) {
                file = file.resolve("index.html");
            }
            if (!file.startsWith(root) || !Files.isRegularFile(file) || !exchange.getRequestMethod().equals("GET")) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String name = file.getFileName().toString();
            exchange.getResponseHeaders().set("Content-Type", name.endsWith(".html") ? "text/html; charset=utf-8"
                    : name.endsWith(".json") ? "application/json"
                    : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream");
            exchange.sendResponseHeaders(200, Files.size(file));
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(file, out);
            }
        }
    }
}
