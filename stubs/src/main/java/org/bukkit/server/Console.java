// Stands in for the server: the console. main loads the plug-in jar (args[0]) and reads lines from standard input
// until ":stop" or the end of input; handle() runs one line (see design.md section 3 for the line table).
package org.bukkit.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.block.CommandBlock;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Button;
import org.bukkit.material.Lever;
import org.bukkit.material.MaterialData;
import org.bukkit.material.PoweredRail;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {
    private final Server server;

    public Console(Server server) { this.server = server; }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: java -jar bukkit-stub-1.0.jar <plug-in jar>");
            System.exit(2);
        }
        Server server = new Server();
        server.setEcho(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        JavaPlugin plugin;
        try {
            plugin = PluginLoader.load(server, new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Console.class.getClassLoader()), null);
        } catch (RuntimeException | LinkageError e) {
            server.report("loading " + args[0], e);
            System.exit(1);
            return;
        }
        server.print("[server] " + plugin + " enabled in world");
        Console console = new Console(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        boolean running = true;
        for (String line; running && (line = in.readLine()) != null; ) running = console.handle(line);
        if (running) console.handle(":stop");
    }

    /** Runs one console line; false once the server stopped. */
    public boolean handle(String line) {
        String text = line.trim();
        if (text.isEmpty()) return true;
        try {
            // Unlike a real server console, which dispatches every typed line as a command from
            // the console sender, lines here that start with ':' run test actions, '@name' runs
            // the command as that player and '#x,y,z' runs it as the command block at that spot of
            // the world named "world"; only the remaining lines go to the console sender as on a
            // real server.
            if (text.startsWith(":")) return action(text.substring(1).split("\\s+"), text);
            if (text.startsWith("@") || text.startsWith("#")) {
                int space = text.indexOf(' ');
                if (space < 0) throw new IllegalArgumentException("no command after " + text);
                String who = text.substring(1, space), command = text.substring(space + 1).trim();
                CommandSender sender;
                // A player who is not online joins on the spot, which a real server console cannot
                // do; a real player has to connect to the server first.
                if (text.startsWith("@")) sender = player(who);
                else {
                    int[] at = Arrays.stream(who.split(",")).mapToInt(Integer::parseInt).toArray();
                    if (at.length != 3) throw new IllegalArgumentException("expected #x,y,z");
                    sender = server.commandBlock(world().getBlockAt(at[0], at[1], at[2]));
                }
                server.dispatchCommand(sender, command);
            } else server.dispatchCommand(server.getConsoleSender(), text);
        } catch (ArrayIndexOutOfBoundsException e) {
            server.print("error: missing argument (line: " + text + ")");
        } catch (RuntimeException e) {
            server.print("error: " + (e instanceof NumberFormatException ? "not a number: " : "") + e.getMessage() + " (line: " + text + ")");
        }
        return true;
    }

    private boolean action(String[] a, String text) {
        switch (a[0]) {
            case "join": {
                if (server.getPlayerExact(a[1]) != null) throw new IllegalArgumentException(a[1] + " is already online");
                if (a.length >= 5) server.join(a[1], num(a[2]), num(a[3]), num(a[4])); else server.join(a[1]);
                break;
            }
            case "deop":
                online(a[1]).setOp(false);
                server.print(a[1] + " is no longer op");
                break;
            case "block": {
                Block block = block(a, 1);
                if (a.length >= 5) {
                    String[] spec = a[4].split(":");
                    Material type = Material.matchMaterial(spec[0]);
                    if (type == null || !type.isBlock()) throw new IllegalArgumentException("no block " + spec[0]);
                    block.setType(type);
                    block.setData(spec.length > 1 ? Byte.parseByte(spec[1]) : 0);
                }
                server.print(describe(block));
                break;
            }
            case "command": {
                Block block = block(a, 1);
                String[] words = text.trim().split("\\s+", 5);
                if (words.length < 5) throw new IllegalArgumentException("no command text");
                block.setType(Material.COMMAND);
                CommandBlock state = (CommandBlock) block.getState();
                state.setCommand(words[4]);
                state.update();
                server.print(describe(block));
                break;
            }
            case "click": {
                Player player = player(a[1]);
                boolean left = a[2].equalsIgnoreCase("left");
                if (!left && !a[2].equalsIgnoreCase("right")) throw new IllegalArgumentException("left or right, not " + a[2]);
                Block block = a.length >= 6 ? block(a, 3) : null;
                Action action = block == null ? (left ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR) : (left ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK);
                boolean cancelled = server.click(player, action, block).isCancelled();
                server.print(player.getName() + " " + action + (block == null ? "" : " " + block) + ": " + (cancelled ? "cancelled" : "allowed"));
                break;
            }
            case "spawn": {
                EntityType type = entityType(a[1]);
                SpawnReason reason = a.length >= 6 ? SpawnReason.valueOf(a[5].toUpperCase()) : SpawnReason.SPAWNER;
                org.bukkit.Location at = new org.bukkit.Location(world(), num(a[2]), num(a[3]), num(a[4]));
                CreatureSpawnEvent event = server.spawnCreature(at, type, reason);
                server.print(event.isCancelled() ? "spawn of " + type + " at " + at + " cancelled" : "spawned " + name(event.getEntity()) + " at " + at);
                break;
            }
            case "damage": {
                Entity victim = entity(a[1]), attacker = a.length >= 4 ? entity(a[3]) : null;
                EntityDeathEvent before = server.getLastDeath();
                if (server.damage(victim, num(a[2]), attacker).isCancelled()) server.print("damage to " + name(victim) + " cancelled");
                else if (server.getLastDeath() != before && server.getLastDeath().getEntity() == victim) death(server.getLastDeath());
                else if (victim instanceof LivingEntity)
                    server.print(name(victim) + " damaged: health " + ((LivingEntity) victim).getHealth() + "/" + ((LivingEntity) victim).getMaxHealth());
                else server.print(name(victim) + " is not alive");
                break;
            }
            case "kill": {
                Entity e = entity(a[1]);
                if (!(e instanceof LivingEntity)) throw new IllegalArgumentException(name(e) + " is not alive");
                death(server.kill((LivingEntity) e));
                break;
            }
            case "pickup": {
                Player player = player(a[1]);
                Entity e = entity(a[2]);
                if (!(e instanceof Item)) throw new IllegalArgumentException(name(e) + " is not an item");
                String what = ((Item) e).getItemStack().toString();
                boolean cancelled = server.pickup(player, (Item) e).isCancelled();
                server.print(cancelled ? "pickup of " + name(e) + " cancelled" : player.getName() + " picked up " + name(e) + " " + what);
                break;
            }
            case "target": {
                Entity e = entity(a[1]), target = entity(a[2]);
                server.print(name(e) + " targeting " + name(target) + ": " + (server.target(e, target).isCancelled() ? "cancelled" : "allowed"));
                break;
            }
            case "tick":
                server.tick(a.length >= 2 ? Integer.parseInt(a[1]) : 1);
                break;
            case "entities": {
                int count = 0;
                for (World w : server.getWorlds()) for (Entity e : w.getEntities()) { server.print(describe(e)); count++; }
                if (count == 0) server.print("no entities");
                break;
            }
            case "player":
                server.print(describe(online(a[1])));
                break;
            case "world":
                if (server.getWorld(a[1]) != null) server.print("World " + a[1] + " already loaded");
                else server.loadWorld(a[1]);
                break;
            case "stop":
                server.stop();
                server.print("Server stopped");
                return false;
            default:
                throw new IllegalArgumentException("unknown line");
        }
        return true;
    }

    private World world() { return server.getWorld("world"); }
    private static double num(String s) { return Double.parseDouble(s); }
    private Block block(String[] a, int i) { return world().getBlockAt(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2])); }
    /** The online player, who joins first if need be. */
    private Player player(String name) { Player p = server.getPlayerExact(name); return p != null ? p : server.join(name); }

    private Player online(String name) {
        Player p = server.getPlayerExact(name);
        if (p == null) throw new IllegalArgumentException("no player " + name + " online");
        return p;
    }

    private Entity entity(String id) {
        Entity e = server.getEntity(Integer.parseInt(id.replace("#", "")));
        if (e == null) throw new IllegalArgumentException("no entity " + id);
        return e;
    }

    private static EntityType entityType(String name) {
        EntityType type = EntityType.fromName(name);
        if (type == null) type = EntityType.valueOf(name.toUpperCase());
        return type;
    }

    private static String name(Entity e) { return "#" + e.getEntityId() + " " + e.getType(); }

    private void death(EntityDeathEvent event) {
        List<ItemStack> drops = new ArrayList<>();
        for (ItemStack item : event.getDrops()) if (item != null && item.getType() != Material.AIR) drops.add(item);
        server.print(name(event.getEntity()) + " died: drops " + drops + " xp " + event.getDroppedExp());
    }

    /** "block x,y,z: TYPE:data", with powered, command or contents where the block has them. */
    private static String describe(Block block) {
        String s = "block " + block + ": " + block.getType() + ":" + block.getData();
        BlockState state = block.getState();
        MaterialData data = state.getData();
        if (data instanceof Lever) s += " powered=" + ((Lever) data).isPowered();
        if (data instanceof Button) s += " powered=" + ((Button) data).isPowered();
        if (data instanceof PoweredRail) s += " powered=" + ((PoweredRail) data).isPowered();
        if (state instanceof CommandBlock) s += " command=\"" + ((CommandBlock) state).getCommand() + "\"";
        if (state instanceof Chest) s += " contents=" + contents(((Chest) state).getInventory());
        return s;
    }

    private static List<String> contents(Inventory inventory) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < inventory.getSize(); i++) if (inventory.getItem(i) != null) list.add(i + ":" + inventory.getItem(i));
        return list;
    }

    private static String equipment(EntityEquipment eq) {
        List<String> list = new ArrayList<>();
        String[] slots = {"helmet", "chestplate", "leggings", "boots", "hand"};
        ItemStack[] items = {eq.getHelmet(), eq.getChestplate(), eq.getLeggings(), eq.getBoots(), eq.getItemInHand()};
        for (int i = 0; i < 5; i++) if (items[i].getType() != Material.AIR) list.add(slots[i] + "=" + items[i]);
        return list.toString();
    }

    /** One line: id, type, place, then what the entity has. */
    private static String describe(Entity e) {
        StringBuilder s = new StringBuilder(name(e)).append(" at ").append(e.getLocation());
        if (e instanceof Player) s.append(" player ").append(((Player) e).getName());
        if (e instanceof LivingEntity) {
            LivingEntity l = (LivingEntity) e;
            if (l.getCustomName() != null) s.append(" name=\"").append(l.getCustomName()).append("\"").append(l.isCustomNameVisible() ? " (shown)" : "");
            s.append(" health ").append(l.getHealth()).append("/").append(l.getMaxHealth());
        }
        if (e.getPassenger() != null) s.append(" passenger ").append(name(e.getPassenger()));
        if (e.getVehicle() != null) s.append(" riding ").append(name(e.getVehicle()));
        if (e instanceof LivingEntity && ((LivingEntity) e).isLeashed()) s.append(" leash ").append(name(((LivingEntity) e).getLeashHolder()));
        if (e instanceof Zombie && ((Zombie) e).isBaby() || e instanceof Ageable && !((Ageable) e).isAdult()) s.append(" baby");
        if (e instanceof Zombie && ((Zombie) e).isVillager()) s.append(" villager");
        if (e instanceof Tameable && ((Tameable) e).isTamed()) s.append(" tamed");
        if (e instanceof Skeleton) s.append(" type ").append(((Skeleton) e).getSkeletonType());
        if (e instanceof Ocelot) s.append(" type ").append(((Ocelot) e).getCatType());
        if (e instanceof Villager) s.append(" type ").append(((Villager) e).getProfession());
        if (e instanceof Creeper && ((Creeper) e).isPowered()) s.append(" powered");
        if (e instanceof Pig && ((Pig) e).hasSaddle()) s.append(" saddle");
        if (e instanceof IronGolem && ((IronGolem) e).isPlayerCreated()) s.append(" player-created");
        if (e instanceof Enderman) s.append(" carrying ").append(((Enderman) e).getCarriedMaterial());
        if (e instanceof Sheep) s.append(" colour ").append(((Sheep) e).getColor()).append(((Sheep) e).isSheared() ? " sheared" : "");
        if (e instanceof Wolf) s.append(" colour ").append(((Wolf) e).getCollarColor());
        if (e instanceof Horse) {
            Horse h = (Horse) e;
            s.append(" type ").append(h.getVariant()).append(" colour ").append(h.getColor()).append(" style ").append(h.getStyle());
            if (h.isCarryingChest()) s.append(" chest");
            if (!contents(h.getInventory()).isEmpty()) s.append(" inventory ").append(contents(h.getInventory()));
        }
        if (e instanceof Slime) s.append(" size ").append(((Slime) e).getSize());
        if (e instanceof Item) s.append(" item ").append(((Item) e).getItemStack());
        if (e instanceof ThrownPotion) s.append(" potion ").append(((ThrownPotion) e).getItem());
        if (e instanceof LivingEntity && !(e instanceof Player)) {
            String eq = equipment(((LivingEntity) e).getEquipment());
            if (!eq.equals("[]")) s.append(" equipment ").append(eq);
        }
        if (e instanceof LivingEntity && !((LivingEntity) e).getActivePotionEffects().isEmpty())
            s.append(" effects ").append(((LivingEntity) e).getActivePotionEffects());
        if (e.getFireTicks() > 0) s.append(" fire ").append(e.getFireTicks());
        if (e.getVelocity().lengthSquared() > 0) s.append(" velocity ").append(e.getVelocity());
        return s.toString();
    }

    /** One line: place, compass target, op, hand, armour, inventory, effects. */
    private static String describe(Player p) {
        return p.getName() + " at " + p.getLocation() + " yaw " + p.getLocation().getYaw() + " pitch " + p.getLocation().getPitch()
                + " compass " + p.getCompassTarget() + " op=" + p.isOp() + " health " + p.getHealth() + "/" + p.getMaxHealth()
                + " equipment " + equipment(p.getEquipment()) + " inventory " + contents(p.getInventory())
                + " effects " + p.getActivePotionEffects();
    }
}
