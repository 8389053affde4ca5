package garrovia.list;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.LivingEntity;

/**
 * XP dropped on death, per living entity. Adding again for the same entity replaces the value.
 */
public class ListEntityXp {

	private Map<LivingEntity, Integer> m_listEntity = new Hashtable<LivingEntity, Integer>();
	
	public void addLiving(List<LivingEntity> listLiving, Integer xp){
		for(int i=0; i<listLiving.size(); i++){
			m_listEntity.put(listLiving.get(i), xp);
		}
	}

	public void remove(LivingEntity entity){
		m_listEntity.remove(entity);
	}
	
	/**
	 * Returns null when the entity has no entry.
	 */
	public Integer getXp(LivingEntity entity){
		return m_listEntity.get(entity);
	}
}
