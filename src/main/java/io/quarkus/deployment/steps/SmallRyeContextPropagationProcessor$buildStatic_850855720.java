/*
 * Builds, at static init, a list of four thread-context providers and a list holding one Mutiny
 * context-manager extension, then hands both to the recorder's configureStaticInit. The array
 * slots hold each intermediate object, and slots 2, 4, 6, 8 and 12 are never written, so they stay
 * null.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

public class SmallRyeContextPropagationProcessor$buildStatic_850855720 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        // The highest slot written is 14, so the array needs length 15; a shorter one throws
        // ArrayIndexOutOfBoundsException.
        deploy_0(startupContext, new Object[15]);
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        // A capacity of 4 matches the four providers added below, and ArrayList would still grow
        // if more were added.
        out[9] = new java.util.ArrayList(4);

        out[1] = new io.smallrye.context.jta.context.propagation.JtaContextProvider();

        out[3] = new io.quarkus.resteasy.common.runtime.ResteasyContextProvider();

        out[5] = new io.quarkus.arc.runtime.context.ArcContextProvider();

        out[7] = new io.quarkus.undertow.runtime.ServletThreadContextProvider();

        ((java.util.Collection)out[9]).add(out[1]
    );
        ((java.util.Collection)out[9]).add(out[3]
    );
        ((java.util.Collection)out[9]).add(out[5]
    );
        ((java.util.Collection)out[9]).add(out[7]
    );
        // Slots 10 and 14 point to the same list objects as slots 9 and 13, and the casts change
        // only the static type.
        out[10] = (java.util.List)out[9];
        out[13] = new java.util.ArrayList(1);
        out[11] = new io.smallrye.mutiny.context.MutinyContextManagerExtension();

        ((java.util.Collection)out[13]).add(out[11]
    );
        out[14] = (java.util.List)out[13];
        // The recorder is created only after both lists are filled, so configureStaticInit
        // receives them complete.
        out[0] = new SmallRyeContextPropagationRecorder();

        ((SmallRyeContextPropagationRecorder)out[0]).configureStaticInit((java.util.List)out[10]
    ,(java.util.List)out[14]
    );
    }
}
