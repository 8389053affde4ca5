package garrovia.listener;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

import garrovia.UltraToolMain;

/**
 * Right click with a stick made by /utool: the entities around the player are pulled toward him
 * (aspiration) or pushed away (repulsion). The radius is the Silk Touch level and the power the
 * Knockback level; the velocity given has a length of power / 10.
 */
public class EventTool implements Listener {
    /* donnée */
    UltraToolMain m_plugin;
    /* constructeur */
    public EventTool(UltraToolMain plugin) {
	m_plugin=plugin;
    }
    @EventHandler
    public void onInteract(PlayerInteractEvent playerInteract) {
	Action action=playerInteract.getAction();
	Player player=playerInteract.getPlayer();
	ItemStack item=player.getItemInHand();
	if(!action.equals(Action.RIGHT_CLICK_AIR)&&!action.equals(Action.RIGHT_CLICK_BLOCK)) {
	    return;
	}
	if(!item.getType().equals(Material.STICK)||!item.hasItemMeta()||!item.getItemMeta().hasDisplayName()) {
	    return;
	}
	String name=item.getItemMeta().getDisplayName();
	double sens;
	if(name.startsWith(ChatColor.GOLD+"aspiration ")) {
	    sens=-1;
	}else if(name.startsWith(ChatColor.GOLD+"repulsion ")) {
	    sens=1;
	}else {
	    return;
	}
	int radius=item.getEnchantmentLevel(Enchantment.SILK_TOUCH);
	double power=item.getEnchantmentLevel(Enchantment.KNOCKBACK)/10.0;
	List<Entity> listEntity=player.getWorld().getEntities();
	for(int i=0;i<listEntity.size();i++) {
	    Entity entity=listEntity.get(i);
	    if(entity!=player&&entity.getLocation().distance(player.getLocation())<radius) {
		Vector direction=entity.getLocation().toVector().subtract(player.getLocation().toVector());
		// An entity standing on the player has no direction and is left as it is.
		if(direction.length()>0) {
		    entity.setVelocity(direction.normalize().multiply(power*sens));
		}
	    }
	}
    }
}
