/*
 * Declares an empty final class that holds no members or behavior.
 */
package com.evtevel.android;

public final class MainApp_ComponentTreeDeps {
}
