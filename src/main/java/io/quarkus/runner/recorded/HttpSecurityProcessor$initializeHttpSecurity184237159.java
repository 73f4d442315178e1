/*
 * Makes two recorder calls on one HttpSecurityRecorder built with the runtime and build-time
 * "quarkus.http" mappings. First it prepares the security configuration with the shutdown context
 * and stores the result. Then it passes the handler from "proxykey71" and the bean container from
 * "proxykey3" to initializeHttpAuthenticatorHandler. The tasks that put those two keys must run
 * earlier.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.smallrye.config.SmallRyeConfig;
import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Prepares the HTTP security configuration, publishing its CORS config under "proxykey191", and gives the
 * authentication handler under "proxykey71" its path-matching policy from the bean container.
 */
public class HttpSecurityProcessor$initializeHttpSecurity184237159 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initializeHttpSecurity");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final HttpSecurityRecorder recorder = new HttpSecurityRecorder(new RuntimeValue<>(((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http")),
                ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http"));
        context.putValue("proxykey191", recorder.prepareHttpSecurityConfiguration((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")));
        // Both values are read through casts. If another task stored a value of a different type
        // under either key, this line fails with ClassCastException and the step aborts.
        recorder.initializeHttpAuthenticatorHandler((RuntimeValue) context.getValue("proxykey71"), (BeanContainer) context.getValue("proxykey3"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
