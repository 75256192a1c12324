// Stand-in for Minecraft's Potion: an effect kind; the vanilla ones the mod names are registered at start.
package net.minecraft.potion;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Registers only seven effects, each named "effect." plus its id; Minecraft registers more, and
 * some of its names differ, such as effect.harm.
 */
public class Potion extends IForgeRegistryEntry.Impl<Potion> {
    private final boolean isBadEffect;
    private final String name;

    static {
        for(String id : new String[] {"poison", "wither", "instant_damage"}) {
            ForgeRegistries.POTIONS.register(new Potion(true, "effect." + id).setRegistryName("minecraft", id));
        }
        for(String id : new String[] {"speed", "absorption", "fire_resistance", "jump_boost"}) {
            ForgeRegistries.POTIONS.register(new Potion(false, "effect." + id).setRegistryName("minecraft", id));
        }
    }

    protected Potion(boolean isBadEffect, String name) {
        this.isBadEffect = isBadEffect;
        this.name = name;
    }

    @Nullable
    public static Potion func_180142_b(String location) {
        return ForgeRegistries.POTIONS.getValue(new ResourceLocation(location));
    }

    public boolean func_76398_f() {
        return isBadEffect;
    }

    public String func_76393_a() {
        return name;
    }
}
