// Stand-in for Minecraft's SharedMonsterAttributes.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;

public class SharedMonsterAttributes {
    /**
     * Base 0.1; Minecraft's default is 0.7.
     */
    public static final IAttribute field_111263_d = new RangedAttribute("generic.movementSpeed", 0.1D);
}
