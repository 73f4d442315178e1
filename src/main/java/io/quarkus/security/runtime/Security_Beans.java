/*
 * Returns a list of three singleton component beans for the security runtime. Each bean is
 * described by an id, a bean class, a scope, the default qualifiers, its bean types and a creation
 * function. Two of the beans share one producer object, whose methods build the identity provider
 * manager and the default blocking executor. The manager's creation function asks for the identity
 * providers, the augmentors and the blocking executor bean.
 */
package io.quarkus.security.runtime;

import static io.quarkus.arc.setup.ComponentBean.instance;
import static io.quarkus.arc.setup.ComponentBean.reference;

import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.setup.ComponentBean;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.identity.SecurityIdentityAugmentor;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.security.spi.runtime.BlockingSecurityExecutor;

import jakarta.enterprise.inject.Instance;
import jakarta.inject.Singleton;

import java.util.List;
import java.util.Set;

/**
 * ArC's beans of the security runtime: the identity provider manager and the blocking executor that
 * {@link IdentityProviderManagerCreator} produces, and the authorization controller.
 */
public final class Security_Beans {
    private Security_Beans() {
    }

    /**
     * These suppressions are needed for the raw cast that turns the IdentityProvider instance into
     * the type that ipm takes.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static List<ComponentBean<?>> beans() {
        // Each call to beans() creates one producer object, and both producer lambdas in the
        // returned list capture it. Both producer beans therefore call methods on the same object.
        IdentityProviderManagerCreator creator = new IdentityProviderManagerCreator();
        // Each bean also lists Object among its types, next to its own type.
        return List.of(
                new ComponentBean<>("io_quarkus_security_runtime_IdentityProviderManagerCreator_ProducerMethod_ipm_Bean",
                        IdentityProviderManagerCreator.class, Singleton.class,
                        Qualifiers.DEFAULT_QUALIFIERS,
                        Set.of(IdentityProviderManager.class, Object.class),
                        context -> creator.ipm((Instance) instance(IdentityProvider.class),
                                instance(SecurityIdentityAugmentor.class), reference(BlockingSecurityExecutor.class))),
                new ComponentBean<>(
                        "io_quarkus_security_runtime_IdentityProviderManagerCreator_ProducerMethod_defaultBlockingExecutor_Bean",
                        IdentityProviderManagerCreator.class, Singleton.class,
                        Qualifiers.DEFAULT_QUALIFIERS,
                        Set.of(BlockingSecurityExecutor.class, Object.class),
                        context -> creator.defaultBlockingExecutor()),
                new ComponentBean<>("io_quarkus_security_spi_runtime_AuthorizationController_Bean",
                        AuthorizationController.class, Singleton.class,
                        Qualifiers.DEFAULT_QUALIFIERS,
                        Set.of(AuthorizationController.class, Object.class),
                        context -> new AuthorizationController()));
    }
}
