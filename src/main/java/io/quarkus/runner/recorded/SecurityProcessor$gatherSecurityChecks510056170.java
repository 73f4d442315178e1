/*
 * Creates the security checks that other startup tasks look up by key, storing twelve of them
 * under proxykey121 through proxykey132. Each key gets its own object from a separate recorder
 * call. In order, these are five permit-all checks, three authenticated checks, two deny-all
 * checks, and two role checks built from one-element role arrays, the first for the role NODE.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SecurityProcessor$gatherSecurityChecks510056170 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        deploy_0(startupContext, $quarkus$createArray());
    }
    public void deploy_0(StartupContext startupContext, Object[] holder) {
        final io.quarkus.security.runtime.SecurityCheckRecorder recorder = new io.quarkus.security.runtime.SecurityCheckRecorder();
        // Keys 121 and 122 are read by createSecurityCheckStorage for the two login methods.
        startupContext.putValue("proxykey121", recorder.permitAll());
        startupContext.putValue("proxykey122", recorder.permitAll());
        startupContext.putValue("proxykey123", recorder.permitAll());
        startupContext.putValue("proxykey124", recorder.permitAll());
        startupContext.putValue("proxykey125", recorder.permitAll());
        startupContext.putValue("proxykey126", recorder.authenticated());
        startupContext.putValue("proxykey127", recorder.authenticated());
        startupContext.putValue("proxykey128", recorder.authenticated());
        startupContext.putValue("proxykey129", recorder.denyAll());
        startupContext.putValue("proxykey130", recorder.denyAll());
        String t1 = "NODE";
        final String[] t1Array = new String[1];
        t1Array[0] = t1;
        // proxykey131 is the NODE role check used by most entries in createSecurityCheckStorage.
        startupContext.putValue("proxykey131", recorder.rolesAllowed(t1Array));
        String t2 = "";
        final String[] t2Array = new String[1];
        t2Array[0] = t2;
        startupContext.putValue("proxykey132", recorder.rolesAllowed(t2Array));
    }
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
