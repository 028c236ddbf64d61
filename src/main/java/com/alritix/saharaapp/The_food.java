/*
 * Shows one category of items as a list, with the "name" extra choosing the category and "type"
 * choosing which description view detail mode clears. onCreate reads both extras and asks
 * Connextion.get_all for the category's items. For every category except riicha it then asks
 * Connextion.getImage for each item's picture, compresses it to JPEG bytes and stores them on the
 * item. A shared counter tracks finished items, so the last one attaches Adapter_List_food and
 * hides the Lottie loading animation. The back button and onBackPressed share the etat flag, which
 * decides whether Back closes the activity or returns from detail mode to the list.
 */
package com.alritix.saharaapp;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;

public class The_food extends AppCompatActivity {
    Button back;
    View view_back_button;
    AdView adView;
    LottieAnimationView lottieAnimationView;
    ListView List_food;
    ImageView puc_food;
    TextView description_food;
    TextView description_gifan;
    TextView Titre_food;
    Connextion connextion;
    /**
     * Either "normal" or "not_normal" as sent by homee; it picks whether description_food or
     * description_gifan is cleared when leaving detail mode, and any other value clears neither.
     */
    String Type;
    /**
     * Selects the category branch in onCreate; a value matching none of the five strings leaves
     * the list empty and the animation running.
     */
    String name;
    /**
     * Starts as "start", meaning the list is showing; onBackPressed closes the activity only in
     * that state, and both ways out of detail mode set it back.
     */
    String etat="start";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_the_food);
        connextion = new Connextion();
        // getExtras returns null if the launching intent carried no extras, and then
        // bundle.getString throws; a missing "name" makes name.equals throw. So callers must put
        // both "type" and "name", as each homee button that opens this activity does.
        Bundle bundle = getIntent().getExtras();
        puc_food = findViewById(R.id.Puc_food);
        List_food=findViewById(R.id.List_food);
        description_food=findViewById(R.id.description_food);
        description_gifan=findViewById(R.id.description_gifane);
        Titre_food=findViewById(R.id.Titre_food);
        back=findViewById(R.id.back);
        view_back_button=findViewById(R.id.view_button_back) ;
        lottieAnimationView = findViewById(R.id.List_animation);
        adView = findViewById(R.id.adView);
        Type=bundle.getString("type");
        name=bundle.getString("name");
        Animation left_in = AnimationUtils.loadAnimation(this, R.anim.left_in);
        // Overrides whatever duration the left_in resource sets, so the loading animation slides
        // in over 400 ms.
        left_in.setDuration(400);
        lottieAnimationView.startAnimation(left_in);
        // A one-element array rather than an int because the anonymous callbacks below must change
        // it, and Java lets them capture only effectively final locals. Only one branch can run,
        // since name equals at most one of the five strings, so no two categories share the
        // counter.
        int [] count ={0};
            if (name.equals("food")) {
                // The first argument is the expected item count. The list is attached once a
                // picture has come back for every item read, at most that many.
                connextion.get_all(7, "food", this, new Connextion.Get_all_food() {
                    @Override
                    public void oncallback(final food[] monT) {
                        // Starts one picture request per item, looked up by the item's title in
                        // the same "food" category that was passed to get_all.
                        for (final food f : monT) {
                            connextion.getImage(The_food.this, "food", f.getTitre(), new Connextion.give_me_picture() {
                                @Override
                                public void on_call_back(Bitmap bitmap) {
                                    ByteArrayOutputStream bus = new ByteArrayOutputStream();
                                    // Quality 100 is the top of the 0 to 100 scale, so each item
                                    // stores the least lossy JPEG encoding of its picture.
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bus);
                                    byte[] d = bus.toByteArray();
                                    f.setImage(d);
                                    // Each callback writes its item at the slot given by how many
                                    // callbacks have finished so far, then increments; with 7
                                    // items read, the seventh callback brings count[0] to 7, equal
                                    // to monT.length.
                                    monT[count[0]] = f;
                                    count[0]++;
                                    // The last item's callback attaches the adapter and hides the
                                    // loading animation. If fewer callbacks arrive, the animation
                                    // stays visible and the list stays empty.
                                    if (count[0] == monT.length) {
                                        Adapter_List_food list_food_ = new Adapter_List_food(The_food.this, R.layout.all_food, monT);
                                        List_food.setAdapter(list_food_);
                                        lottieAnimationView.setVisibility(View.GONE);
                                    }
                                }
                            });

                        }
                    }
                });
            }

         // Same sequence as the food branch, with "game" as the category for both the item list
         // and the pictures.
         if (name.equals("game")) {
            // 13 items are expected here.
            connextion.get_all(13, "game", this, new Connextion.Get_all_food() {
                @Override
                public void oncallback(final food[] monT) {
                    for (final food f : monT) {
                        connextion.getImage(The_food.this, "game", f.getTitre(), new Connextion.give_me_picture() {
                            @Override
                            public void on_call_back(Bitmap bitmap) {
                                ByteArrayOutputStream bus = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bus);
                                byte[] d = bus.toByteArray();
                                f.setImage(d);
                                monT[count[0]] = f;
                                count[0]++;
                                if (count[0] == monT.length) {
                                    Adapter_List_food list_food_ = new Adapter_List_food(The_food.this, R.layout.all_food, monT);
                                    List_food.setAdapter(list_food_);
                                    lottieAnimationView.setVisibility(View.GONE);
                                }

                            }
                        });
                    }
                }
            });

        }

        // The "camel" name reads the "cultur" category, expecting 8 items, and fetches each
        // picture from that same category.
        if (name.equals("camel")) {
            connextion.get_all(8, "cultur", this, new Connextion.Get_all_food() {
                @Override
                public void oncallback(final food[] monT) {
                    for (final food f : monT) {
                        connextion.getImage(The_food.this, "cultur", f.getTitre(), new Connextion.give_me_picture() {
                            @Override
                            public void on_call_back(Bitmap bitmap) {
                                ByteArrayOutputStream bus = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bus);
                                byte[] d = bus.toByteArray();
                                f.setImage(d);
                                monT[count[0]] = f;
                                count[0]++;
                                if (count[0] == monT.length) {
                                    Adapter_List_food list_food_= new Adapter_List_food(The_food.this, R.layout.all_food, monT);
                                    List_food.setAdapter(list_food_);
                                    lottieAnimationView.setVisibility(View.GONE);
                                }

                            }
                        });
                    }
                }
            });

        }
        // Same sequence again; with two items read, the second picture callback is the one that
        // attaches the list.
        if (name.equals("clothes")) {
            // 2 items are expected.
            connextion.get_all(2, "clothes", this, new Connextion.Get_all_food() {
                @Override
                public void oncallback(final food[] monT) {
                    for (final food f : monT) {
                        connextion.getImage(The_food.this, "clothes", f.getTitre(), new Connextion.give_me_picture() {
                            @Override
                            public void on_call_back(Bitmap bitmap) {
                                ByteArrayOutputStream bus = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bus);
                                byte[] d = bus.toByteArray();
                                f.setImage(d);
                                monT[count[0]] = f;
                                count[0]++;
                                if (count[0] == monT.length) {
                                    Adapter_List_food list_food_ = new Adapter_List_food(The_food.this, R.layout.all_food, monT);
                                    List_food.setAdapter(list_food_);
                                    lottieAnimationView.setVisibility(View.GONE);
                                }
                            }

                        });
                    }
                }
            });

        }

        // Expects 134 items, and none of them gets a picture request: each receives the same
        // bundled drawable. The loop therefore finishes inside the get_all callback without
        // waiting on further callbacks.
        if (name.equals("riicha")) {
            connextion.get_all(134, "كاف", this, new Connextion.Get_all_food() {
                @Override
                public void oncallback(final food[] monT) {
                    for (final food f : monT) {
                        // The cast needs R.drawable.poisee to be a bitmap resource; it is read and
                        // compressed on every pass, so every item gets the same bytes.
                        Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.poisee)).getBitmap();
                        ByteArrayOutputStream bus = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bus);
                        byte[] d = bus.toByteArray();
                        f.setImage(d);
                        monT[count[0]] = f;
                        count[0]++;
                        // The adapter is attached once all items read are filled.
                        if (count[0] == monT.length) {
                            Adapter_List_food list_food_= new Adapter_List_food(The_food.this, R.layout.all_food, monT);
                            List_food.setAdapter(list_food_);
                            lottieAnimationView.setVisibility(View.GONE);
                        }

                    }

                }
            });
        }

        // Hides the detail views and shows the list again, as the else branch of onBackPressed
        // does, so the next Back press leaves the activity.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the description view that matches this activity's Type is cleared, while
                // the title, picture and back views are hidden for every type.
                if (Type.equals("normal")) {
                    description_food.setText(null);
                    description_food.setVisibility(View.GONE);
                }
                if (Type.equals("not_normal")) {
                    description_gifan.setVisibility(View.GONE);
                    description_gifan.setText(null);
                }
                // Clearing the background drops the picture shown in detail mode before its view
                // is hidden.
                puc_food.setBackground(null);
                Titre_food.setVisibility(View.GONE);
                puc_food.setVisibility(View.GONE);
                view_back_button.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                List_food.setVisibility(View.VISIBLE);
                etat="start";
            }
        });
    }
    /**
     * While etat is "start" the default handling finishes the activity; any other value means
     * detail mode is open, so this press only restores the list.
     */
    @Override
    public void onBackPressed() {
        if(etat.equals("start"))
            super.onBackPressed();
        else{
            if (Type.equals("normal")) {
                description_food.setText(null);
                description_food.setVisibility(View.GONE);
            }
            if (Type.equals("not_normal")) {
                description_gifan.setVisibility(View.GONE);
                description_gifan.setText(null);
            }
            puc_food.setBackground(null);
            Titre_food.setVisibility(View.GONE);
            puc_food.setVisibility(View.GONE);
            view_back_button.setVisibility(View.GONE);
            back.setVisibility(View.GONE);
            List_food.setVisibility(View.VISIBLE);
            etat="start";
        }
    }
}
