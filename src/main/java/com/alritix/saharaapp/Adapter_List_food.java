/*
 * Shows food items as animated list rows of title and picture, and on a tap fills the hosting
 * The_food activity's detail views with that item. getView builds each row from the item array.
 * The click listener it attaches reads the same array at the captured position, writes the
 * picture, title and description into the activity, loads a banner ad and hides the list.
 */
package com.alritix.saharaapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class Adapter_List_food extends ArrayAdapter {
    food[] objects ;
    Context  context ;
    int resource ;
    /**
     * Overwritten by each getView call; the click handler uses its own local item instead, so a
     * tap shows the tapped row, not the last one bound.
     */
    food one ;
     Connextion my_connection ;
    public Adapter_List_food(Context context, int resource, food[] objects ) {

        super(context, resource, objects);
        this.context = context ;
        this.resource = resource ;
        this.objects = objects ;
        this.my_connection =new Connextion()  ;
    }
    @Override
    public Object getItem(int position) {

        return super.getItem(position);
    }
   @Override
    public View getView(final int i, View convertView,final ViewGroup parent) {
        // A new row is inflated on every call, so the slide-in animation below runs each time a
        // row is built.
        View v = LayoutInflater.from(context).inflate(resource,parent,false) ;
        ImageView imageView = v.findViewById(R.id.food_list_image);
        final TextView textView = v.findViewById(R.id.food_list_titre);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                food one = objects[i] ;
                // The adapter must be created with a The_food activity as context, or this cast
                // throws on click.
                The_food t = ((The_food)context) ;
                final  byte[] bitt = one.getImage() ;
                final Bitmap bitmap = BitmapFactory.decodeByteArray(bitt,0,bitt.length) ;
                BitmapDrawable  thImage = new BitmapDrawable(context.getResources(),bitmap) ;
                t.puc_food.setBackground(thImage);
                t.puc_food.setVisibility(View.VISIBLE);
                // Each tap initializes Mobile Ads and requests a new banner for the activity's
                // adView.
                MobileAds.initialize(context,"ca-app-pub-0000000000000000~0000000000");
                AdRequest adRequest = new AdRequest.Builder().build();
                t.adView.loadAd(adRequest);
                // Type picks the description view: "normal" fills description_food, "not_normal"
                // fills description_gifan, and any other value leaves both untouched while the
                // title and back controls still appear.
                if (t.Type.equals("normal"))
                {
                    t.description_food.setText(one.getContenu());
                    t.description_food.setVisibility(View.VISIBLE);

                }
                if (t.Type.equals("not_normal"))
                {
                    t.description_gifan.setText(one.getContenu());
                    t.description_gifan.setVisibility(View.VISIBLE);


                }
                t.Titre_food.setText(one.getTitre());
                t.Titre_food.setVisibility(View.VISIBLE);
                t.back.setVisibility(View.VISIBLE);
                t.view_back_button.setVisibility(View.VISIBLE);
                t.List_food.setVisibility(View.GONE);
                t.etat = "learn";



            }
        });
       try
       {
           // The title is set before decoding, so if the image step throws, the row keeps its text
           // and the error is only printed.
           one = objects[i] ;
           textView.setText(one.getTitre());
           byte[] bit = one.getImage() ;
           Bitmap m_set = BitmapFactory.decodeByteArray(bit,0,bit.length) ;

           BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(),m_set);
           imageView.setBackground(bitmapDrawable);
       }
       catch (Exception e){
           e.printStackTrace();
       }
       Animation an =AnimationUtils.loadAnimation(context, R.anim.rigth_in_me) ;
       an.setDuration(500);
       v.startAnimation(an);
       return v ;


    }







}
