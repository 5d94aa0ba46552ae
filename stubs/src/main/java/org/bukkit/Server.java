// Stand-in for a Minecraft server with the Bukkit API: loads one plugin, ticks 20 times a second and
// takes console lines from standard input (see the README). Tests build it in code and tick it themselves.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, where Server is an interface, this class holds one plugin and adds join, wear,
 * hurt, burn and tick hooks that Bukkit lacks.
 */
public class Server
{
    final Map<String, Player> players = new LinkedHashMap<>();
    final PluginManager pluginManager = new PluginManager();
    final BukkitScheduler scheduler = new BukkitScheduler();
    final CommandSender console = new CommandSender()
    {
        @Override
        public void sendMessage(String message)
        {
            System.out.println(message);
        }

        @Override
        public boolean hasPermission(String permission)
        {
            return true;
        }
    };
    JavaPlugin plugin;

    public Server()
    {
        // Each new Server replaces the static one, while Bukkit's own setServer refuses a second
        // server.
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception
    {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        File jar = new File(args[0]).getAbsoluteFile();
        Server server = new Server();
        server.load(new URLClassLoader(new URL[]{jar.toURI().toURL()}, Server.class.getClassLoader()), jar.getParentFile());
        ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor();
        ticker.scheduleAtFixedRate(server::tick, 50, 50, TimeUnit.MILLISECONDS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while((line = in.readLine()) != null && !line.trim().equals("stop"))
        {
            server.console(line.trim());
        }
        ticker.shutdownNow();
        server.plugin.onDisable();
    }

    public synchronized void load(ClassLoader loader, File pluginsFolder) throws Exception
    {
        Map<String, Object> description;
        try(InputStream in = loader.getResourceAsStream("plugin.yml"))
        {
            description = new Yaml().load(in);
        }
        // A later load replaces the held plugin, whereas Bukkit keeps every loaded plugin.
        plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")), description);
        plugin.onEnable();
    }

    public synchronized void tick()
    {
        scheduler.tick();
    }

    public Collection<Player> getOnlinePlayers()
    {
        return players.values();
    }

    public Player getPlayerExact(String name)
    {
        return players.get(name.toLowerCase());
    }

    public PluginManager getPluginManager()
    {
        return pluginManager;
    }

    public BukkitScheduler getScheduler()
    {
        return scheduler;
    }

    public synchronized Player join(String name)
    {
        return players.computeIfAbsent(name.toLowerCase(), key -> new Player(name));
    }

    public synchronized void dispatch(CommandSender sender, String commandLine)
    {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = plugin.getCommand(words[0].toLowerCase());
        if(command == null)
        {
            sender.sendMessage("Unknown command: " + words[0]);
            return;
        }
        // The executor's result is dropped, so returning false sends no usage text, unlike Bukkit.
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public synchronized void wear(Player player)
    {
        PlayerInventory inventory = player.getInventory();
        for(int slot = 0; slot < 36; slot++)
        {
            ItemStack item = inventory.getItem(slot);
            if(item != null && inventory.getArmorContents()[item.getType().ordinal()] == null)
            {
                inventory.getArmorContents()[item.getType().ordinal()] = item;
                inventory.setItem(slot, null);
            }
        }
    }

    public synchronized void hurt(Player player)
    {
        for(ItemStack piece : player.getInventory().getArmorContents())
        {
            if(piece != null && !pluginManager.callEvent(new PlayerItemDamageEvent(piece)).isCancelled())
            {
                piece.setDurability((short) (piece.getDurability() + 1));
            }
        }
    }

    public synchronized void burn(Player player)
    {
        PlayerInventory inventory = player.getInventory();
        for(int slot = 0; slot < 36; slot++)
        {
            ItemStack item = inventory.getItem(slot);
            if(item != null)
            {
                boolean saved = pluginManager.callEvent(new EntityDamageEvent(new Item(item))).isCancelled();
                inventory.setItem(slot, saved ? item : null);
                System.out.println(item.getType() + (saved ? " came out of the fire" : " burnt up"));
                // Only the first occupied slot burns per call; Bukkit has no such method.
                return;
            }
        }
    }

    synchronized void console(String line)
    {
        String[] words = line.split(" +", 3);
        try
        {
            if(line.startsWith("/") || words[0].equals("as"))
            {
                dispatch(line.startsWith("/") ? console : online(words[1]), line.substring(line.indexOf('/') + 1));
            }
            else if(words[0].equals("join"))
            {
                System.out.println(join(words[1]).getName() + " joined the game");
            }
            else
            {
                Player player = online(words[1]);
                switch(words[0])
                {
                    case "op" -> player.setOp(true);
                    case "give" -> player.getInventory().addItem(new ItemStack(Material.valueOf(words[2].toUpperCase()), 1, (short) 0));
                    case "wear" -> wear(player);
                    case "hurt" -> hurt(player);
                    case "burn" -> burn(player);
                    case "inv" ->
                    {
                        System.out.println("worn: " + Arrays.toString(player.getInventory().getArmorContents()));
                        for(int slot = 0; slot < 36; slot++)
                        {
                            if(player.getInventory().getItem(slot) != null)
                            {
                                System.out.println("slot " + slot + ": " + player.getInventory().getItem(slot));
                            }
                        }
                    }
                    default -> System.out.println("Unknown console line: " + line);
                }
            }
        }
        catch(RuntimeException e)
        {
            System.out.println(e);
        }
    }

    Player online(String name)
    {
        Player player = getPlayerExact(name);
        if(player == null)
        {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }
}
