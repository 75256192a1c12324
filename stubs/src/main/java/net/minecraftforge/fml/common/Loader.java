// Stand-in for Forge's Loader: which mods the host loaded.
package net.minecraftforge.fml.common;

import java.util.LinkedHashSet;
import java.util.Set;

public class Loader {
    // The mod ids the host loaded; the host (here, the example) fills it before it starts the mods.
    public static final Set<String> MODS = new LinkedHashSet<>();

    public static boolean isModLoaded(String modname) {
        return MODS.contains(modname);
    }
}
