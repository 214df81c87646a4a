package xyz.pelmetia.gatekeeper.libs.yaml.libs.org.snakeyaml.engine.v2.serializer;

import org.snakeyaml.engine.v2.common.Anchor;
import org.snakeyaml.engine.v2.nodes.Node;

/**
 * Generate anchors for the Serializer
 */
public interface AnchorGenerator {

  /**
   * generate a new anchor for the specific node
   *
   * @param node - the node to reference by the anchor
   * @return anchor to use
   */
  Anchor nextAnchor(Node node);

}
