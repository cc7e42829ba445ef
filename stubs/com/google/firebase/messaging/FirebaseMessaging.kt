// Stand-in for Firebase Messaging, which needs Google's servers: hands out one random token per
// process through play-services-tasks' real Task.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val id = UUID.randomUUID().toString()

    val token: Task<String>
        get() = Tasks.forResult(id)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
