/*
 * Runs the FlyMode plug-in end to end and checks both the printed output and the files it writes.
 * Each test starts from an emptied plugins/FlyMode folder, loads the compiled classes folder into
 * a new Console, types lines at it and compares what comes back. One shared buffer gathers chat,
 * action bar and list lines. Calling restart builds a fresh Console over the same folder, so tests
 * can see what survives a restart or edits made on disk.
 */
package me.torlefen.flymode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import server.Console;

// Loads the plug-in through the console stand-in in a fresh plugins/FlyMode and types lines at it.
class FlyModeTest {
    /**
     * Expected text once & codes have become § codes: the prefix and then the enable line; OFF is
     * the same for disable.
     */
    private static final String ON = "§7[§bFlyMode§7] §aFlight enabled";
    private static final String OFF = "§7[§bFlyMode§7] §cFlight disabled";
    /**
     * Every Console built here, and the log handler in enableWritesFilesAndLogs, write into this
     * one buffer.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Console console;

    @BeforeEach
    void start() throws Exception {
        File[] files = new File("plugins/FlyMode").listFiles();
        // listFiles gives null before the folder exists, so the loop runs over an empty array;
        // only direct files are deleted, so each test sees a first start.
        for (File file : files == null ? new File[0] : files) {
            file.delete();
        }
        restart();
    }

    private void restart() throws Exception {
        // Autoflush puts each println into the buffer at once; building a Console also points
        // Bukkit at it, which is what recorded's player lookup uses.
        console = new Console(new PrintStream(out, true, "UTF-8"));
        console.load(new File("classes").toURI().toURL());
    }

    // Types the lines and returns what came back.
    private String type(String... lines) throws Exception {
        // Drops earlier output, such as join lines, so the result holds only this batch.
        out.reset();
        for (String line : lines) {
            console.run(line);
        }
        return out.toString("UTF-8");
    }

    // The sender's chat line and the target's action bar line when the target's flight is toggled.
    private static String toggled(String player, String message) {
        // For example, toggled("Amy", ON) is ON + " for Amy\n[Amy action bar] " + ON + "\n".
        return message + " for " + player + "\n[" + player + " action bar] " + message + "\n";
    }

    private static File file(String name) {
        return new File("plugins/FlyMode", name);
    }

    private static String read(String name) throws Exception {
        return new String(Files.readAllBytes(file(name).toPath()), "UTF-8");
    }

    private static boolean recorded(String player) throws Exception {
        // The player must be online, or getPlayerExact gives null and this throws a
        // NullPointerException.
        return read("data.yml").contains(Bukkit.getPlayerExact(player).getUniqueId().toString());
    }

    @Test
    void enableWritesFilesAndLogs() throws Exception {
        StreamHandler log = new StreamHandler(out, new SimpleFormatter());
        Logger.getLogger("FlyMode").addHandler(log);
        // Restarts so onEnable runs again with the handler on the FlyMode logger, the name of the
        // plug-in's data folder; flush empties the StreamHandler's buffer.
        restart();
        log.flush();
        assertTrue(out.toString("UTF-8").contains("Plugin successfully enabled"));
        assertEquals("use-actionbar: true\n", read("config.yml"));
        assertEquals("flying: []\n", read("data.yml"));
        assertEquals(new String(Files.readAllBytes(new File("classes/messages.yml").toPath()), "UTF-8"), read("messages.yml"));
    }

    @Test
    void flyTogglesAndRecordsPlayersButNotTheConsole() throws Exception {
        assertEquals("§7[§bFlyMode§7] §cOnly players can use this command\n", type("fly"));
        // Players hold permissions only when op, so without this Bob's fly would not be accepted.
        type("join Bob", "op Bob");
        // A player toggling itself gets only the action bar line, with no chat line.
        assertEquals("[Bob action bar] " + ON + "\n", type("as Bob fly"));
        assertTrue(recorded("Bob"));
        assertEquals("[Bob action bar] " + OFF + "\n", type("as Bob fly"));
        assertEquals("flying: []\n", read("data.yml"));
    }

    @Test
    void flyPlayerTellsSenderInChatAndTargetOnActionBar() throws Exception {
        type("join Amy");
        assertEquals(toggled("Amy", ON), type("fly Amy"));
        assertTrue(recorded("Amy"));
        assertEquals(toggled("Amy", OFF), type("fly Amy"));
    }

    @Test
    void flymodeTellsOnlyChangedPlayersAndRecordsThem() throws Exception {
        type("join Amy", "join Bob", "fly Bob");
        // Bob already had flight from fly Bob, so only Amy changes and only she is told.
        assertEquals(toggled("Amy", ON), type("flymode @a enable"));
        assertEquals("Amy: allow-flight true, flying false\nBob: allow-flight true, flying false\n", type("list"));
        assertTrue(recorded("Amy"));
        // Nobody matches no online player and so changes no one, adding no output.
        assertEquals(toggled("Amy", OFF) + toggled("Bob", OFF), type("flymode @a disable", "flymode Nobody disable"));
        assertEquals("flying: []\n", read("data.yml"));
    }

    @Test
    void reloadAppliesEditedConfigAndMessages() throws Exception {
        type("join Bob", "op Bob");
        Files.write(file("config.yml").toPath(), "use-actionbar: false\n".getBytes("UTF-8"));
        Files.write(file("messages.yml").toPath(), "prefix: ''\nfly-enabled: '&aUp'\n".getBytes("UTF-8"));
        // With use-actionbar false, the enable message goes to Bob's chat, and the empty prefix
        // leaves only the edited text.
        assertEquals("§aConfig and messages loaded\n", type("flymodeconfig reload"));
        assertEquals("[Bob] §aUp\n", type("as Bob fly"));
    }

    @Test
    void joinRestoresFlightOnlyForRecordedPlayers() throws Exception {
        type("join Bob", "fly Bob");
        // data.yml is kept across restart, so Bob, who is recorded, gets flight back on joining,
        // and Amy does not.
        restart();
        type("join Bob", "join Amy");
        assertEquals("Bob: allow-flight true, flying true\nAmy: allow-flight false, flying false\n", type("list"));
    }

    @Test
    void messagesComeFromExistingFileWithPrefixAndColours() throws Exception {
        Files.write(file("messages.yml").toPath(), "prefix: '&7[X] '\nplayer-only-command: '%prefix%&cPlayers only'\n".getBytes("UTF-8"));
        // The file written before the restart is kept, and %prefix% in a message is replaced by
        // the prefix value.
        restart();
        assertEquals("§7[X] §cPlayers only\n", type("fly"));
    }
}
