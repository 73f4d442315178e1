/*
 * Registers Flyway values for two data source names, "<default>" and "preview", using one
 * FlywayRecorder over the runtime "quarkus.flyway" mapping. Each name gets four entries in the
 * shared StartupContext.
 */
package io.quarkus.runner.recorded;

import io.quarkus.flyway.runtime.FlywayRecorder;
import io.quarkus.flyway.runtime.FlywayRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;
import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Publishes, for the default data source and then "preview", the active checks and creation functions of
 * the Flyway container (110 and 112, 115 and 116) and of Flyway itself (113 and 114, 117 and 118). There
 * are no migrations.
 */
public class FlywayProcessor$createBeans1661347454 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("FlywayProcessor.createBeans");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final FlywayRecorder recorder = new FlywayRecorder(new RuntimeValue<>(((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(FlywayRuntimeConfig.class, "quarkus.flyway")));
        // For "<default>", "proxykey110" and "proxykey113" hold active-check suppliers from
        // identical calls. "proxykey112" holds the container function and "proxykey114" the Flyway
        // function.
        context.putValue("proxykey110", recorder.flywayCheckActiveSupplier("<default>"));
        // The two false flags are the same for both names, so the "<default>" and "preview"
        // container functions are requested with identical options.
        context.putValue("proxykey112", recorder.flywayContainerFunction("<default>", false, false));
        context.putValue("proxykey113", recorder.flywayCheckActiveSupplier("<default>"));
        context.putValue("proxykey114", recorder.flywayFunction("<default>"));
        // "proxykey115" to "proxykey118" repeat the same four calls for "preview", in the same
        // order.
        context.putValue("proxykey115", recorder.flywayCheckActiveSupplier("preview"));
        context.putValue("proxykey116", recorder.flywayContainerFunction("preview", false, false));
        context.putValue("proxykey117", recorder.flywayCheckActiveSupplier("preview"));
        context.putValue("proxykey118", recorder.flywayFunction("preview"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
