/*
 * Maps an entity to an ItemStack array in a Hashtable, so a null entity or a null array throws
 * NullPointerException on add.
 */
package garrovia.list;

import java.util.Hashtable;
import java.util.Map;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

public class ListEntityDrop {

	private Map<Entity, ItemStack[]> m_listEntity = new Hashtable<Entity, ItemStack[]>();
	
	public void add(Entity entity, ItemStack[] inv){
		m_listEntity.put(entity, inv);
	}

	public void remove(Entity entity){
		m_listEntity.remove(entity);
	}
	
	public boolean contains(Entity entity){
		return m_listEntity.containsKey(entity);
	}
	
	/**
	 * Returns null for an entity that was never added or has been removed.
	 */
	public ItemStack[] get(Entity entity){
		if(m_listEntity.containsKey(entity)){
			return m_listEntity.get(entity);
		}
		else{
			return null;
		}
	}
}
