/*
 * Plays the CombatThumb MIDlet end to end in a headless MicroEmulator started fresh before each
 * test, feeding key events to its display and reading the game's fields until the state a key
 * leads to appears. press and keyDown hand a key to the display and then block in settle until the
 * display thread has caught up, so a field read right after a key sees its effect; waitFor polls
 * the slower changes driven by the game's own timing. Screen stands in for the device Graphics, so
 * a paint call reports the strings drawn, where each image went and how many regions were
 * mirrored, and tests check menus, texts and the game display without pixels. toMenu, open and
 * startGame walk from the title to a running game, and winRound and loseRound play whole rounds; a
 * few tests call the round logic directly after initrnd.
 */
import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs CombatThumb in MicroEmulator, in-process and headless, and plays it through the device's
 * keys, waiting for the state each key leads to.
 */
public class CombatThumbTest
{
	/**
	 * Key codes given to keyPressed: the arrow, fire and soft keys as negative codes, and KEY0 as
	 * the character code of '0'.
	 */
	static final int FIRE = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, SOFT_LEFT = -6, SOFT_RIGHT = -7, KEY0 = 48;

	/**
	 * Set anew in start before every test, so no game state carries over between tests.
	 */
	CombatThumb game;

	/** Records what a paint draws: the strings, where each image went and the mirrored regions. */
	static class Screen extends Graphics
	{
		final StringBuilder text = new StringBuilder();
		/**
		 * One entry per image, so an image drawn twice in a paint keeps only its last position.
		 */
		final Map<Image, int[]> images = new HashMap<Image, int[]>();
		int mirrored;
		Font font = Font.getDefaultFont();

		public void drawString(String s, int x, int y, int anchor) { text.append(s).append('\n'); }
		public void drawImage(Image img, int x, int y, int anchor) { images.put(img, new int[] {x, y}); }
		public void drawRegion(Image img, int sx, int sy, int w, int h, int transform, int x, int y, int anchor)
		{
			// Only mirrored draws are counted; the DirectUtils stub sends FLIP_HORIZONTAL here as
			// TRANS_MIRROR, so this counts flipped images.
			if (transform == Sprite.TRANS_MIRROR) mirrored++;
		}
		public void setColor(int rgb) {}
		public void setFont(Font f) { font = f; }
		public Font getFont() { return font; }
		public void fillRect(int x, int y, int w, int h) {}
		public void setClip(int x, int y, int w, int h) {}
	}

	@Before
	public void start()
	{
		// Loads the MIDlet through the system class loader, the test's own, so the cast to
		// CombatThumb on the next line finds the same class.
		Headless.main(new String[] {"--appclassloader", "system", "CombatThumb"});
		game = (CombatThumb) MIDletBridge.getCurrentMIDlet();
	}

	/** Waits until the display has handled the events queued before this call. */
	void settle()
	{
		CountDownLatch handled = new CountDownLatch(1);
		// callSerially queues the countdown behind the events already queued, so it runs only
		// after they are handled.
		Display.getDisplay(game).callSerially(handled::countDown);
		try
		{
			// Fails the test rather than hanging if the display thread does not get to the
			// countdown within 5 seconds.
			assertTrue("events handled", handled.await(5, TimeUnit.SECONDS));
		}
		catch (InterruptedException e)
		{
			throw new RuntimeException(e);
		}
	}

	void keyDown(int key)
	{
		// Press without release: FIRE stays held for as long as a round needs it, as winRound
		// does.
		MIDletBridge.getMIDletAccess(game).getDisplayAccess().keyPressed(key);
		settle();
	}

	void press(int key)
	{
		DisplayAccess display = MIDletBridge.getMIDletAccess(game).getDisplayAccess();
		display.keyPressed(key);
		display.keyReleased(key);
		settle();
	}

	/** The fields that tell where a game stands, for the message of a test that timed out. */
	String where()
	{
		return " in state " + game.state + ", level " + game.level + ", round " + game.rnc + ", wins " + game.rndc[0] + ":" + game.rndc[1]
			+ ", rch " + game.rch + ", lch " + game.lch + ", rslt " + game.rslt + ", holds " + game.flag[0][4] + ":" + game.flag[1][4] + ", rst " + game.rst;
	}

