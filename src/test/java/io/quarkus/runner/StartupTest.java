/*
 * Starts the app in-process with no settings, sends one GET with an Origin header and stops the
 * app. It then checks the response and that the port refuses connections.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.ConnectException;
import java.net.http.HttpResponse;
import java.util.Map;

import org.junit.jupiter.api.Test;

class StartupTest {

    @Test
    void startsServesAndStops() throws Exception {
        RunningApp app = new RunningApp(Map.of());
        HttpResponse<String> response;
        try {
            response = app.send("GET", "/api/agent/tasks", "Origin", "http://a.test");
        } finally {
            app.close();
        }
        assertEquals(404, response.statusCode());
        // CORS is off unless configured
        assertFalse(response.headers().firstValue("Access-Control-Allow-Origin").isPresent());
        // After close, the same port must refuse connections, which shows the server really
        // stopped.
        assertThrows(ConnectException.class, () -> app.send("GET", "/api/agent/tasks"));
    }
}
