package xyz.pelmetia.gatekeeper.shared.objects;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import lombok.Getter;

/**
 * The GeoIP database read from {@code geoip.bin}: records of 14 bytes, sorted by first address and
 * not overlapping, each the first address (4 bytes, big-endian IPv4), the last address (4 bytes),
 * the country code (2 ASCII bytes) and the ASN (4 bytes, big-endian).
 */
public class BinaryGeoIPDatabase {

    private static final int RECORD_SIZE = 14;

    private final ByteBuffer data;
    @Getter
    private final int size;

    public BinaryGeoIPDatabase(byte[] data) {
        this.data = ByteBuffer.wrap(data);
        this.size = data.length / RECORD_SIZE;
    }

    /**
     * @param address the big-endian int of an IPv4 address.
     * @return the country code of the range that holds it, or {@code --} when none does.
     */
    public String getCountryCode(int address) {
        int record = find(address);
        return record < 0 ? "--" : new String(data.array(), record + 8, 2, StandardCharsets.US_ASCII);
    }

    /**
     * @param address the big-endian int of an IPv4 address.
     * @return the ASN of the range that holds it, or 0 when none does.
     */
    public int getAsnCode(int address) {
        int record = find(address);
        return record < 0 ? 0 : data.getInt(record + 10);
    }

    /**
     * Binary search for the record whose range holds the address, comparing addresses unsigned.
     *
     * @return the offset of that record, or -1.
     */
    private int find(int address) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int middle = (low + high) >>> 1;
            int record = middle * RECORD_SIZE;
            if (Integer.compareUnsigned(address, data.getInt(record)) < 0) {
                high = middle - 1;
            } else if (Integer.compareUnsigned(address, data.getInt(record + 4)) > 0) {
                low = middle + 1;
            } else {
                return record;
            }
        }
        return -1;
    }
}
