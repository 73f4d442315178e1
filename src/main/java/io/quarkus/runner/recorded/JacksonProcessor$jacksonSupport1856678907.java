/*
 * Creates one JacksonRecorder and stores the supplier it returns for Optional.empty() under
 * "proxykey52" in the shared StartupContext. It reads no context value and no config mapping, so
 * it needs no value from an earlier task.
 */
package io.quarkus.runner.recorded;

import io.quarkus.jackson.runtime.JacksonRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Optional;

/**
 * Publishes the Jackson support supplier under "proxykey52"; no naming strategy is configured.
 */
public class JacksonProcessor$jacksonSupport1856678907 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("JacksonProcessor.jacksonSupport");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final JacksonRecorder recorder = new JacksonRecorder();
        context.putValue("proxykey52", recorder.supplier(Optional.empty()));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
