/*
 * Gives the context manager setup three thread context providers, created in a fixed order: ArC,
 * RESTEasy and JTA. They go into one list, and configureStaticInit receives that list along with a
 * second, empty list.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the context manager with the thread context providers on the class path; configureRuntime
 * finishes it later.
 */
public class SmallRyeContextPropagationProcessor$buildStatic271889898 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final SmallRyeContextPropagationRecorder recorder = new SmallRyeContextPropagationRecorder();
        // The capacity of 3 matches the three add calls below. Another provider only needs another
        // add, since ArrayList grows past its initial capacity.
        List providers = new ArrayList(3);
        providers.add(new io.quarkus.arc.runtime.context.ArcContextProvider());
        providers.add(new io.quarkus.resteasy.common.runtime.ResteasyContextProvider());
        providers.add(new io.smallrye.context.jta.context.propagation.JtaContextProvider());
        recorder.configureStaticInit(providers, new ArrayList());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
