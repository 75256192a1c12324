/*
 * Holds the protocols that may run, keyed by name, and rebuilds that set on each initProtocols
 * call. A rebuild unhooks and drops whatever the previous call registered. It then makes the fixed
 * protocols plus one per configured harmful potion, keeps those reporting isEnabled, and hooks
 * each one that has an event onto the Forge event bus. The map's insertion order is the order
 * getProtocols returns. The worn item uses that order as priority when it picks which protocol to
 * start.
 */
package com.lanveno.casusprotocol;

import com.lanveno.casusprotocol.protocols.IProtocol;
import com.lanveno.casusprotocol.protocols.ProtocolBurning;
import com.lanveno.casusprotocol.protocols.ProtocolCreeper;
import com.lanveno.casusprotocol.protocols.ProtocolCureVillager;
import com.lanveno.casusprotocol.protocols.ProtocolDragonBreath;
import com.lanveno.casusprotocol.protocols.ProtocolDrowning;
import com.lanveno.casusprotocol.protocols.ProtocolEscape;
import com.lanveno.casusprotocol.protocols.ProtocolExposure;
import com.lanveno.casusprotocol.protocols.ProtocolFalling;
import com.lanveno.casusprotocol.protocols.ProtocolGuardianBeam;
import com.lanveno.casusprotocol.protocols.ProtocolHarmfulEffect;
import com.lanveno.casusprotocol.protocols.ProtocolRestoreAura;
import com.lanveno.casusprotocol.protocols.ProtocolRestoreEmber;
import com.lanveno.casusprotocol.protocols.ProtocolRestoreHealth;
import com.lanveno.casusprotocol.protocols.ProtocolRestoreHunger;
import com.lanveno.casusprotocol.protocols.ProtocolRestoreMana;
import com.lanveno.casusprotocol.protocols.ProtocolRestoreThirst;
import com.lanveno.casusprotocol.protocols.ProtocolRestoreVis;
import com.lanveno.casusprotocol.utils.ConfigHandlerCP;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.potion.Potion;
import net.minecraftforge.common.MinecraftForge;

public class ProtocolRegistry {
    /**
     * A LinkedHashMap keeps iteration in the order of the list below, so the earliest protocol
     * able to start wins the item's periodic check.
     */
    private static final Map<String, IProtocol> PROTOCOLS = new LinkedHashMap<>();

    public static void initProtocols() {
        // Unregistering before clearing stops a second initProtocols call from leaving the old
        // instances listening next to the new ones.
        for(IProtocol protocol : PROTOCOLS.values()) {
            if(protocol.hasEvent()) {
                MinecraftForge.EVENT_BUS.unregister(protocol);
            }
        }
        PROTOCOLS.clear();

        List<IProtocol> protocols = new ArrayList<>(Arrays.asList(
                new ProtocolBurning(), new ProtocolCreeper(), new ProtocolCureVillager(), new ProtocolDragonBreath(),
                new ProtocolDrowning(), new ProtocolEscape(), new ProtocolExposure(), new ProtocolFalling(),
                new ProtocolGuardianBeam(), new ProtocolRestoreAura(), new ProtocolRestoreEmber(),
                new ProtocolRestoreHealth(), new ProtocolRestoreHunger(), new ProtocolRestoreMana(),
                new ProtocolRestoreThirst(), new ProtocolRestoreVis()));
        // Config entries are potion ids. One that does not resolve to a Potion (null) is skipped
        // with no error, so a mistyped id just yields no protocol.
        for(String potionId : ConfigHandlerCP.protocolSettings.harmfulEffect.potionEffects) {
            Potion potion = Potion.func_180142_b(potionId);
            if(potion != null) {
                protocols.add(new ProtocolHarmfulEffect(potion));
            }
        }

        for(IProtocol protocol : protocols) {
            if(protocol.isEnabled()) {
                // The key is the name's string form, such as casusprotocol:restore_health; the
                // tests find a harmful effect protocol under its potion id, minecraft:wither.
                PROTOCOLS.put(protocol.getProtocolName().toString(), protocol);
                if(protocol.hasEvent()) {
                    MinecraftForge.EVENT_BUS.register(protocol);
                }
            }
        }
    }

    @Nullable
    public static IProtocol getProtocol(String name) {
        return PROTOCOLS.get(name);
    }

    /**
     * The returned view is backed by the map, so it reflects any later initProtocols call.
     */
    public static Collection<IProtocol> getProtocols() {
        return PROTOCOLS.values();
    }
}
