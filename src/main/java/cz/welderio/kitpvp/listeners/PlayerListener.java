/*
 * Runs a kit PvP server's player rules as Bukkit event handlers. Join and respawn put a player at
 * the "spawn" location with the lobby inventory and LOBBY status, and damage() cancels all damage
 * to players in that status. Hotbar items open the kit menu or send the player to the arena. The
 * "Kit Selector" inventory sets a player's kit, which takes effect in combat: PYRO attackers set
 * their targets on fire, and HEALER killers gain regeneration. Player kills add to stored kill and
 * death counts and refresh the scoreboards, using shared static state on KitPvP, PlayerStatus and
 * Scoreboards.
 */
package cz.welderio.kitpvp.listeners;

import cz.welderio.kitpvp.KitPvP;
import cz.welderio.kitpvp.data.customFile;
import cz.welderio.kitpvp.game.PlayerStatus;
import cz.welderio.kitpvp.kit.Kit;
import cz.welderio.kitpvp.sb.Scoreboards;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PlayerListener implements Listener{

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		// The per-name data file is created first, so the kill and death reads below have a file
		// to read.
		customFile.createPlayerFile(player.getName());
		KitPvP.inv.clearInv(player);
		player.teleport(KitPvP.loc.getLocation("spawn"));
		KitPvP.inv.setLobbyInventory(player);
		
		// Each join resets status to LOBBY and the kit to KNIGHT, so a kit picked in an earlier
		// session is not kept.
		PlayerStatus.setStatus(player, PlayerStatus.LOBBY);
		KitPvP.kitstatus.setKit(player, Kit.KNIGHT);

		
		if (!Scoreboards.kills.equals(player)) {
            Scoreboards.kills.put(player, KitPvP.data.getKills(player.getName()));
        }
        if (!Scoreboards.deaths.equals(player)) {
            Scoreboards.deaths.put(player, KitPvP.data.getDeaths(player.getName()));
        }
        KitPvP.sbs.setScoreBoard(player);
	}

	@EventHandler
	public void drop(PlayerDropItemEvent e) {
		e.setCancelled(true);
	}
	
	@EventHandler
	public void damage(EntityDamageEvent e) {
		if(e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			// Any status other than LOBBY explicitly un-cancels the event, which can override a
			// cancel set by a handler that ran earlier.
			if (PlayerStatus.getStatus(p) == PlayerStatus.LOBBY) e.setCancelled(true);
			else e.setCancelled(false);
		}		
	}
	
	@EventHandler
	public void damageByEntity(EntityDamageByEntityEvent e) {
		if (e.getDamager() instanceof Player) {
			Player p = (Player) e.getDamager();
			if (KitPvP.kitstatus.getKit(p) == Kit.PYRO) {
					// 60 ticks is 3 seconds at 20 ticks per second, and it applies to any entity a
					// PYRO player hits, not only players.
					e.getEntity().setFireTicks(60);
			}
		}
	}

	@EventHandler
	public void blockbreak(BlockBreakEvent e) {
		e.setCancelled(true);
	}
	
	@EventHandler
	public void blockplace(BlockPlaceEvent e) {
		e.setCancelled(true);
	}
		
	@EventHandler
	public void invclick(InventoryClickEvent e) {
		// Cancelled before any check, so no click moves items in any inventory; kit selection only
		// reads the clicked item.
		e.setCancelled(true);
		// The menu is recognised by its title alone, ignoring case.
		if (e.getInventory().getName().equalsIgnoreCase("Kit Selector")) {
			if (e.getCurrentItem() != null) {
				if (e.getWhoClicked() instanceof Player) {
					Player p = (Player) e.getWhoClicked();

					// Each icon in the kit selector stands for one kit
					switch (e.getCurrentItem().getType()) {
					// Every kit branch runs in the same order: permission check, then
					// repeat-selection check, then set kit, title and scoreboard update. The menu
					// closes in all three outcomes, while unmatched item types leave it open.
					case IRON_SWORD:
						if (KitPvP.kitstatus.hasPermission(p, Kit.KNIGHT)) {
							if (KitPvP.kitstatus.getKit(p) != Kit.KNIGHT) {
								KitPvP.kitstatus.setKit(p, Kit.KNIGHT);
								p.sendTitle(KitPvP.lang.selected, KitPvP.lang.kit1);
								KitPvP.sbs.updateKit(p);
							} else {
								p.sendMessage(KitPvP.lang.kitalready);
							}
						} else {
							p.sendMessage(KitPvP.lang.nopermissions);
						}
						p.closeInventory();
						break;
					case BOW:
						if (KitPvP.kitstatus.hasPermission(p, Kit.ARCHER)) {
							if (KitPvP.kitstatus.getKit(p) != Kit.ARCHER) {
								KitPvP.kitstatus.setKit(p, Kit.ARCHER);
								p.sendTitle(KitPvP.lang.selected, KitPvP.lang.kit2);
								KitPvP.sbs.updateKit(p);
							} else {
								p.sendMessage(KitPvP.lang.kitalready);
							}
						} else {
							p.sendMessage(KitPvP.lang.nopermissions);
						}
						p.closeInventory();
						break;
					case BLAZE_POWDER:
						if (KitPvP.kitstatus.hasPermission(p, Kit.PYRO)) {
							if (KitPvP.kitstatus.getKit(p) != Kit.PYRO) {
								KitPvP.kitstatus.setKit(p, Kit.PYRO);
								p.sendTitle(KitPvP.lang.selected, KitPvP.lang.kit3);
								KitPvP.sbs.updateKit(p);
							} else {
								p.sendMessage(KitPvP.lang.kitalready);
							}
						} else {
							p.sendMessage(KitPvP.lang.nopermissions);
						}
						p.closeInventory();
						break;
					case GOLD_SWORD:
						if (KitPvP.kitstatus.hasPermission(p, Kit.HEALER)) {
							if (KitPvP.kitstatus.getKit(p) != Kit.HEALER) {
								KitPvP.kitstatus.setKit(p, Kit.HEALER);
								p.sendTitle(KitPvP.lang.selected, KitPvP.lang.kit4);
								KitPvP.sbs.updateKit(p);
							} else {
								p.sendMessage(KitPvP.lang.kitalready);
							}
						} else {
							p.sendMessage(KitPvP.lang.nopermissions);
						}
						p.closeInventory();
						break;
					default:
						break;
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Only items carrying item meta react, so a plain ink sack or chest in hand does nothing.
		if (e.getPlayer().getItemInHand() != null && e.getPlayer().getItemInHand().hasItemMeta()) {
			if (e.getItem().getType() == Material.INK_SACK) {
				KitPvP.game.tpToArena(p);
			} if (e.getItem().getType() == Material.CHEST) {
				KitPvP.inv.openKitMenu(p);
			}
		}
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		Player p = e.getPlayer();
		// Respawn uses the same "spawn" location as join and restores LOBBY status, so the player
		// cannot be hurt again until another handler changes the status.
		e.setRespawnLocation(KitPvP.loc.getLocation("spawn"));
		KitPvP.inv.setLobbyInventory(p);
		PlayerStatus.setStatus(p, PlayerStatus.LOBBY);
	}
	
	@EventHandler
	public void onHunger(FoodLevelChangeEvent e) {
		e.setCancelled(true);
	}
	
	@EventHandler
    public void onDeath(PlayerDeathEvent e) {
        if (e.getEntity() instanceof Player) {
            // Drops and experience are cleared on every death, but stats are only counted when the
            // killer is a player, so environmental deaths change no counts.
            e.getDrops().clear();
            e.setDroppedExp(0);
            if (e.getEntity().getKiller() instanceof Player) {
            	Player death = e.getEntity();
            	e.setDeathMessage("");
                KitPvP.data.addKills(e.getEntity().getKiller().getName());
                KitPvP.data.addDeaths(death.getName());
                KitPvP.sbs.updateKills(e.getEntity().getKiller());
                KitPvP.sbs.updateDeaths(death);
                // The killer's kit is checked here, not the victim's. Regeneration lasts 100 ticks
                // (5 seconds) at amplifier 2, which is level III.
                if (KitPvP.kitstatus.getKit(death.getKiller()) == Kit.HEALER) {
                	death.getKiller().addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 100, 2));	
                }
            } 
        }
    }
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// Quitting resets status and empties the inventory, and onJoin sets everything else again
		// on the next login.
		PlayerStatus.setStatus(p, PlayerStatus.LOBBY);
		KitPvP.inv.clearInv(p);
	}
	
}
