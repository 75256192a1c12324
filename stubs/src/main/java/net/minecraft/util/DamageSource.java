// Stand-in for Minecraft's DamageSource: a kind of damage and the entity behind it.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

/**
 * Carries only a type and a source entity, with none of Minecraft's flags such as fire or
 * armour-bypassing, and only five fixed sources.
 */
public class DamageSource {
    public static final DamageSource field_76372_a = new DamageSource("inFire");
    public static final DamageSource field_76370_b = new DamageSource("onFire");
    public static final DamageSource field_76371_c = new DamageSource("lava");
    public static final DamageSource field_76369_e = new DamageSource("drown");
    public static final DamageSource field_76379_h = new DamageSource("fall");

    public final String field_76373_n;
    private Entity trueSource;

    public DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }

    public static DamageSource func_76358_a(EntityLivingBase mob) {
        return caused("mob", mob);
    }

    public static DamageSource func_92087_a(Entity source) {
        return caused("thorns", source);
    }

    private static DamageSource caused(String damageType, Entity entity) {
        DamageSource source = new DamageSource(damageType);
        source.trueSource = entity;
        return source;
    }

    @Nullable
    public Entity func_76346_g() {
        return trueSource;
    }
}
