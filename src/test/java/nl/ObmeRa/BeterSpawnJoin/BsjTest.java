/*
 * Each test feeds a script of server actions to Console.main through System.in and checks the
 * printed text and the saved config.yml. Console.main rebuilds worlds and players on every run, so
 * only config.yml carries state between runs, and it is deleted before each test.
 */
package nl.ObmeRa.BeterSpawnJoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;

import server.Console;

public class BsjTest {
	static final Path CONFIG = Path.of("plugins/BeterSpawnJoin/config.yml");
	/**
	 * Start of the usage text that Command prints when the executor returns false.
	 */
	static final String USAGE = "/bsj [help|";
	// Ann, an operator, stores the spawns W of world and N of world_nether, where she stays.
	static final String SETUP = "join Ann world\nop Ann\ntp Ann world 10 70 -5 90 15\nAnn /bsj setspawn\ntp Ann world_nether 1 2 3 45 -10\nAnn /bsj setspawn\n";
	/**
	 * What Player.teleport prints when a player arrives at one of the two stored spawns.
	 */
	static final String W = "world 10.0 70.0 -5.0 90.0 15.0\n", N = "world_nether 1.0 2.0 3.0 45.0 -10.0\n";

	@Before
	public void clean() throws Exception {
		Files.deleteIfExists(CONFIG);
	}
	static String run(String input) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(buf, true));
		try {
			Console.main(null);
		} finally {
			System.setOut(out);
		}
		return buf.toString();
	}

	@Test
	public void helpShowsVersionAndCommands() throws Exception {
		String out = run("join Ann world\nAnn /bsj\nAnn /bsj help\n");
		// Three pieces from split mean two matches with text after the last: one for bare /bsj,
		// one for help.
		assertEquals(3, out.split("Je gebruikt versie: 1.0").length);
		assertEquals(3, out.split("/bsj setfirstonly <JA/NEE>").length);
		assertFalse(out.contains(USAGE));
	}
	@Test
	public void unknownSubcommandGetsUsage() throws Exception {
		assertTrue(run("join Ann world\nAnn /bsj foo\n").contains("[Ann] " + USAGE));
	}
	@Test
	public void setspawnKeepsOneSpawnAWorld() throws Exception {
		// The second setspawn in world_nether must replace its entry, Bob lacks op, and the
		// console's four commands are refused as player-only.
		String out = run(SETUP + "Ann /bsj setfirstonly JA\ntp Ann world_nether 4 5 6 0 0\nAnn /bsj setspawn\njoin Bob world\nBob /bsj setspawn\n"
				+ "console /bsj setspawn\nconsole /bsj spawn\nconsole /bsj spawnow Bob\nconsole /bsj setfirstonly JA\n");
		assertTrue(out.contains("De spawn voor de wereld world_nether is succesvol ingesteld!"));
		assertTrue(out.endsWith("[Bob] \u00a7cOeps! Je hebt hier geen permissie voor!\n" + "[console] \u00a7cOeps! Alleen voor spelers!\n".repeat(4)));
		// The later setspawn leaves world_nether's FirstJoinOnly false despite the earlier JA.
		assertEquals("Spawns: [world;10.0;70.0;-5.0;90.0;15.0, world_nether;4.0;5.0;6.0;0.0;0.0]\nworld: {FirstJoinOnly: false}\n"
				+ "world_nether: {FirstJoinOnly: false}\n", Files.readString(CONFIG));
		assertEquals(4.0, Bukkit.getWorld("world_nether").getSpawnLocation().getX(), 0);
	}
	@Test
	public void spawnGoesToOwnWorldsSpawn() throws Exception {
		String out = run(SETUP + "tp Ann world_nether 7 7 7 0 0\nAnn /bsj spawn\ntp Ann world_the_end 7 7 7 0 0\nAnn /bsj spawn\n");
		// The tp within world_nether lands unchanged at 7 7 7, and /bsj spawn then moves Ann to N.
		assertTrue(out.contains("7.0 7.0 7.0 0.0 0.0\nAnn -> " + N));
		// In world_the_end, which has no stored spawn, the output ends with Ann still at 7 7 7.
		assertTrue(out.endsWith("Ann -> world_the_end 7.0 7.0 7.0 0.0 0.0\n"));
	}
	@Test
	public void spawnwSendsToTheirWorldsSpawn() throws Exception {
		// Lowercase bob finds Bob because the player map ignores case.
		String out = run(SETUP + "join Bob world\ntp Bob world 7 7 7 0 0\nAnn /bsj spawnw bob\nAnn /bsj spawnw Cas\n");
		assertTrue(out.endsWith("Bob -> " + W + "[Ann] \u00a7cOeps! Die speler is niet online!\n"));
	}
	@Test
	public void spawnowSendsToSendersWorldsSpawn() throws Exception {
		// Bob goes to the nether spawn because the sender, Ann, is in world_nether.
		assertTrue(run(SETUP + "join Bob world\nAnn /bsj spawnow Bob\n").endsWith("Bob -> " + N));
	}
	@Test
	public void changingWorldMovesToSpawn() throws Exception {
		// The tp itself prints W, so its destination was replaced, and the world change brings a
		// second move to W.
		assertTrue(run(SETUP + "tp Ann world 7 7 7 0 0\n").endsWith("ingesteld!\nAnn -> " + W + "Ann -> " + W));
	}
	@Test
	public void joinAfterRestartMovesToStoredSpawn() throws Exception {
		run(SETUP);
		// Bob's join counts as a first join, since the fresh run knows no players.
		assertTrue(run("join Bob world_nether\n").endsWith("Bob -> " + N));
	}
	@Test
	public void setfirstonlySetsFlagOfOwnWorld() throws Exception {
		String out = run(SETUP + "Ann /bsj setfirstonly ja\njoin Bob world_nether\nquit Bob\njoin Bob world_nether\nquit Bob\n"
				+ "Ann /bsj setfirstonly Nee\njoin Bob world_nether\nAnn /bsj setfirstonly aan\nBob /bsj setfirstonly JA\n");
		// Three pieces mean two moves of Bob: the first join and the join after Nee; the rejoin
		// under JA leaves him in place.
		assertEquals(3, out.split("Bob -> ").length);
		assertTrue(out.endsWith("Oeps! Je kunt kiezen uit JA of NEE!\n[Bob] \u00a7cOeps! Je hebt hier geen permissie voor!\n"));
		assertTrue(Files.readString(CONFIG).endsWith("world_nether: {FirstJoinOnly: false}\n"));
		assertFalse(out.contains(USAGE));
	}
}
