/*
 * Immutable holder of plugin version, service id, platform name and a JsonObject consumer, all set
 * by the generated constructor.
 */
package xyz.pelmetia.gatekeeper.shared.objects;

import java.util.function.Consumer;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import com.grack.nanojson.JsonObject;

@Getter
@RequiredArgsConstructor
public class PlatformData {

    private final String pluginVersion;
    private final int serviceId;
    private final String platform;

    private final Consumer<JsonObject> consumer;

}
