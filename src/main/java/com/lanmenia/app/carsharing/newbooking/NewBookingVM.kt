/*
 * Keeps one NewBooking for the booking flow's steps to fill in.
 */
package com.lanmenia.app.carsharing.newbooking

import androidx.lifecycle.ViewModel
import com.lanmenia.app.carsharing.newbooking.models.NewBooking

class NewBookingVM : ViewModel() {
    val objectToSend = NewBooking()
}
