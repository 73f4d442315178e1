/*
 * Builds the OpenAPI handler at startup from two config mappings and stores it under proxykey210
 * in the shared StartupContext, where later tasks can read it.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class SmallRyeOpenApiProcessor$handler2113720010 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // ConfigProvider.getConfig() must be a SmallRyeConfig or each cast throws
        // ClassCastException. The prefixes quarkus.smallrye-openapi and quarkus.http select which
        // properties fill OpenApiRuntimeConfig and VertxHttpConfig.
        final OpenApiRecorder recorder = new OpenApiRecorder(new RuntimeValue<>(((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(OpenApiRuntimeConfig.class, "quarkus.smallrye-openapi")),
                new RuntimeValue<>(((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http")));
        // The arguments "<default>" and false are passed as they stand, and the returned handler
        // is only stored here, never called.
        context.putValue("proxykey210", recorder.handler("<default>", false));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
