/*
 * Registers the application's shutdown listeners. It wraps the shutdown configuration in a
 * RuntimeValue for the recorder, collects two listener objects that earlier tasks stored under
 * proxykey8 and proxykey214, and hands the list to setListeners.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ShutdownListenerBuildStep$setupShutdown1533204416 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(startupContext, $quarkus$createArray());
    }
    public void deploy_0(StartupContext startupContext, Object[] holder) {
        final io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.shutdown.ShutdownConfig.class, "quarkus.shutdown");
        io.quarkus.runtime.RuntimeValue<io.quarkus.runtime.shutdown.ShutdownConfig> shutdownConfig1 = new io.quarkus.runtime.RuntimeValue<>(shutdownConfig);
        final io.quarkus.runtime.shutdown.ShutdownRecorder recorder = new io.quarkus.runtime.shutdown.ShutdownRecorder(shutdownConfig1);
        // Capacity 2 matches the two listeners added below. They are added in key order, proxykey8
        // then proxykey214, and the list keeps that order.
        java.util.List listeners = new java.util.ArrayList<>(2);
        listeners.add(startupContext.getValue("proxykey8"));
        listeners.add(startupContext.getValue("proxykey214"));
        recorder.setListeners( listeners
                        , false);
    }
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
