/*
 * Lists every bean the ArC container holds at startup, together with the annotation types it
 * treats as qualifiers. Synthetic beans are declared only by identifier, class, qualifiers and
 * extra types. Each one is a singleton `Synthetic_Bean` that fetches its creation function from
 * `ArcRecorder` under that identifier when first created, so the startup tasks must register those
 * functions before the bean is used. Prebuilt runtime bean classes are added as they are. Three
 * singleton `ComponentBean`s are built inline from config mappings and container lookups. The
 * `qualifiers` helper gives every declared bean `@Any`, and adds `@Default` only when nothing
 * beyond `@Named` is declared.
 */
package io.quarkus.arc.setup;

import static io.quarkus.arc.setup.ComponentBean.config;
import static io.quarkus.arc.setup.ComponentBean.instance;
import static io.quarkus.arc.setup.ComponentBean.reference;

import io.agroal.api.AgroalDataSource;
import io.agroal.api.AgroalPoolInterceptor;
import io.netty.channel.EventLoopGroup;
import io.quarkus.agroal.DataSource;
import io.quarkus.agroal.runtime.AgroalDataSourceSupport;
import io.quarkus.agroal.runtime.AgroalOpenTelemetryWrapper;
import io.quarkus.agroal.runtime.DataSources;
import io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig;
import io.quarkus.agroal.runtime.JdbcDriver;
import io.quarkus.arc.All;
import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.CurrentContextFactory;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.datasource.runtime.DataSourceSupport;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.flyway.FlywayConfigurationCustomizer;
import io.quarkus.flyway.FlywayDataSource;
import io.quarkus.flyway.runtime.FlywayBuildTimeConfig;
import io.quarkus.flyway.runtime.FlywayContainer;
import io.quarkus.flyway.runtime.FlywayContainerProducer;
import io.quarkus.flyway.runtime.FlywayRuntimeConfig;
import io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyConfigSupport;
import io.quarkus.jackson.runtime.JacksonSupport;
import io.quarkus.narayana.jta.runtime.NarayanaJtaProducers;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.scheduler.common.runtime.SchedulerContext;
import io.quarkus.security.runtime.Security_Beans;
import io.quarkus.security.runtime.interceptor.SecurityConstrainer;
import io.quarkus.security.spi.runtime.SecurityCheckStorage;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService_Bean;
import io.quarkus.tls.TlsConfigurationRegistry;
import io.quarkus.value.registry.ValueRegistry;
import io.quarkus.vertx.http.HttpServer;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_Bean;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpSecurity_Beans;
import io.quarkus.virtual.threads.VirtualThreads;
import io.smallrye.context.SmallRyeManagedExecutor;
import io.smallrye.context.SmallRyeThreadContext;
import io.vertx.core.Vertx;
import io.vertx.ext.web.Router;

import jakarta.enterprise.context.BeforeDestroyed;
import jakarta.enterprise.context.Destroyed;
import jakarta.enterprise.context.Initialized;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.Default;
import jakarta.enterprise.inject.literal.NamedLiteral;
import jakarta.enterprise.util.AnnotationLiteral;
import jakarta.inject.Named;
import jakarta.inject.Singleton;
import jakarta.validation.Validator;
import jakarta.validation.ValidatorFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import org.eclipse.microprofile.context.ManagedExecutor;
import org.eclipse.microprofile.context.ThreadContext;
import org.flywaydb.core.Flyway;
import org.hibernate.validator.HibernateValidatorFactory;

/**
 * ArC's components, which Quarkus's build generates: the synthetic beans whose creation functions the
 * recorded tasks hand to {@code ArcRecorder}, one per identifier, and the beans of the Quarkus runtime that
 * the started program looks up.
 */
public class Default_ComponentsProvider implements ComponentsProvider {
    private static final Annotation[] DEFAULT = {};

