/*
 * Runs the application in the test JVM: the constructor takes a free port and publishes it, along
 * with the caller's settings, as system properties before starting ApplicationImpl. send then
 * issues bodiless HTTP requests to localhost on that port, and close stops the application.
 */
package io.quarkus.runner;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;

/** Starts {@link ApplicationImpl} as the main does, on a free port and with the given settings, and stops it. */
final class RunningApp implements AutoCloseable {
    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    final int port;
    private final ApplicationImpl application;

    RunningApp(Map<String, String> settings) throws IOException {
        port = freePort();
        System.setProperty("quarkus.http.port", String.valueOf(port));
        settings.forEach(System::setProperty);
        application = new ApplicationImpl();
        application.start(new String[0]);
    }

    /**
     * Binding port 0 lets the OS pick a free port, which is released when the socket closes and is
     * returned for the server to use.
     */
    static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    HttpResponse<String> send(String method, String path, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + path))
                .method(method, HttpRequest.BodyPublishers.noBody());
        if (headers.length > 0) {
            request.headers(headers);
        }
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    @Override
    public void close() {
        application.stop();
    }
}
