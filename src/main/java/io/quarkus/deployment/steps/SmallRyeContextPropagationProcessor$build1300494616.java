/*
 * Sets up context propagation at runtime: a new recorder is configured with the executor stored
 * under "proxykey46" and the shutdown context, and the managed executor it returns is stored under
 * "proxykey63". It must run after ThreadPoolSetup.createExecutor puts "proxykey46" and before
 * SyntheticBeansProcessor.initRuntime reads "proxykey63".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        // Only slot 0 is written, so a one-element array is enough.
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        out[0] = new SmallRyeContextPropagationRecorder();

        ((SmallRyeContextPropagationRecorder)out[0]).configureRuntime((java.util.concurrent.ExecutorService)startupContext.getValue("proxykey46")
    ,(io.quarkus.runtime.ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext"));

        startupContext.putValue("proxykey63", ((SmallRyeContextPropagationRecorder)out[0]).initializeManagedExecutor((java.util.concurrent.ExecutorService)startupContext.getValue("proxykey46")
    ));
    }
}
