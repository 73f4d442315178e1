/*
 * Builds the execution context handler from the single value under proxykey42 and stores it as
 * proxykey69. ThreadPoolSetup reads that key as the ContextHandler for the main executor, so this
 * task must run before that one.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$createVertxContextHandlers911410617 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // The recorder takes three config mappings, from the quarkus.vertx, quarkus.thread-pool
        // and quarkus.shutdown prefixes. ConfigProvider.getConfig() must be a SmallRyeConfig or
        // each cast throws.
        final VertxCoreRecorder recorder = new VertxCoreRecorder(new RuntimeValue<>(((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxConfiguration.class, "quarkus.vertx")),
                new RuntimeValue<>(((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ThreadPoolConfig.class, "quarkus.thread-pool")),
                new RuntimeValue<>(((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ShutdownConfig.class, "quarkus.shutdown")));
        // A capacity of 1 matches the single handler value added next, which
        // executionContextHandler receives as a list.
        List listValue0 = new ArrayList(1);
        listValue0.add(context.getValue("proxykey42"));
        context.putValue("proxykey69", recorder.executionContextHandler(listValue0));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
