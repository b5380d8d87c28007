package com.galvaza.numeral_system_converter;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Stand-in for the device: Robolectric's Toast.makeText gives no view, while a device gives text
 * toasts of an app that targets SDK 29 or lower a view, which the app colours. This shadow gives
 * them a view showing their text.
 */
@Implements(Toast.class)
public class ShadowViewToast extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        // The toast is built through ShadowToast and then given the text view that the app
        // colours.
        Toast toast = ShadowToast.makeText(context, text, duration);
        TextView view = new TextView(context);
        view.setText(text);
        toast.setView(view);
        return toast;
    }

    @Implementation
    protected static Toast makeText(Context context, int resId, int duration) {
        // The resource is resolved to text, so both overloads give a toast with a view.
        return makeText(context, context.getString(resId), duration);
    }
}
