// Stand-in for firebase-appdistribution-ktx (not served here): the Firebase.appDistribution entry point.
package com.google.firebase.appdistribution.ktx

import com.google.firebase.appdistribution.FirebaseAppDistribution
import com.google.firebase.ktx.Firebase

val Firebase.appDistribution: FirebaseAppDistribution
    get() = FirebaseAppDistribution.getInstance()
