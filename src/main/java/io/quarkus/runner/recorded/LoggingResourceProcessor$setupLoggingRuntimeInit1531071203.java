/*
 * Initializes logging at runtime. A LoggingSetupRecorder gets the build-time "quarkus.log" mapping
 * directly, plus the runtime "quarkus.log" and "quarkus.console" mappings wrapped in RuntimeValue.
 * initializeLogging then runs with empty discovered components, an empty map, empty lists, empty
 * optionals, the NORMAL launch mode and a final true flag.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.DiscoveredLogComponents;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogRuntimeConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import io.smallrye.config.SmallRyeConfig;
import org.eclipse.microprofile.config.ConfigProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Optional;

/**
 * Sets up logging from the runtime config and publishes its shutdown listener under "proxykey8".
 */
public class LoggingResourceProcessor$setupLoggingRuntimeInit1531071203 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // "quarkus.log" is bound twice, as LogBuildTimeConfig and as LogRuntimeConfig, so both
        // views read the same properties.
        final LoggingSetupRecorder recorder = new LoggingSetupRecorder(((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(LogBuildTimeConfig.class, "quarkus.log"),
                new RuntimeValue<>(((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(LogRuntimeConfig.class, "quarkus.log")),
                new RuntimeValue<>(((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ConsoleRuntimeConfig.class, "quarkus.console")));
        // LaunchMode.valueOf("NORMAL") resolves the enum constant by exact name and throws
        // IllegalArgumentException if none matches.
        context.putValue("proxykey8", recorder.initializeLogging(DiscoveredLogComponents.ofEmpty(), new HashMap(), false,
                new RuntimeValue<>(Optional.empty()), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(),
                new ArrayList(), new ArrayList(), new RuntimeValue<>(Optional.empty()), LaunchMode.valueOf("NORMAL"), true));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
