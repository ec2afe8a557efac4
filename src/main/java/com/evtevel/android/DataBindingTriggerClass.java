/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.evtevel.android;

public class DataBindingTriggerClass {
}
