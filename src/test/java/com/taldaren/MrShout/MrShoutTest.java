/*
 * Runs the MrShout plug-in through ConsoleServer, one fresh server per test, with its folder in a
 * temporary directory. A test may write config.yml first. It then calls type, which starts the
 * server (running onEnable) on its first call and dispatches console lines. Everything printed,
 * across all calls, piles up in one buffer, which tests check line by line, and some tests also
 * read config.yml back.
 */
package com.taldaren.MrShout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.plugin.java.ConsoleServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each test starts the stand-in server with the plug-in from its plugin.yml, Alice and Bob online,
 * types commands at its console and reads what it printed and what config.yml holds.
 */
public class MrShoutTest {

	/**
	 * Each test gets an empty folder, so a config.yml written by one test never reaches another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Never cleared: type returns the whole output since the server started, so later checks also
	 * see earlier commands' lines.
	 */
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	/**
	 * Stays null until the first type call, so a config written before that call is what onEnable
	 * reads.
	 */
	private ConsoleServer server;

	private File config() {
		// Matches the data folder ConsoleServer gives the plug-in, plugins/<name>, where the tests
		// take the name to be MrShout.
		return new File(folder.getRoot(), "plugins/MrShout/config.yml");
	}

	private void writeConfig(String text) throws Exception {
		// The data folder doesn't exist before the server has started, so the directories are made
		// here.
		config().getParentFile().mkdirs();
		Files.write(config().toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	private String readConfig() throws Exception {
		return new String(Files.readAllBytes(config().toPath()), StandardCharsets.UTF_8);
	}

	/** Types each line at the console, after starting the server if it isn't running. */
	private String type(String... lines) throws Exception {
		if (server == null) {
			// Autoflush makes each println reach the buffer before it is read. Players stand 10
			// apart on x, so Alice is at (0, 64, 0) and Bob at (10, 64, 0).
			server = new ConsoleServer(folder.getRoot(), new PrintStream(printed, true, "UTF-8"), "Alice", "Bob");
		}
		for (String line : lines) {
			server.dispatch(line);
		}
		return printed.toString("UTF-8");
	}

	private static void assertPrinted(String output, String... lines) {
		for (String line : lines) {
			// The leading "\n" lets the output's first line match, and the trailing one makes it
			// whole-line only: "Alice: Hi" won't match inside "Alice: Hi there".
			assertTrue("missing: " + line + "\nin:\n" + output, ("\n" + output).contains("\n" + line + "\n"));
		}
	}

	@Test
	public void startWritesConfigAndStopDisables() throws Exception {
		// No lines to dispatch: this only starts the server, which enables the plug-in and writes
		// its default config.
		type();
		// dispatch returns false for stop, which ends the loop and makes run call onDisable.
		server.run(new BufferedReader(new StringReader("stop")));
		assertPrinted(printed.toString("UTF-8"), "[MrShout] MrShout has been enabled :)", "[MrShout] MrShout has been disabled :(");
		assertTrue(readConfig().contains("prefix: '&c[Notification]'"));
	}

	@Test
	public void startUpgradesVersionOneConfig() throws Exception {
		writeConfig("# Old config\ndonotchange: 1\nprefix: Server\nprefixcolor: green\n");
		type();
		// The comment line on top survives because it is kept as the header when the upgraded
		// config is saved.
		assertEquals("# Old config\ndonotchange: 2\nprefix: '&a[Server]'\ndefault: '&4Today it is my birthday!'\n",
				readConfig());
	}

	@Test
	public void startWithUnknownPrefixColorIsReported() throws Exception {
		writeConfig("donotchange: 2\nprefix: '&c[Notification]'\nprefixcolor: purple\n");
		assertPrinted(type(), "[MrShout] Prefixcolor couldn't been set. Please check your config!");
	}

	@Test
	public void shoutPlaysSoundAndBroadcastsMessage() throws Exception {
		String output = type("/notif 3 Hello &eall");
		// Each & before a colour code becomes the section sign, and a reset code sits between
		// prefix and message.
		String message = "\u00A7c[Notification]\u00A7r Hello \u00A7eall";
		assertPrinted(output, "Alice hears ANVIL_BREAK from (0.0, 64.0, 0.0), volume 1.0, pitch 0.0",
				"Bob hears ANVIL_BREAK from (10.0, 64.0, 0.0), volume 1.0, pitch 0.0",
				"Alice: " + message, "Bob: " + message, "CONSOLE: " + message);
	}

	@Test
	public void shoutWithIdAloneBroadcastsDefaultText() throws Exception {
		String output = type("shout 1");
		assertPrinted(output, "Alice hears WITHER_SPAWN from (0.0, 64.0, 0.0), volume 1.0, pitch 0.0",
				"Bob: \u00A7c[Notification]\u00A7r \u00A74Today it is my birthday!");
	}

	@Test
	public void shoutWithoutValidIdBroadcastsNothing() throws Exception {
		String output = type("shout", "shout abc", "shout 99");
		String view = "CONSOLE: " + View.prefix;
		assertPrinted(output, view + "Current sound id's:", "CONSOLE: \u00A7a(37)Horse",
				view + "You did not give a sound id!",
				view + "This sound ID does not exist. Check \u00A7b/shout");
		// None of the three lines may play a sound or broadcast.
		assertFalse(output.contains("hears"));
		assertFalse(output.contains("[Notification]"));
	}

	@Test
	public void mrshoutPrefixAndDefaultAreSavedAndUsed() throws Exception {
		String output = type("mrshout prefix &a[Server]", "mrshout default Hi &bthere", "shout 2");
		assertPrinted(output, "Alice: \u00A7a[Server]\u00A7r Hi \u00A7bthere");
		assertTrue(readConfig().contains("prefix: '&a[Server]'\n"));
		assertTrue(readConfig().contains("default: Hi &bthere\n"));
	}

	@Test
	public void reloadReadsEditedOrRecreatedConfig() throws Exception {
		type();
		writeConfig("prefix: '[Edited]'\ndefault: By hand\n");
		assertPrinted(type("mrshout reload", "shout 1"), "Alice: [Edited]\u00A7r By hand");
		writeConfig("prefix: '[Again]'\ndefault: By hand\n");
		assertPrinted(type("shoutprefix reload", "shout 1"), "Alice: [Again]\u00A7r By hand");
		// With no file left, the reload must fall back to the default prefix and text.
		config().delete();
		assertPrinted(type("mrshout reload", "shout 1"),
				"Alice: \u00A7c[Notification]\u00A7r \u00A74Today it is my birthday!");
	}

	@Test
	public void mrshoutVersionAndUsage() throws Exception {
		String output = type("mrshout version", "mrshout", "mrshout nothing", "mrshout prefix");
		assertPrinted(output, "CONSOLE: " + View.prefix + "You are running MrShout version 2.0");
		// Four pieces means the usage text was printed three times, once each for the bare,
		// unknown and argument-less subcommands.
		assertEquals(4, output.split("Do not include the").length);
	}

	@Test
	public void shoutprefixSavesPrefixAndColor() throws Exception {
		String output = type("notifprefix green My Server");
		assertPrinted(output, "CONSOLE: \u00A72MrShout prefix has been set!");
		assertTrue(readConfig().contains("prefix: My Server\nprefixcolor: green\n"));
	}

	@Test
	public void shoutprefixWithoutTextOrColorSavesNothing() throws Exception {
		String output = type("shoutprefix red", "shoutprefix purple Server", "shoutprefix");
		assertPrinted(output, "CONSOLE: \u00A7cYou forgot to type your message...");
		// Three pieces: the colour list was printed twice across the three failed commands.
		assertEquals(3, output.split("Color options:").length);
		// purple was never saved, so prefixcolor still holds red.
		assertTrue(readConfig().contains("prefixcolor: red\n"));
	}
}
