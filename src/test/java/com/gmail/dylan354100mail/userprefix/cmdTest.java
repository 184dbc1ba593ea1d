/*
 * Feeds lines to the stub server's main on standard input and checks its printed output. A line
 * "join Name perms..." logs a player in, "Name: cmd" runs a command as that player, and any other
 * line runs as the console. Console messages print bare, while a player's get a "[Name] " prefix.
 * Runs within one test share the temporary plugins folder, so prefixes saved in one run load at
 * login in the next.
 */
package com.gmail.dylan354100mail.userprefix;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class cmdTest {
	@TempDir
	Path plugins;

	private String run(String... lines) throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// No trailing newline or "stop" line is sent, so main's loop ends when the input runs out.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)));
		System.setOut(new PrintStream(out, true, UTF_8));
		Server.main(new String[] {plugins.toString()});
		System.setOut(stdout);
		return out.toString(UTF_8);
	}

	@Test
	void uprefixShowsTheBannerToPlayerAndConsole() throws Exception {
		String out = run("uprefix", "join Steve", "Steve: uprefix");
		assertTrue(out.startsWith("§6========== User Prefix ==========\n§bCreado por ExampleDev\n§bVersion 1.1\n"));
		assertTrue(out.contains("[Steve] §bVersion 1.1\n"));
		assertTrue(Files.exists(plugins.resolve("UserPrefix/config.yml")));
	}

	@Test
	void setprefixStoresThePrefixUnderTheTarget() throws Exception {
		// Split keeps the trailing empty word, so "setprefix Steve " passes an empty prefix and
		// gets the usage line; before that, Alex, who lacks prefix.use, could still set Steve's
		// prefix.
		String out = run("join Steve prefix.use", "join Alex", "Alex: setprefix Steve VIP", "setprefix Steve MOD", "setprefix Steve ");
		assertTrue(out.contains("[Steve] Tu prefix ahora es [§4VIP§f]Steve\n[Alex] El prefix de Steve"));
		assertTrue(out.endsWith("consola [§4MOD§f]Steve\nEl prefix de Steve a sido cambiado.\n/setprefix <jugador> <prefix>\n"));
		assertEquals("[§4MOD§f]Steve joined the game\nAlex joined the game\n", run("join Steve prefix.use", "join Alex prefix.use"));
	}

	@Test
	void delprefixRemovesTheTargetsPrefix() throws Exception {
		run("join Steve prefix.use", "join Alex prefix.use", "setprefix Steve VIP", "setprefix Alex VIP");
		assertTrue(run("join Steve prefix.use", "join Alex prefix.use", "join Bob", "Bob: delprefix Steve", "delprefix Alex")
				.contains("[Bob] Se le ha quitado el prefix a Steve."));
		assertEquals("Steve joined the game\nAlex joined the game\n", run("join Steve prefix.use", "join Alex prefix.use"));
	}

	@Test
	void loginGivesTheStoredPrefixOnlyWithPrefixUse() throws Exception {
		run("join Steve prefix.use", "join Bob prefix.use", "setprefix Steve VIP", "setprefix Bob VIP");
		// Alex has no stored prefix and Bob joins without prefix.use, so only Steve shows VIP.
		assertEquals("Alex joined the game\n[§4VIP§f]Steve joined the game\nBob joined the game\n", run("join Alex prefix.use", "join Steve prefix.use", "join Bob"));
	}

	@Test
	void commandsAnswerMissingPlayersPermissionsAndUsage() throws Exception {
		// "setprefix Steve" gets the usage answer rather than the missing-player one, which shows
		// the arguments are counted before the target is looked up.
		String out = run("join Alex", "Alex: setprefix Bob VIP", "Alex: setprefix Alex VIP", "Alex: setprefix Steve", "delprefix", "foo");
		assertEquals("Alex joined the game\n[Alex] §cEl jugador no existe\n[Alex] El jugador no tiene los permisos para agregarle un prefix.\n"
				+ "[Alex] /setprefix <jugador> <prefix>\n/delprefix <jugador>\nUnknown command\n", out);
	}
}
