// Stands in for the Bukkit API: a world held in memory (blocks in a map, absent = AIR; a list of entities).
package org.bukkit;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class World {
    /** Stand-in: what one non-air block holds (type, data, chest contents, command). */
    public static final class Cell {
        public Material type = Material.AIR;
        public byte data;
        public String command;
        private Inventory inventory;

        /** The block's 27 slots, made on first use. */
        public Inventory inventory() {
            if (inventory == null) inventory = new Inventory(27);
            return inventory;
        }
    }

    private static final class Pos {
        final int x, y, z;
        Pos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
        @Override public boolean equals(Object o) { return o instanceof Pos && ((Pos) o).x == x && ((Pos) o).y == y && ((Pos) o).z == z; }
        @Override public int hashCode() { return (x * 31 + y) * 31 + z; }
    }

    private final Server server;
    private final String name;
    private final Map<Pos, Cell> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private Location spawn;

    public World(Server server, String name) { this.server = server; this.name = name; spawn = new Location(this, 0, 64, 0); }

    public String getName() { return name; }
    public Server getServer() { return server; }
    public Location getSpawnLocation() { return spawn.clone(); }

    /** Stand-in: the block's cell, or null for air unless create. */
    public Cell cell(int x, int y, int z, boolean create) {
        Pos pos = new Pos(x, y, z);
        Cell cell = blocks.get(pos);
        if (cell == null && create) blocks.put(pos, cell = new Cell());
        return cell;
    }

    /** Stand-in: the block becomes air. */
    public void clearCell(int x, int y, int z) { blocks.remove(new Pos(x, y, z)); }

    public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }
    public Block getBlockAt(Location l) { return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ()); }

    /** A copy of the list (players included). */
    public List<Entity> getEntities() { return new ArrayList<>(entities); }
    public List<LivingEntity> getLivingEntities() { return getEntitiesByClass(LivingEntity.class); }
    public List<Player> getPlayers() { return getEntitiesByClass(Player.class); }

    public <T extends Entity> List<T> getEntitiesByClass(Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Entity e : entities) if (type.isInstance(e)) list.add(type.cast(e));
        return list;
    }

    /** Stand-in: puts an entity in the world's list. */
    public void addEntity(Entity e) { if (!entities.contains(e)) entities.add(e); }
    /** Stand-in: takes an entity out of the world's list. */
    public void removeEntity(Entity e) { entities.remove(e); }

    /** Stand-in: a new entity of that kind at that place, not yet in the world. */
    public Entity createEntity(Location at, EntityType type) {
        if (type.getEntityClass() == null || type == EntityType.PLAYER) throw new IllegalArgumentException("Cannot spawn an entity of type " + type);
        Entity e;
        try {
            e = type.getEntityClass().getDeclaredConstructor().newInstance();
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException ex) {
            throw new IllegalArgumentException("Cannot spawn an entity of type " + type, ex);
        }
        Location place = at.clone();
        place.setWorld(this);
        e.init(this, place, type, server.nextEntityId());
        return e;
    }

    /** Creates the entity the type names; a creature goes through CreatureSpawnEvent (reason CUSTOM). */
    public Entity spawnEntity(Location at, EntityType type) {
        if (!type.isSpawnable()) throw new IllegalArgumentException("Cannot spawn an entity of type " + type);
        Location place = at.clone();
        place.setWorld(this);
        if (type.isAlive()) return server.spawnCreature(place, type, SpawnReason.CUSTOM).getEntity();
        Entity e = createEntity(place, type);
        addEntity(e);
        return e;
    }

    /** The entity of that class (a splash potion for ThrownPotion, with a default potion). */
    public <T extends Entity> T spawn(Location at, Class<T> type) {
        for (EntityType t : EntityType.values())
            if (t.getEntityClass() == type && type != Entity.class && type != LivingEntity.class && (t.isSpawnable() || t == EntityType.SPLASH_POTION)) {
                if (t.isSpawnable()) return type.cast(spawnEntity(at, t));
                Entity e = createEntity(at, t);
                addEntity(e);
                return type.cast(e);
            }
        throw new IllegalArgumentException("Cannot spawn an entity for " + type.getName());
    }

    public Item dropItem(Location at, ItemStack stack) {
        Item item = (Item) createEntity(at, EntityType.DROPPED_ITEM);
        item.setItemStack(stack);
        addEntity(item);
        return item;
    }

    /** Printed as "[effect] NAME at world x,y,z data d radius r". */
    public void playEffect(Location at, Effect effect, int data, int radius) {
        server.print("[effect] " + effect + " at " + at + " data " + data + " radius " + radius);
    }

    /** Printed as "[explosion] at world x,y,z power p"; blocks and entities are left as they are. */
    public boolean createExplosion(Location at, float power) {
        server.print("[explosion] at " + at + " power " + power);
        return true;
    }

    @Override public String toString() { return name; }
}
