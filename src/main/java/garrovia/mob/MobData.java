/*
 * Holds one entity's settings as GroupMobData.read fills them. The boxed types let null mean the
 * key was never given, apart from the passenger flag, which starts false. Each instance is created
 * by o: or j: and so gets only one of entity type or player.
 */
package garrovia.mob;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

/**
 * Les caractéristiques d'une entité du groupe, lues par GroupMobData. Une valeur null n'est pas
 * appliquée. Une entité a soit un type (o:) soit un joueur (j:).
 */
public class MobData {
	private EntityType m_entityType;
	private Player m_player;
	private ItemStack[] m_equipment;
	private ItemStack[] m_inventory;
	/**
	 * Created on the first addPotion; each e: argument appends, duplicates included.
	 */
	private Collection<PotionEffect> m_collectionPotion;
	private Double m_life;
	private Double m_damage;
	private String m_name;
	/**
	 * Type, style, color and power accept -1 for a random choice, which ParamColor, ParamStyle and
	 * ParamPower each handle.
	 */
	private Integer m_type;
	private Integer m_style;
	private Integer m_color;
	private Integer m_power;
	/**
	 * Fire duration in ticks, from f:.
	 */
	private Integer m_fire;
	private Integer m_entityLead;
	private Boolean m_isFriend;
	private Boolean m_isInvincible;
	private Boolean m_isPassive;
	/**
	 * A Byte, so b: values outside -128 to 127 fail as a bad number.
	 */
	private Byte m_isBaby;
	private boolean m_havePassenger = false;

	public EntityType getEntityType() { return m_entityType; }
	public void setEntityType(EntityType entityType) { m_entityType = entityType; }

	public Player getPlayer() { return m_player; }
	public void setPlayer(Player player) { m_player = player; }

	/* 0 casque, 1 plastron, 2 jambières, 3 bottes, 4 main */
	public ItemStack[] getEquipment() { return m_equipment; }
	/**
	 * Stores the array itself, which for k: is the same array ListKit holds.
	 */
	public void setEquipment(ItemStack[] equipment) { m_equipment = equipment; }

	public ItemStack[] getInventory() { return m_inventory; }
	public void setInventory(ItemStack[] inventory) { m_inventory = inventory; }

	/* null tant qu'aucun effet n'a été ajouté */
	public Collection<PotionEffect> getCollectionPotion() { return m_collectionPotion; }
	public void addPotion(PotionEffect potionEffect) {
		if (m_collectionPotion == null)
			m_collectionPotion = new ArrayList<PotionEffect>();
		m_collectionPotion.add(potionEffect);
	}

	public Double getLife() { return m_life; }
	public void setLife(Double life) { m_life = life; }

	public Double getDamage() { return m_damage; }
	public void setDamage(Double damage) { m_damage = damage; }

	public String getName() { return m_name; }
	public void setName(String name) { m_name = name; }

	public Integer getType() { return m_type; }
	public void setType(Integer type) { m_type = type; }

	public Integer getStyle() { return m_style; }
	public void setStyle(Integer style) { m_style = style; }

	public Integer getColor() { return m_color; }
	public void setColor(Integer color) { m_color = color; }

	public Integer getPower() { return m_power; }
	public void setPower(Integer power) { m_power = power; }

	public Integer getFire() { return m_fire; }
	public void setFire(Integer fire) { m_fire = fire; }

	/* index dans le groupe de l'entité qui tient la laisse */
	public Integer getEntityLead() { return m_entityLead; }
	/**
	 * u:0 names the first entity of the group.
	 */
	public void setEntityLead(Integer entityLead) { m_entityLead = entityLead; }

	public Boolean isFriend() { return m_isFriend; }
	public void setFriend(Boolean isFriend) { m_isFriend = isFriend; }

	public Boolean isInvincible() { return m_isInvincible; }
	public void setInvincible(Boolean isInvincible) { m_isInvincible = isInvincible; }

	public Boolean isPassive() { return m_isPassive; }
	public void setPassive(Boolean isPassive) { m_isPassive = isPassive; }

	/* -1 aléatoire, 1 bébé, autre adulte */
	public Byte isBaby() { return m_isBaby; }
	public void setBaby(Byte isBaby) { m_isBaby = isBaby; }

	/* porte l'entité précédente du groupe */
	public boolean havePassenger() { return m_havePassenger; }
	public void setPassenger(boolean havePassenger) { m_havePassenger = havePassenger; }
}
