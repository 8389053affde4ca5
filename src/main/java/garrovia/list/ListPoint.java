package garrovia.list;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;

import garrovia.UltraToolMain;
import garrovia.file.FilePoint;

/**
 * Points by lower-cased name, loaded through FilePoint and written back to the file on every set
 * and remove.
 */
public class ListPoint {
	UltraToolMain m_plugin;
	Map<String, Location> m_listPoint;
	public ListPoint(UltraToolMain plugin) {
		m_plugin = plugin;
		m_listPoint = FilePoint.Load(m_plugin);
	}
	
	public void set(String key, Location location){
		key = key.toLowerCase();
		if(m_listPoint.containsKey(key)){
			FilePoint.savePoint(m_plugin, key, location);
		}
		else{
			FilePoint.saveNewPoint(m_plugin, key, location);
		}
		m_listPoint.put(key, location);
	}
	
	/**
	 * Returns null when no point has that name.
	 */
	public Location get(String key){
		return m_listPoint.get(key.toLowerCase());
	}
	
	public void remove(String key){
		m_listPoint.remove(key.toLowerCase());
		// The file is rebuilt from what remains in the map.
		FilePoint.delPoint(m_plugin, m_listPoint);
	}
	
	public List<String> getList(){
		return new ArrayList<String>(m_listPoint.keySet());
	}
	
	public void reload(){
		m_listPoint = FilePoint.Load(m_plugin);
	}
}
