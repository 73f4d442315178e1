/*
 * Makes a single recorder call with a false flag and puts the result into the shared
 * StartupContext under "proxykey80". It reads no value from the context and no config mapping.
 */
package io.quarkus.runner.recorded;

import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Publishes the RESTEasy config support supplier under "proxykey80".
 */
public class HibernateValidatorProcessor$registerAdditionalBeans1930360864 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateValidatorProcessor.registerAdditionalBeans");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final HibernateValidatorRecorder recorder = new HibernateValidatorRecorder();
        context.putValue("proxykey80", recorder.resteasyConfigSupportSupplier(false));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
