/*
 * Runs the plugin end to end through the Bukkit stub. Each test feeds lines to standard input,
 * captures standard output and compares the replies. The player argument gives the name first and
 * then the permissions.
 */
package me.torvetro.help;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.Vector;

import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {

    private static final String TOPICS = "Help: {A: {message: ['&7Hi %player%']}, B: {message: [b]}}";

    // Input with a colon is the config, written when read.
    private String run(String player, String... input) throws Exception {
        Vector<InputStream> lines = new Vector<>();
        for (String line : input) {
            // The file is written only when the sequence reaches this stream, so a later config
            // line replaces it between two commands, as the reload test needs.
            lines.add(!line.contains(":") ? new ByteArrayInputStream((line + "\n").getBytes()) : new InputStream() {
                public int read() throws IOException {
                    Files.writeString(Path.of("plugins/Help/config.yml"), line);
                    return -1;
                }
            });
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new SequenceInputStream(lines.elements()));
        System.setOut(new PrintStream(out, true, "UTF-8"));
        // The config file stays on disk between runs, so a run with no config line still sees what
        // the last run wrote.
        Bukkit.main(player.split(" "));
        return out.toString("UTF-8");
    }

    @Test
    public void helpShowsTopics() throws Exception {
        assertEquals("§7Hi Al\nb\n§7Hi CONSOLE\n", run("Al help.use", TOPICS, "/help", "/help B", "help"));
        assertEquals("You dont have permission to use that command\n", run("Al", "/help"));
        var event = new org.bukkit.event.player.PlayerCommandPreprocessEvent(null, "/help");
        event.setCancelled(true);
        Bukkit.getPluginManager().callEvent(event);
        assertTrue(event.isCancelled());
    }

    @Test
    public void adminMenuAndReload() throws Exception {
        // Without a slash the line runs as the console, which holds op, so Al's missing
        // permissions do not matter.
        assertEquals(4, run("Al", "ahelp").split("\n").length);
        assertEquals("§cYou don't have permission to use that command\n", run("Al", "/ahelp reload"));
        assertEquals("b\n§7Reloaded The Config\nc\n", run("Al op", TOPICS, "/help b", "Help: {B: {message: [c]}}", "/ahelp reload", "/help b"));
    }

    @Test
    public void operatorsGetServerHelp() throws Exception {
        // As op with RemoveCommandIfOp set, the command reaches the stub renamed to bukkit:help
        // with its arguments kept, and the stub echoes it as unknown.
        assertEquals("[server] bukkit:help\n[server] bukkit:help x y\n", run("Al op", "RemoveCommandIfOp: true\n" + TOPICS, "/help", "/help x y"));
        assertEquals("§7Hi Al\n", run("Al help.use", "/help"));
    }
}
