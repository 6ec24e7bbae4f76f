/*
 * Resolves a colour state list resource by id through AppCompatResources rather than the framework
 * call.
 */
package app.resources;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;

/** Loads colour state lists the compat way. */
public final class ColorResources {

    public static ColorStateList getColorStateList(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }
}
