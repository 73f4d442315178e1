/*
 * Holds the application's single SmallRye configuration in a static volatile field. It builds that
 * configuration from application.properties, two recorded defaults and a fixed list of config
 * mapping classes. ensureInitialized builds it only when none exists yet. createRunTimeConfig
 * always builds a new one and replaces both the field and the config that QuarkusConfigFactory
 * hands out, so code that kept the earlier instance still sees the old values.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.smallrye.config.PropertiesConfigSource;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;

/**
 * The configuration that Quarkus's build generates: a SmallRye config with every config mapping that the
 * recorded tasks read, Quarkus's converters and {@code application.properties}. System properties override it.
 */
public final class Config {
    /**
     * Every build registers each class here with withMapping, in this order.
     */
    private static final Class<?>[] MAPPINGS = {
            io.quarkus.vertx.http.runtime.VertxHttpConfig.class,
            io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class,
            io.quarkus.vertx.http.runtime.management.ManagementConfig.class,
            io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig.class,
            io.quarkus.runtime.shutdown.ShutdownConfig.class,
            io.quarkus.runtime.ThreadPoolConfig.class,
            io.quarkus.runtime.LiveReloadConfig.class,
            io.quarkus.runtime.LocalesBuildTimeConfig.class,
            io.quarkus.runtime.logging.LogBuildTimeConfig.class,
            io.quarkus.runtime.logging.LogRuntimeConfig.class,
            io.quarkus.runtime.console.ConsoleRuntimeConfig.class,
            io.quarkus.vertx.core.runtime.config.VertxConfiguration.class,
            io.quarkus.virtual.threads.VirtualThreadsConfig.class,
            io.quarkus.scheduler.runtime.SchedulerConfig.class,
            io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig.class,
            io.quarkus.resteasy.runtime.ResteasyVertxConfig.class,
            io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig.class,
            io.quarkus.datasource.runtime.DataSourcesRuntimeConfig.class,
            io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig.class,
            io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig.class,
            io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration.class,
            io.quarkus.flyway.runtime.FlywayBuildTimeConfig.class,
            io.quarkus.flyway.runtime.FlywayRuntimeConfig.class,
            io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig.class,
            io.quarkus.tls.runtime.config.TlsConfig.class,
    };

    /**
     * The field is volatile, so a config that one thread assigns is seen by other threads that
     * call ensureInitialized.
     */
    private static volatile SmallRyeConfig config;

    private Config() {
    }

    /** Builds the static-init configuration once. */
    public static void ensureInitialized() {
        // Only a call that finds no config builds one. Once the field is non-null, later calls
        // return at once.
        if (config == null) {
            createRunTimeConfig();
        }
    }

    /** Builds the configuration anew, so that the runtime sees the settings in force when it starts. */
    public static void createRunTimeConfig() {
        SmallRyeConfigBuilder builder = ConfigUtils.emptyConfigBuilder();
        // The file is looked up through the thread's context class loader, so that loader decides
        // which application.properties is read.
        URL properties = Thread.currentThread().getContextClassLoader().getResource("application.properties");
        try {
            // The properties source gets ordinal 250. Sources with a higher ordinal override its
            // values, and sources with a lower one yield to it.
            builder.withSources(new PropertiesConfigSource(properties, 250));
        } catch (IOException e) {
            // If the file cannot be read, the build stops with an unchecked exception.
            throw new UncheckedIOException(e);
        }
        // the defaults that the build records for a production launch
        builder.withDefaultValue("quarkus.http.host", "0.0.0.0");
        builder.withDefaultValue("quarkus.management.host", "0.0.0.0");
        for (Class<?> mapping : MAPPINGS) {
            builder.withMapping(mapping);
        }
        // The field is assigned before the factory is updated, so ensureInitialized sees a
        // non-null config even if setConfig then fails.
        config = builder.build();
        QuarkusConfigFactory.setConfig(config);
    }
}
