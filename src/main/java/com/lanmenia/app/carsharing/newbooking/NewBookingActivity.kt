package com.lanmenia.app.carsharing.newbooking

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanmenia.app.R

/** Hosts the new booking flow's navigation graph. */
class NewBookingActivity : AppCompatActivity(R.layout.activity_new_booking)
