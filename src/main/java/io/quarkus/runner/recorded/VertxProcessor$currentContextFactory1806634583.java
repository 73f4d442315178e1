/*
 * Runs as one startup step: it asks a new event-bus consumer recorder for its current-context
 * factory and stores the result in the startup context, where later steps fetch it by key. The
 * step takes no arguments, so its argument array is empty.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;

/**
 * Creates the Vert.x current-context factory that ArC's container is initialised with, under "proxykey1".
 */
public class VertxProcessor$currentContextFactory1806634583 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.currentContextFactory");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final VertxEventBusConsumerRecorder recorder = new VertxEventBusConsumerRecorder();
        context.putValue("proxykey1", recorder.currentContextFactory());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
