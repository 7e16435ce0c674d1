// Part of the local replacements of the app's servers (stubs/server), see README.
package stubs.server;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts the local replacements of the app's three servers in this JVM, on one HTTPS port of the
 * loopback address, each under the host name of the server it replaces:
 * https://localhost:PORT/service.example/, .../api.unsplash.com/ and .../ip-api.com/.
 * start() sets the system property app.servers to https://localhost:PORT/, which api.Servers reads
 * when the app builds its base URLs, and gives the settings app.token and app.unsplash.key a local
 * value unless they are set. Data: stubs/data (or the system property stubs.data).
 */
public final class StubServers {
    public static final String SERVERS_SETTING = "app.servers";
    private static HttpsServer server;
    private static ExecutorService executor;
    private static String root;

    private StubServers() {
    }

    /** Starts the servers (once) and returns their root URL. */
    public static synchronized String start() throws IOException, GeneralSecurityException {
        if (server != null) {
            return root;
        }
        if (System.getProperty(ContentServer.TOKEN_SETTING) == null) {
            System.setProperty(ContentServer.TOKEN_SETTING, "local-test-token");
        }
        if (System.getProperty(UnsplashServer.KEY_SETTING) == null) {
            System.setProperty(UnsplashServer.KEY_SETTING, "local-test-key");
        }
        Path data = Paths.get(System.getProperty("stubs.data", "stubs/data"));
        Tls tls = Tls.create();
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls.serverContext));
        https.createContext("/service.example/", new ContentServer(data.resolve("content")));
        https.createContext("/api.unsplash.com/", new UnsplashServer(data.resolve("unsplash")));
        https.createContext("/ip-api.com/", new IpLookupServer(data.resolve("ip")));
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-servers");
            thread.setDaemon(true);
            return thread;
        });
        https.setExecutor(executor);
        https.start();
        tls.trustInThisJvm();
        server = https;
        root = "https://localhost:" + https.getAddress().getPort() + "/";
        System.setProperty(SERVERS_SETTING, root);
        return root;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            System.clearProperty(SERVERS_SETTING);
        }
    }

    /** Runs the servers alone until the process is stopped. */
    public static void main(String[] args) throws Exception {
        System.out.println("Servers at " + start());
        Thread.currentThread().join();
    }
}
