/*
 * Collects eleven objects from the startup context, maps each one to a string key, and passes the
 * map to ArcRecorder.initRuntimeSupplierBeans. One value is the raw command-line arguments, read
 * by a context key named after StartupContext. The others are read by proxy keys. Each producing
 * step must have run first. For example, "proxykey63" needs ThreadPoolSetup.createExecutor and
 * then SmallRyeContextPropagationProcessor.build. Because the target is a HashMap, the order of
 * the puts does not matter.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(startupContext, new Object[3]);
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        // A repeated key would replace the earlier value because put overwrites. The eleven keys
        // below are all distinct, even where the same type appears twice with different suffixes.
        out[1] = new java.util.HashMap<String,Object>();

        ((java.util.Map<String,Object>)out[1]).put("io_agroal_api_AgroalDataSource_d0be1be8f1ccfba3dce440740ae11c2bc68818e5", startupContext.getValue("proxykey43"));

        ((java.util.Map<String,Object>)out[1]).put("io_agroal_api_AgroalDataSource_6cbbc877e568b452ba7e77181f9a31cd2775ff12", startupContext.getValue("proxykey49"));

        ((java.util.Map<String,Object>)out[1]).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", startupContext.getValue("proxykey57"));

        ((java.util.Map<String,Object>)out[1]).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey55"));

        ((java.util.Map<String,Object>)out[1]).put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey63"));

        ((java.util.Map<String,Object>)out[1]).put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey25"));

        ((java.util.Map<String,Object>)out[1]).put("org_flywaydb_core_Flyway_6b406406f21ed6d08780207e20284532f3c4eb23", startupContext.getValue("proxykey52"));

        ((java.util.Map<String,Object>)out[1]).put("io_quarkus_scheduler_runtime_SchedulerContext_97d170e1550eee4afc0af065b78cda302a97674c", startupContext.getValue("proxykey84"));

        ((java.util.Map<String,Object>)out[1]).put("org_flywaydb_core_Flyway_1a73a48313ebb0ec01b6853794606afcc3dc7300", startupContext.getValue("proxykey64"));

        ((java.util.Map<String,Object>)out[1]).put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", startupContext.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));

        ((java.util.Map<String,Object>)out[1]).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", startupContext.getValue("proxykey56"));
        // Slot 2 holds the same map as slot 1, and the recorder takes it as a raw Map.
        out[2] = (java.util.Map<String,Object>)out[1];
        // The recorder is created only after every entry is in place, so it sees the full map.
        out[0] = new ArcRecorder();

        ((ArcRecorder)out[0]).initRuntimeSupplierBeans((java.util.Map)out[2]
    );
    }
}
