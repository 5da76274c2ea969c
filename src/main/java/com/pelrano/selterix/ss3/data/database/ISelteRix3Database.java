/*
 * Room database declaration exposing two DAOs: getSensorDao returns a CommandLogDao and
 * getHistoryDao returns a JournalDao.
 */
package com.pelrano.selterix.ss3.data.database;

import androidx.room.RoomDatabase;

import journal.CommandLogDao;
import journal.JournalDao;

public abstract class ISelteRix3Database extends RoomDatabase {
    public abstract CommandLogDao getSensorDao();

    public abstract JournalDao getHistoryDao();
}
