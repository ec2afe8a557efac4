/*
 * Tells Hilt how to build the SDK's SessionManagerInternal whenever one is injected: it is backed
 * by a private SharedPreferences file named phoenixlib, opened from the application context.
 */
package com.lornenex.phoenixlib.utils

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object SessionManagerModule {
    @Provides
    fun provideSessionManager(@ApplicationContext context: Context): SessionManagerInternal =
        SessionManagerInternal(context.getSharedPreferences("phoenixlib", Context.MODE_PRIVATE))
}
