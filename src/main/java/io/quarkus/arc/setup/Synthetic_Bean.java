/*
 * A singleton bean whose construction function and active state are both looked up in
 * `ArcRecorder` by the bean's identifier at the moment they are needed. The bean can therefore
 * exist before the startup tasks publish its function or check.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.ActiveResult;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * A synthetic bean whose instance comes from the creation function that {@link ArcRecorder} holds under the
 * bean's identifier, and which is active as the check-active supplier held under the same identifier says.
 */
public class Synthetic_Bean<T> extends ComponentBean<T> {

    @SuppressWarnings("unchecked")
    public Synthetic_Bean(String identifier, Class<?> implClazz, Class<? extends Annotation> scope, Set<Annotation> qualifiers,
            Set<Type> types) {
        super(identifier, implClazz, scope, qualifiers, types, context -> {
            // The lookup happens on each creation, not in the constructor, so the bean can be
            // built before the function is registered.
            Function<Object, ?> function = (Function<Object, ?>) (Function<?, ?>) ArcRecorder.syntheticBeanProviders.get(identifier);
            // With no function registered yet, creation fails and names both the class and the
            // identifier.
            if (function == null) {
                throw new CreationException("Synthetic bean instance for " + implClazz.getName() + " not initialized yet: "
                        + identifier);
            }
            return (T) function.apply(context);
        });
    }

    @Override
    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    @Override
    public ActiveResult checkActive() {
        // Either a null map or a missing entry counts as active, so a bean without a registered
        // check can always be created.
        Supplier<ActiveResult> supplier = ArcRecorder.syntheticBeanCheckActive == null ? null
                : ArcRecorder.syntheticBeanCheckActive.get(getIdentifier());
        return supplier == null ? ActiveResult.active() : supplier.get();
    }
}
