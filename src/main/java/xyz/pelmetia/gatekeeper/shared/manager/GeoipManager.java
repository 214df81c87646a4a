/*
 * Keeps the one GeoIP database that Gatekeeper's manager list loads and reloads through INSTANCE.
 * The volatile field is replaced whole, never changed in place, so a reader on another thread sees
 * either the empty database or a fully built one. Reload swaps in the empty database before
 * reading the file again, so after a failed reload every lookup answers unknown instead of using
 * the old data.
 */
package xyz.pelmetia.gatekeeper.shared.manager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

import xyz.pelmetia.gatekeeper.shared.Gatekeeper;
import xyz.pelmetia.gatekeeper.shared.objects.AbstractManager;
import xyz.pelmetia.gatekeeper.shared.objects.BinaryGeoIPDatabase;

/**
 * Holds the GeoIP database read from {@code geoip.bin} in the data folder.
 */
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class GeoipManager extends AbstractManager {

    public static final GeoipManager INSTANCE = new GeoipManager();

    /** Answers unknown for every address. */
    private static final BinaryGeoIPDatabase EMPTY = new BinaryGeoIPDatabase(new byte[0]);

    /** Never {@code null}: the empty database while no file is loaded. */
    @Getter
    private volatile BinaryGeoIPDatabase database = EMPTY;

    @Override
    public boolean load(Gatekeeper<?> gatekeeper) throws IOException {
        Path file = gatekeeper.getDataFolder().resolve("geoip.bin");
        // Files.exists is also true for a directory; readAllBytes then throws IOException, which
        // Gatekeeper logs and counts as a failed load.
        if (!Files.exists(file)) {
            gatekeeper.getLogger().warning("&eGeoIP database " + file + " is missing, every lookup answers unknown.");
            return false;
        }
        // Trailing bytes short of a whole record are ignored, because the size is a floor
        // division: a 30-byte file gives 2 records.
        database = new BinaryGeoIPDatabase(Files.readAllBytes(file));
        gatekeeper.getLogger().info("&aLoaded " + database.getSize() + " GeoIP ranges.");
        return true;
    }

    @Override
    public boolean unload(Gatekeeper<?> gatekeeper) {
        database = EMPTY;
        return true;
    }

    @Override
    public boolean reload(Gatekeeper<?> gatekeeper) throws IOException {
        // unload always returns true, so load always runs and its result is the result of the
        // reload.
        return unload(gatekeeper) && load(gatekeeper);
    }
}
