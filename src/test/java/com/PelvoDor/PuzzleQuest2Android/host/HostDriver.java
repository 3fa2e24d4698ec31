package com.PelvoDor.PuzzleQuest2Android.host;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start command: launches the game as the launcher would, then reads commands (one a line)
 * from the file named by -Dpq2.commands, or from standard input when it is "-", and prints the
 * screen after each. As a test it is skipped when the property is not set; main takes the file as
 * its argument and reads standard input without one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class HostDriver
{
	@Test
	public void run() throws Exception
	{
		String src = System.getProperty("pq2.commands");
		Assume.assumeTrue(src != null);
		Host host = new Host(System.out);
		host.start();
		try (BufferedReader in = "-".equals(src) ? new BufferedReader(new InputStreamReader(System.in))
				: Files.newBufferedReader(Paths.get(src)))
		{
			host.run(in);
		}
		AndroidScreens.keepStorage(); // the game stopped (killed or end of input)
	}

	public static void main(String[] args) throws Exception
	{
		System.setProperty("pq2.commands", args.length > 0 ? args[0] : "-");
		AndroidScreens.startContentServer();
		Result r = new JUnitCore().run(Request.method(HostDriver.class, "run"));
		for (Failure f : r.getFailures())
			System.out.println(f.getTrace());
		System.exit(r.wasSuccessful() ? 0 : 1);
	}
}
