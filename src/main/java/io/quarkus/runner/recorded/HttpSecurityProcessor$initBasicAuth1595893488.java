/*
 * Builds an HttpSecurityRecorder with both HTTP mappings: the runtime VertxHttpConfig and the
 * build-time VertxHttpBuildTimeConfig, both under "quarkus.http". It then stores the recorder's
 * Basic mechanism supplier in the shared StartupContext and reads nothing from it.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.smallrye.config.SmallRyeConfig;
import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Publishes the supplier of the Basic authentication mechanism bean under "proxykey50".
 */
public class HttpSecurityProcessor$initBasicAuth1595893488 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // Both mappings bind the one "quarkus.http" prefix. The runtime mapping is wrapped so the
        // recorder receives it as a RuntimeValue, unlike the tasks that pass an empty
        // RuntimeValue.
        final HttpSecurityRecorder recorder = new HttpSecurityRecorder(new RuntimeValue<>(((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http")),
                ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http"));
        context.putValue("proxykey50", recorder.basicAuthenticationMechanismBean());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
