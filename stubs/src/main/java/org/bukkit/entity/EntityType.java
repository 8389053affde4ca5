// Stands in for the Bukkit API: the 1.6.4 entity kinds in the game's order, with their save names and ids.
package org.bukkit.entity;

/**
 * Each constant carries a save name, an entity class, a numeric id and a starting health; isAlive
 * is true exactly when that health is positive, and getDefaultHealth feeds LivingEntity.init.
 * Kinds built with the two-argument constructor report Entity.class, and several mobs report
 * LivingEntity.class or a shared class (Spider for cave spiders, Cow for mooshrooms), where Bukkit
 * gives each kind its own interface.
 */
public enum EntityType {
    DROPPED_ITEM("Item", Item.class, 1, 0), EXPERIENCE_ORB("XPOrb", 2), LEASH_HITCH("LeashKnot", 8),
    PAINTING("Painting", 9), ARROW("Arrow", 10), SNOWBALL("Snowball", 11), FIREBALL("Fireball", 12),
    SMALL_FIREBALL("SmallFireball", 13), ENDER_PEARL("ThrownEnderpearl", 14), ENDER_SIGNAL("EyeOfEnderSignal", 15),
    THROWN_EXP_BOTTLE("ThrownExpBottle", 17), ITEM_FRAME("ItemFrame", 18), WITHER_SKULL("WitherSkull", 19),
    PRIMED_TNT("PrimedTnt", 20), FALLING_BLOCK("FallingSand", 21), FIREWORK("FireworksRocketEntity", 22),
    BOAT("Boat", 41), MINECART("MinecartRideable", 42), MINECART_CHEST("MinecartChest", 43),
    MINECART_FURNACE("MinecartFurnace", 44), MINECART_TNT("MinecartTNT", 45), MINECART_HOPPER("MinecartHopper", 46),
    MINECART_MOB_SPAWNER("MinecartSpawner", 47),
    CREEPER("Creeper", Creeper.class, 50, 20), SKELETON("Skeleton", Skeleton.class, 51, 20),
    SPIDER("Spider", Spider.class, 52, 16), GIANT("Giant", LivingEntity.class, 53, 100),
    ZOMBIE("Zombie", Zombie.class, 54, 20), SLIME("Slime", Slime.class, 55, 1), GHAST("Ghast", LivingEntity.class, 56, 10),
    PIG_ZOMBIE("PigZombie", PigZombie.class, 57, 20), ENDERMAN("Enderman", Enderman.class, 58, 40),
    CAVE_SPIDER("CaveSpider", Spider.class, 59, 12), SILVERFISH("Silverfish", LivingEntity.class, 60, 8),
    BLAZE("Blaze", LivingEntity.class, 61, 20), MAGMA_CUBE("LavaSlime", MagmaCube.class, 62, 1),
    ENDER_DRAGON("EnderDragon", LivingEntity.class, 63, 200), WITHER("WitherBoss", LivingEntity.class, 64, 300),
    BAT("Bat", LivingEntity.class, 65, 6), WITCH("Witch", LivingEntity.class, 66, 26), PIG("Pig", Pig.class, 90, 10),
    SHEEP("Sheep", Sheep.class, 91, 8), COW("Cow", Cow.class, 92, 10), CHICKEN("Chicken", Chicken.class, 93, 4),
    SQUID("Squid", LivingEntity.class, 94, 10), WOLF("Wolf", Wolf.class, 95, 8),
    MUSHROOM_COW("MushroomCow", Cow.class, 96, 10), SNOWMAN("SnowMan", LivingEntity.class, 97, 4),
    OCELOT("Ozelot", Ocelot.class, 98, 10), IRON_GOLEM("VillagerGolem", IronGolem.class, 99, 100),
    HORSE("EntityHorse", Horse.class, 100, 20), VILLAGER("Villager", Villager.class, 120, 20),
    ENDER_CRYSTAL("EnderCrystal", 200), SPLASH_POTION(null, ThrownPotion.class, -1, 0), EGG(null, -1),
    FISHING_HOOK(null, -1), LIGHTNING(null, -1), WEATHER(null, -1), PLAYER(null, Player.class, -1, 20),
    COMPLEX_PART(null, -1), UNKNOWN(null, -1);

    private final String name;
    private final Class<? extends Entity> entityClass;
    private final int typeId;
    private final double health;

    EntityType(String name, int typeId) { this(name, Entity.class, typeId, 0); }

    EntityType(String name, Class<? extends Entity> entityClass, int typeId, double health) {
        this.name = name; this.entityClass = entityClass; this.typeId = typeId; this.health = health;
    }

    public Class<? extends Entity> getEntityClass() { return entityClass; }
    public boolean isAlive() { return health > 0; }
    /** What World.spawnEntity can create: every named kind except dropped items. */
    public boolean isSpawnable() { return name != null && this != DROPPED_ITEM; }

    /** The maximum health a new entity of this kind starts with. */
    double getDefaultHealth() { return health; }

    public static EntityType fromName(String name) {
        for (EntityType t : values()) if (t.name != null && t.name.equalsIgnoreCase(name)) return t;
        return null;
    }
}
