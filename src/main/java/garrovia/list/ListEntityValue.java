/*
 * Maps an entity to a Double in a Hashtable, where null keys or values throw NullPointerException.
 */
package garrovia.list;

import java.util.Hashtable;
import java.util.Map;

import org.bukkit.entity.Entity;

public class ListEntityValue {

	private Map<Entity, Double> m_listEntity = new Hashtable<Entity, Double>();
	
	public void addEntityValue(Entity entity, Double value){
		m_listEntity.put(entity, value);
	}

	public void remove(Entity entity){
		m_listEntity.remove(entity);
	}
	
	public boolean contains(Entity entity){
		return m_listEntity.containsKey(entity);
	}
	
	/**
	 * Returns null when the entity has no value, so callers must check before unboxing.
	 */
	public Double getValue(Entity entity){
		if(m_listEntity.containsKey(entity)){
			return m_listEntity.get(entity);
		}
		else{
			return null;
		}
	}
}
