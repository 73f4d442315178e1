/*
 * Builds the WebSocket server handler from two RuntimeValue objects that earlier tasks stored
 * under proxykey193 and proxykey195, and publishes it under proxykey203. The try block sends any
 * Throwable from createHandler, checked ones included, through rethrow unchanged.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ServerWebSocketProcessor$deploy340955602 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ServerWebSocketProcessor.deploy");
        deploy_0(startupContext, $quarkus$createArray());
    }
    public void deploy_0(StartupContext startupContext, Object[] holder) {
        try {
            final io.quarkus.websockets.runtime.WebsocketServerRecorder recorder = new io.quarkus.websockets.runtime.WebsocketServerRecorder();
            RuntimeValue value = (RuntimeValue) startupContext.getValue("proxykey193");
            RuntimeValue value1 = (RuntimeValue) startupContext.getValue("proxykey195");
            // Argument order matters: the value from proxykey193 is passed first and the one from
            // proxykey195 second.
            startupContext.putValue("proxykey203", recorder.createHandler(value, value1));
        } catch (java.lang.Throwable x) {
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
