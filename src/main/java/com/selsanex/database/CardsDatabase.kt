package com.selsanex.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import app.database.CardDao
import com.selsanex.database.entities.LibraryCard
import java.util.Date

/**
 * The library cards ("librarycard-database"); app.migrations.CardsMigrations brings older files up to
 * version 3.
 */
@Database(entities = [LibraryCard::class], version = 3, exportSchema = false)
@TypeConverters(CardsDatabase.DateConverter::class)
abstract class CardsDatabase : RoomDatabase() {
    abstract fun cardDao(): CardDao

    /** Dates are stored as epoch milliseconds. */
    class DateConverter {
        @TypeConverter
        fun toDate(millis: Long?): Date? = millis?.let { Date(it) }

        @TypeConverter
        fun toMillis(date: Date?): Long? = date?.time
    }
}
