/*
 * Tests the shared colour-code conversion and the two platform loggers, each of which is sent one
 * record per level. The conversion cases cover codes in the middle of a message, a lone trailing
 * &, an unknown code and null. The Velocity case reads what reaches standard error; the Sponge
 * case wraps a dynamic proxy of a Log4j Logger that records each method name with its arguments.
 */
package xyz.pelmetia.gatekeeper.shared.objects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

import xyz.pelmetia.gatekeeper.sponge.SpongeColoredLogger;
import xyz.pelmetia.gatekeeper.velocity.VelocityColoredLogger;

class ColoredLoggerTest {

    private static final Throwable CAUSE = new IllegalStateException("cause");

    @Test
    void convertsColourCodesToAnsi() {
        // "&a" is index 10 in CODES, which maps to 92, and "&l" is index 17, which maps to 1; the
        // reset is added because at least one code was converted.
        assertEquals("\u001B[92mGreen \u001B[1mBold\u001B[0m", ColoredLogger.convertStringMessage("&aGreen &lBold"));
        // The last & has no character after it, so it stays as text, but the reset is still added
        // because of the earlier codes.
        assertEquals("\u001B[30m\u001B[97m&\u001B[0m", ColoredLogger.convertStringMessage("&0&f&"));
        // Neither "& " nor "&z" is a known code, so the message comes back unchanged and no reset
        // is added.
        assertEquals("fish & chips &z", ColoredLogger.convertStringMessage("fish & chips &z"));
        assertNull(ColoredLogger.convertStringMessage(null));
    }

    @Test
    void velocityLoggerSendsEachLevelToSlf4j() {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            logEachLevel(new VelocityColoredLogger());
        } finally {
            // Restoring standard error in finally keeps later tests printing normally even if
            // logging throws.
            System.setErr(err);
        }
        String log = out.toString();
        // SEVERE becomes ERROR, &c becomes escape 91, and the throwable's trace starts on the next
        // line.
        assertTrue(log.contains("ERROR Gatekeeper - \u001B[91mbroken\u001B[0m\njava.lang.IllegalStateException: cause"), log);
        assertTrue(log.contains("WARN Gatekeeper - warned\njava.lang.IllegalStateException: cause"), log);
        assertTrue(log.contains("INFO Gatekeeper - informed\n"), log);
        // CONFIG becomes DEBUG and FINER becomes TRACE.
        assertTrue(log.contains("DEBUG Gatekeeper - configured\n"), log);
        assertTrue(log.contains("TRACE Gatekeeper - traced\n"), log);
    }

    @Test
    void spongeLoggerSendsEachLevelToLog4j() {
        List<String> calls = new ArrayList<>();
        // Each proxied call returns null; the expected calls show that the message and throwable
        // are passed as two arguments.
        logEachLevel(new SpongeColoredLogger((org.apache.logging.log4j.Logger) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {org.apache.logging.log4j.Logger.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + " " + Arrays.toString(args));
                    return null;
                })));
        assertEquals(List.of("error [\u001B[91mbroken\u001B[0m, " + CAUSE + "]", "warn [warned, " + CAUSE + "]", "info [informed]",
                "debug [configured]", "trace [traced]"), calls);
    }

    /**
     * The ColoredLogger level is ALL, so none of these records is dropped before it reaches the
     * platform logger.
     */
    private static void logEachLevel(Logger logger) {
        logger.log(Level.SEVERE, "&cbroken", CAUSE);
        logger.log(Level.WARNING, "warned", CAUSE);
        logger.info("informed");
        logger.config("configured");
        logger.finer("traced");
    }
}
