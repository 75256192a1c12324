// Stand-in for Forge's ConfigManager. There is no config file here: the @Config fields are the settings' only
// store, so syncing them has nothing to copy.
package net.minecraftforge.common.config;

public class ConfigManager {
    public static void sync(String modid, Config.Type type) {
    }
}
