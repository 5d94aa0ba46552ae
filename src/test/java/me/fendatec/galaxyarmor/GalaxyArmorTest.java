package me.fendatec.galaxyarmor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import org.bukkit.Server;

/**
 * Runs the plugin in the stand-in server as a server loads it; Steve is an operator, Alex is not.
 */
class GalaxyArmorTest
{
    /**
     * Denied commands are expected to answer with exactly this text, section-sign colour codes
     * included.
     */
    static final String NO_PERMISSION = "§cYou do not have permission to do that.";

    @TempDir
    File plugins;
    Path config;
    Server server;
    Player steve;
    Player alex;

    @BeforeEach
    void start() throws Exception
    {
        server = new Server();
        // The test class loader must offer plugin.yml and the bundled config.yml as resources for
        // load to find and start the plugin.
        server.load(getClass().getClassLoader(), plugins);
        config = plugins.toPath().resolve("GalaxyArmor/config.yml");
        steve = server.join("Steve");
        steve.setOp(true);
        alex = server.join("Alex");
    }

    void asSteve(String args)
    {
        server.dispatch(steve, "galaxyarmor " + args);
    }

    /**
     * Overwriting the whole file still leaves keys it omits at their bundled values, which later
     * assertions depend on, such as the untouched helmet still being recoloured.
     */
    void reloadWith(String yaml) throws Exception
    {
        Files.writeString(config, yaml);
        asSteve("reload");
    }

    static Color colourOf(ItemStack item)
    {
        return ((LeatherArmorMeta) item.getItemMeta()).getColor();
    }

    ItemStack plainBoots()
    {
        return new ItemStack(Material.LEATHER_BOOTS, 1, (short) 0);
    }

