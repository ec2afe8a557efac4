/*
 * Builds the app's Room database with the application context, so it holds no Activity; @Singleton
 * makes Hilt create it once and share it with every DAO provider.
 */
package com.evtevel.android.room.daomodule

import android.content.Context
import androidx.room.Room
import com.evtevel.android.room.database.MainDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
object DatabaseModule {
    @Provides
    @Singleton
    fun providesDatabase(@ApplicationContext context:Context): MainDatabase = Room
        .databaseBuilder(context, MainDatabase::class.java,"oneclickprof_database")
        .build()
}
