package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

public class SmallRyeContextPropagationProcessor$buildStatic_850855720 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        // Slots 0 to 14 are written, so the array needs length 15; a shorter one throws
        // ArrayIndexOutOfBoundsException.
        deploy_0(startupContext, new Object[15]);
    }

    public void deploy_0(StartupContext startupContext, Object[] out) {
        // Capacity 4 matches the four context providers added below. ArrayList keeps insertion
        // order: JTA, RESTEasy, ArC, then servlet.
        out[9] = new java.util.ArrayList(4);

        out[1] = new io.smallrye.context.jta.context.propagation.JtaContextProvider();
        // This is the same instance as out[1]; only the cast differs.
        out[2] = (io.smallrye.context.jta.context.propagation.JtaContextProvider)out[1];

        out[3] = new io.quarkus.resteasy.common.runtime.ResteasyContextProvider();
        out[4] = (io.quarkus.resteasy.common.runtime.ResteasyContextProvider)out[3];

        out[5] = new io.quarkus.arc.runtime.context.ArcContextProvider();
        out[6] = (io.quarkus.arc.runtime.context.ArcContextProvider)out[5];

        out[7] = new io.quarkus.undertow.runtime.ServletThreadContextProvider();
        out[8] = (io.quarkus.undertow.runtime.ServletThreadContextProvider)out[7];

        ((java.util.Collection)out[9]).add((io.smallrye.context.jta.context.propagation.JtaContextProvider)out[2]
    );
        ((java.util.Collection)out[9]).add((io.quarkus.resteasy.common.runtime.ResteasyContextProvider)out[4]
    );
        ((java.util.Collection)out[9]).add((io.quarkus.arc.runtime.context.ArcContextProvider)out[6]
    );
        ((java.util.Collection)out[9]).add((io.quarkus.undertow.runtime.ServletThreadContextProvider)out[8]
    );
        out[10] = (java.util.List)out[9];
        // Capacity 1, for the single Mutiny context manager extension.
        out[13] = new java.util.ArrayList(1);
        out[11] = new io.smallrye.mutiny.context.MutinyContextManagerExtension();
        out[12] = (io.smallrye.mutiny.context.MutinyContextManagerExtension)out[11];

        ((java.util.Collection)out[13]).add((io.smallrye.mutiny.context.MutinyContextManagerExtension)out[12]
    );
        out[14] = (java.util.List)out[13];
        // The recorder is created only after both lists are filled. It receives the providers
        // first and the Mutiny extensions second.
        out[0] = new SmallRyeContextPropagationRecorder();

        ((SmallRyeContextPropagationRecorder)out[0]).configureStaticInit((java.util.List)out[10]
    ,(java.util.List)out[14]
    );
    }
}
