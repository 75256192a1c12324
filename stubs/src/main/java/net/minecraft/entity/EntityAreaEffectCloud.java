// Stand-in for Minecraft's EntityAreaEffectCloud: a lingering cloud of potion effects and who made it.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class EntityAreaEffectCloud extends Entity {
    // private in vanilla; public through the mod's access transformer
    public final List<PotionEffect> field_184503_f = new ArrayList<>();
    private EntityLivingBase owner;

    public EntityAreaEffectCloud(World world) {
        super(world);
    }

    /**
     * Holds the owner, not its UUID as Minecraft does.
     */
    public void func_184481_a(@Nullable EntityLivingBase owner) {
        this.owner = owner;
    }

    @Nullable
    public EntityLivingBase func_184494_w() {
        return owner;
    }
}
