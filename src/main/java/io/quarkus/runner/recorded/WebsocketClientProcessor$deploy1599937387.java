/*
 * Runs as one startup step that creates WebSocket deployment info and stores it in the startup
 * context. It then reads that info back, together with a bean container and a container factory
 * stored earlier, and builds the server container from them. The order matters: the second put
 * reads the key the first one wrote, and it needs keys that other steps must already have stored.
 * Any failure leaves deploy_0 as an unchecked throw.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.websockets.client.runtime.ServerWebSocketContainerFactory;
import io.quarkus.websockets.client.runtime.WebsocketCoreRecorder;

import java.util.HashSet;

/**
 * Publishes the WebSocket deployment info under "proxykey193" and the server container built from it, the
 * bean container and the factory under "proxykey74", under "proxykey195".
 */
public class WebsocketClientProcessor$deploy1599937387 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("WebsocketClientProcessor.deploy");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        try {
            final WebsocketCoreRecorder recorder = new WebsocketCoreRecorder();
            context.putValue("proxykey193", recorder.createDeploymentInfo(new HashSet(), new HashSet(), new HashSet(), 65536, false));
            // The casts fail with ClassCastException if an earlier step stored a value of another
            // type under one of these keys.
            context.putValue("proxykey195", recorder.createServerContainer((BeanContainer) context.getValue("proxykey3"),
                    (RuntimeValue) context.getValue("proxykey193"), (ServerWebSocketContainerFactory) context.getValue("proxykey74")));
        } catch (Throwable x) {
            // rethrow lets checked exceptions out of a method that declares none, and it does not
            // wrap them.
            throw rethrow(x);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x; // rely on vacuous cast
    }
}
