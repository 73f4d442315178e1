/*
 * Builds the ArC container in one startup step. deploy_0 reads the shutdown context and
 * "proxykey1" from the shared StartupContext, passes them with two false flags to a new
 * ArcRecorder, and stores the container under "proxykey2". The task that puts "proxykey1" must
 * therefore run first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Initialises ArC's container with the current-context factory under "proxykey1" and publishes it under
 * "proxykey2".
 */
public class ArcProcessor$initializeContainer1566132821 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        try {
            final ArcRecorder recorder = new ArcRecorder();
            context.putValue("proxykey2", recorder.initContainer((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                    (RuntimeValue) context.getValue("proxykey1"), false, false));
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked Throwable leaves unwrapped
     * even though no throws clause declares it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x; // rely on vacuous cast
    }
}
