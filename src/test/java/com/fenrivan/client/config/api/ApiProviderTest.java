/*
 * Runs ApiProvider against a real HTTP server on the loopback interface. It checks that the
 * Retrofit service it builds parses a JSON body into a plain class and turns an error status into
 * an HttpException. Each test gets a fresh server from startServer, which stopServer shuts down.
 * The base URL is built from the port the system picked.
 */
package com.fenrivan.client.config.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.HttpException;
import retrofit2.http.GET;

public class ApiProviderTest {
    /**
     * The fields are package-private with no setters, and the JSON keys name and level must match
     * them by name for the body to fill them.
     */
    static class Status {
        String name;
        int level;
    }

    interface StatusService {
        /**
         * Both methods return Status directly rather than a Call, so the configured service runs
         * the request when the method is called and reports failure by throwing.
         */
        @GET("status")
        Status status();

        @GET("missing")
        Status missing();
    }

    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, so runs do not clash on a fixed one. A
        // backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/status", exchange -> {
            byte[] body = "{\"name\":\"home\",\"level\":3}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/missing", exchange -> {
            // A length of -1 tells the server that no body follows, so closing the exchange
            // completes the 404 response.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void theServiceReturnsTheParsedBodyAndFailsOnAnErrorStatus() {
        String baseUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + "/";
        StatusService api = new ApiProvider<>(baseUrl, StatusService.class, new DefaultApiConfig()).getApi();
        Status status = api.status();
        assertEquals("home", status.name);
        assertEquals(3, status.level);

        // The 404 reaches the caller as an HttpException that keeps the status code, not as a null
        // or empty Status.
        HttpException error = assertThrows(HttpException.class, api::missing);
        assertEquals(404, error.code());
    }
}
