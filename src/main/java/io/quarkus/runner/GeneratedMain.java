package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/**
 * The start, as Quarkus's build generates it: hands over to {@link Quarkus#run(String...)}, which starts
 * {@link ApplicationImpl} and keeps it up until the process is told to stop.
 */
public class GeneratedMain {
    public static void main(String[] args) {
        Quarkus.run(args);
    }
}
