package garrovia.list;

import java.util.Hashtable;
import java.util.Map;

import org.bukkit.entity.Player;

import garrovia.worldedit.Cuboid;

/**
 * The selection of each player, made with the wooden axe.
 */
public class ListPlayerCuboid {

	private Map<Player, Cuboid> m_listCuboid = new Hashtable<Player, Cuboid>();
	
	public void set(Player player, Cuboid cuboid){
		m_listCuboid.put(player, cuboid);
	}
	
	/**
	 * Returns null when the player has selected nothing yet.
	 */
	public Cuboid get(Player player){
		return m_listCuboid.get(player);
	}
}
