/*
 * Launches GeneratedMain in a separate JVM with the current classpath, a free port and a 5s
 * shutdown timeout, and waits until its log shows it listening. It then sends the process a
 * termination request and checks that it exits with 0, logs its stop message and no longer accepts
 * connections.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ConnectException;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class ShutdownTest {

    @Test
    void sigtermRunsTheShutdownAndExitsWithZero() throws Exception {
        int port = RunningApp.freePort();
        Path log = Files.createTempFile("agent-startup", ".log");
        // stdout and stderr share one temp file, so the polling loop and the failure messages see
        // all the output.
        Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dquarkus.http.port=" + port, "-Dquarkus.shutdown.timeout=5s", "-cp", System.getProperty("java.class.path"),
                GeneratedMain.class.getName()).redirectErrorStream(true).redirectOutput(log.toFile()).start();
        try {
            long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
            // Polls every 100 ms for up to 60 s and fails early, printing the log, if the process
            // dies or the time runs out.
            while (!Files.readString(log).contains("Listening on: http://0.0.0.0:" + port)) {
                assertTrue(process.isAlive() && System.nanoTime() < deadline, Files.readString(log));
                Thread.sleep(100);
            }
            // destroy asks for normal termination, so shutdown hooks get to run.
            process.destroy();
            assertTrue(process.waitFor(20, TimeUnit.SECONDS));
            assertEquals(0, process.exitValue());
            String output = Files.readString(log);
            assertTrue(output.contains("agent-startup stopped in"), output);
            assertThrows(ConnectException.class, () -> new Socket("localhost", port).close());
        } finally {
            // Kills the child if an assertion fails before it has exited.
            process.destroyForcibly();
        }
    }
}
