/*
 * Declares an enum whose only constant is NULL.
 */
package xyz.pelmetia.gatekeeper.shared.objects;

public enum EnumAccess {
    NULL
}
