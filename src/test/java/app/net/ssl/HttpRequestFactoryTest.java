package app.net.ssl;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;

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
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1;) {
                body.write(b);
            }
            byte[] answer = (exchange.getRequestMethod() + " " + body).getBytes("UTF-8");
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
        server.stop(0);
    }

    @Test
    public void aPostSendsItsBodyAndReadsTheAnswer() throws Exception {
        HttpConnection request = new HttpRequestFactory(false).createRequest(new URL(base + "/echo"), HttpRequestMethod.POST, 5000);
        request.writeBody("function=heartbeat&version=1");

        assertEquals(200, request.execute().getValue());
        assertEquals("POST function=heartbeat&version=1", request.getBody());
    }

    @Test
    public void anErrorAnswerKeepsItsCodeAndBody() throws Exception {
        HttpConnection request = new HttpRequestFactory().createRequest(new URL(base + "/missing"), HttpRequestMethod.GET);

        assertEquals(404, request.execute().getValue());
        assertEquals("no such page", request.getBody());
    }
}
