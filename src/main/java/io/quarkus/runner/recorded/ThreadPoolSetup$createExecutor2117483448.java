/*
 * Creates the main executor at startup from the quarkus.thread-pool config and stores it under
 * proxykey82. The context propagation, Vert.x core and runtime synthetic bean tasks all read that
 * key. It needs proxykey69 from VertxCoreProcessor.createVertxContextHandlers, so that task must
 * run first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.concurrent.ThreadFactory;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final ExecutorRecorder recorder = new ExecutorRecorder(new RuntimeValue<>(((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ThreadPoolConfig.class, "quarkus.thread-pool")));
        // LaunchMode.valueOf("NORMAL") resolves the enum constant by name and throws
        // IllegalArgumentException if none matches. proxykey46 is cast to ThreadFactory, and
        // proxykey69 is cast to ContextHandler<Object>; the generic part of the second cast is
        // unchecked at run time.
        context.putValue("proxykey82", recorder.setupRunTime((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), LaunchMode.valueOf("NORMAL"), (ThreadFactory) context.getValue("proxykey46"), (ContextHandler<Object>) context.getValue("proxykey69")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
