/*
 * Bukkit plugin entry point that builds and owns every shared object of the plugin. onEnable
 * creates the configuration, fetches the server's main scoreboard, builds the data stores, the
 * event listeners, the variable processor and the command executors, then registers the listeners
 * and binds each command name to its executor. Listeners and most commands receive this instance
 * and reach the shared stores through the getters here, so the stores are one state shared by
 * every handler. All fields stay null until onEnable runs.
 */
package garrovia;

import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

import garrovia.command.Butcher;
import garrovia.command.Code;
import garrovia.command.Compass;
import garrovia.command.Effect;
import garrovia.command.Exe;
import garrovia.command.If;
import garrovia.command.Inv;
import garrovia.command.Item;
import garrovia.command.Kit;
import garrovia.command.List;
import garrovia.command.Message;
import garrovia.command.Point;
import garrovia.command.Sound;
import garrovia.command.Spawn;
import garrovia.command.Tool;
import garrovia.command.UltraTool;
import garrovia.command.Zone;
import garrovia.fonction.PluginConfig;
import garrovia.list.ListEntity;
import garrovia.list.ListEntityDrop;
import garrovia.list.ListEntityValue;
import garrovia.list.ListEntityXp;
import garrovia.list.ListInv;
import garrovia.list.ListKit;
import garrovia.list.ListPlayerCuboid;
import garrovia.list.ListPoint;
import garrovia.list.ListVar;
import garrovia.list.ListZone;
import garrovia.listener.EventDamage;
import garrovia.listener.EventDeath;
import garrovia.listener.EventEntityTarget;
import garrovia.listener.EventSelect;
import garrovia.listener.EventSpawnEntity;
import garrovia.listener.EventTool;
import garrovia.listener.EventWorldLoad;
import garrovia.var.ProcessingVar;

public class UltraToolMain extends JavaPlugin
{
	/**
	 * Built first in onEnable, from this plugin instance, before any store, listener or command
	 * exists.
	 */
	private PluginConfig m_pluginConfig;
	/**
	 * The server-wide main scoreboard rather than a private one, so changes made through it are
	 * visible to other plugins and to vanilla scoreboard commands.
	 */
	private Scoreboard m_scoreBoard;
	
	/**
	 * Built around m_listVar; its getter returns null to anything that asks before that step of
	 * onEnable.
	 */
	private ProcessingVar m_processVar;
	
	/**
	 * The three ListEntity fields are separate stores of the same type; they differ only by the
	 * getter that hands them out, so callers pick the role by getter.
	 */
	private ListEntity m_listEntity;
	private ListEntity m_listEntityInvincible;
	private ListEntity m_listEntityPassive;
	private ListEntityDrop m_listEntityDrop;
	private ListEntityValue m_listEntityValueDamage;
	private ListEntityXp m_listEntityXp;
	private ListInv m_listInv;
	private ListKit m_listKit;
	private ListPlayerCuboid m_listPlayerCuboid;
	private ListPoint m_listPoint;
	/**
	 * No getter exposes this store; it is reached only through the ProcessingVar that wraps it.
	 */
	private ListVar m_listVar;
	private ListZone m_listZone;
	
	private EventDamage m_eventDamage;
	private EventDeath m_eventDeath;
	private EventEntityTarget m_eventEntityTarget;
	private EventSelect m_eventSelect;
	private EventSpawnEntity m_eventSpawnEntity;
	private EventTool m_eventTool;
	private EventWorldLoad m_eventWorldLoad;
	
	private Butcher m_cmdButcher;
	private Code m_cmdCode;
	private Compass m_cmdCompass;
	private Effect m_cmdEffect;
	private Exe m_cmdExe;
	private List m_cmdList;
	private If m_cmdIf;
	private Inv m_cmdInv;
	private Item m_cmdItem;
	private Kit m_cmdKit;
	private Message m_cmdMessage;
	private Point m_cmdPoint;
	private Sound m_cmdSound;
	private Spawn m_cmdSpawn;
	private Tool m_cmdTool;
	private UltraTool m_cmdUltraTool;
	private Zone m_cmdZone;
	
	/**
	 * Returns the scoreboard cached at enable time, or null before onEnable.
	 */
	public Scoreboard getScoreboard()
	{ return m_scoreBoard; }
	
	public ProcessingVar getProcessingVar()
	{ return m_processVar; }
	
	public ListEntity getListEntity()
	{ return m_listEntity; }
	
	public ListEntity getListEntityInvincible()
	{ return m_listEntityInvincible; }
	
	public ListEntity getListEntityPassive()
	{ return m_listEntityPassive; }
	
	public ListEntityDrop getListEntityDrop()
	{ return m_listEntityDrop; }
	
	public ListEntityValue getListEntityValueDamage()
	{ return m_listEntityValueDamage; }
	
