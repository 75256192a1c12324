// Stand-in for Minecraft's ITooltipFlag: whether a tooltip is shown in its advanced form.
package net.minecraft.client.util;

/**
 * No isAdvanced, unlike Minecraft's ITooltipFlag.
 */
public interface ITooltipFlag {
}
