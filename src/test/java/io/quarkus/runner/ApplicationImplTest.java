/*
 * Starts the application once on a background thread through ApplicationImpl.main, with arguments
 * "one" and "two", and waits until it reports started. The tests then check what the steps left in
 * the shared startup context and in ArcRecorder's supplier map. Method ordering keeps the stop
 * test last, since every other test needs the running application.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.*;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.ApplicationLifecycleManager;
import io.quarkus.runtime.Quarkus;
import io.quarkus.smallrye.openapi.runtime.OpenApiHandler;
import io.smallrye.context.SmallRyeContextManagerProvider;
import io.smallrye.mutiny.context.MutinyContextManagerExtension;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import org.junit.jupiter.api.*;

/** Starts the application as main does, with two arguments; the last test stops it. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApplicationImplTest {
    /**
     * Completed by the exit code handler with the code the application stops with; the last test
     * waits on it.
     */
    static final CompletableFuture<Integer> exitCode = new CompletableFuture<>();
    static Thread main;

    @BeforeAll
    static void start() throws Exception {
        // Set before main starts so that the run begun below reports its exit code here.
        ApplicationLifecycleManager.setDefaultExitCodeHandler((code, failure) -> exitCode.complete(code));
        main = new Thread(() -> ApplicationImpl.main(new String[] { "one", "two" }));
        main.start();
        // Waits out both a missing and a not-yet-started application, polling every 10 ms; if the
        // main thread dies first, the assertion fails instead of looping forever.
        while (Application.currentApplication() == null || !Application.currentApplication().isStarted()) {
            assertTrue(main.isAlive(), "the start failed");
            Thread.sleep(10);
        }
    }

    static ExecutorService mainExecutor() {
        // The cast assumes this key holds the main executor that the createExecutor step puts.
        return (ExecutorService) ApplicationImpl.STARTUP_CONTEXT.getValue("proxykey46");
    }

    @Test
    void contextManagerHasTheProvidersTheMutinyExtensionAndTheMainExecutor() {
        var manager = SmallRyeContextManagerProvider.getManager();
        // The manager keeps its providers by type, so only the types can be compared.
        assertEquals(Set.of("Transaction", "JAX-RS", "CDI", "Servlet"), Set.of(manager.getAllProviderTypes()));
        // Only the first extension's class is compared, as a one-element list.
        assertEquals(List.of(MutinyContextManagerExtension.class), List.of(manager.getExtensions().get(0).getClass()));
        // The same instance shows the context propagation step received the executor created
        // before it.
        assertSame(mainExecutor(), manager.getDefaultExecutorService());
    }

    @Test
    void openApiHandlerIsTheDocumentHandlerByDefault() {
        // With no setting, enable is true and the step puts the document handler; ConfigTest
        // covers the disabled case.
        assertTrue(ApplicationImpl.STARTUP_CONTEXT.getValue("proxykey41") instanceof OpenApiHandler);
    }

    @Test
    void mainExecutorRunsTasksOnItsOwnThreads() throws Exception {
        // The five-second bound keeps a stuck executor from hanging the test.
        Thread runner = mainExecutor().submit(Thread::currentThread).get(5, TimeUnit.SECONDS);
        assertNotSame(Thread.currentThread(), runner);
    }

    @Test
    void syntheticBeansReachTheSupplierMap() throws Exception {
        assertEquals(15, ArcRecorder.supplierMap.size());
        // The Object bean supplies the command-line arguments, showing doStart stored them before
        // the initRuntime step ran.
        assertArrayEquals(new String[] { "one", "two" },
                (String[]) ArcRecorder.supplierMap.get("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707").get());
        Supplier<?> managed = ArcRecorder.supplierMap.get("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c");
        // The map and the context hold the very same supplier object, not copies.
        assertSame(ApplicationImpl.STARTUP_CONTEXT.getValue("proxykey63"), managed);
        assertEquals("ran", ((ExecutorService) managed.get()).submit(() -> "ran").get(5, TimeUnit.SECONDS));
    }

    /**
     * Unannotated tests get a lower default order, so Integer.MAX_VALUE runs this one after all
     * the others.
     */
    @Test
    @Order(Integer.MAX_VALUE)
    void stopShutsTheMainExecutorDown() throws Exception {
        // asyncExit does not wait, so the exit code future is what synchronises the stop.
        Quarkus.asyncExit(0);
        assertEquals(0, exitCode.get(10, TimeUnit.SECONDS));
        main.join(10_000);
        assertTrue(mainExecutor().isShutdown());
    }
}
