/*
 * Starts Quarkus and lets SIGTERM end it with exit status 0.
 */
package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

import sun.misc.Signal;

/**
 * The start, as Quarkus's build generates it: hands over to {@link Quarkus#run(String...)}, which starts
 * {@link ApplicationImpl} and keeps it up until the process is told to stop. SIGTERM asks for that stop, so
 * that the shutdown listeners run and the process exits with 0.
 */
public class GeneratedMain {
    public static void main(String[] args) {
        // The handler is installed before `run`, so a SIGTERM during startup also requests the
        // exit.
        Signal.handle(new Signal("TERM"), signal -> Quarkus.asyncExit(0));
        Quarkus.run(args);
    }
}
