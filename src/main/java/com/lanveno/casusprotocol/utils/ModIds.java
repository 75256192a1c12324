/*
 * Records whether each optional mod is present, once, when the enum is first used; the values are
 * never read again.
 */
package com.lanveno.casusprotocol.utils;

import net.minecraftforge.fml.common.Loader;

public enum ModIds {
    survival_tools("survivaltools"),
    natures_aura("naturesaura"),
    embers("embers"),
    thaumcraft("thaumcraft"),
    botania("botania");

    public final boolean isLoaded;

    ModIds(String modId) {
        this.isLoaded = Loader.isModLoaded(modId);
    }
}
