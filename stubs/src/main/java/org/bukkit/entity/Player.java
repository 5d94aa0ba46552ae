// Stand-in for the Bukkit API: an online player, who keeps and prints each message sent to them.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender, Entity
{
    final String name;
    final PlayerInventory inventory = new PlayerInventory();
    public final List<String> messages = new ArrayList<>();
    boolean op;

    public Player(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public PlayerInventory getInventory()
    {
        return inventory;
    }

    public void setOp(boolean op)
    {
        this.op = op;
    }

    @Override
    public void sendMessage(String message)
    {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String permission)
    {
        // Every permission follows op alone, whereas Bukkit also grants permissions that default
        // to true to non-operators.
        return op;
    }
}
