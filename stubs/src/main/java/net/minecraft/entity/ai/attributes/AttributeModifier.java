// Stand-in for Minecraft's AttributeModifier: an amount added (0), added by the base (1) or multiplied in (2).
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

/**
 * Unchecked; Minecraft rejects an empty name or operation outside 0 to 2.
 */
public class AttributeModifier {
    final UUID id;
    final double amount;
    final int operation;

    public AttributeModifier(UUID id, String name, double amount, int operation) {
        this.id = id;
        this.amount = amount;
        this.operation = operation;
    }
}
