// Stand-in for Minecraft's AbstractAttributeMap: an entity's attributes by name.
package net.minecraft.entity.ai.attributes;

import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class AbstractAttributeMap {
    private final Map<String, IAttributeInstance> attributes = new HashMap<>();

    public IAttributeInstance func_111150_b(IAttribute attribute) {
        // Returns the existing instance for a repeated name, where Minecraft throws.
        return attributes.computeIfAbsent(attribute.func_111108_a(), name -> IAttributeInstance.create(attribute));
    }

    public IAttributeInstance func_111151_a(IAttribute attribute) {
        return attributes.get(attribute.func_111108_a());
    }

    @Nullable
    public IAttributeInstance func_111152_a(String name) {
        return attributes.get(name);
    }

    public void func_111148_a(Multimap<String, AttributeModifier> modifiers) {
        modifiers.forEach((name, modifier) -> {
            IAttributeInstance instance = func_111152_a(name);
            if(instance != null) {
                instance.func_111124_b(modifier);
            }
        });
    }

    public void func_111147_b(Multimap<String, AttributeModifier> modifiers) {
        modifiers.forEach((name, modifier) -> {
            IAttributeInstance instance = func_111152_a(name);
            if(instance != null) {
                instance.func_111124_b(modifier);
                instance.func_111121_a(modifier);
            }
        });
    }
}