    @Override
    public Components getComponents(CurrentContextFactory currentContextFactory) {
        // The container receives beans in this list's order. The identifiers must match exactly
        // the keys the startup tasks register creation functions under; otherwise creation fails
        // with `CreationException`.
        List<InjectableBean<?>> beans = new ArrayList<>();
        // synthetic beans of SyntheticBeansProcessor.initStatic
        synthetic(beans, "jakarta_validation_Validator_cc4ad66a17b1613cb2f3c90cebaea03765ed7c62", Validator.class, DEFAULT);
        synthetic(beans, "io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_fad0020c47d018e35b300d03a74766795764cac4",
                ResteasyConfigSupport.class, DEFAULT);
        synthetic(beans, "io_quarkus_security_runtime_interceptor_SecurityConstrainer_ec7500e1346eec0fcbb23e01b9726e9c807a0fe7",
                SecurityConstrainer.class, DEFAULT);
        synthetic(beans, "io_quarkus_security_spi_runtime_SecurityCheckStorage_8e218ad25c9b826390c6f8810253ca0ed89fa2fc",
                SecurityCheckStorage.class, DEFAULT);
        // This bean declares only `@Named`, so `qualifiers` yields `{@Named, @Any, @Default}`. Its
        // types come out as `{HibernateValidatorFactory, ValidatorFactory, Object}`.
        synthetic(beans, "org_hibernate_validator_HibernateValidatorFactory_0a13438860acd148012034c1912c5ef4d51b8873",
                HibernateValidatorFactory.class, new Annotation[] { NamedLiteral.of("quarkus-hibernate-validator-factory") },
                ValidatorFactory.class);
        synthetic(beans, "io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da",
                JacksonSupport.class, DEFAULT);
        // synthetic beans of SyntheticBeansProcessor.initRuntime
        synthetic(beans, "io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3", EventLoopGroup.class,
                new Annotation[] { BossEventLoopGroup.Literal.INSTANCE });
        // Two beans share the type `EventLoopGroup`. Their qualifiers are neither `@Any` nor
        // `@Named`, so neither gets `@Default`, and an injection point must name
        // `@BossEventLoopGroup` or `@MainEventLoopGroup`.
        synthetic(beans, "io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8", EventLoopGroup.class,
                new Annotation[] { MainEventLoopGroup.Literal.INSTANCE });
        // The default data source, with qualifiers `{@Any, @Default}` and types
        // `{AgroalDataSource, javax.sql.DataSource, Object}`. An unqualified `DataSource`
        // injection point resolves only to this bean.
        synthetic(beans, "io_agroal_api_AgroalDataSource_9d41d67a1f86b44a79dc2863d7066bfb1fecfa32", AgroalDataSource.class,
                DEFAULT, javax.sql.DataSource.class);
        // The `@DataSource("preview")` literal is not `@Named`, so this bean gets no `@Default`.
        // It is reached only through `@Named("preview")` or `@DataSource("preview")`.
        synthetic(beans, "io_agroal_api_AgroalDataSource_b025ea1f7c8a92103b148475dbc823e1f8730458", AgroalDataSource.class,
                new Annotation[] { NamedLiteral.of("preview"), new DataSource.DataSourceLiteral("preview") },
                javax.sql.DataSource.class);
        synthetic(beans, "io_quarkus_flyway_runtime_FlywayContainer_d352a5225079b632e9654d4b29a14fd15f41e221",
                FlywayContainer.class, DEFAULT);
        // The same qualifier rule applies here: the `FlywayDataSource` literal keeps `@Default`
        // off, so only the unqualified `FlywayContainer` and `Flyway` beans serve default
        // injection.
        synthetic(beans, "io_quarkus_flyway_runtime_FlywayContainer_4151968dcfbc5a3877861f4d49a83cc056df3fa5",
                FlywayContainer.class, new Annotation[] { NamedLiteral.of("flyway_container_preview"),
                        FlywayDataSource.FlywayDataSourceLiteral.of("preview") });
        synthetic(beans, "org_flywaydb_core_Flyway_368ae58245017bb332452d1feed2827ea42f9342", Flyway.class, DEFAULT);
        synthetic(beans, "org_flywaydb_core_Flyway_cbbc080f106fe2834d687e35949c2c5375bd68e7", Flyway.class,
                new Annotation[] { NamedLiteral.of("flyway_preview"), FlywayDataSource.FlywayDataSourceLiteral.of("preview") });
        synthetic(beans, "io_quarkus_agroal_runtime_AgroalDataSourceSupport_347068e313f91775d62fdb7a08244b466149d415",
                AgroalDataSourceSupport.class, DEFAULT);
        synthetic(beans, "io_quarkus_datasource_runtime_DataSourceSupport_f2cd6de2f5ebdf7a97f46dda37f1938b9d43bde4",
                DataSourceSupport.class, DEFAULT);
        synthetic(beans, "io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a",
                TlsConfigurationRegistry.class, DEFAULT);
        // The bean class is `String[]`. The `CommandLineArguments` literal keeps `@Default` off,
        // so the arguments are injectable only with that qualifier.
        synthetic(beans, "java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", String[].class,
                new Annotation[] { new AnnotationLiteral<CommandLineArguments>() {
                } });
        synthetic(beans, "io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675", Router.class, DEFAULT);
        synthetic(beans, "io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790",
                io.vertx.mutiny.ext.web.Router.class, DEFAULT);
        synthetic(beans, "io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", Vertx.class, DEFAULT);
        synthetic(beans, "io_quarkus_value_registry_ValueRegistry_70832a9fe79dea83f84eed026d6a333ef3afc854",
                ValueRegistry.class, DEFAULT);
        synthetic(beans, "io_quarkus_vertx_http_HttpServer_7f423cd22fab98f7d1ad994ff7679b44bf982003", HttpServer.class, DEFAULT);
        // The virtual-thread executor has no `@Default`. Unqualified `ExecutorService` or
        // `Executor` injection therefore resolves to the `ScheduledExecutorService` bean declared
        // next, whose extra types include both.
        synthetic(beans, "java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4", ExecutorService.class,
                new Annotation[] { VirtualThreads.Literal.INSTANCE }, Executor.class);
        synthetic(beans, "java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51",
                ScheduledExecutorService.class, DEFAULT, ExecutorService.class, Executor.class);
        synthetic(beans, "io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8",
                SmallRyeManagedExecutor.class, DEFAULT, ManagedExecutor.class);
        synthetic(beans, "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e",
                BasicAuthenticationMechanism.class, DEFAULT, HttpAuthenticationMechanism.class);
        synthetic(beans, "io_quarkus_scheduler_common_runtime_SchedulerContext_13d0105025376204c07ded01863131f2c70f0ef5",
                SchedulerContext.class, DEFAULT);
        // beans of the Quarkus runtime
        beans.add(new CurrentVertxRequest_Bean());
        // Runtime beans with their own classes or bean lists are added unchanged and keep their
        // own identifiers, scopes and qualifiers.
        beans.add(new OpenApiDocumentService_Bean());
        beans.addAll(HttpSecurity_Beans.beans());
        beans.addAll(Security_Beans.beans());
        // Created once per singleton context. `reference` creates the synthetic
        // `AgroalDataSourceSupport` bean at once, so that bean's creation function must already be
        // registered. Pool interceptors are selected with `@Any`, which gives all of them whatever
        // their qualifiers. The OpenTelemetry wrapper is selected only among default-qualified
        // beans, and both selections stay lazy.
        beans.add(new ComponentBean<>("io_quarkus_agroal_runtime_DataSources_Bean", DataSources.class, Singleton.class,
                Qualifiers.DEFAULT_QUALIFIERS, Set.of(DataSources.class, Object.class), context -> {
                    NarayanaJtaProducers jta = new NarayanaJtaProducers();
                    return new DataSources(config(DataSourcesBuildTimeConfig.class), config(DataSourcesRuntimeConfig.class),
                            config(DataSourcesJdbcBuildTimeConfig.class), config(DataSourcesJdbcRuntimeConfig.class),
                            config(TransactionManagerConfiguration.class), jta.transactionManager(),
                            jta.xaResourceRecoveryRegistry(), jta.transactionSynchronizationRegistry(),
                            reference(AgroalDataSourceSupport.class), instance(AgroalPoolInterceptor.class, Any.Literal.INSTANCE),
                            instance(AgroalOpenTelemetryWrapper.class));
                }));
        // `listAll` runs when this singleton is created, so the producer keeps the customizers the
        // container knows at that moment.
        beans.add(new ComponentBean<>("io_quarkus_flyway_runtime_FlywayContainerProducer_Bean", FlywayContainerProducer.class,
                Singleton.class, Qualifiers.DEFAULT_QUALIFIERS, Set.of(FlywayContainerProducer.class, Object.class),
                context -> new FlywayContainerProducer(config(FlywayRuntimeConfig.class), config(FlywayBuildTimeConfig.class),
                        Arc.container().listAll(FlywayConfigurationCustomizer.class))));
        // The bean class is the provider, but the exposed types are the thread context types. Each
        // creation builds a fresh provider only to call `getAllThreadContext`.
        beans.add(new ComponentBean<>(
                "io_quarkus_smallrye_context_runtime_SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_Bean",
                SmallRyeContextPropagationProvider.class, Singleton.class, Qualifiers.DEFAULT_QUALIFIERS,
                Set.of(SmallRyeThreadContext.class, ThreadContext.class, Object.class),
                context -> new SmallRyeContextPropagationProvider().getAllThreadContext()));

        // The container stores qualifier types by name. An annotation missing from this list would
        // not act as a qualifier, including the ones used on the synthetic beans above.
        Set<String> qualifiers = new HashSet<>();
        for (Class<?> qualifier : List.of(Default.class, Any.class, Named.class, All.class, Initialized.class,
                BeforeDestroyed.class, Destroyed.class, BossEventLoopGroup.class, MainEventLoopGroup.class, DataSource.class,
                FlywayDataSource.class, JdbcDriver.class, CommandLineArguments.class, VirtualThreads.class)) {
            qualifiers.add(qualifier.getName());
        }
        // Only the bean list and the qualifier names carry content; every other input to
        // `Components` is empty.
        return new Components(beans, List.of(), List.of(), Set.of(), Map.of(), List::of, Map.of(), qualifiers, Map.of());
    }

