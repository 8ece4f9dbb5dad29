package nl.ObmeRa.BeterSpawnJoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Before;
import org.junit.Test;

import server.Console;

public class BsjTest {
	static final Path CONFIG = Path.of("plugins/BeterSpawnJoin/config.yml");
	static final String USAGE = "/bsj [help|";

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
	public void startWritesDefaultConfig() throws Exception {
		run("");
		assertEquals("Spawns: []\n", Files.readString(CONFIG));
	}
	@Test
	public void helpShowsVersionAndCommands() throws Exception {
		String out = run("join Ann world\nAnn /bsj\nAnn /bsj help\n");
		assertEquals(3, out.split("Je gebruikt versie: 1.0").length);
		assertEquals(3, out.split("/bsj spawnow <Speler>").length);
		assertFalse(out.contains(USAGE));
	}
	@Test
	public void unknownSubcommandGetsUsage() throws Exception {
		assertTrue(run("join Ann world\nAnn /bsj foo\n").contains("[Ann] " + USAGE));
	}
}
