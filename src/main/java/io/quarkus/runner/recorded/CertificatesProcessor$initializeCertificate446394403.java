/*
 * Builds a CertificateRecorder around the "quarkus.tls" TlsConfig mapping and stores its supplier
 * under "proxykey152" in the shared StartupContext. It reads nothing from the context, so it needs
 * no value from an earlier task.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.tls.runtime.CertificateRecorder;
import io.quarkus.tls.runtime.config.TlsConfig;
import io.smallrye.config.SmallRyeConfig;
import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Publishes the supplier of the TLS configuration registry under "proxykey152".
 */
public class CertificatesProcessor$initializeCertificate446394403 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("CertificatesProcessor.initializeCertificate");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // The cast to SmallRyeConfig is what makes getConfigMapping available. A config of another
        // type fails here with ClassCastException.
        final CertificateRecorder recorder = new CertificateRecorder(new RuntimeValue<>(((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(TlsConfig.class, "quarkus.tls")));
        context.putValue("proxykey152", recorder.getSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
