/*
 * Persists named cuboid regions in cuboid.yml in the plugin data folder, keyed by region name at
 * the top level of the YAML, with a world name under "w" and two corners under "1" and "2". Load
 * rebuilds the whole map from the file, saveNewCuboid and saveCuboid write one entry each, and
 * delCuboid rewrites the whole file from a map the caller holds. Load is the only method here that
 * creates the data folder, so it must run first; otherwise the others' createNewFile fails and
 * only a stack trace is printed.
 */
package garrovia.file;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import garrovia.UltraToolMain;
import garrovia.worldedit.Cuboid;

public class FileCuboid {
	
    /**
     * Returns a fresh map holding each top-level key whose world is currently loaded; if the
     * folder and file are missing, it creates them and returns an empty map.
     */
    public static Map<String,Cuboid> Load(UltraToolMain plugin){
    	Map<String,Cuboid> mapCuboid = new Hashtable<String,Cuboid>();
		String fileSep = System.getProperty("file.separator");
		String folder = plugin.getDataFolder() + "";
		File dossier_config = new File(folder);
		File fichier_config = new File(folder + fileSep + "cuboid.yml");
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
		Set <String > cuboidKey = fileConfig.getKeys(false);
		Iterator<String> iteratorKeys = cuboidKey.iterator();
		while(iteratorKeys.hasNext()){
			String keySelect = iteratorKeys.next();
			String nameWorld = fileConfig.getString(keySelect+".w");
			// Coordinates are read with getInt, so a path missing from the section becomes 0, and
			// the doubles written by the save methods come back as whole numbers.
			Integer pos1x = fileConfig.getInt(keySelect+".1.x");
			Integer pos1y = fileConfig.getInt(keySelect+".1.y");
			Integer pos1z = fileConfig.getInt(keySelect+".1.z");
			Integer pos2x = fileConfig.getInt(keySelect+".2.x");
			Integer pos2y = fileConfig.getInt(keySelect+".2.y");
			Integer pos2z = fileConfig.getInt(keySelect+".2.z");
			World world = plugin.getServer().getWorld(nameWorld);
			// An entry whose world name the server doesn't know is left out of the map but stays
			// in the file, because the configuration is saved back unchanged below.
			if(world!=null){
				Cuboid cuboid = new Cuboid(world,pos1x,pos1y,pos1z,pos2x,pos2y,pos2z);
				mapCuboid.put(keySelect, cuboid);
			}
		}
		try {
			fileConfig.save(fichier_config);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return mapCuboid;
    }
    
    
    /**
     * createSection first replaces any existing section with this key by an empty one, so no older
     * child values survive. Always returns true, and write failures are only printed.
     */
    public static boolean saveNewCuboid(UltraToolMain plugin,String key,Cuboid cuboid){
    	String fileSep = System.getProperty("file.separator");
		String Folder = plugin.getDataFolder().getAbsolutePath();
		File fichier = new File(Folder+fileSep+"cuboid.yml");
		if (!fichier.exists()) {
			try {
				fichier.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		FileConfiguration fileConfig = YamlConfiguration.loadConfiguration(fichier);
		fileConfig.createSection(key);
		Location pos1 = cuboid.getPosition1();
		Location pos2 = cuboid.getPosition2();
		// The world is taken from the first corner only, and Load builds both corners in that one
		// world.
		fileConfig.set(key+".w",pos1.getWorld().getName());
		fileConfig.set(key+".1.x",pos1.getX());
		fileConfig.set(key+".1.y",pos1.getY());
		fileConfig.set(key+".1.z",pos1.getZ());
		fileConfig.set(key+".2.x",pos2.getX());
		fileConfig.set(key+".2.y",pos2.getY());
		fileConfig.set(key+".2.z",pos2.getZ());
		try {
			fileConfig.save(fichier);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return true;
    }
    /**
     * Uses the same layout as saveNewCuboid but skips createSection, so only these seven paths are
     * overwritten and any other children already under key are kept.
     */
    public static boolean saveCuboid(UltraToolMain plugin,String key,Cuboid cuboid){
    	String fileSep = System.getProperty("file.separator");
		String Folder = plugin.getDataFolder().getAbsolutePath();
		File fichier = new File(Folder+fileSep+"cuboid.yml");
		if (!fichier.exists()) {
			try {
				fichier.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		FileConfiguration fileConfig = YamlConfiguration.loadConfiguration(fichier);
		Location pos1 = cuboid.getPosition1();
		Location pos2 = cuboid.getPosition2();
		fileConfig.set(key+".w",pos1.getWorld().getName());
		fileConfig.set(key+".1.x",pos1.getX());
		fileConfig.set(key+".1.y",pos1.getY());
		fileConfig.set(key+".1.z",pos1.getZ());
		fileConfig.set(key+".2.x",pos2.getX());
		fileConfig.set(key+".2.y",pos2.getY());
		fileConfig.set(key+".2.z",pos2.getZ());
		try {
			fileConfig.save(fichier);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return true;
    }
    /**
     * Deletes cuboid.yml and writes each entry of mapCuboid to a new file, in the map's iteration
     * order. A region is removed by dropping it from the map before this call, and an empty map
     * leaves an empty file.
     */
    public static boolean delCuboid(UltraToolMain plugin,Map<String,Cuboid> mapCuboid){
		FileConfiguration fileConfig = null;
		String fileSep = System.getProperty("file.separator");
		String Folder = plugin.getDataFolder().getAbsolutePath();
		File fichier = new File(Folder + fileSep + "cuboid.yml");
		if (fichier.exists()) {
			fichier.delete();
		}
		try {
			fichier.createNewFile();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		fileConfig = YamlConfiguration.loadConfiguration(fichier);
		Set<Map.Entry<String,Cuboid>> setCuboid = mapCuboid.entrySet();
		Iterator<Map.Entry<String,Cuboid>> iterator = setCuboid.iterator();
		while(iterator.hasNext()){
			Map.Entry<String, Cuboid> entry = iterator.next();
			String key = entry.getKey();
			Cuboid cuboid = entry.getValue();
			fileConfig.createSection(key);
			Location pos1 = cuboid.getPosition1();
			Location pos2 = cuboid.getPosition2();
			fileConfig.set(key+".w",pos1.getWorld().getName());
			fileConfig.set(key+".1.x",pos1.getX());
			fileConfig.set(key+".1.y",pos1.getY());
			fileConfig.set(key+".1.z",pos1.getZ());
			fileConfig.set(key+".2.x",pos2.getX());
			fileConfig.set(key+".2.y",pos2.getY());
			fileConfig.set(key+".2.z",pos2.getZ());
		}
		try {
			fileConfig.save(fichier);
		} catch (IOException e) {
			e.printStackTrace();
		}
    	return true;
    }
}
