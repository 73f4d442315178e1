/*
 * Starts one application for the whole class and checks, through the ArC container, that the
 * registered beans resolve as expected. It covers the scheduled methods with their recorded
 * schedules and the security checks on controller methods. It also checks that beans are the very
 * objects the startup tasks stored in the startup context. Finally, it checks that data sources
 * are active only when a JDBC URL is configured. start runs once before the tests and stop once
 * after them, so all tests share the same running app.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.agroal.api.AgroalDataSource;
import io.quarkus.agroal.DataSource;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InactiveBeanException;
import io.quarkus.flyway.FlywayDataSource;
import io.quarkus.jackson.runtime.JacksonSupport;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.runtime.StartupContext;
import io.quarkus.scheduler.Scheduled;
import io.quarkus.scheduler.common.runtime.ScheduledMethod;
import io.quarkus.scheduler.common.runtime.SchedulerContext;
import io.quarkus.security.ForbiddenException;
import io.quarkus.security.UnauthorizedException;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.runtime.QuarkusSecurityIdentity;
import io.quarkus.security.runtime.interceptor.SecurityConstrainer;
import io.quarkus.security.spi.runtime.MethodDescription;
import io.quarkus.security.spi.runtime.SecurityCheck;
import io.quarkus.security.spi.runtime.SecurityCheckStorage;
import io.quarkus.tls.TlsConfigurationRegistry;
import io.quarkus.virtual.threads.VirtualThreads;
import io.quarkus.vertx.http.HttpServer;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism;
import io.smallrye.context.SmallRyeManagedExecutor;
import io.netty.channel.EventLoopGroup;
import io.vertx.core.Vertx;
import io.vertx.ext.web.Router;

import jakarta.enterprise.inject.literal.NamedLiteral;
import jakarta.validation.Validator;

import java.lang.annotation.Annotation;
import java.sql.Connection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

import org.flywaydb.core.Flyway;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BeansTest {
    /**
     * All tests share these two fields, and start assigns them before any test runs.
     */
    private static RunningApp app;
    private static ArcContainer arc;

    @BeforeAll
    static void start() throws Exception {
        // the default data source gets a JDBC URL, "preview" none
        app = new RunningApp(Map.of("quarkus.datasource.jdbc.url", "jdbc:h2:mem:agent"));
        // The container is taken after the app has started, so it is the one that the startup
        // filled.
        arc = Arc.container();
    }

    @AfterAll
    static void stop() {
        app.close();
    }

    @Test
    void schedulerContextHoldsTheFiveRecordedMethods() {
        List<ScheduledMethod> methods = arc.instance(SchedulerContext.class).get().getScheduledMethods();
        // The list is compared with assertEquals, so the methods must come back in exactly this
        // order. Each entry is written as identity, every interval and concurrent-execution mode.
        assertEquals(List.of("AgentLifeTimer 10m PROCEED", "StagingSpaceMonitoringTimer 10s SKIP",
                "DBConnectionHolder 1m SKIP", "ObjectStoreTimer 1s SKIP", "SelfMonitoringTimer 30m PROCEED"),
                methods.stream().map(m -> {
                    // Only the first schedule of each method is checked.
                    Scheduled s = m.getSchedules().get(0);
                    return s.identity() + " " + s.every() + " " + s.concurrentExecution();
                }).toList());
    }

    @Test
    void securityChecksGuardTheRecordedMethods() {
        SecurityCheckStorage storage = arc.instance(SecurityCheckStorage.class).get();
        // Each protected method must let an identity with role NODE through. It must refuse an
        // identity with any other role with ForbiddenException, and an anonymous one with
        // UnauthorizedException.
        SecurityIdentity node = identity("NODE");
        SecurityIdentity other = identity("USER");
        SecurityIdentity anonymous = QuarkusSecurityIdentity.builder().setAnonymous(true).build();
        for (MethodDescription method : List.of(
                method("TaskController", "createTask", "eu.storware.cloudserver.dto.CreateTaskRequest"),
                method("TaskController", "allFinished"),
                method("FeatureToggleController", "update", "java.lang.String",
                        "eu.storware.cloudserver.dto.UpdateFeatureToggleRequest"))) {
            // Access counts as granted when apply returns without throwing.
            SecurityCheck check = storage.getSecurityCheck(method);
            check.apply(node, method, new Object[0]);
            assertThrows(ForbiddenException.class, () -> check.apply(other, method, new Object[0]));
            assertThrows(UnauthorizedException.class, () -> check.apply(anonymous, method, new Object[0]));
        }
        // These login methods must let an anonymous identity through.
        for (MethodDescription method : List.of(method("AuthController", "login", "eu.storware.cloudserver.dto.LoginRequest"),
                new MethodDescription("eu.storware.cloudserver.auth.node.infrastructure.web.AuthNodeController", "loginNode",
                        new String[] { "eu.storware.cloudserver.auth.node.infrastructure.web.beans.LoginNodeRequest" }))) {
            storage.getSecurityCheck(method).apply(anonymous, method, new Object[0]);
        }
        assertInstanceOf(SecurityConstrainer.class, arc.instance(SecurityConstrainer.class).get());
    }

    @Test
    void syntheticBeansResolveToWhatTheTasksPublished() throws Exception {
        // The application's startup context holds the values the startup steps stored, so each
        // bean can be compared with the value under its key.
        StartupContext context = ApplicationImpl.STARTUP_CONTEXT;
        // Some keys hold a Supplier whose result is the bean. Others hold a RuntimeValue or the
        // object itself, so each key is unwrapped differently.
        assertSame(supplied(context, "proxykey88"), arc.instance(Vertx.class).get());
        assertSame(((io.quarkus.runtime.RuntimeValue<?>) context.getValue("proxykey94")).getValue(),
                arc.instance(Router.class).get());
        assertSame(((io.quarkus.runtime.RuntimeValue<?>) context.getValue("proxykey95")).getValue(),
                arc.instance(io.vertx.mutiny.ext.web.Router.class).get());
        assertSame(context.getValue("proxykey82"), arc.instance(ScheduledExecutorService.class).get());
        // This executor is compared by class, while the other beans are compared by identity with
        // assertSame.
        assertEquals(supplied(context, "proxykey54").getClass(),
                arc.instance(ExecutorService.class, VirtualThreads.Literal.INSTANCE).get().getClass());
        assertSame(supplied(context, "proxykey90"), arc.instance(EventLoopGroup.class, BossEventLoopGroup.Literal.INSTANCE).get());
        assertSame(supplied(context, "proxykey89"), arc.instance(EventLoopGroup.class, MainEventLoopGroup.Literal.INSTANCE).get());
        // The test runs a task on the managed executor and waits for it, so 6 * 7 must come back
        // as 42.
        assertEquals(42, arc.instance(SmallRyeManagedExecutor.class).get().supplyAsync(() -> 6 * 7).get());
        // The HTTP server bean must report the port that the running app listens on.
        assertEquals(app.port, arc.instance(HttpServer.class).get().getPort());
        assertInstanceOf(TlsConfigurationRegistry.class, arc.instance(TlsConfigurationRegistry.class).get());
        // A plain Object carries no constraints, so validation must return no violations.
        assertFalse(arc.instance(Validator.class).get().validate(new Object()).iterator().hasNext());
        assertInstanceOf(JacksonSupport.class, arc.instance(JacksonSupport.class).get());
        assertInstanceOf(BasicAuthenticationMechanism.class, arc.instance(BasicAuthenticationMechanism.class).get());
    }

    @Test
    void dataSourcesAreActiveOnlyWithAJdbcUrl() throws Exception {
        // The default data source has a JDBC URL, so a connection must open and prove valid within
        // one second.
        try (Connection connection = arc.instance(AgroalDataSource.class).get().getConnection()) {
            assertTrue(connection.isValid(1));
        }
        // Flyway on the default data source must report no migrations at all.
        assertEquals(0, arc.instance(Flyway.class).get().info().all().length);
        // The preview data source has no JDBC URL. Its beans exist, but they are inactive, so get
        // throws InactiveBeanException.
        Annotation preview = new DataSource.DataSourceLiteral("preview");
        InactiveBeanException inactive = assertThrows(InactiveBeanException.class,
                () -> arc.instance(AgroalDataSource.class, preview).get());
        // The message is also passed as the failure text, so a mismatch shows the actual message.
        assertTrue(inactive.getMessage().contains("jdbc.url"), inactive.getMessage());
        assertThrows(InactiveBeanException.class,
                () -> arc.instance(Flyway.class, FlywayDataSource.FlywayDataSourceLiteral.of("preview")).get());
        // the named beans of the "preview" data source resolve by their names too
        assertThrows(InactiveBeanException.class, () -> arc.instance(AgroalDataSource.class, NamedLiteral.of("preview")).get());
        // Flyway's named bean for a data source carries the flyway_ prefix.
        assertThrows(InactiveBeanException.class, () -> arc.instance(Flyway.class, NamedLiteral.of("flyway_preview")).get());
    }

    private static Object supplied(StartupContext context, String key) {
        // This fails with ClassCastException if the value under the key is not a Supplier.
        return ((Supplier<?>) context.getValue(key)).get();
    }

    private static SecurityIdentity identity(String role) {
        // Builds an identity with a fixed principal name and one given role. The tests vary only
        // the role.
        return QuarkusSecurityIdentity.builder().setPrincipal(() -> "agent").addRole(role).build();
    }

    private static MethodDescription method(String controller, String name, String... parameterTypes) {
        // Prefixes the controller package, so callers give only the simple class name. Parameter
        // types stay fully qualified.
        return new MethodDescription("eu.storware.cloudserver.controller." + controller, name, parameterTypes);
    }
}
