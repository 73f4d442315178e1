/*
 * Wraps the object the startup context holds under "io.quarkus.value.registry.ValueRegistry" in a
 * RuntimeValue and builds a ValueRegistryRecorder on it. It then stores the supplier runtimeInfo
 * returns for HttpServer.class under "proxykey64". The raw RuntimeValue cast drops the generic
 * type, so the registry's type is not checked when the value is wrapped.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ValueRegistryRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.HttpServer;

/**
 * Publishes the supplier of the HTTP server's runtime info, read from the value registry, under "proxykey64".
 */
public class ValueRegistryProcessor$runtimeInfo473548739 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ValueRegistryProcessor.runtimeInfo");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final ValueRegistryRecorder recorder = new ValueRegistryRecorder((RuntimeValue) new RuntimeValue<>(context.getValue("io.quarkus.value.registry.ValueRegistry")));
        context.putValue("proxykey64", recorder.runtimeInfo(HttpServer.class));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
