/*
 * Lets a player mark the two corners of a zone by clicking blocks with a wooden axe, storing them
 * in a Cuboid kept per player by the plugin's ListPlayerCuboid.
 */
package garrovia.listener;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import garrovia.UltraToolMain;
import garrovia.list.ListPlayerCuboid;
import garrovia.message.ChatMessage;
import garrovia.worldedit.Cuboid;

/**
 * Zone selection with a wooden axe: a left click on a block sets corner 1, a right click corner 2.
 */
public class EventSelect implements Listener {
    /* donnée */
    UltraToolMain m_plugin;
    /* constructeur */
    public EventSelect(UltraToolMain plugin) {
	m_plugin=plugin;
    }
    @EventHandler
    public void onInteract(PlayerInteractEvent playerInteract) {
	Player player=playerInteract.getPlayer();
	Block block=playerInteract.getClickedBlock();
	Action action=playerInteract.getAction();
	// Clicks in the air have no block and end here, as does any item other than the wooden axe.
	if(block==null||!player.getItemInHand().getType().equals(Material.WOOD_AXE)) {
	    return;
	}
	if(!action.equals(Action.LEFT_CLICK_BLOCK)&&!action.equals(Action.RIGHT_CLICK_BLOCK)) {
	    return;
	}
	ListPlayerCuboid listPlayerCuboid=m_plugin.getListPlayerCuboid();
	Cuboid cuboid=listPlayerCuboid.get(player);
	// The first click creates and registers the Cuboid; later clicks change that same object, so
	// no second set is needed.
	if(cuboid==null) {
	    cuboid=new Cuboid();
	    listPlayerCuboid.set(player, cuboid);
	}
	String position=block.getX()+", "+block.getY()+", "+block.getZ();
	if(action.equals(Action.LEFT_CLICK_BLOCK)) {
	    cuboid.setPosition1(block.getLocation());
	    player.sendMessage(ChatMessage.info("Point 1: "+position));
	}else {
	    cuboid.setPosition2(block.getLocation());
	    player.sendMessage(ChatMessage.info("Point 2: "+position));
	}
	// Cancelled so the axe neither breaks the clicked block nor uses it.
	playerInteract.setCancelled(true);
    }
}
