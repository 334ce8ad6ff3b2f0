package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.agroal.runtime.DataSources;
import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.datasource.common.runtime.DataSourceUtil;
import io.quarkus.flyway.runtime.FlywayRecorder;
import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.jackson.runtime.JacksonRecorder;
import io.quarkus.narayana.jta.runtime.CDIDelegatingTransactionManager;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.scheduler.runtime.SchedulerConfig;
import io.quarkus.scheduler.runtime.SchedulerRecorder;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.smallrye.context.SmallRyeThreadContext;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.function.Supplier;
import javax.enterprise.context.spi.CreationalContext;
import javax.transaction.TransactionManager;
import org.eclipse.microprofile.context.ThreadContext;

/**
 * STAND-IN, not the real thing: the rest of the generated application (its other build steps and
 * the bean container that the framework's build generates) cannot be rebuilt here. This puts the
 * context keys that the six steps read and no step in this source puts, through the real recorders
 * where they need no bean container. The names of the two data sources are not in this source:
 * the first is the default one, the second is called "second".
 */
public class OtherBuildSteps {
    public static void staticInit(StartupContext startupContext) {
        Arc.initialize();
        startupContext.putValue("proxykey75", new UndertowDeploymentRecorder().servletContextSupplier());
        startupContext.putValue("proxykey73", new JacksonRecorder().jacksonConfigSupport(new JacksonBuildTimeConfig()));
        startupContext.putValue("proxykey27", new HibernateValidatorRecorder().resteasyConfigSupportSupplier(false));
        startupContext.putValue("proxykey29", new AgroalRecorder().dataSourceSupportSupplier(new DataSourceSupport(false, false, Map.of())));
    }

    /** Before ThreadPoolSetup.createExecutor. */
    public static void beforeExecutor(StartupContext startupContext) {
        VertxCoreRecorder vertx = new VertxCoreRecorder();
        startupContext.putValue("proxykey23", vertx.createThreadFactory());
        startupContext.putValue("proxykey18", vertx.executionContextHandler());
        ShutdownConfig shutdown = new ShutdownConfig();
        shutdown.timeout = Optional.empty();
        new ShutdownRecorder().setListeners(List.of(), shutdown);
    }

    /** After the main executor "proxykey46" is put, before SyntheticBeansProcessor.initRuntime. */
    public static void runtimeInit(StartupContext startupContext) {
        ExecutorService executor = (ExecutorService) startupContext.getValue("proxykey46");
        VertxCoreRecorder vertx = new VertxCoreRecorder();
        startupContext.putValue("proxykey55", vertx.configureVertx(new VertxConfiguration(), LaunchMode.NORMAL,
                (ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"), List.of(), executor));
        startupContext.putValue("proxykey56", vertx.bossSupplier());
        startupContext.putValue("proxykey57", vertx.mainSupplier());
        startupContext.putValue("proxykey25", new HttpSecurityRecorder().setupBasicAuth(new HttpBuildTimeConfig()));
        startupContext.putValue("proxykey84", new SchedulerRecorder().createContext(new SchedulerConfig(), executor, List.of()));
        // Both recorders look the data source up in the bean container at once; these ask only when asked.
        startupContext.putValue("proxykey43", (Supplier<Object>) () -> DataSources.fromName(DataSourceUtil.DEFAULT_DATASOURCE_NAME));
        startupContext.putValue("proxykey49", (Supplier<Object>) () -> DataSources.fromName("second"));
        startupContext.putValue("proxykey52", (Supplier<Object>) () -> new FlywayRecorder().flywaySupplier(DataSourceUtil.DEFAULT_DATASOURCE_NAME).get());
        startupContext.putValue("proxykey64", (Supplier<Object>) () -> new FlywayRecorder().flywaySupplier("second").get());
    }

    /**
     * The beans of the bean container that the steps' suppliers ask for, found by Arc through
     * META-INF/services: the thread context that SmallRyeContextPropagationProvider produces, for
     * the managed executor, and the transaction manager, for the JTA context provider.
     */
    public static class Beans implements ComponentsProvider {
        @Override
        public Components getComponents() {
            return new Components(List.of(
                    new Bean<>(SmallRyeContextPropagationProvider.class, () -> new SmallRyeContextPropagationProvider().getAllThreadContext(),
                            SmallRyeThreadContext.class, ThreadContext.class),
                    new Bean<>(CDIDelegatingTransactionManager.class, CDIDelegatingTransactionManager::new, TransactionManager.class)),
                    List.of(), List.of(), Map.of());
        }
    }

    static class Bean<T> implements InjectableBean<T> {
        private final Class<?> beanClass;
        private final Supplier<T> producer;
        private final Set<Type> types;

        Bean(Class<?> beanClass, Supplier<T> producer, Type... types) {
            this.beanClass = beanClass;
            this.producer = producer;
            this.types = Set.of(types);
        }

        @Override
        public String getIdentifier() {
            return beanClass.getName();
        }

        @Override
        public Set<Type> getTypes() {
            return types;
        }

        @Override
        public Class<?> getBeanClass() {
            return beanClass;
        }

        @Override
        public T create(CreationalContext<T> context) {
            return producer.get();
        }

        @Override
        public T get(CreationalContext<T> context) {
            return producer.get();
        }
    }
}
