/*
 * Wraps the object stored under the literal key io.quarkus.value.registry.ValueRegistry in a
 * RuntimeValue and builds a ValueRegistryRecorder from it. It stores valueRegistry() as
 * proxykey62, which the runtime synthetic bean task casts to Supplier and wraps for the
 * ValueRegistry entry.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ValueRegistryRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ValueRegistryProcessor$valueRegistry295811999 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ValueRegistryProcessor.valueRegistry");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final ValueRegistryRecorder recorder = new ValueRegistryRecorder((RuntimeValue) new RuntimeValue<>(context.getValue("io.quarkus.value.registry.ValueRegistry")));
        context.putValue("proxykey62", recorder.valueRegistry());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
