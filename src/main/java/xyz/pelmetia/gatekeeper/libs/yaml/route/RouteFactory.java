package xyz.pelmetia.gatekeeper.libs.yaml.route;

import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

import xyz.pelmetia.gatekeeper.libs.yaml.settings.general.GeneralSettings;

/**
 * A factory for creating {@link Route} objects with configurable separator characters.
 * <p>
 * {@code RouteFactory} allows creation of {@link Route} instances using a specified separator, which can be used to define custom path structures within the application.
 * The factory ensures the consistency of the separator across all created {@link Route} instances.
 */
public class RouteFactory {

    /**The character used to separate elements in the route path*/
    private final char separator;
    /**The escaped version of the separator, used in regular expressions or elsewhere*/
    private final String escapedSeparator;

    /**
     * Constructs a RouteFactory with a specific separator defined in {@link GeneralSettings}.
     *
     * @param generalSettings The settings that contain the separator character.
     */
    public RouteFactory(@NotNull GeneralSettings generalSettings) {
        // The escaped form comes from the settings as given and is not recomputed, so it must
        // match the separator in the same settings.
        this.separator = generalSettings.getRouteSeparator();
        this.escapedSeparator = generalSettings.getEscapedSeparator();
    }

    /**
     * Constructs a RouteFactory with a custom separator.
     *
     * @param separator the character used to separate elements in the route path.
     */
    public RouteFactory(char separator) {
        this.separator = separator;
        // Pattern.quote makes the separator a literal in regular expressions, so '.' produces
        // "\Q.\E" and does not match any character.
        this.escapedSeparator = Pattern.quote(String.valueOf(separator));
    }

    /**
     * Constructs a RouteFactory with a default separator.
     */
    public RouteFactory() {
        // The default pairs '.' with a precomputed escaped constant instead of quoting at runtime.
        this.separator = '.';
        this.escapedSeparator = GeneralSettings.DEFAULT_ESCAPED_SEPARATOR;
    }

    /**
     * Creates a new {@link Route} object from the given string, using the separator specified in this factory.
     *
     * @param route the string representation of the route, with elements separated by the configured separator.
     * @return a {@link Route} object corresponding to the given string.
     */
    @NotNull
    public Route create(String route) {
        // Parsing is left to Route, which gets this factory so that it uses this separator and its
        // escaped form.
        return Route.fromString(route, this);
    }

    /**
     * Retrieves the separator used by this factory.
     *
     * @return the separator character.
     */
    public char getSeparator() {
        return separator;
    }

    /**
     * Returns the escaped version of the separator, which can be used in regular expressions or other text processing.
     *
     * @return the escaped separator string.
     */
    @NotNull
    public String getEscapedSeparator() {
        return escapedSeparator;
    }

}
