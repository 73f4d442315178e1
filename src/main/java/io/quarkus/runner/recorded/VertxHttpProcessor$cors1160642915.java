/*
 * Creates the CORS handler from the HTTP runtime config and the CORS config that another task left
 * in the context under proxykey191. It stores the handler under proxykey205 for finalizeRouter,
 * which installs it as the filter at CORS priority.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$cors1160642915 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        VertxHttpConfig httpConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        RuntimeValue httpConfigValue = new RuntimeValue<>(httpConfig);
        CORSRecorder recorder = new CORSRecorder(httpConfigValue);
        // This task has to run after the one that stores proxykey191, because the value is read
        // once here and not looked up again.
        RuntimeValue corsConfig = (RuntimeValue) context.getValue("proxykey191");
        io.vertx.core.Handler corsHandler = recorder.corsHandler(corsConfig);
        context.putValue("proxykey205", corsHandler);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
