/*
 * Runs at static init and stores, under "proxykey100", a supplier of the data source support built
 * from a fixed description of the default and "preview" data sources.
 */
package io.quarkus.runner.recorded;

import io.quarkus.agroal.runtime.AgroalDataSourceSupport;
import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Publishes the Agroal data source support for the default data source and "preview" under "proxykey100".
 */
public class AgroalProcessor$generateDataSourceSupportBean1616770762 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // The recorder gets empty runtime values because this task runs before any runtime
        // configuration exists.
        final AgroalRecorder recorder = new AgroalRecorder(new RuntimeValue<>(), new RuntimeValue<>());
        Map entries = new HashMap();
        // Both entries use the "h2" database kind and the `org.h2.Driver` driver. They differ only
        // in name and in the final flag: true for the default data source, false for "preview".
        entries.put("<default>", new AgroalDataSourceSupport.Entry("<default>", "h2", Optional.empty(), "org.h2.Driver", true));
        entries.put("preview", new AgroalDataSourceSupport.Entry("preview", "h2", Optional.empty(), "org.h2.Driver", false));
        context.putValue("proxykey100", recorder.dataSourceSupportSupplier(new AgroalDataSourceSupport(false, false, entries)));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
