// Stand-in for Forge's ModelRegistryEvent: the time to name item models, on the client.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelRegistryEvent extends Event {
}
