/*
 * Holds no state: each call fetches the default Firebase Database or Storage instance and works on
 * a child path built from its arguments. The list readers read a node once, map each child to a
 * bean and hand a full or trimmed array to their callback. getMusic only configures a MediaPlayer,
 * so the caller must call prepareAsync afterwards. Playback then starts inside its prepared
 * listener, which also reports the duration. splitTime turns milliseconds into the minute and
 * second pair that the music screens format as MM:SS.
 */
package com.alritix.saharaapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.IOException;
import java.util.Arrays;

/**
 * Helpers for Firebase Realtime Database and Storage. Results come back through the callback
 * interfaces below. Only the uploads report a failure, as false.
 */
public class  Connextion
{


    // ===================================================================================          add a new music entry ===========================================================================================//
    public void add_new_music(int i , music_template my_music, final add_music  my_callback)
    {
        DatabaseReference database =   FirebaseDatabase.getInstance().getReference() ;
        // Writes my_music under a fixed child of "music", keyed "music n°"+i, so i = 3 gives
        // "music n°3", and writing again with the same i overwrites that entry.
        database.child("music").child("\u0645\u0646\u0649 \u0645\u0646\u062a \u062f\u0646\u062f\u0646\u064a").child("music n\u00b0"+i).setValue(my_music).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                my_callback.Oncallback(true);

            }
        }) ;
    }
    // ===================================================================================          add a new music entry ===========================================================================================//
    // ======================================================add new imge on thje cloud =====================================================================//

    public void get_path(String chemin , String name , Uri url , final add_Pucture my_callback )
    {
        // Uploads the file at url to chemin/name. The caller is told true on success and false on
        // failure.
        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference storageReference = storage.getReference();

        storageReference.child(chemin).child(name).putFile(url).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                my_callback.oncallback(false);
            }
        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                my_callback.oncallback(true);

            }
        }) ;
    }

    public void add_picture (String chemin , String titre , Uri url, final add_Pucture my_callback )
    {
        // Same upload as get_path: chemin/titre, with the same callback.
        FirebaseStorage fb_storage = FirebaseStorage.getInstance();
        StorageReference storageReference = fb_storage.getReference() ;

        // we will create the child on the the cloud
       storageReference.child(chemin).child(titre).putFile(url).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                my_callback.oncallback(false);
            }
        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                my_callback.oncallback(true);

            }
        }) ;
    }
    // ======================================================add new imge on thje cloud ===================================================================//


    //=============================================== Getting the picture  from the cloud background =====================================//
    public void getImage(Context myContext, String path , String name , final give_me_picture givme )
    {
         try
         {
             FirebaseStorage storage = FirebaseStorage.getInstance() ;
             StorageReference storageReference = storage.getReference();
             // Downloads are capped at 49*1000*1000 = 49,000,000 bytes; a larger file fails the
             // task, and since the failure listener is empty, givme is then never called.
             storageReference.child(path).child(name).getBytes(49*1000*1000).addOnSuccessListener(new OnSuccessListener<byte[]>() {
                 @Override
                 public void onSuccess(byte[] bytes) {
                     // decodeByteArray returns null for bytes that are not an image, so givme may
                     // receive null.
                     Bitmap mybitmap =  BitmapFactory.decodeByteArray(bytes,0,bytes.length) ;
                     givme.on_call_back(mybitmap);

                 }
             }).addOnFailureListener(new OnFailureListener() {
                 @Override
                 public void onFailure(Exception exception) {

                 }
             }) ;

         }
         catch (Exception  e)
         {
             // Only errors thrown while setting up the request reach this toast; the download
             // itself completes later on its listeners.
             Toast.makeText(myContext,e.toString(),Toast.LENGTH_LONG).show();
         }
    }

    //================================================= Get All Food ==========================================================================================================================================================================//
   public interface Get_all_food {
        /**
         * Receives an array shorter than requested when the node has fewer children.
         */
        public  void oncallback(food[] all_of_them) ;

    }
    public void  get_all(final int nombre_element , String child , final Context context , final Get_all_food get_all )
    {
        try {
            // The array has exactly nombre_element slots. With more children only the first
            // nombre_element are passed on, and with fewer the callback gets the ones read. A
            // negative count throws here and is toasted.
            final food[]  all_food =new food[nombre_element];
            // Reads the child node once, with no live updates, and onCancelled is empty, so a
            // cancelled read never calls back.
            FirebaseDatabase.getInstance().getReference().child(child).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    int i = 0 ;
                    for (DataSnapshot snap : dataSnapshot.getChildren())
                    {
                        // Each child is mapped onto a food bean by its field names, in key order.
                        all_food[i] = snap.getValue(food.class) ;
                        i = i + 1 ;
                        // The callback fires once, right after the nombre_element-th child, and
                        // the rest are not read.
                        if (i == nombre_element)
                        {
                            get_all.oncallback(all_food);
                            break;
                        }
                    }
                    // Example: nombre_element = 5 with 3 children ends with i = 3, so a copy of
                    // length 3 is passed.
                    if (i < nombre_element)
                        get_all.oncallback(Arrays.copyOf(all_food, i));

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });

        }catch (Exception e)
        {
               Toast.makeText(context,e.toString(),Toast.LENGTH_LONG).show();

        }

    }


    //===============================================  Get all music =====================================================//

    public interface Get_all_music {

        /**
         * Like Get_all_food, the array can be shorter than requested.
         */
        public  void oncallback(music_template[] my_all_music) ;

    }
    public void  get_all_music(final int nombre_element , String chemin , final Context context , final Get_all_music get_all_mus )
    {
        try {
            // Sized and filled the same way as in get_all, but the node read is music/chemin.
            final music_template[]  all_music =new music_template [nombre_element];
            // Acces locatin
            FirebaseDatabase.getInstance().getReference().child("music").child(chemin).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    int i = 0 ;
                    for (DataSnapshot snap : dataSnapshot.getChildren())
                    {
                        // Mapped to music_template beans; only the first nombre_element children
                        // in key order are kept.
                        all_music[i] = snap.getValue(music_template.class) ;
                        i = i + 1 ;
                        if (i == nombre_element)
                        {
                            get_all_mus.oncallback(all_music);
                            break;
                        }
                    }
                    // Trims to the children read, so 2 entries under a request of 10 give an array
                    // of length 2.
                    if (i < nombre_element)
                        get_all_mus.oncallback(Arrays.copyOf(all_music, i));

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });

        }catch (Exception e)
        {
            Toast.makeText(context,e.toString(),Toast.LENGTH_LONG).show();

        }

    }
    //===============================================  Get all music =====================================================//
   public interface  give_me_picture {

         void on_call_back (Bitmap map) ;
    }


   /**
    * duree is MediaPlayer.getDuration, in milliseconds.
    */
   public interface  give_me_duree  {
        void on_call_back(int duree ) ;
    }
    // Streams the mp3 from cloud storage and reports its duration once prepared
    public void  getMusic ( String chemin ,String name ,final   MediaPlayer myMediaPlayer  ,final give_me_duree  give_me_time )
    {

        try {
            // The storage object path is music/chemin/name.mp3, with each slash written as %2F, so
            // chemin "a" and name "7" point at music/a/7.mp3.
            String url =  "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/music%2F"+chemin+"%2F"+name+".mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN" ;
            // If setDataSource throws IOException, it is caught and printed; the player is then
            // left without a source, and the callback never fires.
            myMediaPlayer.setDataSource(url);
            myMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                            // Playback starts as soon as preparation ends, and then the duration
                            // goes to the caller.
                            mp.start() ;
                            give_me_time.on_call_back(mp.getDuration());

                }
            });




        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * Integer division drops the leftover milliseconds: 61500 gives 61 seconds and {1, 1}. Minutes
     * are not wrapped into hours, so 3600000 gives {60, 0}.
     */
    public static int[] splitTime(int milliseconds) {

        int seconds = milliseconds / 1000 ;
        int minutes = seconds / 60  ;
        seconds = seconds - (minutes * 60) ;
        return new int[] {minutes , seconds} ;
    }


   // interface for the add new music
     public interface add_music
    {
        /**
         * add_new_music only ever passes true.
         */
        public void Oncallback(boolean b) ;
    }

    // interface to add new picture
    public interface add_Pucture {
        /**
         * True when the upload succeeds, false when it fails.
         */
        public void oncallback (boolean b);
    }
}
