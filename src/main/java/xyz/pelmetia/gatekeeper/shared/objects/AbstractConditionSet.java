/*
 * Base for condition sets that decide true or false for a string.
 */
package xyz.pelmetia.gatekeeper.shared.objects;

public abstract class AbstractConditionSet {

    public abstract boolean evaluate(String value);

}
