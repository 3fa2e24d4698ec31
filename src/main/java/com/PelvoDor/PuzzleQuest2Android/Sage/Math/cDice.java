/*
 * Produces random values from a java.util.Random created in the constructor: uniform fractions,
 * normal samples by the polar method, a cheaper sum-of-three-uniforms approximation, and retry
 * wrappers that keep results in a range. The exact normal method keeps state between calls, so
 * successive calls share one generated pair.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage.Math;

import android.util.FloatMath;

import java.util.Random;

public class cDice {

    protected Random rand;

    public cDice()
    {
        m_GaussianSaved = false;
        rand = new Random();
    };

    public void Seed()
    {

    }

    public void Seed(int seed)
    {

    }

    public void Seed(int seed1, int seed2)
    {
        //Complete dummies
    }

    public void destroy()
    {
        //Nothing to do really...
    }

    public void GetSeeds(int[] seeds)
    {
        seeds[0] = 0;
        seeds[1] = 0;
    }

    public float Fraction()
    {
        return (float)rand.nextDouble();
    }

    public float Gaussian(float mean, float stddev)
    {
        float result;

        // A value cached by the previous call is used first, so every second call draws no new
        // numbers. The cache holds a standard normal and is scaled by this call's mean and stddev.
        if( m_GaussianSaved )
        {
            m_GaussianSaved = false;
            result = m_SavedGaussian * stddev + mean;
        }
        else
        {
            float u, v, s;
            // Picks (u,v) uniformly in [-1,1) squared and rejects points outside the unit circle
            // or at the origin, where log(s)/s is undefined.
            do
            {
                u = Fraction() * 2.0f - 1.0f;
                v = Fraction() * 2.0f - 1.0f;
                s = (u * u) + (v * v);
            }
            while( (s > 1.0f) || (s == 0.0f) );

            m_GaussianSaved = true;

            // For s = 0.25, factor = sqrt(-2 ln 0.25 / 0.25), about 3.33; u*factor and v*factor
            // are two independent standard normals.
            float factor = (float)Math.sqrt(-2.0 * Math.log(s) / s);

            m_SavedGaussian = v * factor;

            result = (u * factor * stddev) + mean;
        }

        return result;
    }

    public float Gaussian(float mean, float stddev, float min, float max) {
        return Gaussian(mean,stddev,min,max,10);
    }

    /**
     * Draws up to maxiterations samples. If none falls in [min,max], it returns mean rather than
     * clamping. A maxiterations of 0 or 1 still draws once.
     */
    public float Gaussian(float mean, float stddev, float min, float max, int maxiterations)
    {
        // retry until the result is in range or the iterations run out
        int i = 0;
        float result;
        do
        {
            result = Gaussian(mean,stddev);
        }
        while( ++i < maxiterations && (result < min || result > max) );
        return (result < min || result > max) ? mean : result;
    }

    public float GaussianApprox(float mean, float stddev)
    {
        float fResult;
        float v1,v2,v3;
        // range is 32767, so three_range = floor(32767/3)+1 = 10923.
        float range = ((float)Math.pow(2, 15)) - 1.0f;
        float three_range = FloatMath.floor(range/3.0f) + 1;

        v1 = Fraction() * three_range;
        v2 = Fraction() * three_range;
        v3 = Fraction() * three_range;
        // Three uniforms on [0,10923) sum to a rough bell shape. Doubling and subtracting 3*10922
        // gives about -32766 to 32772, and dividing by range maps that to about [-1,1], so the
        // result stays within about mean plus or minus stddev.
        fResult = (2.0f * (v1+v2+v3) - 3.0f * (three_range-1.0f));
        return ( fResult * (1.0f / range) * stddev + mean);
    }

    public float GaussianApprox(float mean, float stddev, float min, float max)
    {
        return GaussianApprox(mean, stddev, min, max, 10);
    }

    /**
     * Uses the same retry rule and the same fall-back to mean as the exact Gaussian overload.
     */
    public float GaussianApprox(float mean, float stddev, float min, float max, int maxiterations)
    {
        // retry until the result is in range or the iterations run out
        int i = 0;
        float result;
        do
        {
            result = GaussianApprox(mean,stddev);
        }
        while( ++i < maxiterations && (result < min || result > max) );
        return (result < min || result > max) ? mean : result;
    }

    public long RandxDWORD()
    {
        // Each half keeps the low 16 bits of a fresh nextInt. The result lies in 0 to 4294967295,
        // held in a long so values at or above 2^31 stay positive.
        long upper = ((long)(rand.nextInt() & 0xFFFF)) << 16;
        return upper + (long)(rand.nextInt() & 0xFFFF);
    }

    public int GetSeed(int i)
    {
        return 0;
    }

    /**
     * True while m_SavedGaussian holds the unused second normal from the last pair; Gaussian
     * clears it when it uses the value.
     */
    protected boolean m_GaussianSaved;
    protected float  m_SavedGaussian;
    protected int    m_uiSeeds[];


}
