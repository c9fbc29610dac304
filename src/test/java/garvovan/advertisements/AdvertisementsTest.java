/*
 * Drives the plug-in end to end through ConsoleServer, as console lines. Each test gets a new
 * temporary folder and server, with Alex (fixed UUID) and Bea online and Bea an op. run clears the
 * captured output first, so each result holds only the printed "receiver: message" lines of its
 * own commands, with colour codes removed. Tests check that text, and they read players.yml on
 * disk to check names.
 */
package garvovan.advertisements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.ConsoleServer;

/**
 * Runs the plug-in from the classpath in the stand-in server, as a console user would.
 */
public class AdvertisementsTest {
	/**
	 * Fixed so that players.yml and /getuuid output can be checked against it; other players get
	 * UUIDs made from their names.
	 */
	private static final String UUID = "00000000-0000-0000-0000-000000000001";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private ConsoleServer server;

	@Before
	public void start() throws Exception {
		server = new ConsoleServer(getClass().getClassLoader(), folder.getRoot(), new PrintStream(out, true));
		// Only Bea is op, and ops hold every permission here, so she alone gets the new-ad notice
		// in the advertise test.
		run("join Alex " + UUID, "join Bea", "op Bea");
	}

	// Runs console lines and returns what they printed.
	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		return out.toString();
	}

	// Players P1 to Pn join and post "ad 1" to "ad n".
	private void postAds(int n) throws Exception {
		for (int i = 1; i <= n; i++) {
			// Ads are posted in the order P1 to Pn, and the paging tests expect them to be listed
			// in that order.
			run("join P" + i, "P" + i + " /advertise ad " + i);
		}
	}

	@Test
	public void joinRecordsNameAndRenames() throws Exception {
		Path players = folder.getRoot().toPath().resolve("Advertisements/players.yml");
		assertTrue(Files.readString(players).contains(UUID + ": Alex\n"));
		// Rejoining with the same UUID under a new name must rewrite that UUID's entry.
		run("join Alexander " + UUID);
		assertTrue(Files.readString(players).contains(UUID + ": Alexander\n"));
	}

	@Test
	public void quitDropsAd() throws Exception {
		run("Alex /advertise hi", "quit Alex");
		assertFalse(run("/viewadvertisements").contains("Alex : hi"));
	}

	@Test
	public void advertiseShowsOpsAloneAndRemoves() throws Exception {
		String said = run("Alex /advertise buy my shop");
		assertTrue(said.contains("Alex: Created new advertisement: buy my shop"));
		assertTrue(said.contains("Bea: New Ad by Alex: buy my shop"));
		assertFalse(said.contains("Alex: New Ad"));
		assertTrue(run("Alex /advertise remove").contains("Successfully removed"));
		assertFalse(run("/viewadvertisements").contains("buy my shop"));
	}

	@Test
	public void listShowsFiveAPage() throws Exception {
		// Six ads at five a page give 2 pages: page 1 shows results 1-5 and page 2 only result 6.
		postAds(6);
		String first = run("/viewadvertisements");
		assertTrue(first.contains("P1 : ad 1") && first.contains("P5 : ad 5") && !first.contains("P6"));
		assertTrue(first.contains("Results 1-5. Page 1/2"));
		String second = run("/viewadvertisements 2");
		assertTrue(second.contains("P6 : ad 6") && second.contains("Results 6-6. Page 2/2"));
	}

	@Test
	public void bannedPlayersCannotPostUntilUnbanned() throws Exception {
		// After two bans, the single unban below must still let Alex post again.
		run("/advban Alex", "/advban Alex");
		assertTrue(run("Alex /advertise hi").contains("You are banned"));
		assertTrue(run("/advcheckban Alex").contains("Alex is banned."));
		run("/advunban Alex");
		assertTrue(run("/advcheckban Alex").contains("Alex is not banned."));
		assertTrue(run("Alex /advertise hi").contains("Created new advertisement"));
	}

	@Test
	public void advremoveRemovesAnotherPlayersAd() throws Exception {
		run("Alex /advertise hi");
		assertTrue(run("Bea /advremove Alex").contains("Removed Alex's advertisement."));
		assertTrue(run("Bea /advremove Alex").contains("Alex does not have a current advertisement."));
	}

	@Test
	public void getuuidPrintsRecordedUuid() throws Exception {
		assertTrue(run("/getuuid Alex").contains("CONSOLE: " + UUID));
	}

	@Test
	public void restartKeepsNamesAndBans() throws Exception {
		run("/advban Alex");
		// A new server over the same folder must reload bans.yml from disk, and reusing out keeps
		// run working.
		server = new ConsoleServer(getClass().getClassLoader(), folder.getRoot(), new PrintStream(out, true));
		assertTrue(run("/advcheckban Alex").contains("Alex is banned."));
	}

	@Test
	public void advertiseRefusals() throws Exception {
		run("Alex /advertise hi");
		assertTrue(run("Alex /advertise again").contains("You already have an advertisement running."));
		assertTrue(run("Bea /advertise").contains("Not enough arguments."));
		assertTrue(run("/advertise x").contains("This command can't be executed by non-players."));
		assertTrue(run("Bea /advertise remove").contains("You do not have an advertisement running currently."));
	}

	@Test
	public void unknownNamesAndWrongArgumentCounts() throws Exception {
		for (String command : new String[] { "advban", "advunban", "advcheckban", "advremove" }) {
			assertTrue(run("/" + command + " Zed").contains("Could not find requested UUID."));
			// The usage line after the error means the executor returned false, so the command
			// printed its plugin.yml usage with <command> replaced by the label.
			assertTrue(run("/" + command).contains("Invalid number of arguments.\nCONSOLE: /" + command + " <player>"));
		}
		assertTrue(run("/getuuid Zed").contains("Player not found."));
		assertTrue(run("/getuuid").contains("/getuuid <player>"));
	}

	@Test
	public void emptyListAndPagePastTheLast() throws Exception {
		assertTrue(run("/viewadvertisements").contains("Results 1-0. Page 1/1"));
		postAds(5);
		assertTrue(run("/viewadvertisements").contains("Page 1/1"));
		// assertEquals, not contains: asking for page 2 of 1 must print just this one line.
		assertEquals("CONSOLE: Invalid page number. (Pages 1-1)\n", run("/viewadvertisements 2"));
	}
}
