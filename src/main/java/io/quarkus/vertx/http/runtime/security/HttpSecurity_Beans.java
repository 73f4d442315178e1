/*
 * Builds a list of three singleton beans for HTTP security. Each bean's creation function gathers
 * its dependencies only when the bean is created: bean references, event emitters, config
 * mappings, instances of all matching beans and the container's bean manager. The authorizer and
 * the path-matching policy list their parent classes among their bean types, and the policy also
 * lists HttpSecurityPolicy. Two small helpers supply the typed identity provider instance and the
 * switch for security events.
 */
package io.quarkus.vertx.http.runtime.security;

import static io.quarkus.arc.setup.ComponentBean.config;
import static io.quarkus.arc.setup.ComponentBean.event;
import static io.quarkus.arc.setup.ComponentBean.instance;
import static io.quarkus.arc.setup.ComponentBean.reference;

import io.quarkus.arc.Arc;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.setup.ComponentBean;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.spi.runtime.AuthenticationFailureEvent;
import io.quarkus.security.spi.runtime.AuthenticationSuccessEvent;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.security.spi.runtime.AuthorizationFailureEvent;
import io.quarkus.security.spi.runtime.AuthorizationSuccessEvent;
import io.quarkus.security.spi.runtime.BlockingSecurityExecutor;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;

import jakarta.enterprise.inject.Instance;
import jakarta.inject.Singleton;

import java.util.List;
import java.util.Set;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * ArC's beans of the HTTP security classes whose constructors only their own package reaches: the
 * authenticator, the authorizer and the path-matching policy.
 */
public final class HttpSecurity_Beans {
    private HttpSecurity_Beans() {
    }

    public static List<ComponentBean<?>> beans() {
        // All dependency calls sit inside the lambdas, so nothing is resolved or read from config
        // while the list is built. That work waits until a bean is created.
        return List.of(
                new ComponentBean<>("io_quarkus_vertx_http_runtime_security_HttpAuthenticator_Bean", HttpAuthenticator.class,
                        Singleton.class, Qualifiers.DEFAULT_QUALIFIERS,
                        Set.of(HttpAuthenticator.class, Object.class),
                        context -> new HttpAuthenticator(reference(IdentityProviderManager.class),
                                event(AuthenticationFailureEvent.class), event(AuthenticationSuccessEvent.class),
                                Arc.container().beanManager(), config(VertxHttpConfig.class), identityProviders(),
                                securityEventsEnabled())),
                new ComponentBean<>("io_quarkus_vertx_http_runtime_security_HttpAuthorizer_Bean", HttpAuthorizer.class,
                        Singleton.class, Qualifiers.DEFAULT_QUALIFIERS,
                        Set.of(HttpAuthorizer.class, AbstractHttpAuthorizer.class, Object.class),
                        context -> new HttpAuthorizer(reference(IdentityProviderManager.class),
                                reference(AuthorizationController.class), instance(HttpSecurityPolicy.class),
                                reference(BlockingSecurityExecutor.class), Arc.container().beanManager(),
                                event(AuthorizationFailureEvent.class), event(AuthorizationSuccessEvent.class),
                                securityEventsEnabled())),
                new ComponentBean<>("io_quarkus_vertx_http_runtime_security_PathMatchingHttpSecurityPolicy_Bean",
                        PathMatchingHttpSecurityPolicy.class, Singleton.class,
                        Qualifiers.DEFAULT_QUALIFIERS,
                        Set.of(PathMatchingHttpSecurityPolicy.class, AbstractPathMatchingHttpSecurityPolicy.class,
                                HttpSecurityPolicy.class, Object.class),
                        context -> new PathMatchingHttpSecurityPolicy(config(VertxHttpConfig.class),
                                config(VertxHttpBuildTimeConfig.class), instance(HttpSecurityPolicy.class))));
    }

    /**
     * The raw cast gives the instance of IdentityProvider the wildcard type that the
     * authenticator's constructor takes. The type argument is not checked at runtime.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Instance<IdentityProvider<?>> identityProviders() {
        return (Instance) instance(IdentityProvider.class);
    }

    private static boolean securityEventsEnabled() {
        // The value is read each time a bean is created, not once. A missing property counts as
        // true, so events stay on unless the property is set to false.
        return ConfigProvider.getConfig().getOptionalValue("quarkus.security.events.enabled", Boolean.class).orElse(true);
    }
}
