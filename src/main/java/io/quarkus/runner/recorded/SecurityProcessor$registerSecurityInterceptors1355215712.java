/*
 * Creates the security constrainer from a Supplier that an earlier task stored under proxykey19,
 * and publishes it under proxykey84. The supplier object is passed on as it was read from the
 * context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.function.Supplier;

public class SecurityProcessor$registerSecurityInterceptors1355215712 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SecurityProcessor.registerSecurityInterceptors");
        deploy_0(startupContext, $quarkus$createArray());
    }
    public void deploy_0(StartupContext startupContext, Object[] holder) {
        final io.quarkus.security.runtime.SecurityCheckRecorder recorder = new io.quarkus.security.runtime.SecurityCheckRecorder();
        // The value is cast to a raw Supplier, so a different type stored under proxykey19 fails
        // here with ClassCastException.
        Supplier supplier = (Supplier) startupContext.getValue("proxykey19");
        startupContext.putValue("proxykey84", recorder.createSecurityConstrainer(supplier));
    }
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
