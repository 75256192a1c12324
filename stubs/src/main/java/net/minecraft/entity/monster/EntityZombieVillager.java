// Stand-in for Minecraft's EntityZombieVillager: a zombie villager that a cure can start converting.
package net.minecraft.entity.monster;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public class EntityZombieVillager extends EntityMob {
    private UUID conversionStarter;
    private int conversionTime;

    public EntityZombieVillager(World world) {
        super(world);
    }

    public boolean func_82230_o() {
        return conversionTime > 0;
    }

    // protected in vanilla; public through the mod's access transformer
    public void func_191991_a(@Nullable UUID conversionStarter, int conversionTime) {
        // Only stores these; Minecraft also swaps Weakness for Strength.
        this.conversionStarter = conversionStarter;
        this.conversionTime = conversionTime;
    }
}
