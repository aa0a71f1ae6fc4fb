package me.torvetro.help;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;
import java.util.Vector;

import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {

    private static final String TOPICS = "Help: {A: {message: ['&7Hi %player%']}, B: {message: [b]}}";

    // Lines starting with / are typed; other input is written as the config when read.
    private String run(String player, String... input) throws Exception {
        Vector<InputStream> lines = new Vector<>();
        for (String line : input) {
            lines.add(line.startsWith("/") ? new ByteArrayInputStream((line + "\n").getBytes()) : new InputStream() {
                public int read() throws IOException {
                    Files.writeString(Path.of("plugins/Help/config.yml"), line);
                    return -1;
                }
            });
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new SequenceInputStream(lines.elements()));
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Bukkit.main(player.split(" "));
        return out.toString("UTF-8");
    }

    @Test
    public void helpShowsTopics() throws Exception {
        assertEquals("§7Hi Al\nb\n", run("Al help.use", TOPICS, "/help", "/help B", "/help c"));
        assertEquals("You dont have permission to use that command\n", run("Al", "/help"));
    }

    @Test
    public void adminMenuAndReload() throws Exception {
        assertEquals(4, run("Al op", "/ahelp").split("\n").length);
        assertEquals("§cYou don't have permission to use that command\n", run("Al", "/ahelp reload"));
        String out = run("Al op", TOPICS, "/help b", "Help: {B: {message: [c]}}", "/ahelp reload", "/help b");
        assertEquals("b\n§7Reloaded The Config\nc\n", out);
    }

    @Test
    public void operatorsGetServerHelp() throws Exception {
        String out = run("Al op", "RemoveCommandIfOp: true\n" + TOPICS, "/help", "/help x", "/help x y");
        assertEquals("[server] bukkit:help\n[server] bukkit:help x\n[server] bukkit:help x y\n", out);
        assertEquals("§7Hi Al\n", run("Al help.use", "/help"));
    }
}
