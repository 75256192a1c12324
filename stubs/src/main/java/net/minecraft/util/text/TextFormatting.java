// Stand-in for Minecraft's TextFormatting: the colour codes put before a text.
package net.minecraft.util.text;

public enum TextFormatting {
    DARK_AQUA('3'), GREEN('a'), AQUA('b');

    private final char code;

    TextFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
