// Part of the local replacements of the app's servers (stubs/server), see README.
package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.UUID;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * A certificate for "localhost", made for each run with the JDK's keytool, so that the replacements
 * can answer over HTTPS like the real servers (the app's downloads turn "http:" into "https:").
 * This JVM, and only it, is made to trust it.
 */
final class Tls {
    final SSLContext serverContext;
    private final Path trustStore;
    private final String password;
    private final TrustManagerFactory trust;
    private final Provider provider;

    private Tls(SSLContext serverContext, Path trustStore, String password, TrustManagerFactory trust,
            Provider provider) {
        this.serverContext = serverContext;
        this.trustStore = trustStore;
        this.password = password;
        this.trust = trust;
        this.provider = provider;
    }

    static Tls create() throws IOException, GeneralSecurityException {
        Path dir = Files.createTempDirectory("stub-servers-tls");
        dir.toFile().deleteOnExit();
        String password = UUID.randomUUID().toString();
        Path keys = dir.resolve("server.p12");
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "localhost", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "7", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost",
                "-keystore", keys.toString(), "-storetype", "PKCS12", "-storepass", password,
                "-keypass", password).redirectErrorStream(true).start();
        byte[] output = process.getInputStream().readAllBytes();
        try {
            if (process.waitFor() != 0) {
                throw new IOException("keytool failed: " + new String(output));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keys)) {
            keyStore.load(in, password.toCharArray());
        }
        Certificate certificate = keyStore.getCertificate("localhost");
        KeyStore trustedOnly = KeyStore.getInstance("PKCS12");
        trustedOnly.load(null, null);
        trustedOnly.setCertificateEntry("localhost", certificate);
        Path trustStore = dir.resolve("trust.p12");
        try (OutputStream out = Files.newOutputStream(trustStore)) {
            trustedOnly.store(out, password.toCharArray());
        }
        keys.toFile().deleteOnExit();
        trustStore.toFile().deleteOnExit();

        Provider provider = provider();
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password.toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX", provider);
        trust.init(trustedOnly);
        SSLContext server = SSLContext.getInstance("TLS", provider);
        server.init(keyManagers.getKeyManagers(), null, new SecureRandom());
        return new Tls(server, trustStore, password, trust, provider);
    }

    /**
     * Conscrypt when it is on the class path (Robolectric puts it first among the security
     * providers, and then the JDK's own TLS classes can't start in this JVM), else the JDK's.
     */
    private static Provider provider() {
        try {
            return (Provider) Class.forName("org.conscrypt.OpenSSLProvider").getConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            return Security.getProvider("SunJSSE");
        }
    }

    /** This JVM's HTTPS clients (OkHttp, HttpURLConnection) trust the replacements' certificate. */
    void trustInThisJvm() throws GeneralSecurityException {
        System.setProperty("javax.net.ssl.trustStore", trustStore.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", password);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        SSLContext client = SSLContext.getInstance("TLS", provider);
        client.init(null, trust.getTrustManagers(), new SecureRandom());
        SSLContext.setDefault(client);
        HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
    }
}
