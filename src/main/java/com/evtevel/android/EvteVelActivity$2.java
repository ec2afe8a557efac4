package com.evtevel.android;

/**
 * Missing from the first commit: the type NoActionClickListener and SecondNoActionClickListener hold (no members
 * are used).
 */
class EvteVelActivity$2 {
}
