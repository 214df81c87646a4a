/*
 * Holds one connection's address, name and int address data, with the loopback flag, country and
 * ASN fixed at construction. The country and ASN come from the GeoIP manager's shared database.
 * The timestamp and access state are volatile setters, so other threads see updates.
 */
package xyz.pelmetia.gatekeeper.shared.objects;

import java.net.InetAddress;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

import xyz.pelmetia.gatekeeper.shared.manager.GeoipManager;

@Getter
@AllArgsConstructor
public class GeoConnection {

    private final InetAddress address;
    private final String name;
    private final int addressData;

    private final boolean localhost;
    private final String country;
    private final int asn;

    @Setter
    private volatile long timestamp = -1L;
    @Setter
    private volatile EnumAccess access = EnumAccess.NULL;

    public GeoConnection(InetAddress address, int data, String name) {
        this.address = address;
        this.name = name;
        this.addressData = data;

        this.localhost = address.isLoopbackAddress();

        BinaryGeoIPDatabase db = GeoipManager.INSTANCE.getDatabase();

        // Both lookups key on the int data, not the InetAddress.
        this.country = db.getCountryCode(this.addressData);
        this.asn = db.getAsnCode(this.addressData);
    }

}
