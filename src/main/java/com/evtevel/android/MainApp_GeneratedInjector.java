/*
 * Contract that SingletonC implements to inject fields into a MainApp instance.
 */
package com.evtevel.android;

public interface MainApp_GeneratedInjector {
  void injectMainApp(MainApp mainApp);
}
