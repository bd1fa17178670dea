/*
 * A material tab layout whose tabs are at least one third of the screen width, so about three tabs
 * span the display. Each constructor computes that width from the default display and writes it
 * into the tab layout while the view is being constructed.
 */
package com.zenvenor.foxgrocery.store.custom_view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class CustomTabLayout extends TabLayout {
    private static final String TAG = "CustomTabLayout";

    public CustomTabLayout(Context context) {
        super(context);
        initTabMinWidth();
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTabMinWidth();
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTabMinWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initTabMinWidth() {
        // The context must be an Activity, or this cast throws while the view is being created.
        Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // Uses integer division in pixels: a 1080-pixel-wide screen gives 360, and so does a
        // 1081-pixel one.
        int tabMinWidth = width / 3;

        Log.d(TAG, "initTabMinWidth: " + tabMinWidth);

        // The minimum tab width is only reachable through the private TabLayout field
        try {
            Field field = TabLayout.class.getDeclaredField("requestedTabMinWidth");
            field.setAccessible(true);
            field.set(this, tabMinWidth);
        } catch (NoSuchFieldException e) {
            Log.d(TAG, "initTabMinWidth:catch " + e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.d(TAG, "initTabMinWidth:catch " + e.getMessage());
            e.printStackTrace();
        }


    }
}
