/*
 * Answers whether any entity held in the plugin's entity list is in the location's world and
 * strictly closer than the radius.
 */
package garrovia.condition;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

import garrovia.UltraToolMain;
import garrovia.list.ListEntity;

public class IfEntityCreate
{
    public static boolean getAnswer(UltraToolMain plugin, Location location, int radius)
    {
        ListEntity listEntity = plugin.getListEntity();
        int listSize = listEntity.size();
        for(int i = 0 ; i < listSize ; i++)
        {
            Entity entity = listEntity.get(i);
            // The world check comes first because Location.distance throws when the two locations
            // are in different worlds.
            if(entity.getWorld() == location.getWorld())
            {
                Location entityLocation = entity.getLocation();
                if(entityLocation.distance(location) < radius)
                    return true;
            }
        }
        return false;
    }
}
