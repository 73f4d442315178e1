/*
 * Starts and stops the application by running recorded startup tasks against one shared
 * `StartupContext`. The static initializer fixes the launch mode and logging manager, ensures the
 * build-time configuration and runs the static-init tasks. Any failure there aborts class
 * initialization. `doStart` creates the runtime configuration, stores the value registry and
 * arguments in the context, then runs the runtime tasks in a fixed order. Tasks pass values to
 * later tasks through the context, so a task must run after those whose values it reads. `doStop`
 * closes the same context.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.dev.appstate.ApplicationStateNotification;
import io.quarkus.runner.recorded.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.ExecutionModeManager;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.PreventFurtherStepsException;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.ValueRegistryImpl.ConfigRuntimeSource;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.util.StepTiming;
import io.quarkus.value.registry.ValueRegistry;
import io.quarkus.vertx.http.HttpServerRuntimeInfoProvider;

/**
 * The application as Quarkus's build generates it. Static init builds the configuration and runs the
 * static-init tasks, which initialise ArC; {@link #doStart} runs the runtime tasks, the last of which opens
 * the socket; {@link #doStop} closes the startup context, so that the shutdown tasks run.
 */
public class ApplicationImpl extends Application {
    /**
     * Assigned once in the static initializer and read again by `doStart` and `doStop`, so the
     * runtime tasks see every value the static tasks stored.
     */
    public static StartupContext STARTUP_CONTEXT;