    @Test
    void enableWritesTheBundledConfigToTheDataFolder() throws Exception
    {
        assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes()), Files.readString(config));
    }

    @Test
    void helpGoesToAnySender()
    {
        server.dispatch(alex, "galaxyarmor");
        assertEquals(3, alex.messages.size());
        assertTrue(alex.messages.get(1).contains("/galaxyarmor give <player> <item>"));
    }

    @Test
    void reloadReadsTheEditedConfigOnlyWithPermission() throws Exception
    {
        Files.writeString(config, Files.readString(config).replace("&5&lGalaxy Helmet", "&bStar Helmet"));
        server.dispatch(alex, "galaxyarmor reload");
        asSteve("give Alex Helmet");
        asSteve("reload");
        asSteve("give Alex Helmet");
        // Slot 0 came from the give before Steve's reload and slot 1 from the one after it, so
        // Alex's denied reload changed nothing.
        assertEquals("§5§lGalaxy Helmet", alex.getInventory().getItem(0).getItemMeta().getDisplayName());
        assertEquals("§bStar Helmet", alex.getInventory().getItem(1).getItemMeta().getDisplayName());
        assertEquals(NO_PERMISSION, alex.messages.get(0));
        assertEquals("§aGalaxyArmor config reloaded.", steve.messages.get(1));
    }

    @Test
    void giveHandsEachConfiguredPieceByNameInAnyCase()
    {
        // Listed in Material order, so the piece in slot i must have type Material.values()[i].
        List<String> pieces = List.of("Helmet", "Chestplate", "Leggings", "Boots");
        for(String piece : pieces)
        {
            asSteve("give ALEX " + piece.toLowerCase());
        }
        // An unknown item gives nothing and, as the message assertions show, sends no message to
        // either player.
        asSteve("give Alex Sword");
        for(int slot = 0; slot < 4; slot++)
        {
            ItemStack item = alex.getInventory().getItem(slot);
            assertEquals(Material.values()[slot], item.getType());
            assertEquals("§5§lGalaxy " + pieces.get(slot), item.getItemMeta().getDisplayName());
            assertEquals(List.of("§dWoven from the night sky."), item.getItemMeta().getLore());
            assertTrue(item.getItemMeta().toString().contains("enchants {PROTECTION_EXPLOSIONS=1} flags [HIDE_ENCHANTS]"));
        }
        assertNull(alex.getInventory().getItem(4));
        assertEquals(List.of("§aYou have received a §5Galaxy Helmet§a!", "§aYou have received a §5Galaxy Chestplate§a!",
                "§aYou have received §5Galaxy Leggings§a!", "§aYou have received §5Galaxy Boots§a!"), alex.messages);
        assertEquals(Collections.nCopies(4, "§eYou have gave that player an item!"), steve.messages);
    }

    @Test
    void giveErrorsAnswerTheSenderAndGiveNothing()
    {
        server.dispatch(alex, "galaxyarmor give Alex Helmet");
        asSteve("give");
        asSteve("give Alex");
        // With one argument the player is checked first: an offline name gets the offline reply,
        // while an online one gets the usage.
        asSteve("give Nobody");
        asSteve("give Alexander Helmet");
        String invalid = "§cUsage: /galaxyarmor give <player> <item>";
        String offline = "§cThat player is not online.";
        assertEquals(List.of(NO_PERMISSION), alex.messages);
        assertEquals(List.of(invalid, invalid, offline, offline), steve.messages);
        assertNull(alex.getInventory().getItem(0));
    }

    @Test
    void randomGivesOnePieceWithBootsWhenNoRollSucceeds() throws Exception
    {
        asSteve("give Alex Random");
        assertEquals(List.of("§dWoven from the night sky."), alex.getInventory().getItem(0).getItemMeta().getLore());
        // Chances of -1 are meant never to win a roll, leaving boots as the fallback piece.
        reloadWith("Items:\n  Random:\n    Chances:\n      Helmet: -1\n      Chestplate: -1\n      Leggings: -1\n");
        asSteve("give Alex Random");
        assertEquals(Material.LEATHER_BOOTS, alex.getInventory().getItem(1).getType());
        assertNull(alex.getInventory().getItem(2));
        String received = "§aYou have received a random galaxy piece!";
        assertEquals(List.of(received, received), alex.messages);
    }

    @Test
    void recolourTouchesOnlyWornEnabledGalaxyPiecesWithLore() throws Exception
    {
        reloadWith("Items:\n  Chestplate:\n    Enabled: false\n  Leggings:\n    Lore: []\n");
        for(String piece : List.of("Helmet", "Chestplate", "Leggings"))
        {
            // The disabled chestplate is still given, or getChestplate below would be null and
            // colourOf would throw.
            asSteve("give Steve " + piece);
        }
        steve.getInventory().addItem(plainBoots());
        asSteve("give Alex Boots");
        // wear moves each inventory item into the empty armour slot that matches its type.
        server.wear(steve);
        server.wear(alex);
        // One tick is expected to run the plugin's recolour task over worn armour.
        server.tick();
        assertNotNull(colourOf(steve.getInventory().getHelmet()));
        assertNull(colourOf(steve.getInventory().getChestplate()));
        assertNull(colourOf(steve.getInventory().getLeggings()));
        assertNull(colourOf(steve.getInventory().getBoots()));
        assertNotNull(colourOf(alex.getInventory().getBoots()));
    }

    @Test
    void wornGalaxyPiecesLoseNoDurabilityUntilRenamed() throws Exception
    {
        asSteve("give Steve Helmet");
        asSteve("give Steve Chestplate");
        steve.getInventory().addItem(plainBoots());
        // Renaming after the chestplate was given makes the worn one stop counting as a galaxy
        // piece, so it wears from 0 to 1.
        reloadWith("Items:\n  Chestplate:\n    Name: '&bStar Chestplate'\n");
        server.wear(steve);
        // hurt raises each worn piece's durability by one unless its event is cancelled.
        server.hurt(steve);
        assertEquals(0, steve.getInventory().getHelmet().getDurability());
        assertEquals(1, steve.getInventory().getChestplate().getDurability());
        assertEquals(1, steve.getInventory().getBoots().getDurability());
    }

    @Test
    void droppedGalaxyPiecesSurviveFire()
    {
        steve.getInventory().addItem(plainBoots());
        asSteve("give Steve Boots");
        // Each burn handles only the first occupied slot: the first call destroys the plain boots
        // in slot 0, the second finds the galaxy boots in slot 1, and the Damage listener saves
        // them.
        server.burn(steve);
        server.burn(steve);
        assertNull(steve.getInventory().getItem(0));
        assertEquals("§5§lGalaxy Boots", steve.getInventory().getItem(1).getItemMeta().getDisplayName());
    }
}
