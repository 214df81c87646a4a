/*
 * Writes small geoip.bin files into a temporary folder, loads them through a VelocityMain built
 * with a null server, and checks the country and ASN that a GeoConnection reports.
 * GeoipManager.INSTANCE is static, so its database stays between tests; each test therefore loads
 * its own file before looking anything up. The second test also covers a reload after the file is
 * deleted and after a directory takes its name.
 */
package xyz.pelmetia.gatekeeper.shared.objects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import xyz.pelmetia.gatekeeper.velocity.VelocityMain;

class GeoConnectionTest {

    @TempDir
    Path folder;

    @Test
    void looksUpCountryAndAsnAfterLoad() throws Exception {
        // Three 14-byte records, written in ascending order because the lookup is a binary search
        // over sorted ranges.
        ByteBuffer file = ByteBuffer.allocate(3 * 14);
        range(file, "1.0.0.0", "1.0.0.255", "AU", 13335);
        range(file, "100.0.0.0", "100.0.0.255", "US", 7018);
        range(file, "200.0.0.0", "200.255.255.255", "BR", 28573);
        Files.write(folder.resolve("geoip.bin"), file.array());
        assertTrue(new VelocityMain(null, folder).load());

        assertLookup("1.0.0.7", "AU", 13335);
        assertLookup("200.1.2.3", "BR", 28573);
        assertLookup("150.0.0.1", "--", 0);
        assertTrue(connect("127.0.0.1").isLocalhost());
        assertFalse(connect("1.0.0.7").isLocalhost());
    }

    @Test
    void answersUnknownWhenTheFileIsMissingOrUnreadable() throws Exception {
        Files.write(folder.resolve("geoip.bin"), new byte[] {1, 0, 0, 0, 1, 0, 0, -1, 'A', 'U', 0, 0, 0, 1});
        VelocityMain gatekeeper = new VelocityMain(null, folder);
        assertTrue(gatekeeper.load());
        Files.delete(folder.resolve("geoip.bin"));
        // Reload swaps to the empty database and then finds no file, so it returns false and later
        // lookups answer unknown.
        assertFalse(gatekeeper.reload());
        assertLookup("1.0.0.7", "--", 0);

        Files.createDirectory(folder.resolve("geoip.bin"));
        // A directory passes the existence check, but reading it throws; Gatekeeper catches this,
        // so reload returns false instead of throwing.
        assertFalse(gatekeeper.reload());
    }

    private static void range(ByteBuffer file, String first, String last, String country, int asn) throws Exception {
        file.put(InetAddress.getByName(first).getAddress()).put(InetAddress.getByName(last).getAddress())
                .put(country.getBytes(StandardCharsets.US_ASCII)).putInt(asn);
    }

    private static GeoConnection connect(String host) throws Exception {
        InetAddress address = InetAddress.getByName(host);
        // The int holds the address bytes read big-endian, the form the database compares.
        return new GeoConnection(address, ByteBuffer.wrap(address.getAddress()).getInt(), "Steve");
    }

    private static void assertLookup(String host, String country, int asn) throws Exception {
        GeoConnection connection = connect(host);
        assertEquals(country, connection.getCountry());
        assertEquals(asn, connection.getAsn());
    }
}
