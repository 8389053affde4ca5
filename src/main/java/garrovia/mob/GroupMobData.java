/*
 * Parses key:value arguments into a spawn group: o: or j: appends a new MobData and each entity
 * key then writes into the last one, while p:, q:, r:, x: and v: set fields of the group itself.
 * Callers set any default spawn location first and then call processing once; it reads the
 * arguments in order and returns one error line per rejected argument. A repeated key overwrites
 * the earlier value, except e:, which adds another effect.
 */
package garrovia.mob;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

import garrovia.UltraToolMain;

/**
 * Un groupe d'entités lu à partir des arguments "clé:valeur" de /uspawn et /uif entityspe.
 * o: et j: commencent une nouvelle entité, les autres clés d'entité s'appliquent à la dernière.
 */
public class GroupMobData {
	/**
	 * Null until the caller or a p: argument sets it; Spawn refuses to spawn while it is null.
	 */
	private Location m_spawnLocation;
	private List<MobData> m_listMobData = new ArrayList<MobData>();
	private Vector m_velocity;
	/**
	 * Quantity, radius and xp stay null when their key is absent.
	 */
	private Integer m_quantity;
	private Integer m_radius;
	private Integer m_xp;

	public Location getSpawnLocation() { return m_spawnLocation; }
	public void setSpawnLocation(Location spawnLocation) { m_spawnLocation = spawnLocation; }
	public List<MobData> getListMobData() { return m_listMobData; }
	public Vector getVelocity() { return m_velocity; }
	public Integer getQuantity() { return m_quantity; }
	public Integer getRadius() { return m_radius; }
	public Integer getXp() { return m_xp; }

	/**
	 * Lit chaque argument; celui qui n'est pas lisible est ignoré et renvoyé dans la liste des
	 * erreurs (un message par argument).
	 */
	public List<String> processing(UltraToolMain plugin, String[] arg) {
		List<String> errorLog = new ArrayList<String>();

		for (int i = 0; i < arg.length; i++) {
			String error;
			// Only the first colon splits, so values such as 1:2 for e: or 0:1:0 for v: keep their
			// own colons; the key is lower-cased, the value kept as typed.
			int separator = arg[i].indexOf(':');

			if (separator < 0)
				error = "il manque la clé (clé:valeur)";
			else {
				try {
					error = read(plugin, arg[i].substring(0, separator).toLowerCase(), arg[i].substring(separator + 1));
				} catch (NumberFormatException nfe) {
					error = "nombre invalide";
				}
			}
			if (error != null)
				errorLog.add("Argument '" + arg[i] + "' ignoré: " + error);
		}
		return errorLog;
	}

