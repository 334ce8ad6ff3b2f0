/*
 * Starts the application through Quarkus.run. Loading the class runs the static-init steps once
 * into the shared STARTUP_CONTEXT. doStart then reads runtime config and runs the runtime steps in
 * a fixed order, because each step reads context values that earlier steps put. doStop closes that
 * context.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.generated.Config;
import sun.misc.Signal;

/**
 * The application that Quarkus.run loads: static init runs the static steps, doStart the runtime
 * steps, each after the steps whose keys it reads.
 */
public class ApplicationImpl extends Application {
    /**
     * Shared by static init, doStart, doStop and the tests, which read the steps' results from it
     * by key.
     */
    static final StartupContext STARTUP_CONTEXT = new StartupContext();

    static {
        Timing.staticInitStarted(false);
        // Goes first so that the keys it puts and its Arc.initialize call exist before the two
        // static steps read them.
        OtherBuildSteps.staticInit(STARTUP_CONTEXT);
        new SmallRyeContextPropagationProcessor$buildStatic_850855720().deploy(STARTUP_CONTEXT);
        new SyntheticBeansProcessor$initStatic1190120725().deploy(STARTUP_CONTEXT);
        Timing.staticInitStopped(false);
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        STARTUP_CONTEXT.setCommandLineArguments(args);
        // Fills the config roots the following steps read, so it must precede them.
        Config.readConfig();
        // Puts the thread factory and context handler that the executor step at the next line
        // reads.
        OtherBuildSteps.beforeExecutor(STARTUP_CONTEXT);
        new ThreadPoolSetup$createExecutor_1937095500().deploy(STARTUP_CONTEXT);
        new SmallRyeContextPropagationProcessor$build1300494616().deploy(STARTUP_CONTEXT);
        new SmallRyeOpenApiProcessor$handler_378153715().deploy(STARTUP_CONTEXT);
        // Reads the main executor "proxykey46" put by the createExecutor step, so it must follow
        // it and precede initRuntime.
        OtherBuildSteps.runtimeInit(STARTUP_CONTEXT);
        new SyntheticBeansProcessor$initRuntime_975230615().deploy(STARTUP_CONTEXT);
        Timing.printStartupTime(getName(), "1.0", "2.0.3.Final", "", "prod", false, false);
    }

    @Override
    protected void doStop() {
        // The tests expect the main executor to be shut down once this has run.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "startup-steps";
    }

    public static void main(String[] args) {
        // SIGINT and SIGTERM stop the application, then exit with code 0.
        for (String name : new String[] { "INT", "TERM" }) {
            Signal.handle(new Signal(name), signal -> Quarkus.asyncExit(0));
        }
        Timing.mainStarted();
        // The test joins the thread running main after exit, which relies on this call returning
        // after the application stops.
        Quarkus.run(args);
    }
}
