/*
 * Room database named call_show, built once on first getInstance call from the application
 * instance and shared afterwards. execute hands a task to Room's query executor.
 */
package com.alvaza.app.global

import androidx.room.Room
import androidx.room.RoomDatabase

import com.alvaza.app.HApplication
import app.contact.ContactRepository

abstract class AppDataBase : RoomDatabase() {
    abstract val callDao: ContactRepository

    // 在数据库的后台线程执行
    fun execute(task: () -> Unit) {
        queryExecutor.execute(task)
    }

    companion object {
        private val database by lazy {
            Room.databaseBuilder(
                HApplication.instance,
                AppDataBase::class.java,
                "call_show"
            ).build()
        }

        fun getInstance(): AppDataBase {
            return database
        }
    }
}
