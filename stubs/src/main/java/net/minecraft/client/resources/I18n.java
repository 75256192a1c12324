// Stand-in for Minecraft's client I18n: formats a language key with the loaded mods' en_us.lang.
package net.minecraft.client.resources;

public class I18n {
    /**
     * Ignores the selected language, unlike Minecraft.
     */
    public static String func_135052_a(String key, Object... args) {
        return net.minecraft.util.text.translation.I18n.func_74837_a(key, args);
    }
}
