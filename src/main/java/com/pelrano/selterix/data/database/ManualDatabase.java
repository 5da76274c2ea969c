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

/**
 * Match getters by return type: for example, getProductDao returns CarRepository and getCarDao
 * returns CarDetailRepository.
 */
public abstract class ManualDatabase extends RoomDatabase {
    public abstract CarRepository getProductDao();
    public abstract CarDetailRepository getCarDao();
    public abstract CalraZoDao getDeviceDao();
    public abstract ChildProfileDao getUserDao();
    public abstract FamilyInvitationDao getSessionDao();
    public abstract FamilyMemberDao getFeedbackDao();
    public abstract DorraRixDao getRegistrationDao();
    public abstract SensorDeviceRepository getSettingsDao();
    public abstract SceneStateDao getFileDao();
    public abstract ProductDataStore getProductDataStore();
    public abstract NamedDeviceDao getPreferenceDao();
    public abstract EvreRoSceneDao getStatusDao();
}
