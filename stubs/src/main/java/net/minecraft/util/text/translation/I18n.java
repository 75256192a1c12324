// Stand-in for Minecraft's server-side I18n: the en_us.lang of each loaded mod, read from the classpath.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.common.Loader;

/**
 * Loads each loaded mod's en_us.lang once, never the game's own, and lets a bad format throw where
 * Minecraft returns a format-error text.
 */
public class I18n {
    private static Map<String, String> translations;

    private static Map<String, String> translations() {
        if(translations == null) {
            translations = new HashMap<>();
            for(String modId : Loader.MODS) {
                InputStream in = I18n.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.lang");
                if(in == null) {
                    continue;
                }
                try(BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                    reader.lines().filter(line -> !line.startsWith("#") && line.contains("="))
                            .forEach(line -> translations.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1)));
                } catch(IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return translations;
    }

    public static boolean func_94522_b(String key) {
        return translations().containsKey(key);
    }

    public static String func_74837_a(String key, Object... args) {
        String translation = translations().get(key);
        return translation == null ? key : String.format(translation, args);
    }
}
