/*
 * Runs as one startup step: it builds a Vert.x core recorder and stores the I/O thread detector
 * that the recorder returns in the shared startup context. Later steps read it there by key. The
 * step takes no arguments, so its argument array is empty.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Publishes the detector of Vert.x I/O threads under "proxykey5". Runtime config is not available yet, so
 * the recorder gets empty values.
 */
public class VertxCoreProcessor$ioThreadDetector1898524050 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        // The step name is set before the work runs, so it is current while deploy_0 executes.
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final VertxCoreRecorder recorder = new VertxCoreRecorder(new RuntimeValue<>(), new RuntimeValue<>(), new RuntimeValue<>());
        context.putValue("proxykey5", recorder.detector());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
