// Stand-in for Embers' EmbersCapabilities.
package teamroots.embers.api.capabilities;

import net.minecraftforge.common.capabilities.Capability;

import teamroots.embers.api.power.IEmberCapability;

public class EmbersCapabilities {
    /**
     * Set directly, not injected by Forge.
     */
    public static final Capability<IEmberCapability> EMBER_CAPABILITY = new Capability<>();
}