	public ListEntityXp getListEntityXp()
	{ return m_listEntityXp; }
	
	public ListInv getListInv()
	{ return m_listInv; }
	
	public ListKit getListKit()
	{ return m_listKit; }
	
	public ListPlayerCuboid getListPlayerCuboid()
	{ return m_listPlayerCuboid; }
	
	public ListPoint getListPoint()
	{ return m_listPoint; }
	
	public ListZone getListZone()
	{ return m_listZone; }
	
	public PluginConfig getPluginConfig()
	{ return m_pluginConfig; }
	
	@Override
	public void onEnable()
	{
		m_pluginConfig = new PluginConfig(this);
		m_scoreBoard = getServer().getScoreboardManager().getMainScoreboard();
		
		// Stores are built before any listener or command, so objects given this plugin find them
		// already set.
		m_listEntity = new ListEntity();
		m_listEntityInvincible = new ListEntity();
		m_listEntityPassive = new ListEntity();
		m_listEntityDrop = new ListEntityDrop();
		m_listEntityValueDamage = new ListEntityValue();
		m_listEntityXp = new ListEntityXp();
		m_listInv = new ListInv(this);
		m_listKit = new ListKit(this);
		m_listPlayerCuboid = new ListPlayerCuboid();
		m_listPoint = new ListPoint(this);
		m_listVar = new ListVar();
		m_listZone = new ListZone(this);
		
		// Listeners are built before m_processVar, so getProcessingVar returns null while their
		// constructors run.
		m_eventDamage = new EventDamage(this);
		m_eventDeath = new EventDeath(this);
		m_eventEntityTarget = new EventEntityTarget(this);
		m_eventSelect = new EventSelect(this);
		m_eventSpawnEntity = new EventSpawnEntity(this);
		m_eventTool = new EventTool(this);
		m_eventWorldLoad = new EventWorldLoad(this);
		
		// Needs m_listVar from above; commands are built after this so they can use it.
		m_processVar = new ProcessingVar(m_listVar);
		
		m_cmdButcher = new Butcher(this);
		m_cmdCode = new Code(this);
		m_cmdCompass = new Compass(this);
		m_cmdEffect = new Effect(this);
		m_cmdExe = new Exe(this);
		m_cmdIf = new If(this);
		m_cmdInv = new Inv(this);
		m_cmdItem = new Item(this);
		m_cmdKit = new Kit(this);
		m_cmdList = new List(this);
		m_cmdMessage = new Message(this);
		m_cmdPoint = new Point(this);
		m_cmdSound = new Sound(this);
		m_cmdSpawn = new Spawn(this);
		m_cmdTool = new Tool(this);
		// The only executor built without a reference to this plugin.
		m_cmdUltraTool = new UltraTool();
		m_cmdZone = new Zone(this);
		
		
		// Registration comes only after every store and handler exists, so no event reaches a
		// listener before the state it reads is built.
		getServer().getPluginManager().registerEvents(m_eventDamage, this);
		getServer().getPluginManager().registerEvents(m_eventDeath, this);
		getServer().getPluginManager().registerEvents(m_eventEntityTarget, this);
		getServer().getPluginManager().registerEvents(m_eventSelect, this);
		getServer().getPluginManager().registerEvents(m_eventSpawnEntity, this);
		getServer().getPluginManager().registerEvents(m_eventTool, this);
		getServer().getPluginManager().registerEvents(m_eventWorldLoad, this);
		
		// getCommand returns null for a name not declared in the plugin descriptor, which makes
		// setExecutor throw and stops onEnable partway, so every name here must be declared there.
		getCommand("ubutcher").setExecutor(m_cmdButcher);
		getCommand("ucode").setExecutor(m_cmdCode);
		getCommand("ucompass").setExecutor(m_cmdCompass);
		getCommand("ueffect").setExecutor(m_cmdEffect);
		getCommand("uexe").setExecutor(m_cmdExe);
		getCommand("uif").setExecutor(m_cmdIf);
		getCommand("uinv").setExecutor(m_cmdInv);
		getCommand("uitem").setExecutor(m_cmdItem);
		getCommand("ukit").setExecutor(m_cmdKit);
		getCommand("ulist").setExecutor(m_cmdList);
		// The name usend is bound to the Message executor.
		getCommand("usend").setExecutor(m_cmdMessage);
		getCommand("upoint").setExecutor(m_cmdPoint);
		getCommand("usound").setExecutor(m_cmdSound);
		getCommand("uspawn").setExecutor(m_cmdSpawn);
		getCommand("utool").setExecutor(m_cmdTool);
		getCommand("ultratool").setExecutor(m_cmdUltraTool);
		getCommand("uzone").setExecutor(m_cmdZone);
		
	}
	
	/**
	 * Empty: nothing held in the stores is written out or cleared when the plugin is disabled.
	 */
	@Override
	public void onDisable()
	{
		
	}
}
