/*
 * Creates the WebSocket factory and publishes it under proxykey74, so later startup tasks can read
 * it by that key.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ServerWebSocketProcessor$factory2008023653 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ServerWebSocketProcessor.factory");
        deploy_0(startupContext, $quarkus$createArray());
    }
    public void deploy_0(StartupContext startupContext, Object[] holder) {
        final io.quarkus.websockets.runtime.WebsocketServerRecorder recorder = new io.quarkus.websockets.runtime.WebsocketServerRecorder();
        // createFactory takes no input, so this task depends on no earlier context values.
        startupContext.putValue("proxykey74", recorder.createFactory());
    }
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
