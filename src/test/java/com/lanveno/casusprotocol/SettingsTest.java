/*
 * Checks that settings changed while the game runs take effect once the config-changed event is
 * posted. Each test edits a field of ConfigHandlerCP.protocolSettings, posts the event, and checks
 * the registry, the player's health or the stack's energy. In a finally block it puts the value
 * back and posts again, so later tests see the usual setup.
 */
package com.lanveno.casusprotocol;

import com.lanveno.casusprotocol.utils.ConfigHandlerCP;
import com.lanveno.casusprotocol.utils.ProtocolHelper;

import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;

import org.junit.Test;

import static org.junit.Assert.*;

/** Settings changed in game, as Forge's config screen announces them. */
public class SettingsTest extends GameTest {
    /**
     * Posts the same event Forge's config screen sends for this mod id; the tests apply their
     * edits only through it.
     */
    private static void settingsChanged() {
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("casusprotocol"));
    }

    @Test
    public void aProtocolDisabledInGameStopsActingWithItsEventHandler() {
        ConfigHandlerCP.protocolSettings.falling.enable = false;
        ConfigHandlerCP.protocolSettings.restoreHealth.enable = false;
        settingsChanged();
        try {
            assertNull(ProtocolRegistry.getProtocol("casusprotocol:falling"));
            player.func_180430_e(10, 1);
            // 13 is 20 minus the full fall damage, ceil((10 - 3) * 1) = 7, so nothing softened the
            // fall.
            assertEquals(13, player.func_110143_aJ(), 0);
            player.func_70606_j(8);
            tickToCheck();
            // Health stays at 8 across a tick, so no healing ran.
            assertEquals(8, player.func_110143_aJ(), 0);
        } finally {
            ConfigHandlerCP.protocolSettings.falling.enable = true;
            ConfigHandlerCP.protocolSettings.restoreHealth.enable = true;
            settingsChanged();
        }
    }

    @Test
    public void rebuildingTheRegistryRegistersNoHandlerTwice() {
        ConfigHandlerCP.protocolSettings.escape.cooldown = 0;
        settingsChanged();
        // The second post repeats the rebuild; the single energy value expected below must hold
        // despite it.
        settingsChanged();
        try {
            player.func_70606_j(6);
            player.func_70097_a(DamageSource.func_76358_a(spawnNearby(new EntityCreeper(world))), 3);
            assertEquals(98000, ProtocolHelper.getEnergy(stack));
        } finally {
            ConfigHandlerCP.protocolSettings.escape.cooldown = 1200;
            settingsChanged();
        }
    }

    @Test
    public void aHarmfulEffectIdThatNamesNoPotionIsSkipped() {
        String[] effects = ConfigHandlerCP.protocolSettings.harmfulEffect.potionEffects;
        ConfigHandlerCP.protocolSettings.harmfulEffect.potionEffects = new String[] {"minecraft:poison", "minecraft:no_such_effect"};
        settingsChanged();
        try {
            // The unknown id adds no protocol, and poison's protocol is found under the potion's
            // own id.
            assertEquals(17, ProtocolRegistry.getProtocols().size());
            assertNotNull(ProtocolRegistry.getProtocol("minecraft:poison"));
        } finally {
            ConfigHandlerCP.protocolSettings.harmfulEffect.potionEffects = effects;
            settingsChanged();
        }
    }
}
