/*
 * Turns a boolean condition result into a short redstone pulse around a location. Each of the four
 * horizontal neighbours at the same height is checked for a signal block, coal for a true answer
 * or hay for a false one. A button, lever or powered rail two blocks out in that same direction is
 * then powered, and a task is scheduled to turn it off after a few ticks. The condition commands
 * call this with the command block's location, so outputs are wired by placing blocks beside the
 * command block.
 */
package garrovia.condition;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.material.Button;
import org.bukkit.material.Lever;
import org.bukkit.material.PoweredRail;

import garrovia.UltraToolMain;

public class ConditionBlock
{	
	/**
	 * Each direction is handled independently, so signal blocks on two sides can fire two outputs
	 * in one call, and a side without a matching signal block does nothing.
	 */
	public static void active(UltraToolMain plugin, Location location, boolean answer)
    {
		// Recherche dans les alentours
		for(int i = 0 ; i < 4 ; i++){
			int mx = 0, mz = 0;
			// Passes 0 to 3 map to offsets -x, -z, +x and +z, with exactly one of mx and mz
			// non-zero per pass.
			switch(i){
				case 0: mx = -1; break;
				case 1: mz = -1; break;
				case 2: mx = 1; break;
				case 3: mz = 1; break;
            }
			Block block = location.getWorld().getBlockAt(location.getBlockX()+mx, location.getBlockY(), location.getBlockZ()+mz);
			
			// With answer true only coal triggers and with false only hay, so one location can
			// have separate outputs for each result; the output is read at twice the offset, e.g.
			// a command block at x 100 with coal at x 99 checks x 98.
			if( (block.getType().equals(Material.COAL_BLOCK) && answer) ||
                (block.getType().equals(Material.HAY_BLOCK) && !answer) ){
				// si le block execute quelque chose
				block = location.getWorld().getBlockAt(location.getBlockX()+mx*2, location.getBlockY(), location.getBlockZ()+mz*2);
                
                // Execution Button
                if(block.getType().equals(Material.WOOD_BUTTON) || block.getType().equals(Material.STONE_BUTTON))
                {
                    // The BlockState snapshot is changed through its material data and written
                    // back to the world with update(); the same snapshot and data object are
                    // captured for the scheduled reset.
                    final BlockState blockstate = block.getState();
                    final Button button = (Button)blockstate.getData();
                    // An output that is already powered is left alone and gets no new reset task.
                    if(!button.isPowered())
                    {
                        button.setPowered(true);
                        blockstate.update();
                        // Reset delay in server ticks: 5 for a stone button, 10 for a wooden one.
                        int time = 5;
                        if(block.getType().equals(Material.WOOD_BUTTON))
                            time = 10;
                        // The sync scheduler runs the reset on the main server thread once the
                        // delay has passed.
                        plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable()
                        {
                            public void run() {
                                if(button.isPowered())
                                {
                                    button.setPowered(false);
                                    blockstate.update();
                                }
                            }
                        }, time);
                    }
                }
                // Execution Lever
                else if(block.getType().equals(Material.LEVER))
                {
                    final BlockState blockstate = block.getState();
                    final Lever lever = (Lever)blockstate.getData();
                    if(!lever.isPowered())
                    {
                        lever.setPowered(true);
                        blockstate.update();
                        // A lever is held on for only 1 tick before the reset task turns it off.
                        plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable()
                        {
                            public void run() {
                                if(lever.isPowered())
                                {
                                    lever.setPowered(false);
                                    blockstate.update();
                                }
                            }
                        }, 1L);
                    }
                }
                // Execution powered rail
                else if(block.getType().equals(Material.POWERED_RAIL))
                {
                    final BlockState blockstate = block.getState();
                    final PoweredRail rail = (PoweredRail)blockstate.getData();
                    if(!rail.isPowered())
                    {
                        rail.setPowered(true);
                        blockstate.update();
                        // The rail stays powered for 5 ticks.
                        plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable()
                        {
                            public void run() {
                                if(rail.isPowered())
                                {
                                    rail.setPowered(false);
                                    blockstate.update();
                                }
                            }
                        }, 5L);
                    }                    
                }
            }
        }
    }
}
