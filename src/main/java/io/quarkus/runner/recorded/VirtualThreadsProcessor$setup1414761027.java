/*
 * Sets up virtual-thread support from the quarkus.virtual-threads config mapping and publishes the
 * recorder's current supplier under proxykey54. setupVirtualThreads receives the ShutdownContext
 * from the context and NORMAL launch mode. getCurrentSupplier is called only after that, on the
 * same recorder.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.virtual.threads.VirtualThreadsConfig;
import io.quarkus.virtual.threads.VirtualThreadsRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VirtualThreadsProcessor$setup1414761027 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VirtualThreadsProcessor.setup");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        VirtualThreadsConfig virtualThreadsConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VirtualThreadsConfig.class, "quarkus.virtual-threads");
        VirtualThreadsRecorder recorder = new VirtualThreadsRecorder(virtualThreadsConfig);
        // The ShutdownContext is looked up using its class name as the key, as the HTTP openSocket
        // task does.
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        recorder.setupVirtualThreads((ShutdownContext) shutdownContext, launchMode);
        Object currentSupplier = recorder.getCurrentSupplier();
        // Stored as a plain Object, so any task reading proxykey54 has to cast it to the type it
        // expects.
        context.putValue("proxykey54", currentSupplier);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
