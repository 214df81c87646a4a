package xyz.pelmetia.gatekeeper.libs.yaml.utils.format;

/**
 * Enumeration representing the roles a node can have within a structured format, such as a tree or hierarchical data structure.
 * <p>
 * This enum is used to specify whether a node is a key or a value within a key-value pair, helping in formatting and processing data.
 *
 */
public enum NodeRole {

    /**
     * Represents a key node, which is an identifier in a key-value pair.
     */
    KEY,

    /**
     * Represents a value node, which holds data associated with a key in a key-value pair.
     */
    VALUE

}