    static {
        // The property must be set before anything first touches `java.util.logging`, which reads
        // it once when its log manager initializes.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        LaunchMode.set(LaunchMode.NORMAL);
        StepTiming.configureEnabled();
        ExecutionModeManager.staticInit();
        Timing.staticInitStarted(false);
        // Build-time configuration must exist before any static-init task reads a config mapping.
        Config.ensureInitialized();
        StartupContext startupContext = new StartupContext();
        STARTUP_CONTEXT = startupContext;
        // The context-factory task runs before the container is initialized, and the container
        // runs before every task that registers beans or listeners. The synthetic beans of static
        // init are published only after the validator, security, Jackson and data-source-support
        // tasks.
        try {
            StepTiming.configureStart();
            new VertxProcessor$currentContextFactory1806634583().deploy(startupContext);
            new ArcProcessor$initializeContainer1566132821().deploy(startupContext);
            new ArcProcessor$notifyBeanContainerListeners1608694621().deploy(startupContext);
            new VertxCoreProcessor$ioThreadDetector1898524050().deploy(startupContext);
            new BlockingOperationControlBuildStep$blockingOP1154140088().deploy(startupContext);
            new HttpSecurityProcessor$addRoutingCtxToSecurityEventsForCdiBeans1857453678().deploy(startupContext);
            new SecurityProcessor$gatherSecurityChecks510056170().deploy(startupContext);
            new SecurityProcessor$createSecurityCheckStorage1282948564().deploy(startupContext);
            new SecurityProcessor$registerSecurityInterceptors1355215712().deploy(startupContext);
            new HibernateValidatorProcessor$registerAdditionalBeans1930360864().deploy(startupContext);
            new HibernateValidatorProcessor$build202735771().deploy(startupContext);
            new JacksonProcessor$jacksonSupport1856678907().deploy(startupContext);
            new AgroalProcessor$generateDataSourceSupportBean1616770762().deploy(startupContext);
            new SyntheticBeansProcessor$initStatic1190120725().deploy(startupContext);
            new SmallRyeContextPropagationProcessor$buildStatic271889898().deploy(startupContext);
            new HttpSecurityProcessor$createHttpAuthenticationHandler1003737205().deploy(startupContext);
            new HttpSecurityProcessor$setupAuthenticationMechanisms1982826924().deploy(startupContext);
            new ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971().deploy(startupContext);
            new ResteasyStandaloneBuildStep$staticInit1138922101().deploy(startupContext);
            new ServerWebSocketProcessor$factory2008023653().deploy(startupContext);
            new WebsocketClientProcessor$deploy1599937387().deploy(startupContext);
            new SchedulerProcessor$build1437647741().deploy(startupContext);
        } catch (Throwable t) {
            // A static-init failure is reported, the context is closed, and the exception is
            // thrown out of class initialization, so the JVM marks the class as unusable.
            ApplicationStateNotification.notifyStartupFailed(t);
            startupContext.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected final void doStart(String[] args) {
        StartupContext startupContext = STARTUP_CONTEXT;
        ValueRegistry valueRegistry = getValueRegistry();
        // Stored under the class name so the value registry tasks can fetch the instance that
        // `getValueRegistry` returned.
        startupContext.putValue(ValueRegistry.class.getName(), valueRegistry);
        ExecutionModeManager.runtimeInit();
        Timing.mainStarted();
        // Arguments go into the context before any task runs, so the command-line arguments bean
        // can see them.
        startupContext.setCommandLineArguments(args);
        StepTiming.configureEnabled();
        try {
            StepTiming.configureStart();
            // Runtime configuration must exist before the first runtime task. The data source
            // task, for instance, reads runtime mappings.
            Config.createRunTimeConfig();
            new HttpServerRuntimeInfoProvider().register(valueRegistry, ConfigRuntimeSource.runtimeSource());
            new ValueRegistryProcessor$valueRegistry295811999().deploy(startupContext);
            new ValueRegistryProcessor$runtimeInfo473548739().deploy(startupContext);
            new LoggingResourceProcessor$setupLoggingRuntimeInit1531071203().deploy(startupContext);
            new VertxCoreProcessor$eventLoopCount141325562().deploy(startupContext);
            new VertxCoreProcessor$dontPropagateCdiContext1395848948().deploy(startupContext);
            new VertxCoreProcessor$createVertxThreadFactory946206185().deploy(startupContext);
            new VertxCoreProcessor$createVertxContextHandlers911410617().deploy(startupContext);
            new ThreadPoolSetup$createExecutor2117483448().deploy(startupContext);
            new VirtualThreadsProcessor$setup1414761027().deploy(startupContext);
            new VertxCoreProcessor$build216427889().deploy(startupContext);
            new SmallRyeContextPropagationProcessor$build1909893707().deploy(startupContext);
            new VertxHttpProcessor$preinitializeRouter1141331088().deploy(startupContext);
            new HttpSecurityProcessor$initBasicAuth1595893488().deploy(startupContext);
            new DataSourcesExcludedFromHealthChecksProcessor$produceBean1737535090().deploy(startupContext);
            // Data source and Flyway functions are published before
            // `SyntheticBeansProcessor.initRuntime`, which registers the runtime synthetic beans.
            new AgroalProcessor$generateDataSourceBeans696389503().deploy(startupContext);
            new FlywayProcessor$createBeans1661347454().deploy(startupContext);
            new CertificatesProcessor$initializeCertificate446394403().deploy(startupContext);
            new SyntheticBeansProcessor$initRuntime975230615().deploy(startupContext);
            new HttpSecurityProcessor$initializeHttpSecurity184237159().deploy(startupContext);
            new VertxHttpProcessor$cors1160642915().deploy(startupContext);
            new VertxHttpProcessor$bodyHandler1176441513().deploy(startupContext);
            new SmallRyeOpenApiProcessor$prepareDocuments1460350726().deploy(startupContext);
            new SmallRyeOpenApiProcessor$handler2113720010().deploy(startupContext);
            new ResteasyStandaloneBuildStep$boot288244080().deploy(startupContext);
            new ServerWebSocketProcessor$deploy340955602().deploy(startupContext);
            new VertxHttpProcessor$initializeRouter1170558285().deploy(startupContext);
            new StaticResourcesProcessor$runtimeInit1499971622().deploy(startupContext);
            new VertxHttpProcessor$finalizeRouter1664818879().deploy(startupContext);
            new ShutdownListenerBuildStep$setupShutdown1533204416().deploy(startupContext);
            // The socket opens last, so requests arrive only after the router is finalized and the
            // shutdown listeners are set up. The mode switches to running only after that
            // succeeds.
            new VertxHttpProcessor$openSocket1873327713().deploy(startupContext);
            ExecutionModeManager.running();
            Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "3.33.2",
                    "agroal, cdi, flyway, hibernate-validator, jackson, narayana-jta, resteasy, scheduler, security, "
                            + "smallrye-context-propagation, smallrye-openapi, vertx, virtual-threads, websockets",
                    ConfigUtils.getProfiles(), false, false);
        } catch (PreventFurtherStepsException e) {
            // This exception stops the remaining tasks without a failure: the context is closed
            // and `doStart` returns normally.
            startupContext.close();
        } catch (Throwable t) {
            // Closing before rethrowing lets the shutdown work registered by the completed tasks
            // still run.
            startupContext.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    @Override
    protected final void doStop() {
        ExecutionModeManager.unset();
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // This name appears in the startup line printed by `doStart`.
        return "agent-startup";
    }
}
