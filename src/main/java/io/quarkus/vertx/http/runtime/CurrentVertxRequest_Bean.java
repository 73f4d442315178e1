/*
 * Declares the request-scoped bean and one client proxy for each bean object. get always returns
 * that proxy. Every proxy method looks up the current contextual instance through ClientProxies
 * and forwards the call to it, so one reference held by a caller reaches a different instance in
 * each request.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.setup.ComponentBean;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;

import java.util.Set;

import io.vertx.ext.web.RoutingContext;

/**
 * ArC's bean of the request-scoped {@link CurrentVertxRequest}: a look-up gets the client proxy, which hands
 * each call to the instance of the request that is active.
 */
public class CurrentVertxRequest_Bean extends ComponentBean<CurrentVertxRequest> {
    /**
     * The proxy is created together with the bean, so each bean object has exactly one proxy and
     * every caller shares it.
     */
    private final CurrentVertxRequest_ClientProxy proxy = new CurrentVertxRequest_ClientProxy(this);

    public CurrentVertxRequest_Bean() {
        super("io_quarkus_vertx_http_runtime_CurrentVertxRequest_Bean", CurrentVertxRequest.class, RequestScoped.class,
                Qualifiers.DEFAULT_QUALIFIERS, Set.of(CurrentVertxRequest.class, Object.class),
                context -> new CurrentVertxRequest());
    }

    @Override
    public CurrentVertxRequest get(CreationalContext<CurrentVertxRequest> creationalContext) {
        // The creational context is not used. The instance is reached only through the proxy's
        // delegate lookups.
        return proxy;
    }

    /** The client proxy of {@link CurrentVertxRequest}. */
    static final class CurrentVertxRequest_ClientProxy extends CurrentVertxRequest implements ClientProxy {
        private final CurrentVertxRequest_Bean bean;

        CurrentVertxRequest_ClientProxy(CurrentVertxRequest_Bean bean) {
            this.bean = bean;
        }

        @Override
        public Object arc_contextualInstance() {
            return delegate();
        }

        @Override
        public InjectableBean<?> arc_bean() {
            return bean;
        }

        private CurrentVertxRequest delegate() {
            // The lookup runs on every call and is never cached, so each call reaches the instance
            // of whichever request is active at that moment.
            return ClientProxies.getDelegate(bean);
        }

        @Override
        public RoutingContext getCurrent() {
            // This method and each override below it start with a new delegate lookup, so calls
            // made in different requests act on different instances.
            return delegate().getCurrent();
        }

        @Override
        public CurrentVertxRequest setCurrent(RoutingContext current) {
            return delegate().setCurrent(current);
        }

        @Override
        public CurrentVertxRequest setCurrent(RoutingContext current, Object otherHttpContextObject) {
            return delegate().setCurrent(current, otherHttpContextObject);
        }

        @Override
        public Object getOtherHttpContextObject() {
            return delegate().getOtherHttpContextObject();
        }

        @Override
        public void setOtherHttpContextObject(Object otherHttpContextObject) {
            delegate().setOtherHttpContextObject(otherHttpContextObject);
        }
    }
}
