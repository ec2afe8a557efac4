package com.lornenex.phoenixlib.utils

import android.content.SharedPreferences
import javax.inject.Inject

/** The SDK's own stored settings. */
class SessionManagerInternal @Inject constructor(val preferences: SharedPreferences)
