package com.PelvoDor.PuzzleQuest2Android.host;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Properties;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs a test class on the build of the flavour its {@link Flavour} names: the resource apk and assets the
 * build writes for every flavour under target/flavours (tools/FlavourPacker.java), in place of the ones of
 * the flavour the build was made with.
 */
public class FlavourTestRunner extends RobolectricTestRunner
{
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface Flavour
	{
		String value();
	}

	private final String flavour;

	public FlavourTestRunner(Class<?> testClass) throws InitializationError
	{
		super(testClass);
		Flavour f = testClass.getAnnotation(Flavour.class);
		if (f == null)
			throw new InitializationError(testClass.getName() + " names no @Flavour");
		flavour = f.value();
	}

	@Override
	protected Properties getBuildSystemApiProperties()
	{
		Properties p = new Properties();
		p.putAll(super.getBuildSystemApiProperties());
		p.setProperty("android_resource_apk", "target/flavours/" + flavour + ".ap_");
		p.setProperty("android_merged_assets", "target/flavours/" + flavour + "/assets");
		return p;
	}
}
