package com.google.firebase.database;

/** Stand-in for Firebase Realtime Database (see FirebaseDatabase). */
public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
