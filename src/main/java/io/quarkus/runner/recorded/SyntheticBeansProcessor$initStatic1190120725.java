/*
 * Wraps four context values with ArcRecorder.createFunction and stores them under new proxy keys
 * for the static-init synthetic beans. It then builds a six-entry map from them plus two values
 * taken as they are. That map goes with an empty second map to initStaticSupplierBeans.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        final ArcRecorder recorder = new ArcRecorder();
        context.putValue("proxykey156", recorder.createFunction((Supplier) context.getValue("proxykey80")));
        context.putValue("proxykey160", recorder.createFunction((Supplier) context.getValue("proxykey84")));
        context.putValue("proxykey162", recorder.createFunction((Supplier) context.getValue("proxykey52")));
        // proxykey136 is passed without a cast, so the overload taking a plain value is used. Its
        // result fills the SecurityCheckStorage entry.
        context.putValue("proxykey165", recorder.createFunction(context.getValue("proxykey136")));
        Map map = new HashMap<>();
        // Validator and HibernateValidatorFactory take proxykey146 and proxykey145 directly from
        // the context. The other four entries read back the functions stored just above, so those
        // putValue calls must come first.
        map.put("jakarta_validation_Validator_cc4ad66a17b1613cb2f3c90cebaea03765ed7c62",context.getValue("proxykey146"));
        map.put("io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_fad0020c47d018e35b300d03a74766795764cac4",context.getValue("proxykey156"));
        map.put("io_quarkus_security_runtime_interceptor_SecurityConstrainer_ec7500e1346eec0fcbb23e01b9726e9c807a0fe7",context.getValue("proxykey160"));
        map.put("io_quarkus_security_spi_runtime_SecurityCheckStorage_8e218ad25c9b826390c6f8810253ca0ed89fa2fc",context.getValue("proxykey165"));
        map.put("org_hibernate_validator_HibernateValidatorFactory_0a13438860acd148012034c1912c5ef4d51b8873",context.getValue("proxykey145"));
        map.put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da",context.getValue("proxykey162"));
        // map1 stays empty, yet it is still passed, so the recorder gets an empty map rather than
        // null.
        Map map1 = new HashMap<>();
        recorder.initStaticSupplierBeans(map,map1);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
