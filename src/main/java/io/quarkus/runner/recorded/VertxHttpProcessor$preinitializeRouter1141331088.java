/*
 * Creates the first router and its Mutiny wrapper for the other HTTP tasks. deploy_0 builds a
 * recorder from the HTTP, management and shutdown config mappings plus the value registry. It
 * calls initializeRouter with the vertx supplier from proxykey88 and stores the result under
 * proxykey94. It then reads that value back and stores the result of createMutinyRouter under
 * proxykey95. initializeRouter and finalizeRouter both read proxykey94, and finalizeRouter reads
 * proxykey95, so this task has to come before them.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        VertxHttpBuildTimeConfig httpBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        ManagementInterfaceBuildTimeConfig managementBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
        VertxHttpConfig httpConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        ManagementConfig managementConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ManagementConfig.class, "quarkus.management");
        ShutdownConfig shutdownConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        Object valueRegistry = context.getValue("io.quarkus.value.registry.ValueRegistry");
        RuntimeValue httpConfigValue = new RuntimeValue<>(httpConfig);
        RuntimeValue managementConfigValue = new RuntimeValue<>(managementConfig);
        RuntimeValue shutdownConfigValue = new RuntimeValue<>(shutdownConfig);
        RuntimeValue valueRegistryValue = new RuntimeValue<>(valueRegistry);
        VertxHttpRecorder recorder = new VertxHttpRecorder(httpBuildTimeConfig, managementBuildTimeConfig,
                httpConfigValue, managementConfigValue, shutdownConfigValue, valueRegistryValue);
        // proxykey88 must already hold the vertx supplier, put by a task that runs earlier; the
        // cast fails if the key holds any other type.
        Supplier vertx = (Supplier) context.getValue("proxykey88");
        RuntimeValue router = recorder.initializeRouter(vertx);
        context.putValue("proxykey94", router);
        // The router is read back from the context rather than reused from the local variable, so
        // the put above has to come first or createMutinyRouter would get whatever proxykey94 held
        // before.
        RuntimeValue storedRouter = (RuntimeValue) context.getValue("proxykey94");
        RuntimeValue mutinyRouter = recorder.createMutinyRouter(storedRouter);
        context.putValue("proxykey95", mutinyRouter);
    }

    /**
     * The empty array only fills the args parameter, which deploy_0 does not read.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
