// Stand-in for Minecraft's MobEffects: the registered vanilla potions.
package net.minecraft.init;

import net.minecraft.potion.Potion;

/**
 * Only seven effects, looked up from the stub registry, unlike Minecraft's full set.
 */
public class MobEffects {
    public static final Potion field_76436_u = Potion.func_180142_b("poison");
    public static final Potion field_82731_v = Potion.func_180142_b("wither");
    public static final Potion field_76433_i = Potion.func_180142_b("instant_damage");
    public static final Potion field_76424_c = Potion.func_180142_b("speed");
    public static final Potion field_76444_x = Potion.func_180142_b("absorption");
    public static final Potion field_76426_n = Potion.func_180142_b("fire_resistance");
    public static final Potion field_76430_j = Potion.func_180142_b("jump_boost");
}
