/*
 * Calls Config.readConfig directly under different system properties and checks the roots it
 * fills. Each call builds the configuration anew, so it sees properties set just before it. Every
 * test clears the three properties afterwards so that no setting leaks into the next test.
 */
package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.*;

import io.quarkus.deployment.steps.SmallRyeOpenApiProcessor$handler_378153715;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.configuration.ConfigurationException;
import io.quarkus.smallrye.openapi.runtime.OpenApiNotFoundHandler;
import java.time.Duration;
import java.util.Optional;
import java.util.OptionalInt;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConfigTest {
    @AfterEach
    void clearSettings() {
        System.clearProperty("quarkus.thread-pool.max-threads");
        System.clearProperty("quarkus.thread-pool.shutdown-check-interval");
        System.clearProperty("quarkus.smallrye-openapi.enable");
    }

    @Test
    void defaultsWhenNothingIsSet() {
        // With nothing set, values come from the instantiator's defaults plus readConfig's own
        // fallback.
        Config.readConfig();
        io.quarkus.runtime.ThreadPoolConfig threadPool = Config.ThreadPoolConfig;
        assertEquals(1, threadPool.coreThreads);
        assertTrue(threadPool.prefill);
        assertEquals(OptionalInt.empty(), threadPool.maxThreads);
        assertEquals(OptionalInt.empty(), threadPool.queueSize);
        assertEquals(0f, threadPool.growthResistance);
        assertEquals(Duration.ofMinutes(1), threadPool.shutdownTimeout);
        assertEquals(Duration.ofSeconds(10), threadPool.shutdownInterrupt);
        // Five seconds comes from readConfig's fallback, since the instantiator leaves this
        // Optional empty.
        assertEquals(Optional.of(Duration.ofSeconds(5)), threadPool.shutdownCheckInterval);
        assertEquals(Duration.ofSeconds(30), threadPool.keepAliveTime);
        // True through the orElse in readConfig when the property is absent.
        assertTrue(Config.OpenApiRuntimeConfig.enable);
    }

    @Test
    void givenSettingsWinAndDisabledOpenApiGetsTheNotFoundHandler() {
        System.setProperty("quarkus.thread-pool.max-threads", "7");
        // "2S" parses as two seconds; a non-empty Optional keeps the five-second fallback from
        // applying.
        System.setProperty("quarkus.thread-pool.shutdown-check-interval", "2S");
        System.setProperty("quarkus.smallrye-openapi.enable", "false");
        Config.readConfig();
        assertEquals(OptionalInt.of(7), Config.ThreadPoolConfig.maxThreads);
        assertEquals(Optional.of(Duration.ofSeconds(2)), Config.ThreadPoolConfig.shutdownCheckInterval);
        StartupContext startupContext = new StartupContext();
        // The step reads Config.OpenApiRuntimeConfig as just set, so enable=false puts the
        // not-found handler under the same key.
        new SmallRyeOpenApiProcessor$handler_378153715().deploy(startupContext);
        assertTrue(startupContext.getValue("proxykey41") instanceof OpenApiNotFoundHandler);
    }

    @Test
    void malformedSettingFailsNamingIt() {
        System.setProperty("quarkus.thread-pool.max-threads", "abc");
        // "abc" fails conversion, and readConfig rethrows it as a ConfigurationException carrying
        // the cause's message.
        ConfigurationException failure = assertThrows(ConfigurationException.class, Config::readConfig);
        // The property name comes from the config library's message; passing the message also
        // shows it on failure.
        assertTrue(failure.getMessage().contains("quarkus.thread-pool.max-threads"), failure.getMessage());
    }
}
