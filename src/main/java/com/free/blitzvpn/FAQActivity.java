package com.free.blitzvpn;

import android.os.Bundle;

import b.b.c.h_2;

/**
 * Help screen opened from the drawer: a title and a few questions and answers.
 */
public class FAQActivity extends h_2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
    }
}
