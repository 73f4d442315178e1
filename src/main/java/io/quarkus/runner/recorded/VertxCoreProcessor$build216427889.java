/*
 * Starts Vert.x core at startup on top of the executor under proxykey82, so ThreadPoolSetup must
 * have stored it first. It publishes the configured Vert.x as proxykey88 and the main and boss
 * suppliers as proxykey89 and proxykey90. The runtime synthetic bean task wraps these for the
 * Vertx entry and the two EventLoopGroup entries.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$build216427889 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final VertxCoreRecorder recorder = new VertxCoreRecorder(new RuntimeValue<>(((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxConfiguration.class, "quarkus.vertx")),
                new RuntimeValue<>(((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ThreadPoolConfig.class, "quarkus.thread-pool")),
                new RuntimeValue<>(((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ShutdownConfig.class, "quarkus.shutdown")));
        // The executor goes to wrapMainExecutorForMutiny before configureVertx. It is cast to
        // ScheduledExecutorService here but to ExecutorService below, so the object under
        // proxykey82 must implement both.
        recorder.wrapMainExecutorForMutiny((ScheduledExecutorService) context.getValue("proxykey82"));
        // Three fresh, empty ArrayLists are passed on every run, so configureVertx receives no
        // entries in those positions.
        context.putValue("proxykey88", recorder.configureVertx(LaunchMode.valueOf("NORMAL"), (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), new ArrayList(),
                new ArrayList(),  new ArrayList(), (ExecutorService) context.getValue("proxykey82")));
        context.putValue("proxykey89", recorder.mainSupplier());
        context.putValue("proxykey90", recorder.bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
