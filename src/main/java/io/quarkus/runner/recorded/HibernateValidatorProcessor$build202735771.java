/*
 * Sets up Hibernate Validator as two values from one HibernateValidatorRecorder. "proxykey145"
 * receives the factory function, built from three empty sets, a false flag, an empty Optional and
 * two build-time mappings. "proxykey146" receives the validator function for the factory name
 * "quarkus-hibernate-validator-factory". Nothing is read from the shared StartupContext.
 */
package io.quarkus.runner.recorded;

import io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig;
import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;
import org.eclipse.microprofile.config.ConfigProvider;

import java.util.HashSet;
import java.util.Optional;

/**
 * Publishes the creation functions of the validator factory ("proxykey145") and of the validator
 * ("proxykey146"), which looks the factory up by its name.
 */
public class HibernateValidatorProcessor$build202735771 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateValidatorProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final HibernateValidatorRecorder recorder = new HibernateValidatorRecorder();
        // The locales mapping binds the bare "quarkus" prefix, while the validator mapping binds
        // "quarkus.hibernate-validator". Changing either prefix changes which properties are
        // bound.
        context.putValue("proxykey145", recorder.hibernateValidatorFactory(new HashSet(), new HashSet(), new HashSet(), false,
                Optional.empty(), ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(LocalesBuildTimeConfig.class, "quarkus"),
                ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(HibernateValidatorBuildTimeConfig.class, "quarkus.hibernate-validator")));
        context.putValue("proxykey146", recorder.hibernateValidator("quarkus-hibernate-validator-factory"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
