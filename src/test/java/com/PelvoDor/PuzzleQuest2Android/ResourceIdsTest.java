/*
 * Walks each nested R class by reflection, looks up every field's name under that class's simple
 * name in the app's Resources, and collects any whose looked-up id differs from the field's value.
 */
package com.PelvoDor.PuzzleQuest2Android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every packaged resource that R.java names has the id R.java gives it. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest
{
	@Test
	public void packagedResourcesKeepTheIdsOfRJava() throws Exception
	{
		Resources res = RuntimeEnvironment.getApplication().getResources();
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		List<String> wrong = new ArrayList<>();
		int found = 0;
		for (Class<?> type : R.class.getClasses())
		{
			// R.styleable holds int arrays, which getInt cannot read.
			if (type == R.styleable.class)
				continue;
			for (Field f : type.getFields())
			{
				int id = res.getIdentifier(f.getName(), type.getSimpleName(), pkg);
				// getIdentifier returns 0 for a name nothing packaged has; such fields are neither
				// counted nor compared.
				if (id == 0)
					continue;
				found++;
				if (id != f.getInt(null))
					wrong.add(type.getSimpleName() + "." + f.getName());
			}
		}
		// Comparing the list's text puts the mismatched names in the failure message.
		assertEquals("[]", wrong.toString());
		// Without this, a run where no name resolved would pass.
		assertTrue(found > 0);
		assertEquals("Validating your license, please wait...", res.getString(R.string.drm_validating));
	}
}
