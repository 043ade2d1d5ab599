// Stand-in for the Minecraft server's API, which no registry here serves.
package org.bukkit.event.block;

import org.bukkit.event.Event;

public class BlockBreakEvent extends Event {
}
