// Stand-in for Minecraft's PropertyBool.
package net.minecraft.block.properties;

/**
 * No name and no create factory, unlike Minecraft's PropertyBool.
 */
public class PropertyBool implements IProperty<Boolean> {
}
