// Stand-in for Minecraft's BlockLeaves: leaves that decay unless told not to.
package net.minecraft.block;

import com.google.common.collect.ImmutableMap;

import net.minecraft.block.properties.PropertyBool;

/**
 * Abstract in Minecraft; concrete here, with both properties true.
 */
public class BlockLeaves extends Block {
    public static final PropertyBool field_176237_a = new PropertyBool();
    public static final PropertyBool field_176236_b = new PropertyBool();

    public BlockLeaves() {
        super(ImmutableMap.of(field_176237_a, true, field_176236_b, true));
    }
}
