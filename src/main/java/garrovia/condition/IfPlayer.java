/*
 * Answers whether any player in the location's world stands strictly closer than the radius to it.
 */
package garrovia.condition;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class IfPlayer
{
    public static boolean getAnswer(Location location, int radius)
    {
        Location entityLocation;
        World world = location.getWorld();
        List<Player> listEntity = world.getPlayers();
        for(int i = 0 ; i < listEntity.size() ; i++)
        {
            entityLocation = listEntity.get(i).getLocation();
            // With radius 3, a player 2.99 blocks away matches and one at 3.0 does not.
            if(entityLocation.distance(location) < radius)
                return true;
        }
        return false;
    }
}
