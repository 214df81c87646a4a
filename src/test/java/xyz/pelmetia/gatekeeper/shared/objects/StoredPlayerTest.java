/*
 * Checks StoredPlayer's equals and hashCode. Two instances are equal only when both the name and
 * the int match, the no-argument constructor equals (null, 0), and a null name never equals a set
 * one.
 */
package xyz.pelmetia.gatekeeper.shared.objects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class StoredPlayerTest {

    @Test
    void equalWhenNameAndAddressAre() {
        assertEquals(new StoredPlayer("Steve", 1), new StoredPlayer("Steve", 1));
        assertEquals(new StoredPlayer("Steve", 1).hashCode(), new StoredPlayer("Steve", 1).hashCode());
        assertEquals(new StoredPlayer(), new StoredPlayer(null, 0));
        assertNotEquals(new StoredPlayer("Steve", 1), new StoredPlayer("Steve", 2));
        assertNotEquals(new StoredPlayer("Steve", 1), new StoredPlayer("Alex", 1));
        assertNotEquals(new StoredPlayer(null, 1), new StoredPlayer("Steve", 1));
    }
}
