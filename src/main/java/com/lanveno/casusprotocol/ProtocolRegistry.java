package com.lanveno.casusprotocol;

import com.lanveno.casusprotocol.protocols.*;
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
    private static final Map<String, IProtocol> PROTOCOLS = new LinkedHashMap<>();

    public static void initProtocols() {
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
        for(String potionId : ConfigHandlerCP.protocolSettings.harmfulEffect.potionEffects) {
            Potion potion = Potion.func_180142_b(potionId);
            if(potion != null) {
                protocols.add(new ProtocolHarmfulEffect(potion));
            }
        }

        for(IProtocol protocol : protocols) {
            if(protocol.isEnabled()) {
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

    public static Collection<IProtocol> getProtocols() {
        return PROTOCOLS.values();
    }
}
