package com.zenvenor.foxgrocery.store;

import android.content.Intent;

import com.zenvenor.foxgrocery.store.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LoginTest extends AppTest {
    @Test
    public void seededStoreLogsInAndReachesHome() {
        Intent next = logInSeededStore();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Green Basket", MyApp.appPref.getStoreName());
    }
}
