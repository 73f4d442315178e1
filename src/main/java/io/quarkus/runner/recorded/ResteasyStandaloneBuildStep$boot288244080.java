/*
 * Boots the standalone RESTEasy layer on Vert.x. It reads three configuration mappings, builds a
 * recorder, creates a request handler and a failure handler, and then starts the recorder with the
 * shutdown context. It depends on earlier startup tasks having stored a Supplier under proxykey88
 * and an Executor under proxykey82. It publishes its two handlers under proxykey200 and
 * proxykey206.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class ResteasyStandaloneBuildStep$boot288244080 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        deploy_0(startupContext, $quarkus$createArray());
    }
    public void deploy_0(StartupContext startupContext, Object[] holder) {
        final io.quarkus.resteasy.runtime.ResteasyVertxConfig resteasyVertxConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.resteasy.runtime.ResteasyVertxConfig.class, "quarkus.resteasy.vertx");
                final io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig vertxHttpBuildTimeConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, "quarkus.http");
                final io.quarkus.vertx.http.runtime.VertxHttpConfig vertxHttpConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http");
                // Unlike the default auth failure handler task, this task has the runtime HTTP
                // config, so the RuntimeValue is filled with the mapping read on the previous
                // line.
                io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.VertxHttpConfig> vertxHttpConfig1 = new io.quarkus.runtime.RuntimeValue<>(vertxHttpConfig);
        final io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder recorder = new io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder(resteasyVertxConfig
                        , vertxHttpBuildTimeConfig
                        , vertxHttpConfig1);
        Supplier supplier = (Supplier) startupContext.getValue("proxykey88");
        Executor deploymentExecutor = (Executor) startupContext.getValue("proxykey82");
        // An empty immutable map is passed as the third handler argument.
        java.util.Map map1 = java.util.Collections.emptyMap();
        startupContext.putValue("proxykey200", recorder.vertxRequestHandler( supplier
                        , deploymentExecutor
                        , map1));
        // The same two keys are read again, so both handlers receive whatever objects those keys
        // hold at this point.
        Supplier supplier1 = (Supplier) startupContext.getValue("proxykey88");
        Executor deploymentExecutor1 = (Executor) startupContext.getValue("proxykey82");
        startupContext.putValue("proxykey206", recorder.vertxFailureHandler( supplier1
                        , deploymentExecutor1
                        , true
                        , true
                        , true));
        // The shutdown context is stored under its fully qualified class name rather than a
        // proxykey, so this exact string must match the key used when it was put.
        io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        // start runs last, after both handlers have been published on the context.
        recorder.start(
                        shutdownContext
                        , false);
    }
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
