/*
 * Home screen that loads a banner ad and opens a category screen for each button. Five buttons
 * start The_food with a "type" and a "name" extra, which choose the description view and the
 * category there. The guitar button starts the music activity with no extras. Every listener is
 * attached in onCreate, so the buttons respond only after the layout has been inflated and the
 * views found.
 */
package com.alritix.saharaapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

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
            food=findViewById(R.id.food);
            guitar=findViewById(R.id.guitar);
            riicha=findViewById(R.id.riicha);
            game=findViewById(R.id.game);
            camel=findViewById(R.id.camel);
            clothes=findViewById(R.id.clothes);
            adView=findViewById(R.id.adView);


            // Mobile Ads is initialized with the app id before the first banner request is built;
            // the ad is requested once per creation of this activity.
            MobileAds.initialize(this,"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
            AdRequest req = new AdRequest.Builder().build();
            adView.loadAd(req);
            food.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(homee.this,The_food.class);
                    Bundle bundle =new Bundle();
                    // The_food calls equals on both extras without a null check, so each launch
                    // must put "type" and "name"; "food" selects the branch that reads 7 items
                    // from the "food" category.
                    bundle.putString("type","normal");
                    bundle.putString("name","food");
                    intent.putExtras(bundle);
                    homee.this.startActivity(intent);
                }
            });
            riicha.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(homee.this,The_food.class);
                    Bundle bundle =new Bundle();
                    // "not_normal" makes The_food clear description_gifan instead of
                    // description_food, and riicha is the only button here that sends it.
                    bundle.putString("type","not_normal");
                    bundle.putString("name","riicha");
                    intent.putExtras(bundle);
                    homee.this.startActivity(intent);
                }
            });

            game.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(homee.this,The_food.class);
                    Bundle bundle =new Bundle();
                    bundle.putString("type","normal");
                    bundle.putString("name","game");
                    intent.putExtras(bundle);
                    homee.this.startActivity(intent);

                }
            });
            camel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(homee.this,The_food.class);
                    Bundle bundle =new Bundle();
                    bundle.putString("type","normal");
                    // The_food maps the name "camel" to its "cultur" category.
                    bundle.putString("name","camel");
                    intent.putExtras(bundle);
                    homee.this.startActivity(intent);
                }
            });
            clothes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(homee.this,The_food.class);
                    Bundle bundle =new Bundle();
                    bundle.putString("type","normal");
                    bundle.putString("name","clothes");
                    intent.putExtras(bundle);
                    homee.this.startActivity(intent);
                }
            });
            guitar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the other buttons, this one opens a different activity and passes no
                    // bundle.
                    Intent intent = new Intent(homee.this, music.class);
                    homee.this.startActivity(intent);
                }
            });
        }
    }
