/*
 * Declares a Room database with twelve abstract getters, each returning one data access type. A
 * concrete subclass, such as the one Room generates, must implement every getter.
 */
package com.pelrano.selterix.data.database;

import androidx.room.RoomDatabase;

import app.evrero.SceneStateDao;
import app.batch.FamilyInvitationDao;
import app.batch.FamilyMemberDao;
import app.batch.NamedDeviceDao;
import app.batch.DorraRixDao;
import app.data.repository.SensorDeviceRepository;
import app.data.repository.CarDetailRepository;
import app.data.repository.CarRepository;
import app.data.repository.CalraZoDao;
import app.batch.ChildProfileDao;
import app.data.repository.ProductDataStore;
import app.evrero.EvreRoSceneDao;

public abstract class ManualDatabase extends RoomDatabase {
    /**
     * All getters take no arguments. Several return types are named Repository or DataStore, yet
     * they are declared exactly like the Dao getters.
     */
    public abstract CarRepository getCarRepository();
    public abstract CarDetailRepository getCarDetailRepository();
    public abstract CalraZoDao getCalraZoDao();
    public abstract ChildProfileDao getChildProfileDao();
    public abstract FamilyInvitationDao getFamilyInvitationDao();
    public abstract FamilyMemberDao getFamilyMemberDao();
    public abstract DorraRixDao getDorraRixDao();
    public abstract SensorDeviceRepository getSensorDeviceRepository();
    public abstract SceneStateDao getSceneStateDao();
    public abstract ProductDataStore getProductDataStore();
    public abstract NamedDeviceDao getNamedDeviceDao();
    public abstract EvreRoSceneDao getEvreRoSceneDao();
}
