/*
 * Starts one application with CORS enabled for a single origin and sends real HTTP requests to it.
 * The tests check routing, the OpenAPI document in both formats, CORS preflight answers, Basic
 * credentials and a WebSocket upgrade with no endpoint behind it.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HttpTest {
    private static RunningApp app;

    @BeforeAll
    static void start() throws Exception {
        app = new RunningApp(Map.of("quarkus.http.cors.enabled", "true", "quarkus.http.cors.origins", "http://a.test"));
    }

    @AfterAll
    static void stop() {
        app.close();
    }

    @Test
    void requestsUnderTheRootEndInTheRestChainAndOthersAreNotFound() throws Exception {
        // No resource answers either path, so both must return 404.
        assertEquals(404, app.send("GET", "/api/agent/tasks").statusCode());
        assertEquals(404, app.send("GET", "/other").statusCode());
    }

    @Test
    void openApiDocumentIsServedAsJsonOrYaml() throws Exception {
        for (String path : new String[] { "/api/swagger.json", "/api/swagger" }) {
            // Paths ending in json are sent as they are. /api/swagger gets an Accept header asking
            // for JSON, so the same path yields JSON here and YAML in the loop below, where the
            // header is left out.
            HttpResponse<String> json = path.endsWith("json") ? app.send("GET", path)
                    : app.send("GET", path, "Accept", "application/json");
            assertEquals(200, json.statusCode());
            // The body is also passed as the failure text, so a mismatch shows what came back.
            assertTrue(json.body().contains("\"title\" : \"agent-startup API\""), json.body());
        }
        for (String path : new String[] { "/api/swagger", "/api/swagger.yaml", "/api/swagger.yml" }) {
            HttpResponse<String> yaml = app.send("GET", path);
            assertEquals(200, yaml.statusCode());
            assertTrue(yaml.body().contains("title: agent-startup API"), yaml.body());
        }
    }

    @Test
    void corsPreflightAllowsOnlyTheConfiguredOrigin() throws Exception {
        HttpResponse<String> allowed = app.send("OPTIONS", "/api/agent/tasks", "Origin", "http://a.test",
                "Access-Control-Request-Method", "GET");
        assertEquals("http://a.test", allowed.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
        HttpResponse<String> refused = app.send("OPTIONS", "/api/agent/tasks", "Origin", "http://b.test",
                "Access-Control-Request-Method", "GET");
        // An origin that is not in the list is refused with 403, and the answer carries no
        // Allow-Origin header.
        assertEquals(403, refused.statusCode());
        assertFalse(refused.headers().firstValue("Access-Control-Allow-Origin").isPresent());
    }

    @Test
    void basicCredentialsThatNoProviderVerifiesPassAsAnonymous() throws Exception {
        // no identity provider checks user names and passwords, so the Basic mechanism is left out
        assertEquals(404, app.send("GET", "/api/agent/tasks", "Authorization", "Basic YWdlbnQ6c2VjcmV0").statusCode());
    }

    @Test
    void webSocketUpgradeWithoutEndpointIsAnswered() throws Exception {
        // A raw socket is used so that the exact status line of the answer to the upgrade can be
        // read.
        try (Socket socket = new Socket("localhost", app.port)) {
            // The five-second read timeout makes the test fail instead of hanging if no answer
            // comes.
            socket.setSoTimeout(5000);
            OutputStream out = socket.getOutputStream();
            // Sends a complete WebSocket version 13 handshake, and the blank line ends the
            // headers.
            out.write(("GET /api/agent/socket HTTP/1.1\r\nHost: localhost\r\nConnection: Upgrade\r\nUpgrade: websocket\r\n"
                    + "Sec-WebSocket-Version: 13\r\nSec-WebSocket-Key: dGhlIHNhbXBsZSBub25jZQ==\r\n\r\n")
                    .getBytes(StandardCharsets.US_ASCII));
            out.flush();
            String status = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII))
                    .readLine();
            // No endpoint exists at this path, so the upgrade is answered with a plain 404 instead
            // of a switch of protocols.
            assertEquals("HTTP/1.1 404 Not Found", status);
        }
    }
}
