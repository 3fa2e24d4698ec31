/*
 * Holds an RGBA colour as four floats in 0 to 1 and converts among float, 0-255 int, packed ARGB
 * and Android colour forms. The component constructors and set overloads all end in set(float...),
 * which clamps each channel, so int inputs are first divided by 255. addAssign clamps its sums,
 * while the multiply methods do not clamp. The static Color objects and the int IDs give preset
 * colours, and Color(int) falls back to white for any ID it does not know.
 */
package com.PelvoDor.PuzzleQuest2Android.Wrappers;

public class Color {
	/**
	 * IDs read by the Color(int) constructor; any other value gives white.
	 */
	public static final int		white	= 0;
	public static final int		black	= 1;
	public static final int		magenta	= 2;
	
	public static final Color	White	= new Color(1.0f, 1.0f, 1.0f, 1.0f);
	public static final Color	Black	= new Color(0.0f, 0.0f, 0.0f, 1.0f);
	public static final Color	Magenta	= new Color(1.0f, 0.0f, 1.0f, 1.0f);
	
	public float				r;
	public float				b;
	public float				g;
	public float				a;
	
	/**
	 * Transparent black: alpha is 0 here, unlike the three-float constructor, which sets alpha 1.
	 */
	public Color() {
		this.r = 0.0f;
		this.g = 0.0f;
		this.b = 0.0f;
		this.a = 0.0f;
	}
	
	public Color(float r, float g, float b) {
		set(r, g, b, 1.0f);
	}
	
	public Color(float r, float g, float b, float a) {
		set(r, g, b, a);
	}
	
	public Color(int colorID) {
		switch (colorID) {
			case black:
				set(0.0f, 0.0f, 0.0f, 1.0f);
				break;
			case magenta:
				set(1.0f, 0.0f, 1.0f, 1.0f);
				break;
			default:
				set(1.0f, 1.0f, 1.0f, 1.0f);
				break;
		}
	}
	
	/**
	 * Channels are taken as 0-255, so 128 becomes about 0.502.
	 */
	public Color(int r, int g, int b) {
		set(r, g, b, 255);
	}
	
	public Color(int r, int g, int b, int a) {
		set(r, g, b, a);
	}
	
	public Color(Color color) {
		r = color.r;
		g = color.g;
		b = color.b;
		a = color.a;
	}
	
	/**
	 * When min is not below max the value comes back unchanged.
	 */
	private float Clamp(float value, float min, float max) {
		if (min < max) {
			if (value < min) value = min;
			if (value > max) value = max;
		}
		
		return value;
	}
	
	public static int argb(byte a, byte r, byte g, byte b) {
		// Masking with 0xff turns signed bytes into 0-255, so byte -1 becomes 255 rather than
		// clamping to 0.
		return new Color(r & 0xff, g & 0xff, b & 0xff, a & 0xff).toARGB();
	}
	
	public static int sizeof() {
		// Four float channels of four bytes each give 16.
		return ((4) * 4);
	}

	public Color add(Color color) {
		Color ret = new Color(this);
		ret.addAssign(color);
		return ret;
	}
	
	public void addAssign(Color color) {
		r += color.r;
		g += color.g;
		b += color.b;
		a += color.a;
		// Sums are clamped to 0..1, so white plus any colour stays white.
		if (r < 0.0f) { r = 0.0f; } else if (r > 1.0f) { r = 1.0f; }
		if (g < 0.0f) { g = 0.0f; } else if (g > 1.0f) { g = 1.0f; }
		if (b < 0.0f) { b = 0.0f; } else if (b > 1.0f) { b = 1.0f; }
		if (a < 0.0f) { a = 0.0f; } else if (a > 1.0f) { a = 1.0f; }
	}
	
	public boolean equalToColor(Color color) {
		boolean ret =
					(color.r == r) && (color.g == g) && (color.b == b) && (color.a == a) ? (true) : (false);
		return ret;
	}
	
	public boolean equalsToColor(Color c) {
		return (c.r == r && c.g == g && c.b == b && c.a == a);
	}

	public int getAInt() {
		// The cast truncates, so 0.5 gives 127 and only exactly 1.0 gives 255.
		return (int)(a * 255.0f);
	}
	
	public int getBInt() {
		return (int)(b * 255.0f);
	}
	
	public int getGInt() {
		return (int)(g * 255.0f);
	}
	
	public int getRInt() {
		return (int)(r * 255.0f);
	}
	
	public Color multiply(float scale) {
		Color ret = new Color(this);
		ret.multiplyAssign(scale);
		return ret;
	}
	
	public Color multiply(Color scale) {
		Color ret = new Color(this);
		ret.multiplyAssign(scale);
		return ret;
	}
	
	/**
	 * No clamp here, so scaling by 2 can leave channels above 1 until set or addAssign runs.
	 */
	public void multiplyAssign(float scale) {
		r *= scale;
		g *= scale;
		b *= scale;
		a *= scale;
	}
	
	public void multiplyAssign(Color scale) {
		r *= scale.r;
		g *= scale.g;
		b *= scale.b;
		a *= scale.a;
	}
	
	public void set(float r, float g, float b, float a) {
		this.r = Clamp(r, 0.0f, 1.0f);
		this.g = Clamp(g, 0.0f, 1.0f);
		this.b = Clamp(b, 0.0f, 1.0f);
		this.a = Clamp(a, 0.0f, 1.0f);
	}
	
	public void set(int r, int g, int b, int a) {
		set(r / 255.0f, g / 255.0f, b / 255.0f, a / 255.0f);
	}

	public void set(Color color) {
		set(color.r, color.g, color.b, color.a);
	}
	
	public void setAlpha(float a) {
		this.a = Clamp(a, 0.0f, 1.0f);
	}
	
	public void setAlpha(int a) {
		this.a = Clamp(a / 255.0f, 0.0f, 1.0f);
	}
	
	public int toARGB() {
		int ret = 0;
		// Alpha takes the top byte, then red, green, blue, so opaque red packs to 0xFFFF0000.
		ret |= (getAInt() & 0xff) << 24;
		ret |= (getRInt() & 0xff) << 16;
		ret |= (getGInt() & 0xff) << 8;
		ret |= (getBInt() & 0xff) << 0;
		return ret;
	}
	
	public int toAndroidColor() {
		int c = android.graphics.Color.argb(getAInt(), getRInt(), getGInt(), getBInt());
		return c;
	}

	public float[] toArray() {
		float[] f = {r, g, b, a};
		return f;
	}
	
	@Override
	public String toString() {
		// Prints RGB then alpha, for example [1.0 0.0 1.0][1.0].
		return "[" + r + " " + g + " " + b + "][" + a + "]";
	}
	
	public Vector3 toVector3() {
		return new Vector3(r, g, b);
	}
	
	public Vector4 toVector4() {
		return new Vector4(r, g, b, a);
	}

	
};
