package garrovia.worldedit;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * A box of blocks between two corners, both included. A selection sets its corners one at a time,
 * so either may still be null.
 */
public class Cuboid
{
	private Location m_position1;
	private Location m_position2;
	
	public Cuboid()
	{
	}
	
	public Cuboid(World world, int x1, int y1, int z1, int x2, int y2, int z2)
	{
		m_position1 = new Location(world, x1, y1, z1);
		m_position2 = new Location(world, x2, y2, z2);
	}
	
	public Location getPosition1()
	{ return m_position1; }
	
	public Location getPosition2()
	{ return m_position2; }
	
	public void setPosition1(Location position)
	{ m_position1 = position; }
	
	public void setPosition2(Location position)
	{ m_position2 = position; }
	
	public World getWorld()
	{ return m_position1.getWorld(); }
	
	/**
	 * Both corners are set, in the same world.
	 */
	public boolean isValid()
	{
		return m_position1 != null && m_position2 != null && m_position1.getWorld() == m_position2.getWorld();
	}
	
	/** Lowest corner. */
	public int getPosX()
	{ return Math.min(m_position1.getBlockX(), m_position2.getBlockX()); }
	
	public int getPosY()
	{ return Math.min(m_position1.getBlockY(), m_position2.getBlockY()); }
	
	public int getPosZ()
	{ return Math.min(m_position1.getBlockZ(), m_position2.getBlockZ()); }
	
	/** Blocks per side, both corners included. */
	public int getSizeX()
	{ return Math.abs(m_position1.getBlockX() - m_position2.getBlockX()) + 1; }
	
	public int getSizeY()
	{ return Math.abs(m_position1.getBlockY() - m_position2.getBlockY()) + 1; }
	
	public int getSizeZ()
	{ return Math.abs(m_position1.getBlockZ() - m_position2.getBlockZ()) + 1; }
	
	public long getVolume()
	{ return (long) getSizeX() * getSizeY() * getSizeZ(); }
	
	@Override
	public Cuboid clone()
	{
		Cuboid cuboid = new Cuboid();
		cuboid.m_position1 = m_position1 == null ? null : m_position1.clone();
		cuboid.m_position2 = m_position2 == null ? null : m_position2.clone();
		return cuboid;
	}
}
