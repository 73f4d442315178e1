/*
 * Creates a ResteasyStandaloneRecorder from the "quarkus.resteasy.vertx" mapping, the build-time
 * "quarkus.http" mapping and an empty RuntimeValue. It then runs staticInit with a new
 * ResteasyDeploymentImpl and the path "/". Nothing is stored in or read from the shared
 * StartupContext, so this step acts only through the recorder call.
 */
package io.quarkus.runner.recorded;

import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;
import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.resteasy.core.ResteasyDeploymentImpl;

/**
 * Starts the RESTEasy deployment that vertxRequestHandler serves. It holds no resource classes, and its path
 * is relative to the HTTP root path.
 */
public class ResteasyStandaloneBuildStep$staticInit1138922101 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final ResteasyStandaloneRecorder recorder = new ResteasyStandaloneRecorder(
                ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ResteasyVertxConfig.class, "quarkus.resteasy.vertx"),
                ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http"),
                new RuntimeValue<>());
        // The deployment is created fresh and passed straight to staticInit, with no resources,
        // providers or settings added first.
        ResteasyDeploymentImpl deployment = new ResteasyDeploymentImpl();
        recorder.staticInit(deployment, "/");
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
