/*
 * Sends java.util.logging records to a Log4j logger after converting the message text through
 * ColoredLogger.
 */
package xyz.pelmetia.gatekeeper.sponge;

import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.NotNull;

import xyz.pelmetia.gatekeeper.shared.objects.ColoredLogger;

public class SpongeColoredLogger extends ColoredLogger {

    private final Logger log4jLogger;

    public SpongeColoredLogger(Logger log4jLogger) {
        // The parent gets null; records passed to log go to the wrapped Log4j logger instead.
        super(null);
        this.log4jLogger = log4jLogger;
    }

    @Override
    public void log(@NotNull LogRecord logRecord) {
        String message = ColoredLogger.convertStringMessage(logRecord.getMessage());
        Level level = logRecord.getLevel();

        // Levels are compared by reference, so a Level object that is not one of these constants
        // falls to trace. Only SEVERE and WARNING pass the throwable on, and CONFIG and FINE map
        // to debug.
        if (level == Level.SEVERE) {
            log4jLogger.error(message, logRecord.getThrown());
        } else if (level == Level.WARNING) {
            log4jLogger.warn(message, logRecord.getThrown());
        } else if (level == Level.INFO) {
            log4jLogger.info(message);
        } else if (level == Level.CONFIG || level == Level.FINE) {
            log4jLogger.debug(message);
        } else {
            log4jLogger.trace(message);
        }
    }
}
