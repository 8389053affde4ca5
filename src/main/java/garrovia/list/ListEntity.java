/*
 * Ordered list of tracked entities that drops dead ones whenever add or size is called. get and
 * sizeWithDead do no pruning, so indices from them stay stable while the caller walks the list.
 */
package garrovia.list;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class ListEntity {

	List<Entity> m_entity = new ArrayList<Entity>();
		
	public void add(Entity entity){
		m_entity.add(entity);
		// The i-- after a removal makes the loop recheck the element that slid into slot i.
		for(int i=0; i<m_entity.size(); i++){
			if(m_entity.get(i).isDead()){
				m_entity.remove(i);
				i--;
			}
		}
	}
	
	public int size(){
		for(int i=0; i<m_entity.size(); i++){
			if(m_entity.get(i).isDead()){
				m_entity.remove(i);
				i--;
			}
		}
		return m_entity.size();
	}
	
	/**
	 * Counts every entity, dead ones included, without pruning.
	 */
	public int sizeWithDead(){
		return m_entity.size();
	}
	
	/**
	 * Indices shift after add or size prunes dead entities.
	 */
	public Entity get(int id){
		return m_entity.get(id);
	}
	
	public boolean contains(Entity entity){
		return m_entity.contains(entity);
	}
	
	public void remove(Entity entity){
		if(m_entity.contains(entity)){
			// List.remove(Object) drops only the first match, and add does not check for
			// duplicates.
			m_entity.remove(entity);
		}
	}
}
