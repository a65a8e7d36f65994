/*
 * Room database holding the single JobListData table, reached through jobListDao().
 */
package com.elroria.crewApp.localDataBase;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {JobListData.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract JobListDao jobListDao();
}
