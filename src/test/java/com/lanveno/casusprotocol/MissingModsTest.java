/*
 * Loads only the mod and Baubles, to show that protocols tied to absent mods never enter the
 * registry and so cannot act.
 */
package com.lanveno.casusprotocol;

import com.lanveno.survivaltools.api.SurvivalToolsAPI;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/** The mod loaded without any of the optional mods. */
public class MissingModsTest extends GameTest {
    /**
     * This static method hides GameTest.loadMod, so JUnit 4 runs only this narrower load for the
     * class.
     */
    @BeforeClass
    public static void loadMod() throws Exception {
        CasusProtocolExample.loadMod("casusprotocol", "baubles");
    }

    @Test
    public void protocolsOfMissingModsAreOffAndDoNothing() {
        for(String name : new String[] {"restore_thirst", "exposure", "restore_aura_na", "restore_ember", "restore_mana_bot", "restore_vis"}) {
            assertNull(name, ProtocolRegistry.getProtocol("casusprotocol:" + name));
        }
        // Missing thirst stays 10 after a check; with all mods loaded the same setup drops it to
        // 6.
        SurvivalToolsAPI.setThirst(player, 10);
        tickToCheck();
        assertEquals(10, SurvivalToolsAPI.getMissingThirst(player));
    }
}
