package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;
import io.vertx.core.Handler;

import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$initializeRouter1170558285 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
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
        // Each BasicRoute is filled through setters before addRoute, which receives it along with
        // the router, the handler and the handler type.
        BasicRoute route = new BasicRoute();
        // Both root routes get order 20500 and no name, while the swagger routes below get a name
        // and no order.
        route.setOrder(20500);
        route.setPath("/");
        RuntimeValue router = (RuntimeValue) context.getValue("proxykey94");
        Handler handler = (Handler) context.getValue("proxykey200");
        // valueOf looks the name up in the HandlerType enum; an unknown name would throw
        // IllegalArgumentException.
        HandlerType type = HandlerType.valueOf("NORMAL");
        // router and router1 are read separately but from the same key, proxykey94, so both root
        // routes land on one router value.
        recorder.addRoute(router, route, handler, type);
        BasicRoute route1 = new BasicRoute();
        route1.setOrder(20500);
        route1.setPath("/*");
        RuntimeValue router1 = (RuntimeValue) context.getValue("proxykey94");
        Handler handler1 = (Handler) context.getValue("proxykey200");
        HandlerType type1 = HandlerType.valueOf("NORMAL");
        recorder.addRoute(router1, route1, handler1, type1);
        Supplier vertx = (Supplier) context.getValue("proxykey88");
        // This is a second initializeRouter call, separate from the one in preinitializeRouter.
        // Its result is stored under proxykey212, a different key from proxykey94, and the swagger
        // routes below are added through that key.
        RuntimeValue mainRouter = recorder.initializeRouter(vertx);
        // The put must happen before the reads of proxykey212 that follow, since those reads are
        // how the swagger routes reach this router.
        context.putValue("proxykey212", mainRouter);
        BasicRoute route2 = new BasicRoute();
        route2.setName("/api/swagger");
        route2.setPath("/api/swagger");
        RuntimeValue router2 = (RuntimeValue) context.getValue("proxykey212");
        Handler handler2 = (Handler) context.getValue("proxykey210");
        // Only /api/swagger is registered as BLOCKING; the .json, .yaml and .yml routes use
        // NORMAL, all with the same proxykey210 handler.
        HandlerType type2 = HandlerType.valueOf("BLOCKING");
        recorder.addRoute(router2, route2, handler2, type2);
        BasicRoute route3 = new BasicRoute();
        route3.setName("/api/swagger.json");
        route3.setPath("/api/swagger.json");
        RuntimeValue router3 = (RuntimeValue) context.getValue("proxykey212");
        Handler handler3 = (Handler) context.getValue("proxykey210");
        HandlerType type3 = HandlerType.valueOf("NORMAL");
        recorder.addRoute(router3, route3, handler3, type3);
        BasicRoute route4 = new BasicRoute();
        route4.setName("/api/swagger.yaml");
        route4.setPath("/api/swagger.yaml");
        RuntimeValue router4 = (RuntimeValue) context.getValue("proxykey212");
        Handler handler4 = (Handler) context.getValue("proxykey210");
        HandlerType type4 = HandlerType.valueOf("NORMAL");
        recorder.addRoute(router4, route4, handler4, type4);
        BasicRoute route5 = new BasicRoute();
        route5.setName("/api/swagger.yml");
        route5.setPath("/api/swagger.yml");
        RuntimeValue router5 = (RuntimeValue) context.getValue("proxykey212");
        Handler handler5 = (Handler) context.getValue("proxykey210");
        HandlerType type5 = HandlerType.valueOf("NORMAL");
        recorder.addRoute(router5, route5, handler5, type5);
    }

    /**
     * The returned array is empty, and deploy_0 ignores its args parameter.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
