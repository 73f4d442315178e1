/*
 * Assembles the final HTTP router setup from handlers that other startup tasks left in the
 * context. deploy_0 builds a recorder the way the other VertxHttpProcessor tasks do and creates
 * the graceful-shutdown filter. It wraps six stored handlers in prioritized filters and passes
 * them to recorder.finalizeRouter, together with the routers from proxykey94 and proxykey212, the
 * body handler, the vertx supplier, the executor and several configs. It depends on values put by
 * preinitializeRouter (proxykey94, proxykey95), initializeRouter (proxykey212), bodyHandler
 * (proxykey44) and cors (proxykey205), so it has to run after those tasks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.SecurityHandlerPriorities;
import io.smallrye.config.SmallRyeConfig;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$finalizeRouter1664818879 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        VertxHttpBuildTimeConfig httpBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        ManagementInterfaceBuildTimeConfig managementBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
        VertxHttpConfig httpConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        ManagementConfig managementConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ManagementConfig.class, "quarkus.management");
        ShutdownConfig shutdownConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        Object valueRegistry = context.getValue("io.quarkus.value.registry.ValueRegistry");
        RuntimeValue httpConfigValue = new RuntimeValue<>(httpConfig);
        RuntimeValue managementConfigValue = new RuntimeValue<>(managementConfig);
        RuntimeValue shutdownConfigValue = new RuntimeValue<>(shutdownConfig);
        RuntimeValue valueRegistryValue = new RuntimeValue<>(valueRegistry);
        VertxHttpRecorder recorder = new VertxHttpRecorder(httpBuildTimeConfig, managementBuildTimeConfig,
                httpConfigValue, managementConfigValue, shutdownConfigValue, valueRegistryValue);
        // The filter is stored under proxykey214 and read back further down as shutdownFilter, so
        // the same object reaches finalizeRouter; the put has to come before that read.
        GracefulShutdownFilter gracefulShutdownFilter = recorder.createGracefulShutdownHandler();
        context.putValue("proxykey214", gracefulShutdownFilter);
        // Capacity six matches the six filters added below, each given a priority taken from
        // SecurityHandlerPriorities, with the first and fifth offset by one.
        List filters = new ArrayList(6);
        Filters.SimpleFilter filter = new Filters.SimpleFilter();
        filter.setFailureHandler(false);
        Handler handler = (Handler) context.getValue("proxykey21");
        filter.setHandler(handler);
        // One below AUTHENTICATION, so this filter's priority value sits just under that of the
        // authentication filter that follows.
        filter.setPriority(SecurityHandlerPriorities.AUTHENTICATION - 1);
        filters.add(filter);
        Filters.SimpleFilter filter1 = new Filters.SimpleFilter();
        filter1.setFailureHandler(false);
        Handler handler1 = (Handler) context.getValue("proxykey72");
        filter1.setHandler(handler1);
        filter1.setPriority(SecurityHandlerPriorities.AUTHENTICATION);
        filters.add(filter1);
        Filters.SimpleFilter filter2 = new Filters.SimpleFilter();
        filter2.setFailureHandler(false);
        Handler handler2 = (Handler) context.getValue("proxykey73");
        filter2.setHandler(handler2);
        filter2.setPriority(SecurityHandlerPriorities.AUTHORIZATION);
        filters.add(filter2);
        Filters.SimpleFilter filter3 = new Filters.SimpleFilter();
        filter3.setFailureHandler(false);
        Handler handler3 = (Handler) context.getValue("proxykey205");
        filter3.setHandler(handler3);
        filter3.setPriority(SecurityHandlerPriorities.CORS);
        filters.add(filter3);
        Filters.SimpleFilter filter4 = new Filters.SimpleFilter();
        filter4.setFailureHandler(false);
        Handler handler4 = (Handler) context.getValue("proxykey203");
        filter4.setHandler(handler4);
        // AUTHORIZATION + 1 gives this handler a value one above the authorization filter's,
        // keeping the two distinct.
        filter4.setPriority(SecurityHandlerPriorities.AUTHORIZATION + 1);
        filters.add(filter4);
        Filters.SimpleFilter filter5 = new Filters.SimpleFilter();
        // Only this last filter is marked as a failure handler; the other five have the flag set
        // to false.
        filter5.setFailureHandler(true);
        Handler handler5 = (Handler) context.getValue("proxykey206");
        filter5.setHandler(handler5);
        filter5.setPriority(SecurityHandlerPriorities.AUTH_FAILURE_HANDLER);
        filters.add(filter5);
        // No management filters are registered, so an empty list is passed.
        List managementFilters = new ArrayList();
        LiveReloadConfig liveReloadConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(LiveReloadConfig.class, "quarkus.live-reload");
        Object mainRouter = context.getValue("proxykey212");
        // If the context holds null for proxykey212, ofNullable yields an empty Optional rather
        // than throwing.
        Optional mainRouterOptional = Optional.ofNullable(mainRouter);
        // An empty array, so no conditions are supplied in this slot.
        BooleanSupplier[] requireBodyHandlerConditions = new BooleanSupplier[0];
        LogBuildTimeConfig logBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(LogBuildTimeConfig.class, "quarkus.log");
        List extras = new ArrayList();
        Optional emptyOptional = Optional.empty();
        Object consumer = context.getValue("proxykey197");
        Object vertx = context.getValue("proxykey88");
        Object router = context.getValue("proxykey94");
        Object mutinyRouter = context.getValue("proxykey95");
        // valueOf resolves the name to the enum constant and would throw IllegalArgumentException
        // for a name that is not one.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object bodyHandler = context.getValue("proxykey44");
        Object shutdownFilter = context.getValue("proxykey214");
        Object executor = context.getValue("proxykey82");
        // The arguments are positional. The two path strings, the four null slots, the empty
        // extras list and the empty Optional are passed as literal values. Each Object taken from
        // the context is cast to its parameter type here, so a value of the wrong type fails with
        // ClassCastException at this call.
        recorder.finalizeRouter((Consumer) consumer, filters, managementFilters, (Supplier) vertx,
            liveReloadConfig, mainRouterOptional, (RuntimeValue) router,
            (RuntimeValue) mutinyRouter, null,
            null, "/api/agent/", "/api/agent/q/", launchMode, requireBodyHandlerConditions,
            (Handler) bodyHandler, (GracefulShutdownFilter) shutdownFilter, (Executor) executor,
            logBuildTimeConfig,
            null, null, extras, emptyOptional);
    }

    /**
     * Returns a fresh empty array; deploy_0 takes it as args but never reads it.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
