/*
 * Runs HttpRequestFactory's connections against a JDK HttpServer on the loopback address, started
 * fresh before each test and stopped after it. One context echoes the method and body, and another
 * answers 404 with a body. The tests can therefore check what was sent, and that an error answer
 * still gives its code and body. A last test passes a self-signed certificate to TrustAllManager
 * and expects it to be refused.
 */
package app.net.ssl;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import app.http.HttpConnection;
import app.http.HttpRequestMethod;

public class HttpRequestFactoryTest {

    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        // Backlog 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Reads the request body to its end byte by byte, then answers the method, a space and
            // the body, e.g. "POST function=heartbeat&version=1".
            for (int b; (b = in.read()) != -1;) {
                body.write(b);
            }
            byte[] answer = (exchange.getRequestMethod() + " " + body).getBytes("UTF-8");
            // The length passed is the answer's exact byte count, and closing the response body in
            // the try block ends the exchange.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.createContext("/missing", exchange -> {
            byte[] answer = "no such page".getBytes("UTF-8");
            exchange.sendResponseHeaders(404, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        server.stop(0);
    }

    @Test
    public void aPostSendsItsBodyAndReadsTheAnswer() throws Exception {
        HttpConnection request = new HttpRequestFactory(false).createRequest(new URL(base + "/echo"), HttpRequestMethod.POST, 5000);
        request.writeBody("function=heartbeat&version=1");

        // execute returns an object whose value is the HTTP status code; the body is then read
        // from the same connection.
        assertEquals(200, request.execute().getValue());
        assertEquals("POST function=heartbeat&version=1", request.getBody());
    }

    @Test
    public void anErrorAnswerKeepsItsCodeAndBody() throws Exception {
        HttpConnection request = new HttpRequestFactory().createRequest(new URL(base + "/missing"), HttpRequestMethod.GET);

        assertEquals(404, request.execute().getValue());
        assertEquals("no such page", request.getBody());
    }

    private static final String SELF_SIGNED = "-----BEGIN CERTIFICATE-----\n"
            + "MIIBgDCCASWgAwIBAgIUCiQdy/2K55o4rDCuSB/3eOVeWq8wCgYIKoZIzj0EAwIw\n"
            + "FDESMBAGA1UEAwwJbG9jYWxob3N0MCAXDTI2MTIxOTIyMzIyMFoYDzIxMjYxMTI1\n"
            + "MjIzMjIwWjAUMRIwEAYDVQQDDAlsb2NhbGhvc3QwWTATBgcqhkjOPQIBBggqhkjO\n"
            + "PQMBBwNCAATw7Fi1qdeg1QlexqkNWmx09SafQB6tMV5JDjbqV1Qzlrs8mjkAK0IB\n"
            + "BmhMnH4s5jaaiawWDa1rPD6namPgLXRCo1MwUTAdBgNVHQ4EFgQUjMn0KkOV15Ym\n"
            + "Dh0kmS74MuNqQwEwHwYDVR0jBBgwFoAUjMn0KkOV15YmDh0kmS74MuNqQwEwDwYD\n"
            + "VR0TAQH/BAUwAwEB/zAKBggqhkjOPQQDAgNJADBGAiEA+GzCysnYc7mi/3G4v2eS\n"
            + "qiKRUL3g8DUVZ0lpGqtGHl4CIQCOyawjqU7qpXG0TelcJkid/vefW2zflf+CpjUk\n"
            + "BKpwfw==\n"
            + "-----END CERTIFICATE-----\n";

    @Test(expected = CertificateException.class)
    public void aSelfSignedServerCertificateIsRefused() throws Exception {
        X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
            .generateCertificate(new ByteArrayInputStream(SELF_SIGNED.getBytes("US-ASCII")));

        // The chain holds just the one certificate, and the check is expected to throw
        // CertificateException for it with this auth type.
        new TrustAllManager().checkServerTrusted(new X509Certificate[] {certificate}, "ECDHE_ECDSA");
    }
}
