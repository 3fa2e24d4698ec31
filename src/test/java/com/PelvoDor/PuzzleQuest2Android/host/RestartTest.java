package com.PelvoDor.PuzzleQuest2Android.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.MusicManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Options kept over a restart: the start command with a storage folder (-Dpq2.storage), in a JVM of its own since
 * the game keeps its state in static fields, turns the music off; the next start on that folder has it off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RestartTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void optionsOfOneStartAreInEffectInTheNext() throws Exception
	{
		File storage = tmp.newFolder("storage"), commands = tmp.newFile("commands");
		Files.write(commands.toPath(), List.of("wait IntroMenu 20000", "press pad_click", "wait MainMenu", "press butt_help",
				"wait HelpAndOptionsMenu", "press butt_settings", "wait OptionsMenu", "press butt_next_music", "press butt_done"));
		Process first = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), "-Drobolectric.usePreinstrumentedJars=false",
				"-Dpq2.storage=" + storage, HostDriver.class.getName(), commands.toString())
				.redirectErrorStream(true).redirectOutput(tmp.newFile("out")).start();
		assertEquals(0, first.waitFor());

		System.setProperty("pq2.storage", storage.toString());
		Host host = new Host(System.out);
		host.start();
		assertTrue(host.waitFor("IntroMenu", 20000));
		assertFalse(Global.music_on);
		assertFalse(MusicManager.GetInstance().IsMusicPlaying());
	}
}
