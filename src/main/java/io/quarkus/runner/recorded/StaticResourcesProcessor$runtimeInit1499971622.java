/*
 * Builds a StaticResourcesRecorder from the build-time and runtime "quarkus.http" mappings. It
 * stores the result of start, called with a new empty set, under "proxykey197" in the shared
 * StartupContext. No earlier task's value is read.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.smallrye.config.SmallRyeConfig;
import org.eclipse.microprofile.config.ConfigProvider;

import java.util.HashSet;

/**
 * Publishes the default route under "proxykey197"; no static resources are known.
 */
public class StaticResourcesProcessor$runtimeInit1499971622 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // Only the runtime mapping is wrapped in a RuntimeValue; the build-time mapping is passed
        // as is.
        final StaticResourcesRecorder recorder = new StaticResourcesRecorder(((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http"),
                new RuntimeValue<>(((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http")));
        context.putValue("proxykey197", recorder.start(new HashSet()));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
