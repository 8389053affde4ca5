/*
 * Stores fixed five-slot equipment kits in kit.yml, one top-level key per kit, with slots under h,
 * c, l, b and m holding array indexes 0 to 4. Load turns every key into a five-element array,
 * saveNewEquipment and saveEquipment write one kit, and delEquipment rewrites the file from a
 * whole map. Each array passed in needs at least five elements, or indexing throws
 * ArrayIndexOutOfBoundsException, and elements past index 4 are not stored. Only Load creates the
 * data folder, so it must run first.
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

public class FileKit {
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Map<String,ItemStack[]> Load(UltraToolMain plugin){
		Map mapEquipment = new Hashtable();
		String fileSep = System.getProperty("file.separator");
		String folder = plugin.getDataFolder() + "";
		File dossier_config = new File(folder);
		File fichier_config = new File(folder + fileSep + "kit.yml");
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
		Set <String > kitKey = fileConfig.getKeys(false);
		Iterator<String> iteratorKeys = kitKey.iterator();
		while(iteratorKeys.hasNext()){
			String keySelect = iteratorKeys.next();
			// helmet, chestplate, leggings, boots, main hand
			ItemStack[] equipment = {new ItemStack(Material.AIR),new ItemStack(Material.AIR),new ItemStack(Material.AIR),new ItemStack(Material.AIR),new ItemStack(Material.AIR)};
			equipment[0] = fileConfig.getItemStack(keySelect+".h");
			equipment[1] = fileConfig.getItemStack(keySelect+".c");
			equipment[2] = fileConfig.getItemStack(keySelect+".l");
			equipment[3] = fileConfig.getItemStack(keySelect+".b");
			equipment[4] = fileConfig.getItemStack(keySelect+".m");
			mapEquipment.put(keySelect, equipment);
		}
		try {
			fileConfig.save(fichier_config);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return mapEquipment;
    }
    /**
     * createSection wipes any earlier section with this key, so only the five slots remain. Always
     * returns true, and save errors are only printed.
     */
    public static boolean saveNewEquipment(UltraToolMain plugin,String key,ItemStack[] equipment){
    	String fileSep = System.getProperty("file.separator");
		String Folder = plugin.getDataFolder().getAbsolutePath();
		File fichier = new File(Folder+fileSep+"kit.yml");
		if (!fichier.exists()) {
			try {
				fichier.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		FileConfiguration fileConfig = YamlConfiguration.loadConfiguration(fichier);
		fileConfig.createSection(key);
		// A null slot is not written, because set with null removes the path, and Load reads it
		// back as null.
		fileConfig.set(key+".h", equipment[0]);
		fileConfig.set(key+".c", equipment[1]);
		fileConfig.set(key+".l", equipment[2]);
		fileConfig.set(key+".b", equipment[3]);
		fileConfig.set(key+".m", equipment[4]);
		try {
			fileConfig.save(fichier);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return true;
    }
	/**
	 * Overwrites the five slot paths in place without clearing the section, so other children
	 * under key stay.
	 */
	public static boolean saveEquipment(UltraToolMain plugin,String key,ItemStack[] equipment){

    	String fileSep = System.getProperty("file.separator");
		String Folder = plugin.getDataFolder().getAbsolutePath();
		File fichier = new File(Folder + fileSep + "kit.yml");
		if (!fichier.exists()) {
			try {
				fichier.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		FileConfiguration fileConfig = YamlConfiguration.loadConfiguration(fichier);
		fileConfig.set(key+".h", equipment[0]);
		fileConfig.set(key+".c", equipment[1]);
		fileConfig.set(key+".l", equipment[2]);
		fileConfig.set(key+".b", equipment[3]);
		fileConfig.set(key+".m", equipment[4]);
		try {
			fileConfig.save(fichier);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return true;
    }

	/**
	 * Deletes kit.yml and writes each kit in mapEquipment to a fresh file. An empty map leaves an
	 * empty file, and a kit is removed by leaving it out of the map.
	 */
	public static boolean delEquipment(UltraToolMain plugin,Map<String,ItemStack[]> mapEquipment){
		FileConfiguration fileConfig = null;
		String fileSep = System.getProperty("file.separator");
		String Folder = plugin.getDataFolder().getAbsolutePath();
		File fichier = new File(Folder + fileSep + "kit.yml");
		if (fichier.exists()) {
			fichier.delete();
		}
		try {
			fichier.createNewFile();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		fileConfig = YamlConfiguration.loadConfiguration(fichier);
		Set<Map.Entry<String,ItemStack[]>> setKit = mapEquipment.entrySet();
		Iterator<Map.Entry<String,ItemStack[]>> iterator = setKit.iterator();
		while(iterator.hasNext()){
			Map.Entry<String,ItemStack[]> entry = iterator.next();
			String key = entry.getKey();
			ItemStack[] equipment = entry.getValue();
			fileConfig.createSection(key);
			fileConfig.set(key+".h", equipment[0]);
			fileConfig.set(key+".c", equipment[1]);
			fileConfig.set(key+".l", equipment[2]);
			fileConfig.set(key+".b", equipment[3]);
			fileConfig.set(key+".m", equipment[4]);
		}
		try {
			fileConfig.save(fichier);
		} catch (IOException e) {
			e.printStackTrace();
		}
    	return true;
    }
}