	/* applique une clé, renvoie null ou la raison de l'erreur */
	private String read(UltraToolMain plugin, String key, String value) {
		// The entity keys below change the most recently added entity.
		MobData mobData = m_listMobData.isEmpty() ? null : m_listMobData.get(m_listMobData.size() - 1);

		// The one-letter test keeps a key such as "il" from matching inside the string; without
		// this check the entity keys would call a method on null.
		if (key.length() == 1 && "kilndtscwfebaghmu".contains(key) && mobData == null)
			return "aucune entité (o: ou j:) avant lui";

		//=======nouvelle entité=======//
		if (key.equals("o")) {
			EntityType[] listEntity = EntityType.values();
			EntityType entityType = null;

			try {
				// A number is an index into EntityType.values(); an out-of-range number fails
				// without trying the names.
				int id = Integer.parseInt(value);
				if (id >= 0 && id < listEntity.length)
					entityType = listEntity[id];
			} catch (NumberFormatException nfe) {
				// le nom de /ulist entity, ou le nom du jeu
				for (int i = 0; i < listEntity.length; i++) {
					// Compared against the enum constant's name, ignoring case;
					// EntityType.fromName is tried only when none match.
					if (listEntity[i].name().equalsIgnoreCase(value))
						entityType = listEntity[i];
				}
				if (entityType == null)
					entityType = EntityType.fromName(value);
			}
			if (entityType == null)
				return "entité inconnue";
			mobData = new MobData();
			mobData.setEntityType(entityType);
			m_listMobData.add(mobData);
		} else if (key.equals("j")) {
			// Needs the player's exact name, and the player must be online.
			Player player = plugin.getServer().getPlayerExact(value);

			if (player == null)
				return "joueur introuvable";
			mobData = new MobData();
			mobData.setPlayer(player);
			m_listMobData.add(mobData);
		}
		//=======paramètres de l'entité=======//
		else if (key.equals("k")) {
			ItemStack[] equipment = plugin.getListKit().get(value);

			if (equipment == null)
				return "kit inconnu";
			mobData.setEquipment(equipment);
		} else if (key.equals("i")) {
			ItemStack[] inventory = plugin.getListInv().get(value);

			if (inventory == null)
				return "inventaire inconnu";
			mobData.setInventory(inventory);
		} else if (key.equals("l"))
			mobData.setLife(Double.parseDouble(value));
		else if (key.equals("d"))
			mobData.setDamage(Double.parseDouble(value));
		else if (key.equals("n"))
			mobData.setName(value.replace('&', '§'));
		else if (key.equals("t"))
			mobData.setType(Integer.parseInt(value));
		else if (key.equals("s"))
			mobData.setStyle(Integer.parseInt(value));
		else if (key.equals("c"))
			mobData.setColor(Integer.parseInt(value));
		else if (key.equals("w"))
			mobData.setPower(Integer.parseInt(value));
		else if (key.equals("f"))
			mobData.setFire(Integer.parseInt(value));
		else if (key.equals("e")) {
			String[] part = value.split(":");

			if (part.length != 2)
				return "syntaxe e:<id>:<niveau>";
			// values() est rangé par id, l'index 0 est null
			PotionEffectType[] listEffect = PotionEffectType.values();
			int id = Integer.parseInt(part[0]);
			// The level is one-based: e:1:2 gives amplifier 1, and the duration is the largest int
			// in ticks, which keeps the effect on for good.
			int level = Integer.parseInt(part[1]);

			if (id < 0 || id >= listEffect.length || listEffect[id] == null)
				return "effet inconnu";
			mobData.addPotion(new PotionEffect(listEffect[id], Integer.MAX_VALUE, level - 1));
		} else if (key.equals("b"))
			mobData.setBaby(Byte.parseByte(value));
		else if (key.equals("a") || key.equals("g") || key.equals("h") || key.equals("m")) {
			// Only exactly 0 or 1 passes; true, yes or 2 are rejected.
			if (!value.equals("0") && !value.equals("1"))
				return "0 ou 1 attendu";
			boolean active = value.equals("1");

			if (key.equals("a"))
				mobData.setFriend(active);
			else if (key.equals("g"))
				mobData.setInvincible(active);
			else if (key.equals("h"))
				mobData.setPassive(active);
			else
				mobData.setPassenger(active);
		} else if (key.equals("u"))
			mobData.setEntityLead(Integer.parseInt(value));
		//=======paramètres du groupe=======//
		else if (key.equals("p")) {
			// A named point saved in ListPoint; a later p: replaces an earlier one as well as the
			// sender's default.
			Location point = plugin.getListPoint().get(value);

			if (point == null)
				return "point inconnu";
			m_spawnLocation = point;
		} else if (key.equals("q"))
			m_quantity = Integer.parseInt(value);
		else if (key.equals("r"))
			m_radius = Integer.parseInt(value);
		else if (key.equals("x"))
			m_xp = Integer.parseInt(value);
		else if (key.equals("v")) {
			String[] part = value.split(":");

			if (part.length != 3)
				return "syntaxe v:<x>:<y>:<z>";
			// The parts are parsed as doubles, so v:0:1.5:0 gives the vector (0, 1.5, 0).
			m_velocity = new Vector(Double.parseDouble(part[0]), Double.parseDouble(part[1]), Double.parseDouble(part[2]));
		} else
			return "clé inconnue";
		return null;
	}
}
