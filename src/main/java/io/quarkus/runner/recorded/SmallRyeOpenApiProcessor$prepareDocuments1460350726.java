/*
 * Prepares the "<default>" OpenAPI document through an OpenApiRecorder built over the runtime
 * "quarkus.smallrye-openapi" and "quarkus.http" mappings. It first builds a map holding an empty
 * filter list for every RunStage. It then calls prepareDocument with null as the first argument,
 * that map and the document name.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.openapi.OpenApiFilter;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.smallrye.config.SmallRyeConfig;
import org.eclipse.microprofile.config.ConfigProvider;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

/**
 * Prepares the default OpenAPI document from the one the build wrote, with no user filters at any stage.
 */
public class SmallRyeOpenApiProcessor$prepareDocuments1460350726 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.prepareDocuments");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final OpenApiRecorder recorder = new OpenApiRecorder(new RuntimeValue<>(((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(OpenApiRuntimeConfig.class, "quarkus.smallrye-openapi")),
                new RuntimeValue<>(((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http")));
        // The raw EnumMap is keyed by RunStage, and putting a key of another type throws
        // ClassCastException.
        Map filtersByStage = new EnumMap(OpenApiFilter.RunStage.class);
        // Looping over RunStage.values() gives every stage a key, even if stages are added later.
        // EnumMap keeps the keys in declaration order.
        for (OpenApiFilter.RunStage stage : OpenApiFilter.RunStage.values()) {
            filtersByStage.put(stage, new ArrayList());
        }
        recorder.prepareDocument(null, filtersByStage, "<default>");
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
