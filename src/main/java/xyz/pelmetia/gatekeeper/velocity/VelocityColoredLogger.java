/*
 * Sends java.util.logging records to an SLF4J logger after converting the message text through
 * ColoredLogger.
 */
package xyz.pelmetia.gatekeeper.velocity;

import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import xyz.pelmetia.gatekeeper.shared.objects.ColoredLogger;

public class VelocityColoredLogger extends ColoredLogger {

    private final Logger slf4jLogger;

    public VelocityColoredLogger() {
        super(null);

        // The logger is looked up by getName() after the super call, so it takes whatever name the
        // parent constructor set.
        this.slf4jLogger = LoggerFactory.getLogger(getName());
    }

    @Override
    public void log(@NotNull LogRecord logRecord) {
        String message = ColoredLogger.convertStringMessage(logRecord.getMessage());
        Level level = logRecord.getLevel();

        // Levels are matched by reference; FINER, FINEST, ALL and any other Level object fall to
        // trace. Only error and warn receive the record's throwable.
        if (level == Level.SEVERE) {
            slf4jLogger.error(message, logRecord.getThrown());
        } else if (level == Level.WARNING) {
            slf4jLogger.warn(message, logRecord.getThrown());
        } else if (level == Level.INFO) {
            slf4jLogger.info(message);
        } else if (level == Level.CONFIG || level == Level.FINE) {
            slf4jLogger.debug(message);
        } else {
            slf4jLogger.trace(message);
        }
    }

}
