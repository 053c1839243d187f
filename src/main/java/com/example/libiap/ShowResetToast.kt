/*
 * Shows a short toast saying the in-app reset has finished.
 */
package com.example.libiap

import android.app.Activity
import android.widget.Toast

fun showResetToast(context: Activity): Unit{
    Toast.makeText(context,"Reset IAP InApps Finish",Toast.LENGTH_SHORT).show()

}
