/*
 * Creates the executor at runtime from the thread pool config, the shutdown context, a thread
 * factory read from "proxykey23" and a context handler read from "proxykey18". The result is
 * stored under "proxykey46", which SmallRyeContextPropagationProcessor.build later reads as its
 * ExecutorService.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ThreadPoolSetup$createExecutor_1937095500 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(startupContext, new Object[2]);
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        out[1] = io.quarkus.runtime.generated.Config.ThreadPoolConfig;
        out[0] = new ExecutorRecorder();

        // LaunchMode.NORMAL is passed as a fixed constant rather than read from the context.
        startupContext.putValue("proxykey46", ((ExecutorRecorder)out[0]).setupRunTime((io.quarkus.runtime.ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext")
    ,(io.quarkus.runtime.ThreadPoolConfig)out[1]
    ,io.quarkus.runtime.LaunchMode.NORMAL
    ,(java.util.concurrent.ThreadFactory)startupContext.getValue("proxykey23")
    ,(org.jboss.threads.ContextHandler)startupContext.getValue("proxykey18")
    ));
    }
}
