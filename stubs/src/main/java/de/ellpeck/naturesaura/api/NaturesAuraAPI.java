// Stand-in for Nature's Aura's NaturesAuraAPI.
package de.ellpeck.naturesaura.api;

import de.ellpeck.naturesaura.api.aura.container.IAuraContainer;

import net.minecraftforge.common.capabilities.Capability;

public class NaturesAuraAPI {
    /**
     * A fresh object, not Forge-injected.
     */
    public static Capability<IAuraContainer> capAuraContainer = new Capability<>();
}
