package xyz.pelmetia.gatekeeper.shared.objects;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The logger named Gatekeeper. Its subclasses hand every record to the platform's logger, with
 * the {@code &} colour codes of the message turned into ANSI escapes.
 */
public class ColoredLogger extends Logger {

    private static final String CODES = "0123456789abcdefklmnor";
    private static final int[] ANSI = {30, 34, 32, 36, 31, 35, 33, 37, 90, 94, 92, 96, 91, 95, 93, 97, 5, 1, 9, 4, 3, 0};

    /**
     * @param parent the logger its records would otherwise go to, or {@code null}.
     */
    public ColoredLogger(Logger parent) {
        super("Gatekeeper", null);
        if (parent != null) {
            setParent(parent);
        }
        // Every record reaches log(LogRecord); the platform's logger decides what is shown.
        setLevel(Level.ALL);
    }

    /**
     * Turns {@code &} colour codes into ANSI escapes and ends a message that had any with a reset.
     *
     * @param message the message, or {@code null}.
     * @return the message for the console; unchanged when it has no code.
     */
    public static String convertStringMessage(String message) {
        if (message == null) {
            return null;
        }
        StringBuilder converted = new StringBuilder();
        boolean colored = false;
        for (int i = 0; i < message.length(); i++) {
            int code = message.charAt(i) == '&' && i + 1 < message.length() ? CODES.indexOf(Character.toLowerCase(message.charAt(i + 1))) : -1;
            if (code < 0) {
                converted.append(message.charAt(i));
            } else {
                converted.append("\u001B[").append(ANSI[code]).append('m');
                colored = true;
                i++;
            }
        }
        return colored ? converted.append("\u001B[0m").toString() : message;
    }
}
