package com.evtevel.android;

/**
 * The object NoActionClickListener and SecondNoActionClickListener hold (no members are used).
 */
class EvteVelActivity$2 {
}
