// Stand-in for Minecraft's ITextComponent: a chat line.
package net.minecraft.util.text;

public interface ITextComponent {
    ITextComponent func_150255_a(Style style);

    String func_150260_c();
}
