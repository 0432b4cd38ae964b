package com.alvaza.app.global

import androidx.room.Room
import androidx.room.RoomDatabase

import com.alvaza.app.HApplication
import app.contact.ContactRepository

abstract class AppDataBase : RoomDatabase() {
    abstract fun getCallDao(): ContactRepository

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
