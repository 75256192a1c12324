// Stand-in for Minecraft's IAttributeInstance: an entity's value of one attribute, with its modifiers.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public interface IAttributeInstance {
    boolean func_180374_a(AttributeModifier modifier);

    double func_111126_e();

    void func_111121_a(AttributeModifier modifier);

    void func_111124_b(AttributeModifier modifier);

    static IAttributeInstance create(IAttribute attribute) {
        Map<UUID, AttributeModifier> modifiers = new HashMap<>();
        return new IAttributeInstance() {
            @Override
            public boolean func_180374_a(AttributeModifier modifier) {
                return modifiers.containsKey(modifier.id);
            }

            @Override
            public double func_111126_e() {
                double base = attribute.func_111110_b();
                for(AttributeModifier modifier : modifiers.values()) {
                    base += modifier.operation == 0 ? modifier.amount : 0;
                }
                double value = base;
                for(AttributeModifier modifier : modifiers.values()) {
                    value += modifier.operation == 1 ? base * modifier.amount : 0;
                }
                for(AttributeModifier modifier : modifiers.values()) {
                    value *= modifier.operation == 2 ? 1 + modifier.amount : 1;
                }
                // Follows Minecraft's order of the three operations but never clamps to the
                // attribute's range.
                return value;
            }

            @Override
            public void func_111121_a(AttributeModifier modifier) {
                // Replaces a modifier with the same id, where Minecraft throws.
                modifiers.put(modifier.id, modifier);
            }

            @Override
            public void func_111124_b(AttributeModifier modifier) {
                modifiers.remove(modifier.id);
            }
        };
    }
}
