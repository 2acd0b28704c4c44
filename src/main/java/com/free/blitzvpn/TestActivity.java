package com.free.blitzvpn;

import android.os.Bundle;

import b.b.c.h_2;

public class TestActivity extends h_2 {



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates the layout; nothing else is set up.
        setContentView(R.layout.activity_test);




    }
}
