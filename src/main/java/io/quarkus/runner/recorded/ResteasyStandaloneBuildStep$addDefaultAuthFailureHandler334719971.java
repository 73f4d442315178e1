/*
 * Builds the default handler used when authentication fails and publishes it on the shared startup
 * context under proxykey21 for later startup tasks. Both configuration mappings are read from the
 * SmallRye-backed MicroProfile config. The recorder is constructed with them before its handler
 * factory is called.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        // The step name is recorded on the shared context before any work, so it is already set
        // while this task's calls run.
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.addDefaultAuthFailureHandler");
        deploy_0(startupContext, $quarkus$createArray());
    }
    public void deploy_0(StartupContext startupContext, Object[] holder) {
        final io.quarkus.resteasy.runtime.ResteasyVertxConfig resteasyVertxConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.resteasy.runtime.ResteasyVertxConfig.class, "quarkus.resteasy.vertx");
                final io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig vertxHttpBuildTimeConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, "quarkus.http");
                // runtime config is not available yet, so the value stays empty
                io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.VertxHttpConfig> vertxHttpConfig = new io.quarkus.runtime.RuntimeValue<>();
        final io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder recorder = new io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder(resteasyVertxConfig
                        , vertxHttpBuildTimeConfig
                        , vertxHttpConfig);
        // Later tasks must read this handler with the same key string, so renaming the key here
        // breaks that lookup.
        startupContext.putValue("proxykey21", recorder.defaultAuthFailureHandler());
    }
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
