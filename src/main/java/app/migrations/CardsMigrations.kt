package app.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Schema steps of the cards database: version 2 gave cards a colour, version 3 an avatar. */
object CardsMigrations {
    @JvmField
    val FIRST_MIGRATION = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE library_cards ADD COLUMN color TEXT")
        }
    }

    @JvmField
    val SECOND_MIGRATION = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE library_cards ADD COLUMN avatarUrl TEXT")
        }
    }
}
