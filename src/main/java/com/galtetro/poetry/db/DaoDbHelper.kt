/*
 * Opens the "HomeWork" database once through DbOpenHelper and exposes one greenDAO DaoSession that
 * both database managers take their DAOs from.
 */
package com.galtetro.poetry.db

import android.database.sqlite.SQLiteDatabase
import app.util.AppContext
import com.galtetro.poetry.db.gen.DaoMaster
import com.galtetro.poetry.db.gen.DaoSession

class DaoDbHelper {
    private val database: SQLiteDatabase
    private val daoMaster: DaoMaster
    val daoSession: DaoSession

    init {
        val context = AppContext.get()

        database = DbOpenHelper(context, "HomeWork", null).writableDatabase

        daoMaster = DaoMaster(database)
        daoSession = daoMaster.newSession()
    }

    /**
     * SYNCHRONIZED lazy makes concurrent first callers wait, so only one helper, database and
     * session are ever created.
     */
    companion object {
        /**
         * 单例
         */
        val instance: DaoDbHelper by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
            DaoDbHelper()
        }
    }
}