    private static void synthetic(List<InjectableBean<?>> beans, String identifier, Class<?> type, Annotation[] qualifiers,
            Class<?>... additionalTypes) {
        // A `HashSet` collapses repeats. For example, `ScheduledExecutorService` with extras
        // `ExecutorService` and `Executor` gives `{ScheduledExecutorService, ExecutorService,
        // Executor, Object}`.
        Set<Type> types = new HashSet<>(List.of(additionalTypes));
        types.add(type);
        types.add(Object.class);
        // Every synthetic bean listed here is a singleton, whatever its type.
        beans.add(new Synthetic_Bean<>(identifier, type, Singleton.class, qualifiers(qualifiers), types));
    }

    /** The qualifiers a bean declares, with {@code @Any} and, where it declares none but {@code @Named}, {@code @Default}. */
    private static Set<Annotation> qualifiers(Annotation[] declared) {
        // Literals compare by annotation equality, so a duplicate declared qualifier collapses.
        // For example, `DEFAULT` gives `{@Any}`, every member passes the check, and `@Default` is
        // added. `{@Named("preview"), @DataSource("preview")}` fails the check and stays without
        // `@Default`.
        Set<Annotation> qualifiers = new HashSet<>(List.of(declared));
        qualifiers.add(Any.Literal.INSTANCE);
        if (qualifiers.stream().allMatch(q -> q instanceof Any || q instanceof Named)) {
            qualifiers.add(Default.Literal.INSTANCE);
        }
        return qualifiers;
    }
}
