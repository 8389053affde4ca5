/*
 * Defines a player entity placed into a world at a given location and shown to online clients
 * through raw packets. The constructor registers it with the world's handle and sends a
 * named-entity spawn packet to each player online at that moment. Each call of the overridden l_
 * first runs the inherited l_, then updatePackets rebuilds eight packets and sends them to every
 * online player, keeping the clients' view of its equipment, tab-list entry, head and position
 * current.
 */
package garrovia.mob;

import net.minecraft.server.v1_6_R3.EntityPlayer;
import net.minecraft.server.v1_6_R3.EnumGamemode;
import net.minecraft.server.v1_6_R3.MathHelper;
import net.minecraft.server.v1_6_R3.Packet;
import net.minecraft.server.v1_6_R3.Packet201PlayerInfo;
import net.minecraft.server.v1_6_R3.Packet20NamedEntitySpawn;
import net.minecraft.server.v1_6_R3.Packet34EntityTeleport;
import net.minecraft.server.v1_6_R3.Packet35EntityHeadRotation;
import net.minecraft.server.v1_6_R3.Packet5EntityEquipment;
import net.minecraft.server.v1_6_R3.PlayerInteractManager;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_6_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_6_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class HumanNPC extends EntityPlayer
{
    public HumanNPC(World world, String name, PlayerInteractManager playerInteract, Location at)
    {
        // Casting to CraftWorld requires a CraftBukkit world; any other World implementation fails
        // here with a ClassCastException.
        super(((CraftWorld) world).getHandle().getServer().getServer(), ((CraftWorld) world).getHandle(), name, playerInteract);
        playerInteract.setGameMode(EnumGamemode.SURVIVAL);
        // The position is set before playerJoinedWorld and before the spawn packets are built from
        // this entity, so those packets carry the target location.
        teleportTo(at, true);
        ((CraftWorld) world).getHandle().playerJoinedWorld(this);
        
        Player[] listPlayer = this.getBukkitEntity().getServer().getOnlinePlayers();
        for(int i=0; i<listPlayer.length; i++)
        {
	    	EntityPlayer entityPlayer = ((CraftPlayer) listPlayer[i]).getHandle();
	    	entityPlayer.playerConnection.sendPacket(new Packet20NamedEntitySpawn(this));
        }
    }

    public CraftPlayer getEntity()
    {
        return super.getBukkitEntity();
    }

    @Override
    public void l_()
    {
        super.l_();
        this.updatePackets();
    }
    
    // Sends equipment, tab-list entry, head rotation and position of the NPC to every online player
    private void updatePackets()
    {
    	// Slots 0 to 4 hold equipment, 5 the player-info entry, 6 the head rotation and 7 the
    	// teleport; the size must match these eight indices, all of which are filled before
    	// sending.
    	int nbPacket = 8;
        Packet[] packets = new Packet[nbPacket];
        // The head rotation follows the entity's yaw, in 256ths of a turn.
        packets[6] = new Packet35EntityHeadRotation(this.id, (byte) MathHelper.d(this.yaw * 256.0F / 360.0F));
        packets[7] = new Packet34EntityTeleport(this);
        
        for (int i = 0; i < 5; i++)
        {
            packets[i] = new Packet5EntityEquipment(id, i, this.getEquipment(i));
        }

        packets[5] = new Packet201PlayerInfo(this.name, false, 9999);
        
        
        Player[] listPlayer = this.getBukkitEntity().getServer().getOnlinePlayers();
        for(int i=0; i<listPlayer.length; i++)
        {
        	EntityPlayer entityPlayer = ((CraftPlayer) listPlayer[i]).getHandle();
	        // Packets go out in index order, so each client gets the equipment before the
	        // tab-list, head and position updates.
	        for (int iPacket = 0; iPacket < nbPacket; iPacket++)
	        {
				entityPlayer.playerConnection.sendPacket(packets[iPacket]);
			}
        }
	}
}
