/*
 * Shows the activity_add_other_leave layout and nothing more; it sets up no listeners, data or
 * state.
 */
package com.galvavan.pakuattendance.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galvavan.pakuattendance.R

class AddOtherLeaveActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_other_leave)
    }
}
