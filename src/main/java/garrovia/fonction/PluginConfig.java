package garrovia.fonction;

import org.bukkit.configuration.file.FileConfiguration;

import garrovia.UltraToolMain;

/**
 * Settings of config.yml in the plugin data folder. The defaults shipped in the jar are written
 * there on the first enable; the values are read once, at enable.
 */
public class PluginConfig
{
	private Integer m_updateTime;
	private boolean m_spawnPlayerTeleport;
	private Integer m_toolRadiusMax;
	private boolean m_lootDefault;
	private boolean m_lootXp;
	
	public PluginConfig(UltraToolMain plugin)
	{
		plugin.saveDefaultConfig();
		FileConfiguration config = plugin.getConfig();
		m_updateTime = config.getInt("updateTime");
		m_spawnPlayerTeleport = config.getBoolean("spawnPlayerTeleport");
		m_toolRadiusMax = config.getInt("toolRadiusMax");
		m_lootDefault = config.getBoolean("lootDefault");
		m_lootXp = config.getBoolean("lootXp");
	}
	
	/** Ticks between two passes of the entity list cleanup. */
	public Integer getUpdateTime()
	{ return m_updateTime; }
	
	/** Whether a player named in a spawn group is teleported to the spawn point. */
	public boolean getSpawnPlayerTeleport()
	{ return m_spawnPlayerTeleport; }
	
	/** Largest radius a tool may be given. */
	public Integer getToolRadiusMax()
	{ return m_toolRadiusMax; }
	
	/** Whether spawned mobs keep their vanilla drops. */
	public boolean getLootDefault()
	{ return m_lootDefault; }
	
	/** Whether spawned mobs keep their vanilla XP. */
	public boolean getLootXp()
	{ return m_lootXp; }
}
