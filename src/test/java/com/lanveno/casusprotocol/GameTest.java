package com.lanveno.casusprotocol;

import com.lanveno.casusprotocol.utils.ConfigHandlerCP;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.BeforeClass;

/** The mod loaded as the game loads it, and a new player in a new world wearing a charged Casus Protocol. */
public abstract class GameTest {
    protected World world;
    protected EntityPlayer player;
    protected ItemStack stack;

    @BeforeClass
    public static void loadMod() throws Exception {
        CasusProtocolExample.loadMod(CasusProtocolExample.ALL_MODS);
    }

    @Before
    public void wear() {
        // Each test gets a new world and player, so tag, cooldown and health state don't leak
        // between tests.
        world = new World(false);
        player = new EntityPlayer(world);
        world.func_72838_d(player);
        stack = CasusProtocolExample.wearCharged(player);
    }

    protected <T extends Entity> T spawnNearby(T entity) {
        // Three blocks along x from the origin, near the player.
        entity.func_70107_b(3, 0, 0);
        world.func_72838_d(entity);
        return entity;
    }

    protected void tick(int ticks) {
        CasusProtocolExample.tick(player, ticks);
    }

    /** Ticks up to and through the next periodic check. */
    protected void tickToCheck() {
        int interval = ConfigHandlerCP.itemSettings.updateInterval;
        tick(interval - player.field_70173_aa % interval);
    }
}
