/*
 * Starts the HTTP server once the routers are in place. deploy_0 builds a recorder from the same
 * five config mappings and the value registry as the other VertxHttpProcessor tasks. It then calls
 * recorder.startServer with the vertx supplier, the ShutdownContext, NORMAL launch mode, the
 * proxykey39 value cast to Supplier, an empty websocket sub-protocol list and fixed boolean flags.
 * Any throwable from these steps is rethrown unchanged through rethrow$.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$openSocket1873327713 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // The try covers every step, config lookups included, so any failure, checked or not,
        // leaves through rethrow$ rather than being wrapped.
        try {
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
            List websocketSubProtocols = new ArrayList();
            Object vertx = context.getValue("proxykey88");
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
            Object ioThreads = context.getValue("proxykey39");
            // Passed as the fourth argument, next to the literal true, false and false flags,
            // which are fixed here and not read from config.
            boolean startVirtual = false;
            recorder.startServer((Supplier) vertx, (ShutdownContext) shutdownContext, launchMode, startVirtual, true,
                    (Supplier) ioThreads, websocketSubProtocols, false, false);
        } catch (Throwable thrown) {
            // rethrow$ never returns; the throw in front of the call only tells the compiler that
            // deploy_0 ends here.
            throw rethrow$(thrown);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        // T is erased at runtime, so the cast is unchecked and does nothing; the original
        // throwable is thrown as is, with its type and stack trace.
        throw (T) t;
    }
}
