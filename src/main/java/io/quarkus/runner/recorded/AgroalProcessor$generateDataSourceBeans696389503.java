/*
 * Runs during `doStart` and stores four values in the startup context for later tasks: an
 * active-check supplier and a creation supplier for the default data source, then the same two for
 * "preview". Both recorder calls use the runtime data source mappings.
 */
package io.quarkus.runner.recorded;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;
import org.eclipse.microprofile.config.ConfigProvider;

import java.util.HashMap;
import java.util.Optional;

/**
 * Publishes, for the default data source and then "preview", the check that tells whether it is active
 * ("proxykey102", "proxykey105") and its creation function ("proxykey104", "proxykey106").
 */
public class AgroalProcessor$generateDataSourceBeans696389503 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // Both mappings are read from the runtime configuration under the prefix
        // "quarkus.datasource", so this task must run after `Config.createRunTimeConfig`.
        final AgroalRecorder recorder = new AgroalRecorder(new RuntimeValue<>(((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(DataSourcesRuntimeConfig.class, "quarkus.datasource")),
                new RuntimeValue<>(((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(DataSourcesJdbcRuntimeConfig.class, "quarkus.datasource")));
        context.putValue("proxykey102", recorder.agroalDataSourceCheckActiveSupplier("<default>"));
        // Each creation supplier gets an empty `Optional` and an empty map, the same for both data
        // sources.
        context.putValue("proxykey104", recorder.agroalDataSourceSupplier("<default>", Optional.empty(), new HashMap()));
        context.putValue("proxykey105", recorder.agroalDataSourceCheckActiveSupplier("preview"));
        context.putValue("proxykey106", recorder.agroalDataSourceSupplier("preview", Optional.empty(), new HashMap()));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
