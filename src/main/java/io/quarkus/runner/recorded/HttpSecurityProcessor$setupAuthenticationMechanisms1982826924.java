/*
 * Turns the RuntimeValue under "proxykey71" into the filter handler stored under "proxykey72", and
 * separately stores a permission check handler. Because it reads "proxykey71",
 * createHttpAuthenticationHandler must run before it. Its recorder gets an empty runtime config
 * value.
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
 * Publishes the authentication filter handler under "proxykey72" and the permission check handler under
 * "proxykey73"; finalizeRouter installs them at priorities 200 and 100.
 */
public class HttpSecurityProcessor$setupAuthenticationMechanisms1982826924 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final HttpSecurityRecorder recorder = new HttpSecurityRecorder(new RuntimeValue<>(),
                ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http"));
        // "proxykey72" is derived from the value under "proxykey71", while "proxykey73" uses
        // nothing read from the context. Only the first write depends on the earlier task.
        context.putValue("proxykey72", recorder.getHttpAuthenticatorHandler((RuntimeValue) context.getValue("proxykey71")));
        context.putValue("proxykey73", recorder.permissionCheckHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
