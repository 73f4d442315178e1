/*
 * Declares the singleton bean for the OpenAPI document service. Its creation function builds the
 * service with the no-argument constructor and fills the config field by hand before returning it.
 */
package io.quarkus.smallrye.openapi.runtime;

import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.setup.ComponentBean;

import jakarta.inject.Singleton;

import java.util.Set;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * ArC's bean of {@link OpenApiDocumentService}, with its config injected into the field it declares.
 */
public class OpenApiDocumentService_Bean extends ComponentBean<OpenApiDocumentService> {

    public OpenApiDocumentService_Bean() {
        super("io_quarkus_smallrye_openapi_runtime_OpenApiDocumentService_Bean", OpenApiDocumentService.class,
                Singleton.class, Qualifiers.DEFAULT_QUALIFIERS,
                Set.of(OpenApiDocumentService.class, Object.class), context -> {
                    OpenApiDocumentService service = new OpenApiDocumentService();
                    // The config is fetched from ConfigProvider at creation time, so the bean gets
                    // whichever config is registered when it is first created.
                    service.config = ConfigProvider.getConfig();
                    return service;
                });
    }
}
