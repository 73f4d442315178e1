/*
 * Describes one container bean by its identifier, bean class, scope, qualifiers and types, and
 * builds its instance with a creation function passed in at construction. `create` first asks
 * `checkActive` whether the bean may be built, then hands the function a `Context` that wraps the
 * container's creational context. `Context` resolves injected references through the static
 * helpers `reference` and `instance`, which look up the running `Arc` container. `get` picks
 * between a fresh instance for `@Dependent` beans and the scope's active context for all other
 * scopes. The helpers are also imported statically by other bean definitions.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.ActiveResult;
import io.quarkus.arc.Arc;
import io.quarkus.arc.InactiveBeanException;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInstance;
import io.quarkus.arc.InterceptionProxy;
import io.quarkus.arc.SyntheticCreationalContext;
import io.smallrye.config.SmallRyeConfig;

import jakarta.enterprise.context.Dependent;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.event.Event;
import jakarta.enterprise.util.TypeLiteral;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * A bean of ArC's container, as ArC generates one for each bean of the application: its identifier, bean
 * types, qualifiers and scope, and the function that creates its instance. Injected references are
 * resolved from the container when the function asks for them.
 */
public class ComponentBean<T> implements InjectableBean<T> {
    private final String identifier;
    private final Class<?> beanClass;
    private final Class<? extends Annotation> scope;
    private final Set<Annotation> qualifiers;
    private final Set<Type> types;
    /**
     * Called once per instance that `create` builds. It receives a `Context`, never the raw
     * creational context.
     */
    private final Function<SyntheticCreationalContext<T>, T> creator;

    public ComponentBean(String identifier, Class<?> beanClass, Class<? extends Annotation> scope, Set<Annotation> qualifiers,
            Set<Type> types, Function<SyntheticCreationalContext<T>, T> creator) {
        this.identifier = identifier;
        this.beanClass = beanClass;
        this.scope = scope;
        this.qualifiers = qualifiers;
        this.types = types;
        this.creator = creator;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public Class<?> getBeanClass() {
        return beanClass;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return scope;
    }

    @Override
    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public T create(CreationalContext<T> creationalContext) {
        // `checkActive` comes from `InjectableBean` unless a subclass overrides it, as
        // `Synthetic_Bean` does. An inactive bean throws before `creator` runs, so no partial
        // instance is built.
        ActiveResult active = checkActive();
        if (!active.value()) {
            throw new InactiveBeanException("Bean is not active: " + this + "\nReason: " + active.inactiveReason());
        }
        // Wrapping the container's context lets `push` and `release` still reach the container
        // while references resolve through `reference` and `instance`.
        return creator.apply(new Context<>(creationalContext));
    }

    @Override
    public T get(CreationalContext<T> creationalContext) {
        // A `@Dependent` bean gets a new instance on every call. Any other scope goes through its
        // active context, which holds one instance per context and builds it through `create` when
        // none exists yet.
        if (Dependent.class.equals(scope)) {
            return create(creationalContext);
        }
        return Arc.container().getActiveContext(scope).get(this, creationalContext);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " [types=" + types + ", qualifiers=" + qualifiers + ", id=" + identifier + "]";
    }

    /** The instance of the bean of the given type and qualifiers. */
    public static <R> R reference(Class<R> type, Annotation... qualifiers) {
        // Resolves at once by calling `get()`, so the referenced bean is created now if it has no
        // instance yet.
        return Arc.container().instance(type, qualifiers).get();
    }

    /** The beans of the given type and qualifiers, as an injected {@code Instance} sees them. */
    public static <R> InjectableInstance<R> instance(Class<R> type, Annotation... qualifiers) {
        // Returns a handle without resolving a bean yet. Resolution happens when the caller asks
        // the handle for instances.
        return Arc.container().select(type, qualifiers);
    }

    /** The event of the given type, as an injected {@code Event} fires it. */
    public static <E> Event<E> event(Class<E> type) {
        return Arc.container().beanManager().getEvent().select(type);
    }

    /** The config mapping of the given type. */
    public static <M> M config(Class<M> mapping) {
        // Reads the mapping from the program's MicroProfile Config, unwrapped to SmallRyeConfig.
        // The mapping must be registered there, and runtime mappings need the runtime
        // configuration to exist.
        return ConfigProvider.getConfig().unwrap(SmallRyeConfig.class).getConfigMapping(mapping);
    }

    /** The creational context that creation functions get: references resolve from the container. */
    static final class Context<T> implements SyntheticCreationalContext<T> {
        private final CreationalContext<T> delegate;

        Context(CreationalContext<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public Map<String, Object> getParams() {
            // Beans built here never receive parameters, so `getParams` always returns an empty
            // map.
            return Map.of();
        }

        @Override
        public <R> R getInjectedReference(Class<R> requiredType, Annotation... qualifiers) {
            return reference(requiredType, qualifiers);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <R> R getInjectedReference(TypeLiteral<R> requiredType, Annotation... qualifiers) {
            Type type = requiredType.getType();
            // An `Instance<X>` request is answered with a lazy handle instead of a resolved bean.
            // For example, `Instance<Foo>` gives `instance(Foo.class, qualifiers)`, and
            // `Instance<List<String>>` selects on `List.class` alone, because type arguments are
            // dropped.
            if (type instanceof ParameterizedType parameterized
                    && jakarta.enterprise.inject.Instance.class.equals(parameterized.getRawType())) {
                Type element = parameterized.getActualTypeArguments()[0];
                Class<?> raw = (Class<?>) (element instanceof ParameterizedType p ? p.getRawType() : element);
                return (R) instance(raw, qualifiers);
            }
            // Any other type, parameterized ones included, is resolved with its full `Type` and
            // created at once.
            return (R) Arc.container().instance(type, qualifiers).get();
        }

        @Override
        public <R> InterceptionProxy<R> getInterceptionProxy() {
            // No creation function given to this class may ask for an interception proxy; asking
            // always throws.
            throw new UnsupportedOperationException("No interception proxy is declared");
        }

        @Override
        public void push(T incompleteInstance) {
            // Forwarding to the container's context lets dependents created during construction be
            // released together with this instance.
            delegate.push(incompleteInstance);
        }

        @Override
        public void release() {
            delegate.release();
        }
    }
}
