// Stands in for the Bukkit API's server, and is the stand-in server itself: worlds, players, commands, scheduler,
// and the helpers (join, click, spawnCreature, damage, kill, pickup, target, tick) that tests and the console share.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.block.Block;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.world.WorldLoadEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.server.CommandBlockSender;
import org.bukkit.server.ConsoleSender;

public class Server {
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final ConsoleSender console = new ConsoleSender(this);
    private final PluginManager pluginManager = new PluginManager(this);
    private final BukkitScheduler scheduler = new BukkitScheduler(this);
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final List<String> output = new ArrayList<>();
    private PrintStream echo;
    private int lastEntityId;
    private EntityDeathEvent lastDeath;

    /** A server whose main world is "world". */
    public Server() { worlds.put("world", new World(this, "world")); }

    // ---- Bukkit API ----

    public World getWorld(String name) { return name == null ? null : worlds.get(name); }
    public List<World> getWorlds() { return new ArrayList<>(worlds.values()); }

    public Player getPlayerExact(String name) { return name == null ? null : players.get(name.toLowerCase()); }
    public ConsoleCommandSender getConsoleSender() { return console; }
    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public ScoreboardManager getScoreboardManager() { return scoreboardManager; }

    /**
     * Splits the line on spaces (a leading "/" dropped) and runs the executor of the command the first word names,
     * with that word as the label. False for an unknown command (the sender is told) or one that threw.
     */
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = (line.startsWith("/") ? line.substring(1) : line).split(" ");
        String label = words[0].toLowerCase();
        PluginCommand command = pluginManager.getCommand(label);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"help\" for help.");
            return false;
        }
        try {
            command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
            return true;
        } catch (RuntimeException e) {
            report("command '" + line + "'", e);
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            return false;
        }
    }

    // ---- stand-in harness ----

    /** Every line the server printed, in order, colour codes removed. */
    public List<String> getOutput() { return Collections.unmodifiableList(output); }

    /** Prints a line (colour codes removed) to the output, and to the echo stream if one is set. */
    public void print(String line) {
        String text = ChatColor.stripColor(line);
        output.add(text);
        if (echo != null) echo.println(text);
    }

    /** Where printed lines are also written (the console's standard output), or null. */
    public void setEcho(PrintStream stream) { echo = stream; }

    /** Prints "[server] error in what: exception" and the stack trace to standard error. */
    public void report(String what, Throwable e) {
        print("[server] error in " + what + ": " + e);
        e.printStackTrace();
    }

    public int nextEntityId() { return ++lastEntityId; }

    /** An op player joins "world" at 0 64 0 (the online player of that name if there is one). */
    public Player join(String name) { return join(name, 0, 64, 0); }

    public Player join(String name, double x, double y, double z) {
        Player player = getPlayerExact(name);
        if (player != null) return player;
        World world = worlds.get("world");
        player = new Player(name);
        player.init(world, new Location(world, x, y, z), EntityType.PLAYER, nextEntityId());
        world.addEntity(player);
        players.put(name.toLowerCase(), player);
        print(name + " joined the game at " + player.getLocation());
        return player;
    }

    /** The world of that name, made and announced through WorldLoadEvent if new. */
    public World loadWorld(String name) {
        World world = worlds.get(name);
        if (world != null) return world;
        worlds.put(name, world = new World(this, name));
        print("World " + name + " loaded");
        pluginManager.callEvent(new WorldLoadEvent(world));
        return world;
    }

    /** A command block sender for that block (made a COMMAND block if it is not one). */
    public BlockCommandSender commandBlock(Block block) {
        if (block.getType() != Material.COMMAND) block.setType(Material.COMMAND);
        return new CommandBlockSender(block);
    }

    public void tick(int ticks) { for (int i = 0; i < ticks; i++) scheduler.tick(); }

    /** The entity of that id in any world, or null. */
    public Entity getEntity(int id) {
        for (World w : worlds.values()) for (Entity e : w.getEntities()) if (e.getEntityId() == id) return e;
        return null;
    }

    /** The player clicks the block (null: the air). */
    public PlayerInteractEvent click(Player player, Action action, Block block) {
        PlayerInteractEvent event = new PlayerInteractEvent(player, action, block);
        pluginManager.callEvent(event);
        return event;
    }

    /** A creature of that type about to appear there: CreatureSpawnEvent; it joins the world unless cancelled. */
    public CreatureSpawnEvent spawnCreature(Location at, EntityType type, SpawnReason reason) {
        if (!type.isAlive() || !type.isSpawnable()) throw new IllegalArgumentException(type + " is not a creature");
        LivingEntity entity = (LivingEntity) at.getWorld().createEntity(at, type);
        CreatureSpawnEvent event = new CreatureSpawnEvent(entity, reason);
        pluginManager.callEvent(event);
        if (event.isCancelled()) entity.remove(); else at.getWorld().addEntity(entity);
        return event;
    }

    /**
     * EntityDamageEvent (or EntityDamageByEntityEvent with an attacker); unless cancelled a living victim loses the
     * event's damage, and at no health left it dies as by kill (see getLastDeath).
     */
    public EntityDamageEvent damage(Entity victim, double amount, Entity attacker) {
        EntityDamageEvent event = attacker == null ? new EntityDamageEvent(victim, amount)
                : new EntityDamageByEntityEvent(attacker, victim, amount);
        pluginManager.callEvent(event);
        if (!event.isCancelled() && victim instanceof LivingEntity && !victim.isDead()) {
            LivingEntity living = (LivingEntity) victim;
            living.setHealth(Math.max(0, Math.min(living.getMaxHealth(), living.getHealth() - event.getDamage())));
            if (living.getHealth() <= 0) kill(living);
        }
        return event;
    }

    /**
     * The entity dies: EntityDeathEvent with its vanilla drops (its equipment and one item of its kind) and 5 XP;
     * what drops after the listeners lies in the world as items, and the entity is removed (a player stays, healed).
     */
    public EntityDeathEvent kill(LivingEntity entity) {
        List<ItemStack> drops = new ArrayList<>();
        if (!(entity instanceof Player)) {
            EntityEquipment eq = entity.getEquipment();
            for (ItemStack item : new ItemStack[] {eq.getHelmet(), eq.getChestplate(), eq.getLeggings(), eq.getBoots(), eq.getItemInHand()})
                if (item.getType() != Material.AIR) drops.add(item.clone());
            ItemStack loot = loot(entity);
            if (loot != null) drops.add(loot);
        }
        entity.setHealth(0);
        EntityDeathEvent event = new EntityDeathEvent(entity, drops, entity instanceof Player ? 0 : 5);
        pluginManager.callEvent(event);
        for (ItemStack item : event.getDrops())
            if (item != null && item.getType() != Material.AIR) entity.getWorld().dropItem(entity.getLocation(), item);
        if (entity instanceof Player) entity.setHealth(entity.getMaxHealth()); else entity.remove();
        return lastDeath = event;
    }

    /** The last death kill or damage caused, or null. */
    public EntityDeathEvent getLastDeath() { return lastDeath; }

    private static ItemStack loot(LivingEntity e) {
        switch (e.getType()) {
            case ZOMBIE: case PIG_ZOMBIE: case GIANT: return new ItemStack(Material.ROTTEN_FLESH);
            case SKELETON: return new ItemStack(Material.BONE);
            case CREEPER: return new ItemStack(Material.SULPHUR);
            case SPIDER: case CAVE_SPIDER: return new ItemStack(Material.STRING);
            case PIG: return new ItemStack(Material.PORK);
            case COW: case MUSHROOM_COW: case HORSE: return new ItemStack(Material.LEATHER);
            case SHEEP: return ((Sheep) e).isSheared() ? null : new ItemStack(Material.WOOL, 1, ((Sheep) e).getColor().getWoolData());
            case CHICKEN: return new ItemStack(Material.FEATHER);
            case ENDERMAN: return new ItemStack(Material.ENDER_PEARL);
            case BLAZE: return new ItemStack(Material.BLAZE_ROD);
            case GHAST: return new ItemStack(Material.GHAST_TEAR);
            case SLIME: return new ItemStack(Material.SLIME_BALL);
            case MAGMA_CUBE: return new ItemStack(Material.MAGMA_CREAM);
            case SQUID: return new ItemStack(Material.INK_SACK);
            case WITCH: return new ItemStack(Material.GLASS_BOTTLE);
            case IRON_GOLEM: return new ItemStack(Material.IRON_INGOT);
            case SNOWMAN: return new ItemStack(Material.SNOW_BALL);
            case WITHER: return new ItemStack(Material.NETHER_STAR);
            default: return null;
        }
    }

    /** PlayerPickupItemEvent; unless cancelled the stack moves into the inventory (what does not fit stays). */
    public PlayerPickupItemEvent pickup(Player player, Item item) {
        PlayerPickupItemEvent event = new PlayerPickupItemEvent(player, item);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            Map<Integer, ItemStack> left = player.getInventory().addItem(item.getItemStack());
            if (left.isEmpty()) item.remove(); else item.setItemStack(left.get(0));
        }
        return event;
    }

    /** The entity is about to target the other: EntityTargetEvent. */
    public EntityTargetEvent target(Entity entity, Entity target) {
        EntityTargetEvent event = new EntityTargetEvent(entity);
        pluginManager.callEvent(event);
        return event;
    }

    /** Disables every plug-in (their onDisable runs). */
    public void stop() { pluginManager.disablePlugins(); }
}
