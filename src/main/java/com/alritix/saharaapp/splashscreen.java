package com.alritix.saharaapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class splashscreen extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout is set, so this screen only forwards to homee and closes, so that Back on
        // homee leaves the app.
        startActivity(new Intent(splashscreen.this, homee.class));
        finish();
    }
}
