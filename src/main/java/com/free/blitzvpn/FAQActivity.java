/*
 * Static screen: onCreate only inflates activity_faq, so all its text comes from that layout.
 */
package com.free.blitzvpn;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Help screen opened from the drawer: a title and a few questions and answers.
 */
public class FAQActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
    }
}
