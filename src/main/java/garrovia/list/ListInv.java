package garrovia.list;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

import garrovia.UltraToolMain;
import garrovia.file.FileInv;

/**
 * Inventories by lower-cased name, loaded through FileInv and written back to the file on every
 * set and remove.
 */
public class ListInv {
	UltraToolMain m_plugin;
	Map<String, ItemStack[]> m_listInv;
	public ListInv(UltraToolMain plugin) {
		m_plugin = plugin;
		m_listInv = FileInv.Load(m_plugin);
	}
	
	public void set(String key, ItemStack[] items){
		key = key.toLowerCase();
		if(m_listInv.containsKey(key)){
			FileInv.saveEquipment(m_plugin, key, items);
		}
		else{
			FileInv.saveNewEquipment(m_plugin, key, items);
		}
		m_listInv.put(key, items);
	}
	
	/**
	 * Returns null when nothing has that name.
	 */
	public ItemStack[] get(String key){
		return m_listInv.get(key.toLowerCase());
	}
	
	public void remove(String key){
		m_listInv.remove(key.toLowerCase());
		// The file is rebuilt from what remains in the map.
		FileInv.delEquipment(m_plugin, m_listInv);
	}
	
	public List<String> getList(){
		return new ArrayList<String>(m_listInv.keySet());
	}
}
