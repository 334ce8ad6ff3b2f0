/*
 * Creates the OpenAPI recorder, passes it the runtime OpenAPI config, and stores the handler it
 * returns in the startup context under "proxykey41" for a later step to read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;

public class SmallRyeOpenApiProcessor$handler_378153715 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        // The config comes from a static field, not from the startup context.
        out[1] = io.quarkus.runtime.generated.Config.OpenApiRuntimeConfig;
        out[0] = new OpenApiRecorder();

        startupContext.putValue("proxykey41", ((OpenApiRecorder)out[0]).handler((io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig)out[1]
    ));
    }
}
