/*
 * Stores item arrays of any length in inv.yml, one top-level key per array, with the size under
 * "lenght" and each slot under its index; a three-slot array, for example, becomes key.lenght 3
 * plus key.0, key.1 and key.2. Load reads every key back into a map, saveNewEquipment and
 * saveEquipment write one array, and delEquipment rewrites the file from a whole map. Only Load
 * creates the data folder, so it must run before the others.
 */
package garrovia.file;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

import garrovia.UltraToolMain;

public class FileInv {
    @SuppressWarnings({ "unchecked", "rawtypes" })
	public static Map<String,ItemStack[]> Load(UltraToolMain plugin){
    	Map mapEquipment = new Hashtable();
		String fileSep = System.getProperty("file.separator");
		String folder = plugin.getDataFolder() + "";
		File dossier_config = new File(folder);
		File fichier_config = new File(folder + fileSep + "inv.yml");
		if (!dossier_config.exists()) {
			dossier_config.mkdir();
		}
		if (!fichier_config.exists()) {
			try {
				fichier_config.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		FileConfiguration fileConfig = YamlConfiguration.loadConfiguration(fichier_config);
		Set <String > invKey = fileConfig.getKeys(false);
		Iterator<String> iteratorKeys = invKey.iterator();
		while(iteratorKeys.hasNext()){
			String keySelect = iteratorKeys.next();
			Integer numberItem  = fileConfig.getInt(keySelect+".lenght");
			if(numberItem!=null){
				ItemStack[] inventory = new ItemStack[numberItem];
				for(int i = 0 ; i < numberItem; i++){
					inventory[i] = new ItemStack(Material.AIR);
					inventory[i] = fileConfig.getItemStack(keySelect+"."+i);
				}
				mapEquipment.put(keySelect, inventory);
			}
		}
		try {
			fileConfig.save(fichier_config);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return mapEquipment;
    }
    /**
     * createSection clears any earlier section with this key, so slots from a longer old array are
     * dropped. Always returns true, and save errors are only printed.
     */
    public static boolean saveNewEquipment(UltraToolMain plugin,String key,ItemStack[] inv){
    	String fileSep = System.getProperty("file.separator");
		String Folder = plugin.getDataFolder().getAbsolutePath();
		File fichier = new File(Folder+fileSep+"inv.yml");
		if (!fichier.exists()) {
			try {
				fichier.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		FileConfiguration fileConfig = YamlConfiguration.loadConfiguration(fichier);
		fileConfig.createSection(key);
		fileConfig.set(key+".lenght", inv.length);
		for(int i = 0 ; i < inv.length ; i++){
			// Passing a null slot to set removes that path, which is why Load later reads null for
			// it.
			fileConfig.set(key+"."+i, inv[i]);
		}
		try {
			fileConfig.save(fichier);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return true;
    }
	/**
	 * Keeps the old section. If the new array is shorter, for example 3 slots after 5, key.3 and
	 * key.4 stay in the file, but Load stops at lenght 3 and ignores them.
	 */
	public static boolean saveEquipment(UltraToolMain plugin,String key,ItemStack[] inv){

    	String fileSep = System.getProperty("file.separator");
		String Folder = plugin.getDataFolder().getAbsolutePath();
		File fichier = new File(Folder + fileSep + "inv.yml");
		if (!fichier.exists()) {
			try {
				fichier.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		FileConfiguration fileConfig = YamlConfiguration.loadConfiguration(fichier);
		fileConfig.set(key+".lenght", inv.length);
		for(int i = 0 ; i < inv.length ; i++){
			fileConfig.set(key+"."+i, inv[i]);
		}
		try {
			fileConfig.save(fichier);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return true;
    }
	/**
	 * Deletes inv.yml and writes each entry of mapInv to a new file, so an entry is removed by
	 * dropping it from the map before the call.
	 */
	public static boolean delEquipment(UltraToolMain plugin,Map<String,ItemStack[]> mapInv){
		FileConfiguration fileConfig = null;
		String fileSep = System.getProperty("file.separator");
		String Folder = plugin.getDataFolder().getAbsolutePath();
		File fichier = new File(Folder + fileSep + "inv.yml");
		if (fichier.exists()) {
			fichier.delete();
		}
		try {
			fichier.createNewFile();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		fileConfig = YamlConfiguration.loadConfiguration(fichier);
		Set<Map.Entry<String,ItemStack[]>> setInv = mapInv.entrySet();
		Iterator<Map.Entry<String,ItemStack[]>> iterator = setInv.iterator();
		while(iterator.hasNext()){
			Map.Entry<String,ItemStack[]> entry = iterator.next();
			String key = entry.getKey();
			ItemStack[] inv = entry.getValue();
			fileConfig.createSection(key);
			fileConfig.set(key+".lenght", inv.length);
			for(int i = 0 ; i < inv.length ; i++){
				fileConfig.set(key+"."+i, inv[i]);
			}
		}
		try {
			fileConfig.save(fichier);
		} catch (IOException e) {
			e.printStackTrace();
		}
    	return true;
    }
}