	void waitFor(String what, BooleanSupplier condition)
	{
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean())
		{
			// Polls every 5 ms for up to 20 seconds; the failure message adds the game's fields
			// from where() to show where it stopped.
			assertTrue("timed out waiting for " + what + where(), System.currentTimeMillis() < end);
			sleep();
		}
	}

	static void sleep()
	{
		try
		{
			Thread.sleep(5);
		}
		catch (InterruptedException e)
		{
			throw new RuntimeException(e);
		}
	}

	static String paint(Consumer<Graphics> canvas, Screen screen)
	{
		canvas.accept(screen);
		// A Screen reused for a second paint keeps the first paint's strings too, since text is
		// only appended to.
		return screen.text.toString();
	}

	void toMenu()
	{
		waitFor("title screen", () -> game.state == 1);
		press(FIRE);
		waitFor("main menu", () -> game.state == 2);
	}

	/** Moves the main menu's selection to entry n and opens it. */
	void open(int n)
	{
		// Relies on DOWN wrapping from the last entry back to the first, so any entry is reached
		// from any selection.
		while (game.no != n)
			press(DOWN);
		press(FIRE);
	}

	void startGame()
	{
		toMenu();
		open(1);
		waitFor("thumb selection", () -> game.state == 8);
		press(FIRE);
		waitFor("game screen", () -> game.state == 10 && game.obj.isShown());
	}

	/** Begins a round with key 0 and plays it, FIRE kept down, until the player wins it. */
	void winRound()
	{
		// The loop below ends when the player's win count changes or a new level begins, whichever
		// shows first.
		int wins = game.rndc[game.sl], level = game.level;
		waitFor("round start", () -> game.rch && !game.rslt && !game.lch);
		press(KEY0);
		keyDown(FIRE);
		long end = System.currentTimeMillis() + 60000;
		while (game.rndc[game.sl] == wins && game.level == level)
		{
			assertTrue("timed out winning the round" + where(), System.currentTimeMillis() < end);
			// A round lost by the player fails at once instead of waiting out the 60 seconds.
			assertEquals("the opponent won a round", 0, game.rndc[game.op]);
			// Steers only while the thumb is not looping and holds nothing: DOWN when bin2dec
			// reads 0x08, UP when it reads 0x04 once rst has reached lai - 1.
			if (!game.loop[game.sl] && game.flag[game.sl][4] != 1)
			{
				int at = game.bin2dec(game.sl);
				if (at == 0x08)
					press(DOWN);
				else if (at == 0x04 && game.rst >= game.lai - 1)
					press(UP);
			}
			sleep();
		}
	}

	/** Begins a round with key 0 and rests at a side until the opponent wins it. */
	void loseRound()
	{
		int losses = game.rndc[game.op];
		waitFor("round start", () -> game.rch && !game.rslt);
		press(KEY0);
		press(DOWN);
		// After a second loss the game may leave state 10 for game over before the count is seen,
		// so either change ends the wait.
		waitFor("the opponent winning the round", () -> game.rndc[game.op] > losses || game.state != 10);
	}

	static long timerThreads()
	{
		// java.util.Timer names its threads "Timer-" plus a number, so this counts the running
		// timers.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
	}

	@Test
	public void startShowsSplashThenTitleWithTuneThenMenu()
	{
		long timers = timerThreads();
		// Headless already started the MIDlet once; this second startApp must not add a timer
		// thread.
		game.startApp();
		assertEquals("a second startApp starts no second timer", timers, timerThreads());
		assertEquals(0, game.state);
		Screen splash = new Screen();
		paint(game.intro::paint, splash);
		assertNotNull(splash.images.get(game.imgg[0]));
		waitFor("title screen", () -> game.state == 1);
		assertTrue(game.intros.playing);
		press(SOFT_LEFT);
		waitFor("main menu", () -> game.state == 2);
	}

	@Test
	public void mainMenuWrapsAndDrawsBulletBesideSelectedEntry()
	{
		toMenu();
		Screen first = new Screen();
		assertEquals("Start2play\nGame2play\nHow2play\nSound on\nBest Time\nAbout\nExit\n", paint(game.intro::paint, first));
		press(UP);
		waitFor("wrap to the last entry", () -> game.no == 7);
		Screen last = new Screen();
		paint(game.intro::paint, last);
		// drawMenu puts the bullet at y + (no - 1) * 15, so entry 7 sits (7 - 1) * 15 = 90 px
		// below entry 1.
		assertEquals(6 * 15, last.images.get(game.imgg[3])[1] - first.images.get(game.imgg[3])[1]);
		press(DOWN);
		assertEquals(1, game.no);
		// Entry 4 toggles sound: its label turns to "Sound off" and sound to 1.
		open(4);
		waitFor("sound off", () -> game.menu[3].equals("Sound off"));
		assertEquals(1, game.sound);
	}

	/** Opens main menu entry n, the text screen of that state, and waits for its first page to be typed. */
	void readText(int n, int state, String[] text)
	{
		toMenu();
		open(n);
		waitFor(text[0], () -> game.state == state);
		// cntri passing lpp marks the first page as typed out.
		waitFor("text typed", () -> game.cntri > game.lpp);
		// drawscrltext draws the title text[0] first and then the lines from text[1], so the paint
		// starts with both.
		assertTrue(paint(game.intro::paint, new Screen()).startsWith(text[0] + "\n" + text[1] + "\n"));
		press(FIRE);
		waitFor("main menu", () -> game.state == 2);
	}

	@Test
	public void game2playTypesItsTextAndFireGoesBack()
	{
		readText(2, 3, game.game2play);
	}

	@Test
	public void how2playShowsSecondPageOnceTypedAndUpGoesBack()
	{
		toMenu();
		open(3);
		waitFor("How2play", () -> game.state == 4);
		waitFor("first line typing", () -> game.dpt);
		press(DOWN);
		// DOWN that comes while a line is still typing leaves the page index inc at 1.
		assertEquals("DOWN while typing", 1, game.inc);
		waitFor("page typed", () -> !game.dpt && game.cntri > game.lpp);
		press(DOWN);
		assertEquals(2, game.inc);
		waitFor("second page typed", () -> game.cntri > 2 * game.lpp);
		assertTrue(paint(game.intro::paint, new Screen()).contains(game.how2play[game.lpp + 1] + "\n"));
		press(UP);
		assertEquals(1, game.inc);
		// Going back a page restarts the typing count at 1.
		assertEquals(1, game.cntri);
		press(FIRE);
		waitFor("main menu", () -> game.state == 2);
	}

	@Test
	public void aboutTypesItsTextAndFireGoesBack()
	{
		readText(6, 6, game.about);
	}

	@Test
	public void soundOffKeepsTheGameOverTuneSilent()
	{
		toMenu();
		open(4);
		waitFor("sound off", () -> game.sound == 1);
		open(1);
		waitFor("thumb selection", () -> game.state == 8);
		press(FIRE);
		waitFor("game screen", () -> game.state == 10 && game.obj.isShown());
		// Key 0 at once on the game screen is expected to end the game; with sound off the
		// game-over tune must not start.
		press(KEY0);
		waitFor("game over", () -> game.gameover != null && game.gameover.isShown());
		paint(game.gameover::paint, new Screen());
		assertFalse(game.over.playing);
	}

	@Test
	public void bestTimeShowsStoredRecordInTenths()
	{
		toMenu();
		open(5);
		waitFor("Best Time", () -> game.state == 5);
		assertEquals("Best Time\n0.0 Sec.\n", paint(game.intro::paint, new Screen()));
		game.HighScore(137);
		// The stored value counts tenths of a second: 137 shows as 13.7.
		assertEquals("Best Time\n13.7 Sec.\n", paint(game.intro::paint, new Screen()));
		press(FIRE);
		waitFor("main menu", () -> game.state == 2);
	}

	@Test
	public void exitEndsTheMidlet()
	{
		toMenu();
		open(7);
		waitFor("MIDlet destroyed", () -> MIDletBridge.getCurrentMIDlet() != game);
	}

	@Test
	public void thumbSelectionMirrorsArrowForLeftThumbAndFireStarts()
	{
		toMenu();
		open(1);
		waitFor("thumb selection", () -> game.state == 8);
		press(RIGHT);
		Screen right = new Screen();
		assertTrue(paint(game.intro::paint, right).startsWith("Choose your thumb\n"));
		assertEquals(0, right.mirrored);
		// imgg[9] is the arrow; RIGHT draws it plain and makes the player side 1, the opponent
		// side 0.
		assertNotNull(right.images.get(game.imgg[9]));
		assertEquals(1, game.sl);
		assertEquals(0, game.op);
		press(LEFT);
		Screen left = new Screen();
		paint(game.intro::paint, left);
		// LEFT draws the same arrow once through the flip, and the sides swap.
		assertEquals(1, left.mirrored);
		assertEquals(0, game.sl);
		assertEquals(1, game.op);
		press(FIRE);
		waitFor("game screen", () -> game.state == 10 && game.obj.isShown());
	}

	@Test
	public void roundIsWonByHoldingFireWhenTheThumbsMeet()
	{
		startGame();
		String shown = paint(game.obj::paint, new Screen());
		// Fresh game display: round 1, no wins on either side, level 1, and 60.
		assertTrue(shown, shown.contains("Round: 1\nYou: 0\nOpp: 0\n    Level 1\n60\n"));
		winRound();
		waitFor("round result", () -> game.rslt);
		assertEquals(1, game.rwin);
		assertEquals(2, game.rnc);
		Screen result = new Screen();
		paint(game.obj::paint, result);
		// Paints again into the same Screen, so the check sees both paints' text.
		assertTrue(paint(game.obj::paint, result).contains(" YOU WON "));
	}

	@Test
	public void levelsAdvanceAfterTwoRoundWinsAndLevelThreeWinsTheGame()
	{
		startGame();
		String[] titles = {"Feather-Thumb ", "Stone-Thumb "};
		for (int level = 1; level <= 3; level++)
		{
			winRound();
			winRound();
			if (level == 3)
				break;
			final int next = level + 1;
			// Two round wins raise the level and reset the player's win count to 0, and the level
			// screen shows first.
			waitFor("level screen", () -> game.lch && game.level == next && game.rndc[game.sl] == 0);
			// The level screen names the thumb of the new level: Feather-Thumb for level 2,
			// Stone-Thumb for level 3.
			assertTrue(paint(game.obj::paint, new Screen()).contains(titles[level - 1]));
			press(KEY0);
			// Key 0 leaves the level screen at once, before the next round starts.
			assertFalse(game.lch);
		}
		waitFor("game won", () -> game.gameover != null && game.gameover.isShown());
		assertTrue(game.gwin);
		waitFor("best time stored", () -> !game.highscorecheck);
		// Once highscorecheck clears, the stored best time is the game's bcnt.
		assertEquals(game.bcnt, game.HighScoreDisplayDB());
	}

	@Test
	public void gameOverWhenLostOrRetiredStoresBestTimeAndGoesBackToMenu()
	{
		startGame();
		loseRound();
		// rwin is -1 after a lost round, against 1 after a won one.
		assertEquals(-1, game.rwin);
		loseRound();
		waitFor("game lost", () -> game.gameover != null && game.gameover.isShown());
		assertFalse(game.gwin);
		assertFalse(game.cht);
		paint(game.gameover::paint, new Screen());
		// Sound is on by default here, so the game-over tune plays on the lost screen.
		assertTrue(game.over.playing);
		assertFalse(game.highscorecheck);
		press(SOFT_LEFT);
		// After a finished game the main menu's first entry reads "Play again".
		waitFor("Play again", () -> game.state == 2 && game.menu[0].equals("Play again"));
		open(1);
		waitFor("thumb selection", () -> game.state == 8);
		press(FIRE);
		waitFor("new game", () -> game.state == 10 && game.obj.isShown());
		// A new game starts with the opponent's wins back at 0.
		assertEquals(0, game.rndc[game.op]);
		press(KEY0);
		waitFor("retired", () -> game.gameover.isShown() && game.cht);
		// Key 0 at the start of the new game retires the thumb, with this text alone on the
		// game-over screen.
		assertEquals("Thumb retires\ndishonorably.\n", paint(game.gameover::paint, new Screen()));
		press(FIRE);
		waitFor("main menu", () -> game.state == 2 && game.intro.isShown());
	}

	@Test
	public void rightSoftKeyAndHiddenScreenPauseTheGame()
	{
		startGame();
		press(SOFT_RIGHT);
		assertTrue(game.checkPause);
		assertEquals("PAUSED\n", paint(game.obj::paint, new Screen()));
		press(KEY0);
		// Key 0 while paused does not start the round: rch stays set.
		assertTrue("key 0 while paused", game.rch);
		press(SOFT_RIGHT);
		assertFalse(game.checkPause);
		press(KEY0);
		press(DOWN);
		press(SOFT_RIGHT);
		sleep();
		int ticks = game.gcnt, rest = game.rst;
		// About 160 sleeps of 5 ms, near 0.8 s, in which gcnt and rst must not move.
		for (int i = 0; i < 160; i++)
			sleep();
		assertEquals("the round stands still while paused", ticks, game.gcnt);
		assertEquals(rest, game.rst);
		press(SOFT_RIGHT);
		waitFor("the round running again", () -> game.gcnt > ticks);
		// Waits for two game paints before hiding the canvas behind a Form.
		waitFor("two game paints", () -> game.gamePaint == 2);
		Display.getDisplay(game).setCurrent(new Form("Call"));
		waitFor("paused while hidden", () -> game.checkPause);
		Display.getDisplay(game).setCurrent(game.obj);
		waitFor("game shown", () -> game.obj.isShown());
		// Coming back from the Form leaves the game paused rather than running.
		assertEquals("PAUSED\n", paint(game.obj::paint, new Screen()));
	}

	@Test
	public void inGameMenuContinuesGoesToMainMenuOrStartsANewGame()
	{
		startGame();
		// "2@0*3:50" sets level 2, score 0, life 3 and health 50, so keeping the level can be
		// checked later.
		game.restartGame("2@0*3:50");
		press(SOFT_LEFT);
		waitFor("in-game menu", () -> game.state == 9 && game.intro.isShown());
		assertEquals("Continue2Play\nNew Game\nMain Menu\n", paint(game.intro::paint, new Screen()));
		press(UP);
		// UP from entry 1 wraps to entry 3, Main Menu.
		assertEquals(3, game.no);
		press(FIRE);
		// Going to the main menu mid-game turns its first entry into "Continue2play".
		waitFor("Continue2play", () -> game.state == 2 && game.menu[0].equals("Continue2play"));
		press(FIRE);
		waitFor("game resumed", () -> game.state == 10 && game.obj.isShown());
		press(SOFT_LEFT);
		waitFor("in-game menu", () -> game.state == 9 && game.intro.isShown());
		press(FIRE);
		waitFor("game continued", () -> game.state == 10 && game.obj.isShown());
		// Continue keeps the level from before, 2 here; New Game below brings it back to 1.
		assertEquals(2, game.level);
		press(SOFT_LEFT);
		waitFor("in-game menu", () -> game.state == 9 && game.intro.isShown());
		press(DOWN);
		press(FIRE);
		waitFor("thumb selection", () -> game.state == 8);
		press(FIRE);
		waitFor("new game", () -> game.state == 10 && game.obj.isShown());
		assertEquals(1, game.level);
	}

	@Test
	public void hexToBytesAndRestartGame()
	{
		assertArrayEquals(new byte[] {31, (byte) 0xAB}, CombatThumb.hexToBytes("1fab"));
		// An odd trailing hex digit is dropped: "1FAB7" gives the same two bytes as "1fab".
		assertArrayEquals(new byte[] {31, (byte) 0xAB}, CombatThumb.hexToBytes("1FAB7"));
		// The fields read as level@score*life:health.
		game.restartGame("2@137*3:50");
		assertEquals(2, game.level);
		assertEquals(137, game.score);
		assertEquals(3, game.life);
		assertEquals(50, game.health);
	}

	@Test
	public void restartGameKeepsFieldsParsedBeforeABadOne()
	{
		// "x" fails as the score, so only the level before it is taken; score and life stay 0.
		game.restartGame("3@x*4:5");
		assertEquals(3, game.level);
		assertEquals(0, game.score);
		assertEquals(0, game.life);
		// Without separators nothing is parsed and the earlier level 3 stays.
		game.restartGame("no separators");
		assertEquals(3, game.level);
	}

	@Test
	public void holdGoesToPlayerAtOnceAndToOpponentAfterLaiCalls()
	{
		game.initrnd();
		game.chkfrm[0] = game.pfrm[0][1];
		game.chkfrm[1] = game.pfrm[1][0];
		// With these two frames the player gets the hold on the first call and the opponent is
		// marked -1.
		game.chk(0, 1);
		assertEquals(1, game.flag[0][4]);
		assertEquals(-1, game.flag[1][4]);

		game.initrnd();
		game.chkfrm[0] = game.pfrm[0][2];
		game.chkfrm[1] = game.pfrm[1][3];
		// Here the opponent needs lai calls: after lai - 1 its hold is still 0.
		for (int i = 1; i < game.lai; i++)
			game.chk(0, 1);
		assertEquals(0, game.flag[1][4]);
		game.chk(0, 1);
		assertEquals(1, game.flag[1][4]);
		assertEquals(-1, game.flag[0][4]);
		assertEquals(0, game.cw);

		game.chkfrm[0] = game.pfrm[0][0];
		game.chk(0, 1);
		// Once the opponent holds, a new player frame does not take the hold back.
		assertEquals("the opponent keeps the hold", -1, game.flag[0][4]);
	}

	@Test
	public void movesPlayTheirFrameSequencesForwardAndBack()
	{
		game.initrnd();
		assertEquals(0x08, game.bin2dec(0));
		game.hndkpr(1, 0);
		// From 0x08, hndkpr(1, 0) moves the player to 0x0C, playing frames 3, 2, 1, 0 forward with
		// mvpara 2.
		assertEquals(0x0C, game.bin2dec(0));
		assertFalse(game.revs[0]);
		assertArrayEquals(new int[] {3, 2, 1, 0, 0}, game.seq[0]);
		assertEquals(2, game.mvpara[0][0]);
		game.flag[0][0] = 0;
		game.hndkpr(0, 0);
		assertTrue(game.revs[0]);
		// The opposite key plays a sequence from 1 upward, with revs set.
		assertArrayEquals(new int[] {1, 2, 3}, java.util.Arrays.copyOf(game.seq[0], 3));
		game.getseq(10, false, 0);
		game.getseq(10, true, 0);
		assertEquals(4, game.seq[0][0]);
		assertEquals(3, game.seq[0][1]);
		assertEquals(1, game.mvpara[0][0]);
		int[] bits = new int[4];
		game.dec2bin(12, bits);
		// Bits come out most significant first: 12 is 1100.
		assertArrayEquals(new int[] {1, 1, 0, 0}, bits);
		game.dec2bin(0x15, bits);
		// Only the low four bits are kept: 0x15 is 10101, giving 0101.
		assertArrayEquals(new int[] {0, 1, 0, 1}, bits);

		game.initrnd();
		for (int i = 0; i < 20; i++)
			assertEquals("the only psbla move from position 0", 1, game.dcidmov(1, game.psbla));
		game.oldps[1] = 1;
		assertEquals("no psbld move from position 1: the thumb stays", 1, game.dcidmov(1, game.psbld));
	}

	@Test
	public void bestTimeIsFirstRecordAndOnlyASmallerOneReplacesIt()
	{
		assertEquals(0, game.HighScoreDisplayDB());
		game.HighScore(137);
		assertEquals(137, game.HighScoreDisplayDB());
		game.bcnt = 200;
		paint(new CombatThumb.Gameover(game)::paint, new Screen());
		// A later time of 200 does not replace the stored 137, though the check still ran.
		assertEquals(137, game.HighScoreDisplayDB());
		assertTrue(game.highscorecheck);
		game.bcnt = 100;
		paint(new CombatThumb.Gameover(game)::paint, new Screen());
		assertEquals(100, game.HighScoreDisplayDB());
		game.initpara();
		game.bcnt = 0;
		paint(new CombatThumb.Gameover(game)::paint, new Screen());
		// With bcnt 0 after initpara nothing is stored, so 100 stays.
		assertEquals("no round won", 100, game.HighScoreDisplayDB());
	}

	@Test
	public void textIsSplitIntoLinesAtSpaces()
	{
		String[][] texts = {game.game2play, game.how2play, game.about};
		for (int t = 0; t < texts.length; t++)
		{
			StringBuilder joined = new StringBuilder();
			for (int i = 1; i < texts[t].length; i++)
			{
				// Each line fits in chr characters, and rejoining the non-blank lines with single
				// spaces gives back the whole text in tmp[t].
				assertTrue(texts[t][i], texts[t][i].length() <= game.chr);
				if (texts[t][i].trim().length() > 0)
					joined.append(joined.length() > 0 ? " " : "").append(texts[t][i]);
			}
			assertEquals(game.tmp[t], joined.toString());
		}
	}

	@Test
	public void roundEndsWithNoWinnerAfter600CountedTicks()
	{
		startGame();
		press(KEY0);
		press(DOWN);
		// One more counted tick brings gcnt to 600, which must end the round with no winner and
		// move on to round 2.
		game.gcnt = 599;
		waitFor("round over", () -> game.rch);
		assertEquals(2, game.rnc);
		assertEquals(0, game.rndc[0] + game.rndc[1]);
	}
}
