/*
 * Sets up context propagation on the shared executor at startup. It reads the executor that
 * ThreadPoolSetup stored under proxykey82, so that task must run first. It then publishes the
 * managed executor as proxykey92, which the runtime SyntheticBeansProcessor task wraps.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1909893707 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final SmallRyeContextPropagationRecorder recorder = new SmallRyeContextPropagationRecorder();
        // Both calls receive the same proxykey82 object, so configureRuntime and
        // initializeManagedExecutor work on one executor. The cast throws ClassCastException if
        // the stored value is not an ExecutorService.
        recorder.configureRuntime((ExecutorService) context.getValue("proxykey82"),
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
        context.putValue("proxykey92", recorder.initializeManagedExecutor((ExecutorService) context.getValue("proxykey82")));
    }

    /**
     * Returns a new zero-length array on each call, so deploy_0 receives an empty args array.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
