package garrovia.worldedit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Block;

/**
 * A list of blocks read from text such as "stone,wool:14,1". Each entry is a Material name or its
 * index in Material.values() (as /ulist block prints it), with an optional ":data".
 */
public class BlockManager
{
	private List<Material> m_listMaterial = new ArrayList<Material>();
	/** The data of each entry, null where the entry gave none. */
	private List<Byte> m_listData = new ArrayList<Byte>();
	private boolean m_valid = false;
	
	public void processing(String text)
	{
		m_listMaterial.clear();
		m_listData.clear();
		m_valid = true;
		String[] entries = text.split(",");
		for(int i = 0; i < entries.length; i++)
		{
			String[] part = entries[i].split(":");
			Material material = Material.matchMaterial(part[0]);
			try
			{
				int id = Integer.parseInt(part[0]);
				material = (id >= 0 && id < Material.values().length) ? Material.values()[id] : null;
			}
			catch(NumberFormatException nfe)
			{ }
			Byte data = null;
			try
			{
				if(part.length == 2)
					data = Byte.parseByte(part[1]);
			}
			catch(NumberFormatException nfe)
			{ material = null; }
			if(material == null || !material.isBlock() || part.length > 2)
			{
				m_valid = false;
				return;
			}
			m_listMaterial.add(material);
			m_listData.add(data);
		}
	}
	
	/**
	 * Every entry was read and is a block.
	 */
	public boolean isValid()
	{ return m_valid && !m_listMaterial.isEmpty(); }
	
	/**
	 * Gives the block one entry, a random one when there are several, and returns it.
	 */
	@SuppressWarnings("deprecation")
	public Block setBlock(Block block)
	{
		int id = (int) (Math.random() * m_listMaterial.size());
		Byte data = m_listData.get(id);
		block.setType(m_listMaterial.get(id));
		block.setData(data == null ? 0 : data);
		return block;
	}
	
	/**
	 * The block's type is in the list, with the same data where the entry gave one.
	 */
	@SuppressWarnings("deprecation")
	public boolean contain(Block block)
	{
		for(int i = 0; i < m_listMaterial.size(); i++)
		{
			if(block.getType() == m_listMaterial.get(i) && (m_listData.get(i) == null || m_listData.get(i) == block.getData()))
				return true;
		}
		return false;
	}
}
