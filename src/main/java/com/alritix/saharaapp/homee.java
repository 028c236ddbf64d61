package com.alritix.saharaapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Home screen where each button opens a category. The guitar button opens the music screen
 * instead.
 */
public class homee extends AppCompatActivity{
        Button food;
        Button game;
        Button camel;
        Button guitar;
        Button riicha;
        Button clothes;
        Connextion connextion = new Connextion();
        AdView adView;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_homee);
            food=(Button)findViewById(R.id.food);
            guitar=(Button)findViewById(R.id.guitar);
            riicha=(Button)findViewById(R.id.riicha);
            game=(Button)findViewById(R.id.game);
            camel=(Button)findViewById(R.id.camel);
            clothes=(Button)findViewById(R.id.clothes);
            adView=(AdView)findViewById(R.id.adView);


            // The ads SDK is initialized before the first ad request is loaded.
            MobileAds.initialize(this,"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
            AdRequest req = new AdRequest.Builder().build();
            adView.loadAd(req);
            food.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The_food reads both "type" and "name" from these extras, so every button
                    // that opens it must set both.
                    Intent intint=new Intent(homee.this,The_food.class);
                    Bundle bundle =new Bundle();
                    bundle.putString("type","normal");
                    bundle.putString("name","food");
                    intint.putExtras(bundle);
                    homee.this.startActivity(intint);
                }
            });
            riicha.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intint=new Intent(homee.this,The_food.class);
                    Bundle bundle =new Bundle();
                    // riicha is the only category marked "not_normal", so its back action clears
                    // description_gifane rather than description_food.
                    bundle.putString("type","not_normal");
                    bundle.putString("name","riicha");
                    intint.putExtras(bundle);
                    homee.this.startActivity(intint);
                }
            });

            game.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intint=new Intent(homee.this,The_food.class);
                    Bundle bundle =new Bundle();
                    bundle.putString("type","normal");
                    bundle.putString("name","game");
                    intint.putExtras(bundle);
                    homee.this.startActivity(intint);

                }
            });
            camel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intint=new Intent(homee.this,The_food.class);
                    Bundle bundle =new Bundle();
                    bundle.putString("type","normal");
                    // The "camel" name makes The_food load the "cultur" set.
                    bundle.putString("name","camel");
                    intint.putExtras(bundle);
                    homee.this.startActivity(intint);
                }
            });
            clothes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intint=new Intent(homee.this,The_food.class);
                    Bundle bundle =new Bundle();
                    bundle.putString("type","normal");
                    bundle.putString("name","clothes");
                    intint.putExtras(bundle);
                    homee.this.startActivity(intint);
                }
            });
            guitar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No extras are passed here.
                    Intent intent = new Intent(homee.this, music.class);
                    homee.this.startActivity(intent);
                }
            });
        }
    }
