/*
 * Gathers four objects stored earlier under "proxykey75", "proxykey73", "proxykey27" and
 * "proxykey29" into a map and hands it to ArcRecorder.initStaticSupplierBeans. Each entry's key is
 * a type-derived string.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(startupContext, new Object[3]);
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        // Each of the four puts below stores whatever the context holds for its key at this
        // moment. The steps that store those keys must therefore have run before this one.
        out[1] = new java.util.HashMap<String,Object>();

        ((java.util.Map<String,Object>)out[1]).put("javax_servlet_ServletContext_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey75"));

        ((java.util.Map<String,Object>)out[1]).put("io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey73"));

        ((java.util.Map<String,Object>)out[1]).put("io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey27"));

        ((java.util.Map<String,Object>)out[1]).put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey29"));
        // This line only re-types the map; it makes no copy.
        out[2] = (java.util.Map<String,Object>)out[1];
        out[0] = new ArcRecorder();

        ((ArcRecorder)out[0]).initStaticSupplierBeans((java.util.Map)out[2]
    );
    }
}
