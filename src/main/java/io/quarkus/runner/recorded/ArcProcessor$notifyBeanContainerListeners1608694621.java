/*
 * Runs as one startup step after the container task. deploy records the step name, then deploy_0
 * reads "proxykey2" from the shared StartupContext and writes its result under "proxykey3". The
 * initializeHttpSecurity task later reads that result as a BeanContainer.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;

/**
 * Wraps the container under "proxykey2" in the bean container that later tasks read under "proxykey3".
 */
public class ArcProcessor$notifyBeanContainerListeners1608694621 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.notifyBeanContainerListeners");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        try {
            final ArcRecorder recorder = new ArcRecorder();
            // initBeanContainer receives a new, empty list.
            context.putValue("proxykey3", recorder.initBeanContainer((ArcContainer) context.getValue("proxykey2"), new ArrayList()));
        } catch (Throwable x) {
            // Any failure, checked or unchecked, propagates unchanged through rethrow.
            throw rethrow(x);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x; // rely on vacuous cast
    }
}
