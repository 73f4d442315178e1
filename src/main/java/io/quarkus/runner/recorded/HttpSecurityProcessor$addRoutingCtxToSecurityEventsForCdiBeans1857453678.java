/*
 * Builds an HttpSecurityRecorder from an empty RuntimeValue and the build-time "quarkus.http"
 * mapping, then stores the recorder's additional-properties supplier in the shared StartupContext.
 * No value is read from the context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.smallrye.config.SmallRyeConfig;
import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Publishes the supplier of extra security event properties under "proxykey19".
 */
public class HttpSecurityProcessor$addRoutingCtxToSecurityEventsForCdiBeans1857453678 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.addRoutingCtxToSecurityEventsForCdiBeans");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // The runtime slot is an empty RuntimeValue here. The initBasicAuth and
        // initializeHttpSecurity tasks instead fill it with the VertxHttpConfig mapping.
        final HttpSecurityRecorder recorder = new HttpSecurityRecorder(new RuntimeValue<>(),
                ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http"));
        context.putValue("proxykey19", recorder.createAdditionalSecEventPropsSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
