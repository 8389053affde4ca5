/*
 * Keeps named locations in point.yml inside the plugin data folder, one top-level key per point
 * with the child values w (world name), x, y, z, d (yaw) and p (pitch). Load reads every key back
 * into a Hashtable of Locations. saveNewPoint and savePoint write a single point into the file as
 * it stands. delPoint instead rewrites the whole file from a map, so the map passed in becomes the
 * complete set of stored points. Each method creates the file if it is missing. Each method prints
 * IO errors and carries on, and the boolean methods return true even when saving fails.
 */
package garrovia.file;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import garrovia.UltraToolMain;

public class FilePoint {
	/**
	 * Builds the in-memory point map from point.yml, creating the folder and file on first use so
	 * the YAML load has something to read.
	 */
	public static Map<String, Location> Load(UltraToolMain plugin){
		Map<String, Location> mapPoint = new Hashtable<String, Location>();
		String fileSep  = System.getProperty("file.separator");
		String folder = plugin.getDataFolder()+"";
		File dossier_config = new File(folder);
		File fichier_config = new File(folder+fileSep+"point.yml");
		// mkdir creates only the last folder level, so the parent of the data folder must already
		// exist.
		if(!dossier_config.exists()){
			dossier_config.mkdir();
	    }
		if(!fichier_config.exists()){
			try {
				fichier_config.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
	    }
		FileConfiguration fileConfig = YamlConfiguration.loadConfiguration(fichier_config);
		Set<String> pointKey = fileConfig.getKeys(false);
		Iterator<String> iteratorKeys = pointKey.iterator();
		// recherche les clés du point
		while (iteratorKeys.hasNext()) {
			String keySelect = iteratorKeys.next();
			// A missing number reads as 0.0 through getDouble, so an incomplete entry still yields
			// a location, at the origin on that axis.
			String nameWorld = fileConfig.getString(keySelect+".w");
			double posx = fileConfig.getDouble(keySelect+".x");
			double posy = fileConfig.getDouble(keySelect+".y");
			double posz = fileConfig.getDouble(keySelect+".z");
			// Location takes yaw and pitch as floats, so the stored doubles are narrowed.
			float yaw = (float) fileConfig.getDouble(keySelect+".d");
			float pitch = (float) fileConfig.getDouble(keySelect+".p");
			World world = plugin.getServer().getWorld(nameWorld);
			// Points in a world that is not loaded are left out of the map but stay in the
			// configuration, so the save below keeps them in the file.
			if(world != null){
				mapPoint.put(keySelect, new Location(world, posx, posy, posz, yaw, pitch));
			}
		}
		try {
			fileConfig.save(fichier_config);
		} catch(IOException e){
			e.printStackTrace();
		};
		return mapPoint;
	}
	
	/**
	 * Writes or overwrites one point in the file, leaving the other keys as loaded.
	 */
	public static boolean saveNewPoint(UltraToolMain plugin, String key, Location location){
		String fileSep  = System.getProperty("file.separator");
		String Folder = plugin.getDataFolder().getAbsolutePath();
		File fichier = new File(Folder+fileSep+"point.yml");
		if(!fichier.exists()){
			try {
				fichier.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
	    }
		FileConfiguration fileConfig = YamlConfiguration.loadConfiguration(fichier);
		// Only difference from savePoint: the section is created first, which the set calls below
		// would also do on their own.
		fileConfig.createSection(key);
		fileConfig.set(key+".w", location.getWorld().getName());
		fileConfig.set(key+".x", location.getX());
		fileConfig.set(key+".y", location.getY());
		fileConfig.set(key+".z", location.getZ());
		fileConfig.set(key+".d", location.getYaw());
		fileConfig.set(key+".p", location.getPitch());
		try {
			fileConfig.save(fichier);
		} catch (IOException e) {
			e.printStackTrace();
		} 
		return true;
	}
	
	public static boolean savePoint(UltraToolMain plugin, String key, Location location){
		String fileSep  = System.getProperty("file.separator");
		String Folder = plugin.getDataFolder().getAbsolutePath();
		File fichier = new File(Folder+fileSep+"point.yml");
		if(!fichier.exists()){
			try {
				fichier.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
	    }
		FileConfiguration fileConfig = YamlConfiguration.loadConfiguration(fichier);

		fileConfig.set(key+".w", location.getWorld().getName());
		fileConfig.set(key+".x", location.getX());
		fileConfig.set(key+".y", location.getY());
		fileConfig.set(key+".z", location.getZ());
		fileConfig.set(key+".d", location.getYaw());
		fileConfig.set(key+".p", location.getPitch());
		try {
			fileConfig.save(fichier);
		} catch (IOException e) {
			e.printStackTrace();
		} 
		return true;
	}
		

	
	/**
	 * Deletes and re-creates point.yml, then writes every entry of mapPoint, so any point missing
	 * from the map is dropped from disk.
	 */
	public static boolean delPoint(UltraToolMain plugin, Map<String, Location> mapPoint){
		FileConfiguration fileConfig=null;
		String fileSep  = System.getProperty("file.separator");
		String Folder = plugin.getDataFolder().getAbsolutePath();
		File fichier = new File(Folder+fileSep+"point.yml");
		if(fichier.exists())
		{
			fichier.delete();
		}
		try {
			fichier.createNewFile();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
			fileConfig = YamlConfiguration.loadConfiguration(fichier);			
			Set<Entry<String, Location>> setPoint = mapPoint.entrySet();
			Iterator<Entry<String,Location>> iterator = setPoint.iterator();
			while (iterator.hasNext())
			{
			  Entry<String,Location> entry = iterator.next();

			  String key = entry.getKey();
			  Location location = entry.getValue();
				fileConfig.createSection(key);
				fileConfig.set(key+".w", location.getWorld().getName());
				fileConfig.set(key+".x", location.getX());
				fileConfig.set(key+".y", location.getY());
				fileConfig.set(key+".z", location.getZ());
				fileConfig.set(key+".d", location.getYaw());
				fileConfig.set(key+".p", location.getPitch());
			}
			try {
				fileConfig.save(fichier);
			} catch (IOException e) {
				e.printStackTrace();
			} 
		return true;
	}
}
