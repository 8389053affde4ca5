package garrovia.list;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

import garrovia.UltraToolMain;
import garrovia.file.FileKit;

/**
 * Kits by lower-cased name, loaded through FileKit and written back to the file on every set and
 * remove.
 */
public class ListKit {
	UltraToolMain m_plugin;
	Map<String, ItemStack[]> m_listKit;
	public ListKit(UltraToolMain plugin) {
		m_plugin = plugin;
		m_listKit = FileKit.Load(m_plugin);
	}
	
	public void set(String key, ItemStack[] items){
		key = key.toLowerCase();
		if(m_listKit.containsKey(key)){
			FileKit.saveEquipment(m_plugin, key, items);
		}
		else{
			FileKit.saveNewEquipment(m_plugin, key, items);
		}
		m_listKit.put(key, items);
	}
	
	/**
	 * Returns null when nothing has that name.
	 */
	public ItemStack[] get(String key){
		return m_listKit.get(key.toLowerCase());
	}
	
	public void remove(String key){
		m_listKit.remove(key.toLowerCase());
		// The file is rebuilt from what remains in the map.
		FileKit.delEquipment(m_plugin, m_listKit);
	}
	
	public List<String> getList(){
		return new ArrayList<String>(m_listKit.keySet());
	}
}
