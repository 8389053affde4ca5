/*
 * Cache of named cuboids, with names folded to lower case so that "Spawn" and "spawn" are the same
 * zone. The map is filled by FileCuboid.Load when the cache is built and again by reload. put and
 * remove write through to FileCuboid as they change the map.
 */
package garrovia.list;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import garrovia.UltraToolMain;
import garrovia.file.FileCuboid;
import garrovia.worldedit.Cuboid;

public class ListZone {
	UltraToolMain m_plugin;
	Map<String, Cuboid> m_listZone;
	public ListZone(UltraToolMain plugin) {
		m_plugin = plugin;
		m_listZone = FileCuboid.Load(m_plugin);
	}
	
	public void put(String key, Cuboid cuboid){
		key = key.toLowerCase();
		// A known name goes through saveCuboid and a new one through saveNewCuboid, and only then
		// is the map updated.
		if(m_listZone.containsKey(key)){
			FileCuboid.saveCuboid(m_plugin, key, cuboid);
		}
		else{
			FileCuboid.saveNewCuboid(m_plugin, key, cuboid);
		}
		m_listZone.put(key, cuboid);
	}
	
	public Cuboid get(String key){
		key = key.toLowerCase();
		if(m_listZone.containsKey(key)){
			return m_listZone.get(key);
		}
		return null;
	}
	
	public void remove(String key){
		key = key.toLowerCase();
		m_listZone.remove(key);
		// The map after removal is handed to delCuboid, so the name must be removed first.
		FileCuboid.delCuboid(m_plugin, m_listZone);
	}
	
	public boolean contains(String key){
		key = key.toLowerCase();
		return m_listZone.containsKey(key);
	}
	

	public List<String> getList(){
		List<String> listZoneName = new ArrayList<String>();
		Iterator<String> iteratorZone = m_listZone.keySet().iterator();
		while (iteratorZone.hasNext()){
			listZoneName.add( iteratorZone.next());
		}
		return listZoneName;
	}

	/**
	 * Replaces the cache with a fresh load, dropping any map entries not found by FileCuboid.Load.
	 */
	public void reload(){
		m_listZone = FileCuboid.Load(m_plugin);
	}
	
}
