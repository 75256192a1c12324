// Stand-in for Minecraft's TextComponentTranslation: a chat line given by a language key.
package net.minecraft.util.text;

import net.minecraft.util.text.translation.I18n;

/**
 * The style is stored but never read, and text is formatted by String.format, not Minecraft's
 * parser.
 */
public class TextComponentTranslation implements ITextComponent {
    private final String key;
    private final Object[] formatArgs;
    private Style style = new Style();

    public TextComponentTranslation(String translationKey, Object... args) {
        this.key = translationKey;
        this.formatArgs = args;
    }

    public String func_150268_i() {
        return key;
    }

    @Override
    public ITextComponent func_150255_a(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public String func_150260_c() {
        return I18n.func_74837_a(key, formatArgs);
    }
}
