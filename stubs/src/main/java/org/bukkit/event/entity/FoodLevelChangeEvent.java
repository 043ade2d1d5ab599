// Stand-in for the Minecraft server's API, which no registry here serves.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {
}
