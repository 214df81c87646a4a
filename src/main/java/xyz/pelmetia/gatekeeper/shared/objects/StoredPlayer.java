/*
 * Holds a player's name and an int address as a mutable value, with Lombok-generated accessors and
 * constructors; equality and hashing both compare the two fields.
 */
package xyz.pelmetia.gatekeeper.shared.objects;

import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class StoredPlayer {
    private String name;
    private int address;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof StoredPlayer another)) {
            return false;
        } else {
            // Objects.equals lets two instances with null names still compare equal.
            return this.address == another.address && Objects.equals(this.name, another.name);
        }
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal players land in the same hash
        // bucket.
        return Objects.hash(this.name, this.address);
    }
}
