// Stand-in for Forge's FMLInitializationEvent: the init stage of the mod's life.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
