/*
 * Turns values left in the StartupContext by earlier tasks into bean functions and hands them to
 * ArcRecorder in two maps. Each source value is wrapped by createFunction, put back under a new
 * proxy key, then read again to fill the first map. The second map takes six values straight from
 * the context. Because it reads proxykey62, 82, 88, 89, 90 and 92, it depends on the
 * ValueRegistryProcessor, ThreadPoolSetup, VertxCoreProcessor.build and
 * SmallRyeContextPropagationProcessor tasks having run already.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final ArcRecorder recorder = new ArcRecorder();
        // The cast before each source value decides at compile time which createFunction overload
        // runs. It throws ClassCastException if the stored object has another type. The uncast
        // call for proxykey82 uses the overload that takes the value as it is.
        context.putValue("proxykey158", recorder.createFunction((Supplier) context.getValue("proxykey62")));
        context.putValue("proxykey159", recorder.createFunction((Supplier) context.getValue("proxykey64")));
        // The raw command-line arguments are read under a literal key rather than a proxy key.
        // Their wrapped function, proxykey161, later fills the java_lang_Object entry.
        context.putValue("proxykey161", recorder.createFunction((Supplier) context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args")));
        context.putValue("proxykey163", recorder.createFunction((Supplier) context.getValue("proxykey50")));
        context.putValue("proxykey164", recorder.createFunction((RuntimeValue) context.getValue("proxykey51")));
        context.putValue("proxykey166", recorder.createFunction(context.getValue("proxykey82")));
        context.putValue("proxykey167", recorder.createFunction((Supplier) context.getValue("proxykey92")));
        context.putValue("proxykey168", recorder.createFunction((Supplier) context.getValue("proxykey88")));
        context.putValue("proxykey169", recorder.createFunction((Supplier) context.getValue("proxykey90")));
        context.putValue("proxykey170", recorder.createFunction((Supplier) context.getValue("proxykey89")));
        context.putValue("proxykey171", recorder.createFunction((RuntimeValue) context.getValue("proxykey94")));
        context.putValue("proxykey172", recorder.createFunction((RuntimeValue) context.getValue("proxykey95")));
        context.putValue("proxykey173", recorder.createFunction((Supplier) context.getValue("proxykey54")));
        context.putValue("proxykey174", recorder.createFunction((Supplier) context.getValue("proxykey100")));
        context.putValue("proxykey175", recorder.createFunction((Supplier) context.getValue("proxykey154")));
        context.putValue("proxykey176", recorder.createFunction((Supplier) context.getValue("proxykey152")));
        // All the putValue calls above must come first, since each map.put reads a wrapped
        // function back by its new key. For example, proxykey90 from
        // VertxCoreProcessor.bossSupplier becomes proxykey169 and lands under the first
        // EventLoopGroup key. proxykey89 from mainSupplier becomes proxykey170 under the second.
        // Keys are type names with dots turned into underscores, plus a suffix, so one type can
        // appear twice, as AgroalDataSource, Flyway, FlywayContainer and EventLoopGroup do. A
        // HashMap keeps only the last value for a repeated key, so every key must stay distinct.
        Map map = new HashMap<>();
        map.put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3",context.getValue("proxykey169"));
        // The AgroalDataSource, Flyway and FlywayContainer entries take proxykey104, 106, 112,
        // 114, 116 and 118 directly, with no createFunction step in this method.
        map.put("io_agroal_api_AgroalDataSource_9d41d67a1f86b44a79dc2863d7066bfb1fecfa32",context.getValue("proxykey104"));
        map.put("io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a",context.getValue("proxykey176"));
        map.put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a",context.getValue("proxykey161"));
        map.put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675",context.getValue("proxykey171"));
        map.put("io_quarkus_value_registry_ValueRegistry_70832a9fe79dea83f84eed026d6a333ef3afc854",context.getValue("proxykey158"));
        map.put("io_agroal_api_AgroalDataSource_b025ea1f7c8a92103b148475dbc823e1f8730458",context.getValue("proxykey106"));
        map.put("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4",context.getValue("proxykey173"));
        map.put("io_quarkus_flyway_runtime_FlywayContainer_d352a5225079b632e9654d4b29a14fd15f41e221",context.getValue("proxykey112"));
        map.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e",context.getValue("proxykey163"));
        map.put("org_flywaydb_core_Flyway_368ae58245017bb332452d1feed2827ea42f9342",context.getValue("proxykey114"));
        map.put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8",context.getValue("proxykey167"));
        map.put("io_quarkus_agroal_runtime_AgroalDataSourceSupport_347068e313f91775d62fdb7a08244b466149d415",context.getValue("proxykey174"));
        map.put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8",context.getValue("proxykey170"));
        map.put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51",context.getValue("proxykey166"));
        map.put("io_quarkus_flyway_runtime_FlywayContainer_4151968dcfbc5a3877861f4d49a83cc056df3fa5",context.getValue("proxykey116"));
        map.put("io_quarkus_datasource_runtime_DataSourceSupport_f2cd6de2f5ebdf7a97f46dda37f1938b9d43bde4",context.getValue("proxykey164"));
        map.put("io_quarkus_vertx_http_HttpServer_7f423cd22fab98f7d1ad994ff7679b44bf982003",context.getValue("proxykey159"));
        map.put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790",context.getValue("proxykey172"));
        map.put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185",context.getValue("proxykey168"));
        map.put("org_flywaydb_core_Flyway_cbbc080f106fe2834d687e35949c2c5375bd68e7",context.getValue("proxykey118"));
        map.put("io_quarkus_scheduler_common_runtime_SchedulerContext_13d0105025376204c07ded01863131f2c70f0ef5",context.getValue("proxykey175"));
        // map1 repeats exactly those six keys, each paired with a different context value. For
        // example, the AgroalDataSource key that gets proxykey104 in map gets proxykey102 here, so
        // the recorder receives two values for each of these keys.
        Map map1 = new HashMap<>();
        map1.put("org_flywaydb_core_Flyway_368ae58245017bb332452d1feed2827ea42f9342",context.getValue("proxykey113"));
        map1.put("io_agroal_api_AgroalDataSource_9d41d67a1f86b44a79dc2863d7066bfb1fecfa32",context.getValue("proxykey102"));
        map1.put("io_quarkus_flyway_runtime_FlywayContainer_4151968dcfbc5a3877861f4d49a83cc056df3fa5",context.getValue("proxykey115"));
        map1.put("io_agroal_api_AgroalDataSource_b025ea1f7c8a92103b148475dbc823e1f8730458",context.getValue("proxykey105"));
        map1.put("io_quarkus_flyway_runtime_FlywayContainer_d352a5225079b632e9654d4b29a14fd15f41e221",context.getValue("proxykey110"));
        map1.put("org_flywaydb_core_Flyway_cbbc080f106fe2834d687e35949c2c5375bd68e7",context.getValue("proxykey117"));
        // The recorder receives both raw HashMaps: first the wrapped functions and direct values,
        // then the six-entry map.
        recorder.initRuntimeSupplierBeans(map,map1);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
