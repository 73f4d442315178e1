/*
 * Configures blocking-operation control from one value. deploy_0 reads "proxykey5" from the shared
 * StartupContext, wraps it in a one-element list and passes that list to
 * BlockingOperationRecorder.control. Unlike the ArC tasks it has no try/catch, so exceptions from
 * the recorder leave deploy_0 as they are thrown.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the I/O thread detector under "proxykey5" to the blocking-operation control, which every request
 * that may block asks.
 */
public class BlockingOperationControlBuildStep$blockingOP1154140088 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final BlockingOperationRecorder recorder = new BlockingOperationRecorder();
        List listValue0 = new ArrayList(1);
        listValue0.add(context.getValue("proxykey5"));
        recorder.control(listValue0);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
