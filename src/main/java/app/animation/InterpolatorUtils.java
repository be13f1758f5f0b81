/*
 * Shared interpolator instances plus small helpers that blend between two values; mapRangeClamped
 * builds on lerp, while lerpInt does its own rounded integer blend.
 */
package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import util.Formatter;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public abstract class InterpolatorUtils{
	
	public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
	
	public static final Interpolator typedAccelerate = new FastOutLinearInInterpolator();
	public static final Interpolator typedDecelerate = new LinearOutSlowInInterpolator();
	public static final Interpolator typedDefault = new FastOutSlowInInterpolator();
	
	public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
	
    public static float lerp(float f1, float f2, float f3)
    {
        return Formatter.interpolate(f2, f1, f3, f1);
    }  
	
	public static float mapRangeClamped(float f1, float f2, float f3, float f4, float f5)
    {
        // Inputs at or below f3 give f1 and at or above f4 give f2, so f4 == f3 never reaches the
        // division; otherwise, e.g. f3=0, f4=10, f5=5 passes fraction 0.5 to lerp.
        return f5 <= f3 ? f1 : f5 >= f4 ? f2 : lerp(f1, f2, (f5 - f3) / (f4 - f3));
    }  
	
	public static int lerpInt(int f1, float f3, int f2)
	{
        // Math.round rounds halves up, e.g. f1=10, f2=20, f3=0.25 gives 10 + round(2.5) = 13; f3
        // outside 0..1 extrapolates past either end.
        return f1+Math.round(f3 * (f2 - f1));
	}
}
