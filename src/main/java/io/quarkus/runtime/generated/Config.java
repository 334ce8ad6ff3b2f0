package io.quarkus.runtime.generated;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.ConfigurationException;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import java.time.Duration;
import java.util.Optional;
import org.eclipse.microprofile.config.ConfigProvider;

/**
 * The generated runtime-config holder: the runtime config roots that the steps read, filled by
 * readConfig from application.properties, system properties and the environment.
 */
public class Config {
    public static volatile io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig;
    public static volatile io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig OpenApiRuntimeConfig;

    public static void readConfig() {
        QuarkusConfigFactory.setConfig(ConfigUtils.configBuilder(true, LaunchMode.NORMAL).build());
        io.quarkus.runtime.ThreadPoolConfig threadPool = new io.quarkus.runtime.ThreadPoolConfig();
        try {
            ConfigInstantiator.handleObject(threadPool);
        } catch (RuntimeException e) {
            // The start shows a ConfigurationException by its message alone; the config library's names the setting.
            throw new ConfigurationException(e.getCause().getMessage());
        }
        // The instantiator leaves an Optional empty where its item has a default.
        if (threadPool.shutdownCheckInterval.isEmpty()) {
            threadPool.shutdownCheckInterval = Optional.of(Duration.ofSeconds(5));
        }
        ThreadPoolConfig = threadPool;
        // The instantiator names a root after its class, not after its given name, so this one is read here.
        io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig openApi = new io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig();
        openApi.enable = ConfigProvider.getConfig().getOptionalValue("quarkus.smallrye-openapi.enable", Boolean.class).orElse(true);
        OpenApiRuntimeConfig = openApi;
    }
}
